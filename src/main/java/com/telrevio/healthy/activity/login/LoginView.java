/*
 * Callbacks the presenter uses to drive the login screen's progress, navigation and errors.
 */
package com.telrevio.healthy.activity.login;

public interface LoginView {
    void hideProgress();
    void showProgress();
    void oauthLoginType(int type);
    void navigateToHome();
    void loginError(int errorCode);
}
