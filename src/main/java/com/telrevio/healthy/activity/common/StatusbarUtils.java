/*
 * Lets a screen draw under a transparent status bar and reports that bar's height in pixels.
 */
package com.telrevio.healthy.activity.common;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays a screen out under a transparent status bar; getStatusBarHeight is the padding its top views
 * then take.
 */
public class StatusbarUtils {

    public static void hideStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be off and the system-bar flag on for setStatusBarColor to
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Read from the system's own resources; if the dimen is not found, the id is 0 and the
        // height returned is 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
