// Stand-in for StravaZpot (not served; no Strava account can be linked here): a finished GPS track is
// not uploaded anywhere.
package com.sweetzpot.stravazpot;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class StravaUtil {
    private static final StravaUtil instance = new StravaUtil();

    public static StravaUtil getInstance() {
        return instance;
    }

    /** Links the app to the user's Strava account; here none can be linked, so it is always false. */
    public boolean login(Context context) {
        Log.d("StravaUtil", "no Strava account can be linked");
        return false;
    }

    public void startUpGpsToStrava(long uid, int sportType, long startTime, long endTime, List<?> points, List<?> heart) {
        Log.d("StravaUtil", "no Strava account linked: track of uid " + uid + " not uploaded");
    }
}
