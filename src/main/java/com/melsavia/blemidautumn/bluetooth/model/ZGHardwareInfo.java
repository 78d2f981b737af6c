package com.melsavia.blemidautumn.bluetooth.model;

/**
 * Hardware information of a ZG band, as stored in JSON: its firmware version, packed as major
 * (high 16 bits) and minor (low 16 bits).
 */
public class ZGHardwareInfo {
    private int dev_version;

    public int getDev_version() {
        return dev_version;
    }

    public void setDev_version(int dev_version) {
        this.dev_version = dev_version;
    }
}
