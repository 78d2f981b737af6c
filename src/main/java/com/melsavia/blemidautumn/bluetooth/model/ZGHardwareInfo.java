package com.melsavia.blemidautumn.bluetooth.model;

/**
 * Hardware information of a ZG band, as stored in JSON: its firmware version.
 */
public class ZGHardwareInfo {
    private String dev_version;

    public String getDev_version() {
        return dev_version;
    }

    public void setDev_version(String dev_version) {
        this.dev_version = dev_version;
    }
}
