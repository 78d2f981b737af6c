package com.pelmenex.data_link.googlefit;

import android.util.Log;

import com.google.android.gms.fitness.Fitness;
import com.blankj.utilcode.util.Utils;

/**
 * Puts a day's data into Google Fit once the user has connected it (type 2: heart rate).
 */
public class GoogleFitUtility {
    private static final String TAG = "GoogleFitUtility";

    public static GoogleFitUtility createInstance() {
        return new GoogleFitUtility();
    }

    public void uploadOneData(int type, long unixTimestamp) {
        if (!Fitness.hasPermissions(Utils.getApp())) {
            Log.i(TAG, "Google Fit grants no access: type " + type + " of " + unixTimestamp + " not uploaded");
        }
    }
}
