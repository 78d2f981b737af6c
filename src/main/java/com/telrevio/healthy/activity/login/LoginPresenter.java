/*
 * Entry points the login screen calls to check input and start a password login or an OAuth login.
 */
package com.telrevio.healthy.activity.login;

public interface LoginPresenter {
    void validateCredentials(String email, String password,int typePhoneOrEmail);
    void oauthValidateCredentials(String openId,int oauthWay ,String token);
}
