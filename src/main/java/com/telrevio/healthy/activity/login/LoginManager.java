/*
 * Contract for starting a login, either by account and password or by a third-party open id; both
 * report the outcome as one int code through OnTaskEndedListener.
 */
package com.telrevio.healthy.activity.login;

import android.content.Context;

import com.telrevio.healthy.task.OnTaskEndedListener;

public interface LoginManager {

    /**
     *
     * @param context
     * @param email
     * @param pswd
     * @param typePhoneOrEmail 判断是邮箱还是手机号登录
     */
    void login(Context context, String email, String pswd,int typePhoneOrEmail, OnTaskEndedListener listener);

    void oauthLogin(Context context,String openId,int oauthWay ,String token, OnTaskEndedListener onTaskEndedListener);
}
