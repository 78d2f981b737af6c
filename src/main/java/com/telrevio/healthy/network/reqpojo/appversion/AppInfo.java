package com.telrevio.healthy.network.reqpojo.appversion;

/**
 * Request body of the app version check: the app, its version, and the phone (brand, model, SDK level).
 */
public class AppInfo {
    private long uid;
    private int app;
    private int app_version;
    private String brand;
    private String model;
    private int sdk_version;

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

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }
}
