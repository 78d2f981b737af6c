package com.pelmenex.sport_module.net;

import com.pelmenex.data_link.base.RetCode;
import com.pelmenex.data_link.fatigue.FatigueSend;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The sport service's paths: the user's stress days, fetched and sent, and the step feedback.
 */
public interface SportService {

    /** The user's stress days: days days up to end (yyyy-MM-dd). */
    @GET("v2/stress")
    Call<StressCode> getStressData(@Query("uid") long uid, @Query("days") int days, @Query("end") String end);

    @POST("v2/stress")
    Call<RetCode> sendStress(@Body FatigueSend send);

    /** The band's step count against the real one (uid, device, step, handStep, from, scenes, level). */
    @POST("v2/stepfeedback")
    Call<RetCode> sendStepFeedback(@Body Map<String, Object> feedback);
}
