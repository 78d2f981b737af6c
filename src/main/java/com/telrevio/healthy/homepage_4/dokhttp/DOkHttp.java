/*
 * Lazily builds one shared instance holding an OkHttpClient (15 s connect, 30 s read and 60 s
 * write timeouts) and a Gson. The GET and POST entry points both go through enqueue, which runs
 * the call on OkHttp's threads. enqueue reads the body there and posts either the text or the
 * error to MyCallBack through a Handler on the main looper. A response without a success status is
 * turned into an IOException and reported as a failure.
 */
package com.telrevio.healthy.homepage_4.dokhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.socks.library.KLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttp client for the home page requests (DStringParams, DJsonParams, DFormParams). The
 * answer's body, or the failure, is handed to the callback on the main thread.
 */
public class DOkHttp {
    private static DOkHttp instance;
    private final OkHttpClient client;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DOkHttp() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads asking at the same moment still create only one client.
     */
    public static synchronized DOkHttp getInstance() {
        if (instance == null) {
            instance = new DOkHttp();
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    /** A GET built by DStringParams: the same asynchronous call as a post. */
    public void getData4ServerAsync(Request request, MyCallBack callBack) {
        enqueue(request, callBack);
    }

    /** A POST built by DJsonParams or DFormParams. */
    public void postData2Server(Request request, MyCallBack callBack) {
        enqueue(request, callBack);
    }

    private void enqueue(Request request, final MyCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Logged on OkHttp's thread, before the failure is passed to the main thread.
                KLog.e("DOkHttp " + call.request().url() + " " + e.getMessage());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Reported with its status code, for example "HTTP 404". The response is
                    // closed afterwards because its body is never read.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    response.close();
                    return;
                }
                // Read here, off the main thread, because string() blocks until the whole body has
                // arrived; the callback only receives the finished text.
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(body);
                    }
                });
            }
        });
    }

    public interface MyCallBack {
        void onResponse(String json);

        void onFailure(Call call, IOException e);
    }

    /** Upload progress of a DFormParams body. */
    public interface UIchangeListener {
        /**
         * done is true once bytesWrite equals contentLength.
         */
        void progressUpdate(long bytesWrite, long contentLength, boolean done);
    }
}
