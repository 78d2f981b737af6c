/*
 * Sits in the OkHttp chain and writes one line before and one after each call to Android's log
 * under TAG. Only level decides how much is written, and the level can change while calls are
 * running.
 */
package com.telrevio.healthy.network.utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network log interceptor: NONE logs nothing, BASIC the request line and the answer's code, CUSTOM also the
 * time each request took.
 */
public class HttpLogUtils implements Interceptor {

    private static final String TAG = "HttpLogUtils";

    public enum Level {
        NONE, BASIC, CUSTOM
    }

    /**
     * Volatile, so a level set on one thread is seen by calls on other threads; the default of
     * NONE keeps a new instance silent.
     */
    private volatile Level level = Level.NONE;

    /**
     * Returns this so the call can be chained after construction.
     */
    public HttpLogUtils setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Returning here skips both the clock and the logging for NONE.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        Log.i(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Dividing the nanoTime difference by 1,000,000 truncates it to whole milliseconds, so
        // 2,500,000 ns is logged as 2ms.
        String took = level == Level.CUSTOM ? " (" + (System.nanoTime() - start) / 1000000 + "ms)" : "";
        Log.i(TAG, "<-- " + response.code() + " " + request.url() + took);
        return response;
    }
}
