/*
 * Gives the display width and height in pixels from the context's current display metrics.
 */
package com.telrevio.healthy.gps_4.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
