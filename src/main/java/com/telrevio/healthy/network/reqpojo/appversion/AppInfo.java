package com.telrevio.healthy.network.reqpojo.appversion;

/**
 * Request body of the app version check.
 */
public class AppInfo {
    private long uid;
    private int app;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }
}
