/*
 * Sends account requests to the server through the shared API factory and reports each outcome as
 * a numeric code. phoneResetPsw and phoneRegister report through one PasswordListener, which must
 * be set beforehand with setOnPasswordListener. register instead reports to the OnRegisterListener
 * passed with each call. Every request is enqueued, so results arrive later in the callbacks, and
 * a successful registration also stores the returned uid in UserConfig. Code 0 marks success and
 * 11000 a connection failure; -1 or 90000 mark other failures.
 */
package com.telrevio.healthy.activity.register;

import android.content.Context;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.FindPassword;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.user.RegisterReqPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.RegisterReturnMessage;

import java.net.ConnectException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterManager {

    public interface PasswordListener{
        void onPasswordEnd(int retcode);
    }
    private PasswordListener passwordListener;
    public void setOnPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }
    /**
     * Drops the result when no listener was set. Calls made before setOnPasswordListener still run
     * but report nothing.
     */
    private void workEnd(int retcode){
        if(passwordListener != null){
            passwordListener.onPasswordEnd(retcode);
        }
    }

    /**
     * The phone string must be decimal digits within long range. Otherwise Long.parseLong throws
     * NumberFormatException here, before any request is sent.
     */
    public void phoneResetPsw(String phone , String psw){
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        FindPassword findPassword = new FindPassword();
        findPassword.setPhone(Long.parseLong(phone));
        findPassword.setPassword(psw);
        stringObjectHashMap.put("body",findPassword);
        Call<RetcodeMessage> retcodeMessageCall = APIFactory.getInstance().restPostAPI("com.pelmenex.retrievepassword_phoneFoundPassword", stringObjectHashMap);
        retcodeMessageCall.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                // A null body, as Retrofit gives for an HTTP error response, is reported as -1,
                // the same code as a network failure.
                if(response != null && response.body() != null){
                    workEnd(response.body().getRetCode());
                    call.cancel();
                }else{
                    workEnd(-1);
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                workEnd(-1);
                call.cancel();
            }
        });
    }

    public void phoneRegister(String phone , String psw){
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        RegisterReqPojo registerReqPojo = new RegisterReqPojo();
        registerReqPojo.setAccount(Long.parseLong(phone));
        registerReqPojo.setPassword(psw);
        registerReqPojo.setType(1);
        stringObjectHashMap.put("body",registerReqPojo);
        Call<RegisterReturnMessage> registerReturnMessageCall = APIFactory.getInstance().postRegister(stringObjectHashMap);
        registerReturnMessageCall.enqueue(new Callback<RegisterReturnMessage>() {
            @Override
            public void onResponse(Call<RegisterReturnMessage> call, Response<RegisterReturnMessage> response) {
                try {
                    if(response != null && response.body() != null){
                        RegisterReturnMessage body = response.body();
                        // The uid is stored before workEnd runs, so the listener can already read
                        // it from UserConfig when it hears of success.
                        if(response.body().getRetCode() == 0) {
                            UserConfig.getInstance().setNewUID(body.getUid());
                        }
                        workEnd(response.body().getRetCode());
                    }else{
                        workEnd(-1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<RegisterReturnMessage> call, Throwable t) {
                // t ends as the last throwable in the chain that still has a cause
                Throwable t1 = t;
                while (t1.getCause() != null) {
                    t = t1;
                    t1 = t1.getCause();
                }
                // 11000 is reported only when the selected throwable is a ConnectException. For
                // example, a bare ConnectException with no cause skips the loop and maps to 11000;
                // anything else reports -1.
                if (t instanceof ConnectException){
                    workEnd(11000);
                }else{
                    workEnd(-1);
                }
                call.cancel();
            }
        });
    }

    /**
     * taskType is passed back to the listener on every response. The uid is stored only when the
     * code is 0 and taskType is 2, and here the listener is told before the uid is stored.
     */
    public void register(Context myActivity,final int taskType, String username, String password, final OnRegisterListener listener) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        RegisterReqPojo registerReqPojo = new RegisterReqPojo();
        registerReqPojo.setAccount(Long.parseLong(username));
        registerReqPojo.setPassword(password);
        registerReqPojo.setType(1);
        stringObjectHashMap.put("body",registerReqPojo);


        Call<RegisterReturnMessage> registerReturnMessageCall = APIFactory.getInstance().postRegister(stringObjectHashMap);
        registerReturnMessageCall.enqueue(new Callback<RegisterReturnMessage>() {
            @Override
            public void onResponse(Call<RegisterReturnMessage> call, Response<RegisterReturnMessage> response) {

                try {
                    if(response != null && response.body() != null){
                        RegisterReturnMessage body = response.body();
                        if(listener != null) {
                            listener.onTaskEnded(body.getRetCode(), taskType);
                        }
                        if(response.body().getRetCode() == 0 && taskType == 2) {
                            UserConfig.getInstance().setNewUID(body.getUid());
                        }
                    }else if(listener != null) {
                        // A response without a body is reported as 90000 rather than -1.
                        listener.onTaskEnded(90000, taskType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<RegisterReturnMessage> call, Throwable t) {
                // t ends as the last throwable in the chain that still has a cause
                Throwable t1 = t;
                while (t1.getCause() != null) {
                    t = t1;
                    t1 = t1.getCause();
                }
                // Failures report task type 2 whatever taskType the caller passed. With a null
                // listener the result is dropped.
                if (t instanceof ConnectException){
                    if(listener != null) {
                        listener.onTaskEnded(11000, 2);
                    }
                }else{
                    if(listener != null) {
                        listener.onTaskEnded(90000, 2);
                    }
                }
                call.cancel();
            }
        });
    }
}
