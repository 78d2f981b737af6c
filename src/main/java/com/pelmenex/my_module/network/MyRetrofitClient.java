/*
 * Holds one lazily built Retrofit for the feedback service, shared by every caller of
 * getFeedbackAPIRetrofit. It has a Gson converter but no RxJava call adapter, unlike
 * RetrofitFactory, so services created on it cannot return Observable.
 */
package com.pelmenex.my_module.network;

import com.pelmenex.lib_common.utils.ServerSetting;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the feedback service.
 */
public class MyRetrofitClient {
    public static final String FEEDBACK_SERVICE_URL = ServerSetting.url("https://api.vendor.example/venus/feedbackservice/");
    private static Retrofit feedbackRetrofit;

    /**
     * synchronized keeps two first callers from each building a client; connect and read each time
     * out after 30 seconds.
     */
    public static synchronized Retrofit getFeedbackAPIRetrofit() {
        if (feedbackRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            feedbackRetrofit = new Retrofit.Builder()
                    .baseUrl(FEEDBACK_SERVICE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return feedbackRetrofit;
    }
}
