/*
 * Saves a list of health-goal answers one entry at a time. updateGoal copies the list and resets
 * the shared count cursor. updateLabel builds the answer and flag strings for the entry at count,
 * then either posts them through postAnswers or stores them at once with updataSpecAnswer. When
 * isNext is set, each finished entry moves count forward and handles the next one, so entries are
 * processed strictly in order; otherwise only the first entry is handled. updateOkBack tells the
 * view that the run is done.
 */
package com.telrevio.healthy.activity.myrecord.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.myrecord.SendHealthQue;
import com.telrevio.healthy.activity.myrecord.contract.SpecialContract;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.moldel.SubmitArrayAnswer;
import com.telrevio.healthy.voice.moldel.SubmitArrayTwo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySpecialPresenter implements SpecialContract.SpecialPresenter {
    private Context mContext;
    /**
     * This is a separate list filled by updateGoal, so adding or removing items in the caller's
     * list does not affect a run in progress.
     */
    private List<SendHealthQue> sendQueList;
    private SpecialContract.SpecialView specialView;
    /**
     * Index of the entry being saved; updateGoal resets it and it only moves forward after an
     * entry is finished.
     */
    int count;
    private boolean isNext;
    private String TGA="MySpecialPresenter";

    public MySpecialPresenter(Context mContext, SpecialContract.SpecialView specialView) {
        this.mContext = mContext;
        this.specialView = specialView;
        sendQueList=new ArrayList<>();
    }

	@Override
	public void updateGoal(List<SendHealthQue> sendHealthQues, long uid, boolean isNext) {
		// 更新健康目标文件
		sendQueList.clear();
		sendQueList.addAll(sendHealthQues);
		count=0;
		this.isNext=isNext;
		// The list must not be empty, because entry 0 is read without a check.
		updateLabel(sendQueList.get(count),uid);
	}
    /***
     * 修改栏目
     */
    private void updateLabel(final SendHealthQue sendHealthQue,final long uid) {
        String rsmString = "";
        String numString = "";
        final int questionId=sendHealthQue.getQuestionid();
        // For a single choice, the answer is the first option's text and the flag string is the
        // chosen index as text, such as 2.
        if ("0".equals(sendHealthQue.getMultiType())) {
            // 单选

            SubmitArrayTwo sbTwo=new SubmitArrayTwo();
            rsmString = sendHealthQue.getMustList().get(0)
                    .getAnswers();
            sbTwo.addAnswer(rsmString);
            numString=String.valueOf(sendHealthQue.getChose());
            sbTwo.setBranch_question(null);
            String fieAnswer= new Gson().toJson(sbTwo);
            // Entries marked for sending are stored locally only after the server accepts them;
            // all other entries are stored at once.
            if(sendHealthQue.getIsSend()){
                postAnswers(uid, 1, questionId, fieAnswer, rsmString, numString);
            }else{
                TargetFileBiz.getInstance().updataSpecAnswer(uid, rsmString, numString, questionId);
                if(isNext){
                    upNext(uid);
                }else{
                    specialView.updateOkBack();
                }
            }

        } else {
            // 多选
            int cdss = sendHealthQue.getMustList().size();
            SubmitArrayTwo sbTwo=new SubmitArrayTwo();
            sbTwo.setBranch_question(null);
            boolean isFirst=true;
            // Each option adds a 0 or 1 flag, and the text of every chosen option is joined by
            // underscores and added to sbTwo. Example: options A, B, C with A and C chosen give
            // A_C and 1_0_1; with none chosen the answer stays empty and the flags are 0_0_0.
            for (int d = 0; d < cdss; d++) {
                String numSt="0";
                if (sendHealthQue.getMustList()
                        .get(d).getIsChose()) {
                    sbTwo.addAnswer(sendHealthQue.getMustList()
                            .get(d).getAnswers());
                    if(isFirst){
                        isFirst=false;
                        rsmString = sendHealthQue.getMustList()
                                .get(d).getAnswers();
                    }else{
                        rsmString = rsmString + "_" + sendHealthQue.getMustList()
                                .get(d).getAnswers();
                    }

                    numSt="1";
                }
                if(d==0){
                    numString= String.valueOf(numSt);
                }else{
                    numString = numString + "_" + numSt;
                }
            }

            String fieAnswer= new Gson().toJson(sbTwo);
            if(sendHealthQue.getIsSend()){
                postAnswers(uid, 1, questionId, fieAnswer, rsmString, numString);
            }else{
                TargetFileBiz.getInstance().updataSpecAnswer(uid, rsmString, numString, questionId);
                if(isNext){
                    upNext(uid);
                }else{
                    specialView.updateOkBack();
                }
            }
        }

    }

    /**
     * Finishes when count is already on the last entry; otherwise it advances count and saves the
     * next entry.
     */
    public void upNext(long uid){
        if (count >= sendQueList.size() - 1) {
            specialView.updateOkBack();
        } else {
            count++;
            if(count<sendQueList.size()){
                updateLabel(sendQueList.get(count),uid);
            }

        }
    }

    /****
     * 提交数据到服务器
     *
     * @param answer
     *            答案
     */
    private void postAnswers(final long uid, int type, final int questionid, String answer,final String remStr,final String numString) {
        // Sends the JSON answer as a SubmitArrayAnswer under the body key, and both callers pass
        // type 1. remStr and numString are kept for the local save after a successful post.
        SubmitArrayAnswer msubmitAnswer=new SubmitArrayAnswer();
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        msubmitAnswer.setUid(uid);
        msubmitAnswer.setType(type);
        msubmitAnswer.setQuestionid(questionid);
        msubmitAnswer.setAnswer(answer);
        requestParams.put("body",msubmitAnswer);
        Call<RetcodeMessage> call= APIFactory.getInstance().postMustQuAnswer(requestParams);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                // Only retCode 0 stores the answer and advances. Other codes and failures stop the
                // walk without calling updateOkBack; a failure tells the user the network failed.
                if(response!=null&&response.body()!=null&&response.body().getRetCode()==0){
                    LogUtil.d(TGA, remStr + ">>>" + numString + ">>>" + questionid);
                    TargetFileBiz.getInstance().updataSpecAnswer(uid, remStr, numString, questionid);
                    if(isNext){
                        // Uses the same advance rule as upNext, run only after the server has
                        // accepted this entry.
                        if (count >= sendQueList.size() - 1) {
                            specialView.updateOkBack();
                        } else {
                            count++;
                            if(count<sendQueList.size()){
                                updateLabel(sendQueList.get(count),uid);
                            }
                        }
                    }else{
                        specialView.updateOkBack();
                    }

                }

            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                Toast.makeText(mContext, R.string.message_network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
