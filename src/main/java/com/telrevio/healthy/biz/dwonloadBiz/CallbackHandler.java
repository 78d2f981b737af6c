package com.telrevio.healthy.biz.dwonloadBiz;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 下载回调: a download posts its progress, its end or its failure to this handler, which calls
 * the matching method on the thread that made it (the screens override them).
 */
public class CallbackHandler extends Handler {

    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int FAILURE = 3;

    public CallbackHandler() {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case LOADING:
                long[] progress = (long[]) msg.obj;
                onLoading(progress[0], progress[1]);
                break;
            case SUCCESS:
                onSuccess();
                break;
            case FAILURE:
                onFailure((String) msg.obj, msg.arg1);
                break;
        }
    }

    /** Sends the bytes read so far and the total size. */
    public void sendLoading(long curr, long total) {
        obtainMessage(LOADING, new long[]{curr, total}).sendToTarget();
    }

    public void sendSuccess() {
        obtainMessage(SUCCESS).sendToTarget();
    }

    public void sendFailure(String strFail) {
        sendFailure(strFail, 0);
    }

    /** errorno: the server's HTTP status when it refused the download, else 0. */
    public void sendFailure(String strFail, int errorno) {
        obtainMessage(FAILURE, errorno, 0, strFail).sendToTarget();
    }

    public void onLoading(long curr, long total) {
    }

    public void onSuccess() {
    }

    public void onFailure(String strFail) {
    }

    public void onFailure(String strFail, int errorno) {
        onFailure(strFail);
    }
}
