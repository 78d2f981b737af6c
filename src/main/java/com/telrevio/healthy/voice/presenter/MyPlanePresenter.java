/*
 * Asks the server which questions a user has answered and compares them with the highest question
 * id in the local store. The request runs asynchronously through Retrofit, and the view hears only
 * a true or false on a reply whose retCode is 0.
 */
package com.telrevio.healthy.voice.presenter;

import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.voice.contract.MyPlaneContract;
import com.telrevio.healthy.voice.moldel.HealthAnswerWhere;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的计划：查询用户已答的问卷题目，答到最新一题（本地题库的最大题号）才算答完，结果交给界面
 */
public class MyPlanePresenter implements MyPlaneContract.MyPlanePresenter {

    private MyPlaneContract.MyPlaneView view;

    public MyPlanePresenter(MyPlaneContract.MyPlaneView view) {
        this.view = view;
    }

    /**
     * A failed request tells the view nothing.
     */
    @Override
    public void getAnswerList(long uid) {
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("uid", uid);
        Call<HealthAnswerWhere> call = APIFactory.getInstance().getQuAnswerList(requestParams);
        call.enqueue(new Callback<HealthAnswerWhere>() {
            @Override
            public void onResponse(Call<HealthAnswerWhere> call, Response<HealthAnswerWhere> response) {
                if (response != null && response.body() != null && response.body().getRetCode() == 0) {
                    // Read when the reply arrives, so the comparison uses the local store as it is
                    // at that moment.
                    int max = TargetFileBiz.getInstance().maxQuestionId();
                    boolean answeredAll = false;
                    for (Integer id : response.body().getAnswered()) {
                        // One id at or above max is enough, and later ids cannot clear the flag.
                        // Example: max 12 with answered [3, 7, 12] gives true; [3, 7, 11] or an
                        // empty list gives false.
                        if (id >= max) {
                            answeredAll = true;
                        }
                    }
                    // Retrofit on Android calls back on the main thread, so the view can update
                    // directly.
                    view.answerAll(answeredAll);
                }
            }

            @Override
            public void onFailure(Call<HealthAnswerWhere> call, Throwable t) {
            }
        });
    }
}
