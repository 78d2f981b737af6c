/*
 * Names the uid, the device's MAC address and its name; the setters store each value as given, so
 * the case and separator format of the address are up to the caller.
 */
package com.telrevio.healthy.network.reqpojo.device;

/**
 * Request body of a device bind or unbind.
 */
public class BindDevice {
    private long uid;
    private String macaddr;
    private String device_name;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getMacaddr() {
        return macaddr;
    }

    public void setMacaddr(String macaddr) {
        this.macaddr = macaddr;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
