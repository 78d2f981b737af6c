package com.pelmenex.my_module.healthy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The healthy app's own preferences: what the pending WeChat authorisation is for.
 */
public class HealthySharedUtil {
    private final SharedPreferences prefs;

    public HealthySharedUtil(Context context) {
        prefs = context.getSharedPreferences("healthy_shared", Context.MODE_PRIVATE);
    }

    /** What the pending WeChat authorisation is for: 1 a login, 2 a WeChat-sport binding. */
    public void setWxLoginOrBind(int type) {
        prefs.edit().putInt("wx_login_or_bind", type).apply();
    }
}
