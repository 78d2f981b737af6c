/*
 * Posts the account profile to the server: the current user id, the nickname with 4-byte UTF-8
 * characters filtered out, and headUrl. The request is enqueued asynchronously. When a WeakHandler
 * was supplied, it receives message 2 after a response, after a failure or after an exception
 * during setup, so that message signals the end of the upload whatever the outcome. Several
 * constructors fill different subsets of the fields.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;

import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.AccountProfile;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.StringUtils;
import com.socks.library.KLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadUserInfoTask implements ITask {

    private int index;
    private String nickName;
    private String gender;
    private WeakHandler mHandler;
    private String headUrl;
    private int type;
    private Context context;



    /**
     * Leaves gender and headUrl null, so the portrait URL is sent as null.
     */
    public UploadUserInfoTask(Context mContext, String nickName,
                              int type, int index, WeakHandler mHandler) {
        this.context = mContext;
        this.nickName = nickName;
        this.type = type;
        this.index = index;
        this.mHandler = mHandler;
    }

    /**
     * Leaves the handler null, so no completion message is sent.
     */
    public UploadUserInfoTask(Context mContext, String gender, String nickName,
                              int type, int index) {
        this.context = mContext;
        this.gender = gender;
        this.nickName = nickName;
        this.type = type;
        this.index = index;
    }

    /** After a QQ sign-in: the QQ gender and nickname. */
    public UploadUserInfoTask(Context context, String gender, String nickName, int index) {
        this(context, gender, nickName, index, null, null);
    }

    /** After a WeChat sign-in: the WeChat nickname and gender code. */
    public UploadUserInfoTask(Context context, String nickName, int gender, int index) {
        // The numeric gender is stored as its decimal string, for example 1 becomes "1".
        this(context, String.valueOf(gender), nickName, index, null, null);
    }

    /**
     * Only this constructor sets headUrl, and it receives a handler only when the caller passes
     * one.
     */
    public UploadUserInfoTask(Context context, String gender,
                              String nickName, int index, WeakHandler mHandler, String headurl) {
        this.context = context;
        this.gender = gender;
        this.nickName = nickName;
        this.index= index;
        this.mHandler = mHandler;
        this.headUrl =headurl;
    }




    @Override
    public void task() {
        try {

            // The profile travels in the map under the key "body".
            HashMap<String, Object> params = new HashMap<String, Object>();

            AccountProfile account = new AccountProfile();

            try {
                account.setUid(UserConfig.getInstance(context).getNewUID());
                // A null nickname is replaced with a fixed default name before filtering.
                if(nickName !=null){
                    account.setNickname( StringUtils.filterOffUtf8Mb4(nickName));
                }else {
                    account.setNickname( StringUtils.filterOffUtf8Mb4("pelmenex"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            account.setPortrait_url(headUrl);
            params.put("body", account);

            Call<RetcodeMessage> call  = APIFactory.getInstance().setAccountProfile(params);
            call.enqueue(new Callback<RetcodeMessage>() {
                @Override
                public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                    // Message 2 is sent whether or not the server accepted the change; the
                    // response body is not inspected.
                    if(mHandler !=null){
                        mHandler.sendEmptyMessage(2);
                    }
                }

                @Override
                public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                    if(mHandler !=null){
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(e.toString());
            // Errors before enqueueing also end in message 2, so a waiting handler is always
            // notified once.
            if(mHandler !=null){
                mHandler.sendEmptyMessage(2);
            }
        }
    }
}
