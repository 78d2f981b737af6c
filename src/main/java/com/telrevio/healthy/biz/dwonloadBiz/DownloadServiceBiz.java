package com.telrevio.healthy.biz.dwonloadBiz;

/**
 * Holds the handler that DownloadService reports to: the screen that starts a download sets its
 * CallbackHandler here, and clears it (null) when it goes away.
 */
public class DownloadServiceBiz {

    private static DownloadServiceBiz instance;

    private CallbackHandler mHandler;

    public static synchronized DownloadServiceBiz getInstance() {
        if (instance == null) {
            instance = new DownloadServiceBiz();
        }
        return instance;
    }

    public CallbackHandler getmHandler() {
        return mHandler;
    }

    public void setmHandler(CallbackHandler mHandler) {
        this.mHandler = mHandler;
    }
}
