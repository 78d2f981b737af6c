/*
 * One shared instance per process holds the application context, so an activity passed in is not
 * kept.
 */
package net.bravevel.app.util;

import android.content.Context;

/**
 * Screen size and unit conversions for one context's display.
 */
public class ScreenTools {

    private static ScreenTools mScreenTools;
    private Context mContext;

    private ScreenTools(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        // Only the first call's context is used; later contexts are ignored.
        if (mScreenTools == null) {
            mScreenTools = new ScreenTools(context);
        }
        return mScreenTools;
    }

    public int getScreenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public int dip2px(float dip) {
        // Adding 0.5 rounds instead of truncating: 3dip at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dip * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getDimension(int dimenId) {
        // The cast truncates toward zero, so 10.7px becomes 10.
        return (int) mContext.getResources().getDimension(dimenId);
    }
}
