package com.melsavia.blemidautumn.bean;

import java.io.Serializable;

/**
 * A band: name, MAC address, signal strength, the name shown to the user (alias) and the SDK type
 * that drives it (SuperBleSDK constants; -1 until the user picks the model). Equal when the
 * addresses are.
 */
public class WristBand extends com.pelmenex.android_pelmenex_ble.model.WristBand implements Serializable {
    private String name;
    private String address;
    private int rssi;
    private String alias;
    private int sdkType = -1;

    public WristBand(String name, String address) {
        this(name, address, 0);
    }

    public WristBand(String name, String address, int rssi) {
        super(name, address, rssi);
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.alias = name;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WristBand && address != null && address.equals(((WristBand) o).address);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }

    @Override
    public String toString() {
        return "WristBand{name=" + name + ", address=" + address + ", rssi=" + rssi + ", sdkType=" + sdkType + "}";
    }
}
