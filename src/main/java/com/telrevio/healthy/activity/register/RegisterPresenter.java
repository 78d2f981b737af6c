package com.telrevio.healthy.activity.register;

import android.content.Context;
import android.text.TextUtils;

import com.telrevio.healthy.util.Util;

/**
 * Checks the phone and password of Register_activity, registers through RegisterManager and
 * reports to its RegisterView: registerError 1 empty phone, 2 not a phone number, 4 empty
 * password, 3 password shorter than 6, else the server's or network's code.
 */
public class RegisterPresenter implements OnRegisterListener {
    private Context context;
    private RegisterView registerView;
    private RegisterManager registerManager;

    public RegisterPresenter(Context context, RegisterView registerView) {
        this.context = context;
        this.registerView = registerView;
        registerManager = new RegisterManager();
    }

    public void validateCredentials(String user, String password) {
        if (TextUtils.isEmpty(user)) {
            registerView.registerError(1);
        } else if (!Util.isPhoneNumber(user)) {
            registerView.registerError(2);
        } else if (TextUtils.isEmpty(password)) {
            registerView.registerError(4);
        } else if (password.length() < 6) {
            registerView.registerError(3);
        } else {
            registerView.showProgress();
            registerManager.register(context, 2, user, password, this);
        }
    }

    @Override
    public void onTaskEnded(int retcode, int type) {
        registerView.hideProgress();
        if (retcode == 0) {
            registerView.navigateToNext();
        } else {
            registerView.registerError(retcode);
        }
    }
}
