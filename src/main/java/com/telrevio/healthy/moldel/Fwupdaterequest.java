/*
 * Request body for the firmware check. Fields are set one by one, and toJson turns the whole
 * object into JSON with Gson, each field under its own name. needFW is an int carried as given,
 * and its values are not interpreted here.
 */
package com.telrevio.healthy.moldel;

/**
 * Request of the firmware check: the band's model, version and platform, with the account's uid and
 * password; toJson gives its body.
 */
public class Fwupdaterequest {
    private String devicemodel;
    /**
     * deviceversion is a long, so the version is sent as a number, not as text.
     */
    private long deviceversion;
    private int needFW;
    private String password;
    private String platform;
    private long uid;

    public String getDevicemodel() {
        return devicemodel;
    }

    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public long getDeviceversion() {
        return deviceversion;
    }

    public void setDeviceversion(long deviceversion) {
        this.deviceversion = deviceversion;
    }

    public int getNeedFW() {
        return needFW;
    }

    public void setNeedFW(int needFW) {
        this.needFW = needFW;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String toJson() {
        // Gson drops null strings by default; the numeric fields are always written, as 0 when
        // unset.
        return new com.google.gson.Gson().toJson(this);
    }
}
