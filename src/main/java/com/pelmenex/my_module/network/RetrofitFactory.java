/*
 * Holds the one Retrofit for the V2 user service. Each UserService created in these files
 * (LoginViewModel, the sign-up and password pages, the small factories) comes from it, so they all
 * share its OkHttp client and its 30-second timeouts.
 */
package com.pelmenex.my_module.network;

import com.pelmenex.lib_common.utils.ServerSetting;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The my module's Retrofit for the V2 user service (UserService).
 */
public class RetrofitFactory {
    public static final String USER_SERVICE_URL = ServerSetting.url("https://api.vendor.example/venus/userservice/");
    private static Retrofit retrofit;

    /**
     * The instance is built on the first call under the class lock and then returned unchanged;
     * the RxJava2 adapter is what lets UserService methods return Observable.
     */
    public static synchronized Retrofit getInstence() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(USER_SERVICE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
