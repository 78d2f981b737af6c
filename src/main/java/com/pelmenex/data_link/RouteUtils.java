package com.pelmenex.data_link;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteUtils {
    public static final String APP_MAIN_ACTIVITY = "/app/MainActivity";

    /** Opens the app's main screen on top of a cleared task (after login or setup). */
    public static void startAPPMainActivitryTop() {
        ARouter.getInstance().build(APP_MAIN_ACTIVITY)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
}
