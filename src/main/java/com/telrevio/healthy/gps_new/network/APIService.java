/*
 * Declares the HTTP endpoints for Retrofit. Paths are relative and resolve against the base URL
 * set in APIFactory. @Query values are appended to the URL, so uid travels in the query string on
 * every call.
 */
package com.telrevio.healthy.gps_new.network;

import com.telrevio.healthy.gps_new.model.GpsAllRetCode;
import com.telrevio.healthy.gps_new.model.GpsDownCode;
import com.telrevio.healthy.gps_new.model.GpsUpTotal;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIService {
    @GET("wawaservice/advertise/startpage")
    Call<RetCode> checkAdRepo(@Query("region") String region);

    @Multipart
    @POST("fileservice/upload_gps_data")
    Call<GpsRetCode> uploadGpsRepo(@Query("uid") long uid, @Part("file\"; filename=\"bles.txt\"") RequestBody requestBody);

    @POST("sport/gpssport/upload")
    Call<RetCode> upGpsDetailRepo(@Query("uid") long uid,@Body GpsUpTotal gpsUpTotal);

    @GET("sport/gpssport/downloadstat")
    Call<GpsAllRetCode> getAllGpsRepo(@Query("uid") long uid);

    @GET("sport/gpssport/downloadinpage")
    Call<GpsDownCode> getGpsPageRepo(@Query("uid") long uid, @Query("pageIndex") int pageIndex, @Query("sportsType") int sportsType);



}
