/*
 * Sits between LoginView and LoginManager. It checks typed credentials, starts the network login
 * with itself as listener, and in onTaskEnded turns the result into view calls. oauthHost, set
 * before each login starts, decides where a success goes.
 */
package com.telrevio.healthy.activity.login;

import android.content.Context;
import android.text.TextUtils;

import com.telrevio.healthy.task.OnTaskEndedListener;
import com.telrevio.healthy.util.Util;

public class LoginPresenterImpl implements LoginPresenter, OnTaskEndedListener {
    private LoginView loginView;
    private LoginManager login;
    /**
     * Holds 0 for password logins, or QQ_OAUTH_LOGIN or WX_OAUTH_LOGIN; it is set before the
     * request starts and read when the result arrives.
     */
    private int oauthHost;
    private Context context;
    /**
     * Local input error codes, sent to loginError alongside the network result codes.
     */
    public static final int USERNAME_NULL = 1001;
    public static final int PASSWORD_NULL =1002;
    public static final int NOT_EMAIL =1003;
    public static final int NOT_PHONONUMBER =1004;
    public static final int QQ_OAUTH_LOGIN =101;
    public static final int WX_OAUTH_LOGIN =102;


    public LoginPresenterImpl(Context context, LoginView loginView) {
        super();
        this.loginView = loginView;
        this.context = context;
        login = new LoginManagerImpl();
    }

    public int getOauthHost() {
        return oauthHost;
    }

    public void setOauthHost(int oauthHost) {
        this.oauthHost = oauthHost;
    }

    @Override
    public void onTaskEnded(int result) {
        // oauthHost is cleared when an email or phone login starts, so only OAuth successes
        // go to oauthLoginType.
        if(result == 0){
            loginView.hideProgress();
            if(getOauthHost() == QQ_OAUTH_LOGIN){
                loginView.oauthLoginType(QQ_OAUTH_LOGIN);
            }else if(getOauthHost() == WX_OAUTH_LOGIN){
                loginView.oauthLoginType(WX_OAUTH_LOGIN);
            }else {
                loginView.navigateToHome();
            }
        }else {
            // Any non-zero result, whether a server code, an HTTP status or a local failure code,
            // goes to loginError unchanged.
            loginView.loginError(result);
            loginView.hideProgress();
        }
    }

    @Override
    public void validateCredentials(String email, String password,int typePhoneOrEmail) {
        loginView.showProgress();
        if(TextUtils.isEmpty(email)){
            loginView.loginError(USERNAME_NULL);
            loginView.hideProgress();
        }else {
            // A phone number also passes this check; text that is neither an email nor a phone
            // number is reported as NOT_EMAIL.
            if(Util.isEmail(email)||Util.isPhoneNumber(email)){
                if(TextUtils.isEmpty(password)){
                    loginView.hideProgress();
                    loginView.loginError(PASSWORD_NULL);
                }else {
                    setOauthHost(0);
                    login.login(context, email, password,typePhoneOrEmail, this);
                }
            }else {
                loginView.loginError(NOT_EMAIL);
                loginView.hideProgress();
            }
        }
    }

    @Override
    public void oauthValidateCredentials(String openId,int oauthWay, String token) {
        // oauthWay 4 maps to QQ and 3 to WeChat. Any other value leaves oauthHost as it was, yet
        // the request is still sent.
        if(oauthWay==4){
            setOauthHost(QQ_OAUTH_LOGIN);
        }else if(oauthWay==3){
            setOauthHost(WX_OAUTH_LOGIN);
        }
        login.oauthLogin(context,openId,oauthWay,token,this);
        loginView.showProgress();

    }
}
