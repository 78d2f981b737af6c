package com.pelmenex.sport_module.net;

import android.os.Handler;
import android.os.Looper;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.pelmenex.sport_module.net.callback.MyCallback;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The sport module's network entry. CheckStatus is set at start-up: 0 in the healthy build, 1
 * otherwise. getClient makes the requests of the sport service, each answering to one callback.
 */
public class NetFactory {
    public static final String SPORT_SERVICE_URL = ServerSetting.url("https://api.vendor.example/venus/sportservice/");
    public static int CheckStatus = 0;
    private static NetFactory instance;
    private SportService service;

    public static synchronized NetFactory getInstance() {
        if (instance == null) {
            instance = new NetFactory();
        }
        return instance;
    }

    public synchronized NetClient getClient(MyCallback callback) {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(SPORT_SERVICE_URL)
                    .callbackExecutor(new Executor() {
                        // callbacks touch the pages' views: on the main thread
                        private final Handler main = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            main.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(SportService.class);
        }
        return new NetClient(service, callback);
    }
}
