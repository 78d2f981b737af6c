/*
 * Holds one bound device as three strings: its MAC address, its name and a record date. Each is
 * stored and returned unchanged.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

/**
 * One device bound to the user.
 */
public class DeviceList {
    private String macaddr;
    private String device_name;
    /**
     * This is a plain string, so a caller that needs a date must parse it.
     */
    private String record_date;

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

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }
}
