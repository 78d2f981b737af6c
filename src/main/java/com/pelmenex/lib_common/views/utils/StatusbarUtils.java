package com.pelmenex.lib_common.views.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar helpers of the full-screen pages.
 */
public class StatusbarUtils {

    /** Full-screen page: the status bar is hidden. */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
