// Stand-in for StravaZpot (not served; no Strava account can be linked here): a finished GPS track is
// not uploaded anywhere.
package com.sweetzpot.stravazpot;

import android.util.Log;

import java.util.List;

public class StravaUtil {
    private static final StravaUtil instance = new StravaUtil();

    public static StravaUtil getInstance() {
        return instance;
    }

    public void startUpGpsToStrava(long uid, int sportType, long startTime, long endTime, List<?> points, List<?> heart) {
        Log.d("StravaUtil", "no Strava account linked: track of uid " + uid + " not uploaded");
    }
}
