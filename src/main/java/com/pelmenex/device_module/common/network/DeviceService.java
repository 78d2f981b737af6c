package com.pelmenex.device_module.common.network;

import com.pelmenex.device_module.common.network.data.resp.UpSDFileCode;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The device service's requests: the upload of a band log file.
 */
public interface DeviceService {

    @Multipart
    @POST("log/upload")
    Call<UpSDFileCode> uploadBleLogFile(@Query("uid") long uid, @Query("token") String token, @Part MultipartBody.Part file);
}
