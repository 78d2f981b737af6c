// Stand-in for the QQ SDK (not served; QQ sign-in cannot be had here): one client per app id, keeping the session the app
// hands it. Every sign-in fails through the listener's onError; nothing is ever signed in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tencent.connect.auth.QQToken;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
    private static final Map<String, Tencent> instances = new HashMap<>();
    private final QQToken qqToken;

    private Tencent() {
        qqToken = new QQToken();
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent tencent = instances.get(appId);
        if (tencent == null) {
            tencent = new Tencent();
            instances.put(appId, tencent);
        }
        return tencent;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        qqToken.setAccessToken(accessToken, expiresInSeconds);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return failLater(listener);
    }

    public int login(Fragment fragment, String scope, IUiListener listener) {
        return failLater(listener);
    }

    /** Nothing was started in QQ, so there is no result to hand over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static int failLater(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ service not available", null));
            }
        });
        return 0;
    }
}
