package com.pelmenex.lib_common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activity in front, so lib_common's Rx work can be tied to it and dropped when it
 * goes away, and the activities that are alive, oldest first (for data_link.AppManger).
 */
public class ActivityLifecycleForRxLifecycle implements Application.ActivityLifecycleCallbacks {
    private static Activity sCurrent;
    private static final List<Activity> sActivities = new ArrayList<>();

    public static Activity getCurrentActivity() {
        return sCurrent;
    }

    /** The activities created and not yet destroyed, oldest first. */
    public static List<Activity> getActivities() {
        return sActivities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sCurrent = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sActivities.remove(activity);
        if (sCurrent == activity) {
            sCurrent = null;
        }
    }
}
