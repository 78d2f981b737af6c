package com.telrevio.healthy.activity.my.model;

/**
 * A device row of the My tab: type 1 band, 2 watch, 3 scale, with its shown name and address.
 */
public class DeviceModel {
    private String device_name;
    private String device_address;
    private int type;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_address() {
        return device_address;
    }

    public void setDevice_address(String device_address) {
        this.device_address = device_address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
