package com.pelmenex.lib_common.network.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application context for lib_common's network helpers, set at start-up.
 */
public class BaseUtils {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }
}
