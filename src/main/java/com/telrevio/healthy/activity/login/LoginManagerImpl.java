/*
 * Sends login requests through the Retrofit API and turns every outcome into one int code for the
 * listener. A retCode of 0 from the server is success: the new uid is saved, and OAuth logins also
 * save the first-login flag. Other server codes and HTTP statuses are passed on as they are. Local
 * failures use fixed codes.
 */
package com.telrevio.healthy.activity.login;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.user.LoginReqPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.user.LoginRespMessage;
import com.telrevio.healthy.task.OnTaskEndedListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManagerImpl implements LoginManager{

    @Override
    public void  login(Context context, final String email, final String pswd, int typePhoneOrEmail,final OnTaskEndedListener listener) {
        // The request is a map whose "body" entry carries the LoginReqPojo; the OAuth path also
        // adds a "path" entry.
        final HashMap<String, Object> requestParams = new HashMap<>();
        LoginReqPojo pojo = new LoginReqPojo();
        pojo.setAccount(email);
        pojo.setPassword(pswd);
        pojo.setType(typePhoneOrEmail);
        requestParams.put("body", pojo);
        Call<LoginRespMessage> call = APIFactory.getInstance().postLogin("com.pelmenex.login", requestParams);
        // enqueue returns at once; the result reaches the listener later through one of the two
        // callbacks.
        call.enqueue(new Callback<LoginRespMessage>() {
            @Override
            public void onResponse(Call<LoginRespMessage> call, Response<LoginRespMessage> response) {
                try {
                    if (response!=null&&response.body()!=null) {
                        LoginRespMessage resp = response.body();
                        // The uid is saved only on success, but the server's code is passed on
                        // either way.
                        if (resp.getRetCode() == 0) {//登录成功保存uid 初次登录
                            UserConfig.getInstance().setNewUID(resp.getUid());
                        }
                        workTaskEnd(listener, resp.getRetCode());
                    } else {
                        // A null response reports -2. A response with no body reports its HTTP
                        // status, such as 500.
                        if(response==null){
                            workTaskEnd(listener, -2);
                        }else {
                            workTaskEnd(listener,response.code());
                        }

                    }
                } catch (Exception e) {
                    call.cancel();
                    e.printStackTrace();
                    workTaskEnd(listener, -1);
                }
            }

            @Override
            public void onFailure(Call<LoginRespMessage> call, Throwable t) {
                // t ends up as the last throwable in the chain that still has a cause
                Throwable cause = t;
                // A ConnectException with no cause never enters the loop, so it maps to 11000.
                // Wrapped once in another exception, t ends on the wrapper and the checks below
                // test that wrapper.
                while (cause.getCause() != null) {
                    t = cause;
                    cause = cause.getCause();
                }
                // The connect, timeout and other failures map to 11000, 900002 and 900001.
                if (t instanceof ConnectException) {
                    workTaskEnd(listener, 11000);
                } else if (t instanceof SocketTimeoutException) {
                    workTaskEnd(listener, 900002);
                } else {
                    workTaskEnd(listener, 900001);
                }
                call.cancel();
            }
        });
    }
    /**
     * With a null listener the result is dropped.
     */
    private void workTaskEnd(OnTaskEndedListener listener, int i) {
        if (listener != null) {
            listener.onTaskEnded(i);
        }
    }

    @Override
    public void oauthLogin(final Context context, String openId, int oauthWay, String token, final OnTaskEndedListener listener) {
        final HashMap<String,Object> requestParams = new HashMap<String,Object>();
        LoginReqPojo pojo = null;
        // oauthWay 3 sends token and openId on the "wechat" path, and 4 sends only openId on the
        // "qq" path. Any other value leaves pojo null with no path, and that null is still put as
        // the body.
        if(oauthWay == 3){
            pojo = new LoginReqPojo(token,openId);
            requestParams.put("path","wechat");
        }else if(oauthWay == 4) {
            pojo = new LoginReqPojo(openId);
            requestParams.put("path","qq");
        }
        requestParams.put("body",pojo);
        Call<LoginRespMessage> call = APIFactory.getInstance().postLogin("com.pelmenex.login_logining",requestParams);
        call.enqueue(new Callback<LoginRespMessage>() {

            @Override
            public void onFailure(Call<LoginRespMessage> call, Throwable t) {
                if(listener!=null){
                    if(t!=null&&t instanceof NetworkErrorException){
                        workTaskEnd(listener,-3);
                    }else if(t!=null&&t instanceof JSONException){
                        workTaskEnd(listener,-4);
                    }else if (t!=null&&t instanceof SocketTimeoutException){
                        workTaskEnd(listener,900002);
                    }else {
                        workTaskEnd(listener,900001);
                    }

                }
            }

            @Override
            public void onResponse(Call<LoginRespMessage> call, Response<LoginRespMessage> response) {
                try {
                    if(response!=null&&response.body()!=null){

                        LoginRespMessage resp = response.body();
                        // On success the uid is saved and the user-exist flag is written and saved
                        // before the listener hears the result.
                        if(resp.getRetCode() == 0 ) {
                            UserConfig.getInstance().setNewUID(resp.getUid());

                            // A newbie value of 2 (a first sign-in) sets the user-exist flag, which
                            // the login screen reads as a new user. Both branches save at once.
                            if(resp.getNewbie()==2){//是否为第一次登录
                                V3_userConfig.getInstance(context).setUserExist(true);
                                V3_userConfig.getInstance(context).save(context);
                            }else {
                                V3_userConfig.getInstance(context).setUserExist(false);
                                V3_userConfig.getInstance(context).save(context);
                            }
                        }
                        workTaskEnd(listener,resp.getRetCode());
                        }else {
                        if(response==null){
                            workTaskEnd(listener,-2);
                        }else {
                            workTaskEnd(listener,response.code());
                        }

                    }
                } catch (Exception e) {
                    // An exception while reading the response reports -1; this callback does not
                    // cancel the call.
                    e.printStackTrace();
                    workTaskEnd(listener,-1);
                }
            }
        });
    }
}
