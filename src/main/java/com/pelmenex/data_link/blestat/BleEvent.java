/*
 * Gathers, through setters alone, a snapshot of one user's band connection: which band and phone
 * are involved, the app and system versions, how often the link came up and dropped, and the
 * battery and location state at that time. Nothing in this class reads the fields back.
 */
package com.pelmenex.data_link.blestat;

public class BleEvent {
    private String device;
    private String dv_model;
    private String app_version;
    private boolean battery;
    /**
     * Connect and disconnect counts are taken as the caller gives them; this class never
     * increments them.
     */
    private int connectTimes;
    private int disconnectTimes;
    private String model;
    private String brand;
    private String sdk_version;
    private long uid;
    private String press;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDv_model(String dv_model) {
        this.dv_model = dv_model;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    /** true: the app is exempt from battery optimisation. */
    public void setBattery(boolean battery) {
        this.battery = battery;
    }

    public void setConnectTimes(int connectTimes) {
        this.connectTimes = connectTimes;
    }

    public void setDisconnectTimes(int disconnectTimes) {
        this.disconnectTimes = disconnectTimes;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /** The location permission and provider state, e.g. "La-true=gps-false". */
    public void setPress(String press) {
        this.press = press;
    }
}
