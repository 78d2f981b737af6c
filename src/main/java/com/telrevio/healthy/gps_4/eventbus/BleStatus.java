package com.telrevio.healthy.gps_4.eventbus;

/** The phone's Bluetooth was switched on (status true) or off. */
public class BleStatus {
    private final boolean status;

    public BleStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
