/*
 * Wraps one bind flag, set from the constructor's only argument.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class DeviceBindStatus {
    public DeviceBindStatus(boolean isBind){
        this.isBind = isBind;
    }
    public boolean isBind =false;
}
