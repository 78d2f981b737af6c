/*
 * Empty class with only a no-argument constructor and no fields.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class TrackLoadingOK {

    public  TrackLoadingOK() {

    }
}
