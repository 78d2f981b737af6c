/*
 * Extends Result with a macaddr string and a device_model int, both read and set through plain
 * accessors; device_model defaults to 0.
 */
package com.telrevio.healthy.moldel.version_3;

public class WxBindDeviceRequest extends Result {

    private String macaddr ;

    public String getMacaddr() {
        return macaddr;
    }

    public void setMacaddr(String macaddr) {
        this.macaddr = macaddr;
    }

    public int getDevice_model() {
        return device_model;
    }

    public void setDevice_model(int device_model) {
        this.device_model = device_model;
    }

    private int device_model ;
}
