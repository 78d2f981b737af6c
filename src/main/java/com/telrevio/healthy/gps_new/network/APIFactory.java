/*
 * Gives the app one shared entry point that lazily builds a Retrofit client for the sport service
 * and hands out ready-to-run calls. getInstance creates the factory on first use. The first
 * request then builds the OkHttp client and Retrofit service and keeps them for all later calls.
 * Each public method returns an unexecuted Call, so the caller decides whether to enqueue or
 * execute it.
 */
package com.telrevio.healthy.gps_new.network;

import com.telrevio.healthy.gps_new.model.GpsAllRetCode;
import com.telrevio.healthy.gps_new.model.GpsDownCode;
import com.telrevio.healthy.gps_new.model.GpsUpTotal;
import com.telrevio.healthy.network.utils.HttpLogUtils;
import com.pelmenex.lib_common.utils.ServerSetting;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIFactory {
    private static APIFactory apiFactory;
    private APIService apiService1;

    public static APIFactory getInstance() {
        if (apiFactory == null) {
            apiFactory = new APIFactory();
        }
        return apiFactory;
    }

    /**
     * Built once and cached in apiService1, with a 30 s connect timeout, the logging interceptor
     * at the CUSTOM level, and Gson to map JSON bodies onto the model classes.
     */
    private APIService getApiService() {
        if (null == apiService1) {
            //创建okhttp
            //日志显示级别
            HttpLogUtils loggingInterceptor = new HttpLogUtils();
            loggingInterceptor.setLevel(HttpLogUtils.Level.CUSTOM);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.url("http://api.example:8080/sportservice/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient).build();
            apiService1 = retrofit.create(APIService.class);
        }
        return apiService1;
    }


    public Call<GpsAllRetCode> downGpsAllData(long uid) {
        return getApiService().getAllGpsRepo(uid);
    }

    public Call<RetCode> upGpsDetailData(long uid, GpsUpTotal gpsUpTotal) {
        return getApiService().upGpsDetailRepo(uid, gpsUpTotal);
    }

    public Call<GpsDownCode> downGpsPageData(long uid, int pageIndex, int sports_type) {
        return getApiService().getGpsPageRepo(uid, pageIndex, sports_type);
    }

}
