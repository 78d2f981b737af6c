/*
 * Each factory method builds a fresh Retrofit for the given base URL and returns its API proxy;
 * the three differ only in their Gson setup. All of them reuse one OkHttpClient, which is made
 * lazily with 30-second connect and read timeouts, and every callback is posted to the main
 * looper.
 */
package com.telrevio.healthy.network.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telrevio.healthy.network.apiServer.API;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service for a base URL (one of util.Constants, already through the healthy.server setting).
 * The user and health services share one logging client; createApiString reads lenient JSON.
 */
public class RetrofitUtils {

    /**
     * This is null until the first getClient call and is only touched while holding the class
     * lock.
     */
    private static OkHttpClient client;

    /**
     * Synchronized so that two first calls on different threads cannot each build their own
     * client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            HttpLogUtils httpLogUtils = new HttpLogUtils();
            httpLogUtils.setLevel(HttpLogUtils.Level.CUSTOM);
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(httpLogUtils)
                    .build();
        }
        return client;
    }

    /**
     * Builds a new Retrofit on every call, so callers should keep the returned API. Retrofit
     * rejects a baseUrl that has a path but does not end in '/'.
     */
    private static API create(String baseUrl, Gson gson) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getClient())
                .callbackExecutor(new Executor() {
                    // callbacks touch the screens' views: on the main thread
                    private final Handler main = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        // post queues the callback on the main thread even when it is already
                        // there, so the callback runs after the current work and never inline.
                        main.post(command);
                    }
                })
                .build();
        return retrofit.create(API.class);
    }

    public static API createApiVersionUser(String baseUrl) {
        return create(baseUrl, new Gson());
    }

    public static API createApiVersionHealth(String baseUrl) {
        // serializeNulls writes null fields into request bodies as JSON null instead of leaving
        // them out.
        return create(baseUrl, new GsonBuilder().serializeNulls().create());
    }

    public static API createApiString(String baseUrl) {
        // setLenient lets the converter accept malformed JSON, such as unquoted names or a bare
        // top-level string.
        return create(baseUrl, new GsonBuilder().setLenient().create());
    }
}
