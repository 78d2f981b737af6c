/*
 * Wraps one partial wake lock that keeps the CPU running while it is held. acquireWakeLock creates
 * and acquires the lock once, and releaseWakeLock releases it and drops the reference so a later
 * acquire makes a fresh one.
 */
package com.telrevio.healthy.gps_new;

import android.content.Context;
import android.os.PowerManager;

public class MyWakeLock {
    private Context context;
    private PowerManager.WakeLock wakeLock;

    public MyWakeLock(Context context) {
        this.context = context;
    }

    public void acquireWakeLock() {
        try {
            // A non-null lock means one has already been taken, so repeated calls do nothing.
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context
                        .getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, this.getClass().getCanonicalName());
                if (null != wakeLock) {
                    wakeLock.acquire();
                }
            }
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal.
            e.printStackTrace();
        }
    }

    public void releaseWakeLock() {
        // Only a held lock is released, because release throws on a lock that is not held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
