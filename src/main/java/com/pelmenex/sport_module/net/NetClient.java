package com.pelmenex.sport_module.net;

import com.pelmenex.data_link.base.RetCode;
import com.pelmenex.data_link.fatigue.FatigueNet;
import com.pelmenex.data_link.fatigue.FatigueSend;
import com.pelmenex.data_link.fatigue.ModuleRouteFatigueService;
import com.pelmenex.sport_module.net.callback.MyCallback;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sport service's requests that NetFactory.getClient(callback) makes, each answering through
 * the callback on the main thread.
 */
public class NetClient {
    private final SportService service;
    private final MyCallback callback;

    NetClient(SportService service, MyCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    /** Fetches the user's stress days and keeps them (as uploaded) before answering. */
    public void getStressData(final long uid, int days, String end) {
        service.getStressData(uid, days, end).enqueue(new Answer<StressCode>() {
            @Override
            void keep(StressCode code) {
                if (code.getRetCode() == 0 && code.getData() != null) {
                    for (FatigueNet day : code.getData()) {
                        ModuleRouteFatigueService.getIsnatnce().saveStressData(uid, day, true);
                    }
                }
            }
        });
    }

    public void sendStress(FatigueSend send) {
        service.sendStress(send).enqueue(new Answer<RetCode>());
    }

    public void sendStepFeedback(Map<String, Object> feedback) {
        service.sendStepFeedback(feedback).enqueue(new Answer<RetCode>());
    }

    /** Hands the body to the callback; a failed request or an HTTP error goes to onFail. */
    private class Answer<T> implements Callback<T> {
        void keep(T body) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful() && response.body() != null) {
                keep(response.body());
                callback.onSuccess(response.body());
            } else {
                callback.onFail(new IllegalStateException("HTTP " + response.code()));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            callback.onFail(t);
        }
    }
}
