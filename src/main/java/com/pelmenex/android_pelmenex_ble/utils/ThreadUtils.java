package com.pelmenex.android_pelmenex_ble.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Delayed tasks on the main thread that can be cancelled before they run.
 */
public class ThreadUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void postDelay(TimeTask task, long delayMillis) {
        sHandler.removeCallbacks(task);
        task.cancelled = false;
        sHandler.postDelayed(task, delayMillis);
    }

    public static void cancel(TimeTask task) {
        task.cancelled = true;
        sHandler.removeCallbacks(task);
    }

    /** A timeout: subclasses do their work in run() and call super.run() to mark it done. */
    public static class TimeTask implements Runnable {
        volatile boolean cancelled;

        @Override
        public void run() {
            cancelled = true;
        }
    }
}
