package com.pelmenex.ble_module.pelmenex.bean;

/**
 * A band found by a scan, as the v5 modules see it: the SDK's band (name, MAC address, signal
 * strength, alias, SDK type), so the older screens read the same scan results.
 */
public class WristBand extends com.melsavia.blemidautumn.bean.WristBand {

    public WristBand(String name, String address, int rssi) {
        super(name, address, rssi);
    }
}
