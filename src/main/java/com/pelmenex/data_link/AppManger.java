/*
 * Looks up and closes activities through the list kept by ActivityLifecycleForRxLifecycle, via one
 * lazily created shared instance.
 */
package com.pelmenex.data_link;

import android.app.Activity;

import com.pelmenex.lib_common.base.ActivityLifecycleForRxLifecycle;

import java.util.ArrayList;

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
            // An exact class match, so a subclass of cls is not returned; with several instances,
            // the first in list order wins.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every open activity except keep. */
    public void finishAllActivity(Activity keep) {
        // Loops over a copy, so finishing activities cannot change the list being walked;
        // activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(ActivityLifecycleForRxLifecycle.getActivities())) {
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
