package com.telrevio.healthy.network.reqpojo.scale;

/**
 * Request body of the Wi-Fi scale calls (clear Wi-Fi, unit, unbind).
 */
public class ScaleCleanWifi {
    private long uid;
    private String scaleid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getScaleid() {
        return scaleid;
    }

    public void setScaleid(String scaleid) {
        this.scaleid = scaleid;
    }
}
