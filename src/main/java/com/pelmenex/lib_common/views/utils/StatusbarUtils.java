// Stands in for the missing com.pelmenex.lib_common.views.utils.StatusbarUtils, written from its callers (StressActivity,
// Stress2Activity).
package com.pelmenex.lib_common.views.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusbarUtils {

    /** Full-screen page: the status bar is hidden. */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
