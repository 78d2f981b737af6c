/*
 * Holds an int status that stays at 2 when constructed without arguments.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class DeviceStatus {
    public int status = 2;

    public DeviceStatus(){

    }

    public DeviceStatus(int status){
        this.status =status;
    }
}
