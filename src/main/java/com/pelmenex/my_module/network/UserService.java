/*
 * Retrofit interface of the V2 user service. Paths are relative to RetrofitFactory's base URL, and
 * each call returns a cold Observable that sends its request only when subscribed. Answers carry
 * retCode from ReturnCode, which callers check before they use other fields. The healthy paths
 * repeat the password and goal calls for that build, with their own goal types.
 */
package com.pelmenex.my_module.network;

import com.pelmenex.my_module.healthy.network.request.GoalSend;
import com.pelmenex.my_module.healthy.network.response.HealthyGoalCode;
import com.pelmenex.my_module.model.request.ChangePasswordRequest;
import com.pelmenex.my_module.model.request.LoginRequest;
import com.pelmenex.my_module.model.response.Goal;
import com.pelmenex.my_module.model.response.LoginCode;
import com.pelmenex.my_module.model.response.ReturnCode;
import com.pelmenex.my_module.model.response.UserInfo;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The V2 user service: sign-in, sign-up, passwords, profile and goals. The healthy build has its
 * own paths for passwords and goals.
 */
public interface UserService {

    /**
     * Sign-in and sign-up both answer with a LoginCode whose uid matters only when retCode is 0.
     */
    @POST("v2/login")
    Observable<LoginCode> loginV2(@Body LoginRequest request);

    @POST("v2/register")
    Observable<LoginCode> registerV2(@Body LoginRequest request);

    /** Sends a new password to the account's e-mail. */
    @POST("v2/password/getback")
    Observable<ReturnCode> getbackPwdV2(@Body LoginRequest request);

    @POST("v2/password")
    Observable<ReturnCode> changePwdV2(@Body ChangePasswordRequest request);

    @POST("healthy/v2/password")
    Observable<ReturnCode> changePwdChinaV2(@Body ChangePasswordRequest request);

    /**
     * The uid goes in the query string, so uid 42 gives v2/userinfo?uid=42.
     */
    @GET("v2/userinfo")
    Observable<UserInfo> getUserInfoV2(@Query("uid") long uid);

    @POST("v2/userinfo")
    Observable<ReturnCode> updateUserInfoV2(@Body UserInfo userInfo);

    @GET("v2/goal")
    Observable<Goal> getGoalV2(@Query("uid") long uid);

    @POST("v2/goal")
    Observable<ReturnCode> updateGoalV2(@Body Goal goal);

    @GET("healthy/v2/goal")
    Observable<HealthyGoalCode> getHealthyGoalV2(@Query("uid") long uid);

    @POST("healthy/v2/goal")
    Observable<ReturnCode> updateHealthyGoalV2(@Body GoalSend goal);
}
