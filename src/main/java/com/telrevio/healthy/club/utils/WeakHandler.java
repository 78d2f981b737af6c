/*
 * Wraps a private Handler bound to the main looper and forwards each post, send, obtain, query and
 * remove call straight to it. Messages reach the callback through the inner handler's weak
 * reference, so the queue never keeps the callback alive. The strong field keeps it alive exactly
 * as long as this object is reachable. Work is always delivered on the main thread, whichever
 * thread sends it.
 */
package com.telrevio.healthy.club.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler for the main looper that reaches its callback only through a weak reference, so queued
 * messages do not keep a finished screen alive. The owner keeps the callback (and so this object) alive.
 */
public class WeakHandler {

    /**
     * Held strongly only so the callback lives as long as this wrapper; the inner handler itself
     * holds just the weak reference.
     */
    private final Handler.Callback mCallback;
    private final ExecHandler mExec;

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mExec = new ExecHandler(new WeakReference<Handler.Callback>(callback));
    }

    /**
     * Posted Runnables run directly through Handler dispatch, not through handleMessage, so they
     * still run after the callback has been collected.
     */
    public final boolean post(Runnable r) {
        return mExec.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        mExec.removeCallbacks(r);
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mExec.sendMessageDelayed(msg, delayMillis);
    }

    public final boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final Message obtainMessage() {
        return mExec.obtainMessage();
    }

    public final Message obtainMessage(int what) {
        return mExec.obtainMessage(what);
    }

    public final Message obtainMessage(int what, Object obj) {
        return mExec.obtainMessage(what, obj);
    }

    public final boolean hasMessages(int what) {
        return mExec.hasMessages(what);
    }

    public final void removeMessages(int what) {
        mExec.removeMessages(what);
    }

    /**
     * As with Handler, a null token removes every pending callback and message.
     */
    public final void removeCallbacksAndMessages(Object token) {
        mExec.removeCallbacksAndMessages(token);
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            // Always the main looper, so messages sent from a worker thread are handled on the UI
            // thread.
            super(Looper.getMainLooper());
            mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the callback has been collected, incoming messages are dropped without any
            // effect.
            Handler.Callback callback = mCallback.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
