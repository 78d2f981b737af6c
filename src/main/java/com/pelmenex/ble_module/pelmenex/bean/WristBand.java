package com.pelmenex.ble_module.pelmenex.bean;

import java.io.Serializable;

/**
 * A band found by a scan, as the v5 modules see it: name, MAC address and signal strength; equal
 * when the addresses are.
 */
public class WristBand implements Serializable {
    private String name;
    private String address;
    private int rssi;

    public WristBand(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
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

    @Override
    public boolean equals(Object o) {
        return o instanceof WristBand && address != null && address.equals(((WristBand) o).address);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }
}
