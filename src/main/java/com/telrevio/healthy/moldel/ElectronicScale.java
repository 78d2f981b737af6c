package com.telrevio.healthy.moldel;

/**
 * A BLE scale found in a scan: its name and address.
 */
public class ElectronicScale {
    private final String name;
    private final String address;

    public ElectronicScale(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return name + " " + address;
    }
}
