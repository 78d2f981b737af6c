package com.pelmenex.sport_module.net;

import com.pelmenex.data_link.base.RetCode;
import com.pelmenex.data_link.fatigue.FatigueSend;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The sport service's paths: the user's stress days, fetched and sent.
 */
public interface SportService {

    /** The user's stress days: days days up to end (yyyy-MM-dd). */
    @GET("v2/stress")
    Call<StressCode> getStressData(@Query("uid") long uid, @Query("days") int days, @Query("end") String end);

    @POST("v2/stress")
    Call<RetCode> sendStress(@Body FatigueSend send);
}
