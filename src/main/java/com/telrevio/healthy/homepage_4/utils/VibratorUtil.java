/*
 * Vibrates the device for the given milliseconds through the system Vibrator service, and does
 * nothing when that service is unavailable.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * Short vibration (the home card drag start).
 */
public class VibratorUtil {

    public static void Vibrate(final Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }
}
