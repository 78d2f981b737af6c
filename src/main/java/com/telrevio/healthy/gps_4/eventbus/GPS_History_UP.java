/*
 * Wraps one result flag; the constructor's value replaces the default true.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class GPS_History_UP {
    public boolean isOk =true;
    public GPS_History_UP(boolean isOk){
        this.isOk = isOk;
    }
}
