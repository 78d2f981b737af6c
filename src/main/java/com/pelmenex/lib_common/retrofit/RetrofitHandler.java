/*
 * Holds one shared Retrofit built by init from a Builder's settings. It uses an OkHttpClient with
 * a single connect, read and write timeout, an optional interceptor that logs each call, Gson
 * conversion and RxJava 2 call adapters. getRetrofit returns null until init has run, and each
 * later init replaces the instance.
 */
package com.pelmenex.lib_common.retrofit;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The v5 modules' Retrofit, set up once at start-up from a Builder: base URL, request logging,
 * and the connect/read/write timeout in seconds.
 */
public class RetrofitHandler {
    private static final String TAG = "RetrofitHandler";
    private static RetrofitHandler instance;
    private Retrofit retrofit;

    public static synchronized RetrofitHandler getInstance() {
        if (instance == null) {
            instance = new RetrofitHandler();
        }
        return instance;
    }

    public void init(Builder builder) {
        // One value is used for all three timeouts: 30 seconds unless the builder changed it.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(builder.timeSeconds, TimeUnit.SECONDS)
                .readTimeout(builder.timeSeconds, TimeUnit.SECONDS)
                .writeTimeout(builder.timeSeconds, TimeUnit.SECONDS);
        if (builder.loggable) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws java.io.IOException {
                    Request request = chain.request();
                    // The line is logged after the response arrives, so a request that throws
                    // IOException is not logged.
                    Response response = chain.proceed(request);
                    Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                }
            });
        }
        // Retrofit rejects a null base URL, and also one whose path does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Null until init. */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static class Builder {
        private String baseUrl;
        private boolean loggable;
        private long timeSeconds = 30L;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /**
         * The value is stored as seconds despite the name: timeMils(10) gives 10-second timeouts.
         */
        public Builder timeMils(long time) {
            this.timeSeconds = time;
            return this;
        }

        /**
         * Returns the same builder; nothing is checked or copied here.
         */
        public Builder build() {
            return this;
        }
    }
}
