/*
 * Declares the Retrofit calls of the feedback service: searching questions, fetching an answer,
 * posting a question, fetching the shop URL and checking for unread replies. The relative paths
 * resolve against the Retrofit instance's base URL. uploadFile takes a full address instead, so it
 * can reach a separate file host.
 */
package com.pelmenex.my_module.feedback.network;

import com.google.gson.JsonObject;
import com.pelmenex.data_link.network.RetCode;
import com.pelmenex.my_module.feedback.network.request.AddFeedbackQuestionSend;
import com.pelmenex.my_module.feedback.network.response.AnswerCode;
import com.pelmenex.my_module.feedback.network.response.NewFqaCode;
import com.pelmenex.my_module.feedback.network.response.QuestionCode;
import com.pelmenex.my_module.model.response.ShopUrlCode;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The feedback service's requests: questions, answers, new feedback, the shop link and unread
 * replies; and the file service's upload of a question's picture.
 */
public interface FeedbackService {

    @GET("question/list")
    Call<QuestionCode> getQuestionRepo(@Query("keyword") String keyword, @Query("type") String type, @Query("lang") String lang);

    @GET("question/answer")
    Call<AnswerCode> getAnswerRepo(@Query("keyword") String keyword, @Query("id") long id, @Query("type") String type);

    @POST("question/add")
    Call<RetCode> postOneQuestion(@Body AddFeedbackQuestionSend send);

    @GET("shop/url")
    Call<ShopUrlCode> getShopUrl(@Query("appName") String appName, @Query("type") String type);

    @GET("question/noread")
    Call<NewFqaCode> getFeedbackNoRead(@Query("uid") Long uid);

    @Multipart
    @POST
    Call<JsonObject> uploadFile(@Url String url, @Part MultipartBody.Part file);
}
