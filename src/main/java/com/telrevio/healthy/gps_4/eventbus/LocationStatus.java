/*
 * Wraps a stop flag taken from the constructor's only argument.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class LocationStatus {
    public boolean isStop=false;
    public LocationStatus(boolean isStop){
        this.isStop=isStop;
    }
}
