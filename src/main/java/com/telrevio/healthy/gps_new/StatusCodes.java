/*
 * Holds one shared action string for GPS status updates.
 */
package com.telrevio.healthy.gps_new;

public class StatusCodes {

    public static final String GPS_STATUS_ACTION = "com.telrevio.healthy.gps_new.action.GPS_STATUS";
}
