/*
 * Checks whether a service of a given class name is among the running services the system reports,
 * and starts the timer service, in the foreground on Android 8 and later.
 */
package com.telrevio.healthy.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telrevio.healthy.common.TimeService;

import java.util.List;

/**
 * Whether a service of the app runs.
 */
public class ServiceUtil {

    /** className is the service's class name. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 8 this lists only the caller's own services, which is enough for this
        // app's checks.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts the app's timer service (TimeService), as MyApplication does at start. */
    public static void invokeTimerPOIService(Context context) {
        Intent intent = new Intent(context, TimeService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The started service must then call startForeground promptly, or the system stops the
            // app.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
