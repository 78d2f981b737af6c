// Stand-in for the ppscale BLE scale library (not served): a bound scale's MAC address and name.
package com.peng.ppscalelibrary.BleManager.Model;

public class BleDeviceModel {
    private final String deviceMac;
    private final String deviceName;

    public BleDeviceModel(String deviceMac, String deviceName) {
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
