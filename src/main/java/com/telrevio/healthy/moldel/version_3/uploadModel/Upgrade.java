package com.telrevio.healthy.moldel.version_3.uploadModel;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class Upgrade {
    private String mac;
    private String model;
    private long uid;
    private String url;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
