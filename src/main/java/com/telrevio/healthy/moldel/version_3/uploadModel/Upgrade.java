/*
 * Extends Result, so it gains toJson and parse for these four fields, and API.postUpgradeInfo
 * sends it as a request body. Gson always writes uid, as 0 when unset, and leaves out mac, url or
 * model when they are null.
 */
package com.telrevio.healthy.moldel.version_3.uploadModel;

import com.telrevio.healthy.moldel.version_3.Result;

/**
 * Request body that reports a firmware upgrade of a device.
 */
public class Upgrade extends Result {
    private long uid;
    private String mac;
    private String url;
    private String model;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
