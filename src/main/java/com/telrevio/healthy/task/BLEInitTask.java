package com.telrevio.healthy.task;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * BLE start-up thread: the band reconnect that MyLifecycleHandler asks for when the app comes to
 * the foreground runs here, one job after another, off the main thread.
 */
public class BLEInitTask {
    private static Handler handler;

    public static synchronized void postRunnable(Runnable runnable) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("BLEInitTask");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(runnable);
    }
}
