// Stands in for the missing com.pelmenex.data_link.AppManger, written from its callers (LoginActivityV2, MtkDialEditActivity).
package com.pelmenex.data_link;

import android.app.Activity;

import com.pelmenex.lib_common.base.ActivityLifecycleForRxLifecycle;

import java.util.ArrayList;

/**
 * The app's open activities (as the Application's lifecycle callbacks record them): find one by
 * class, or close all but one (a fresh login closes what the last user left open).
 */
public class AppManger {
    private static AppManger instance;

    public static synchronized AppManger getAppManager() {
        if (instance == null) {
            instance = new AppManger();
        }
        return instance;
    }

    /** The open activity of this class, or null. */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : ActivityLifecycleForRxLifecycle.getActivities()) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every open activity except keep. */
    public void finishAllActivity(Activity keep) {
        for (Activity activity : new ArrayList<>(ActivityLifecycleForRxLifecycle.getActivities())) {
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
