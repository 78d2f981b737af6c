package com.telrevio.healthy.gps_new.data;

/**
 * EventBus payload posted every second of a running sport: the seconds run so far, pauses left out.
 */
public class GpsTimeEvent {
    public int time;

    public GpsTimeEvent(int time) {
        this.time = time;
    }
}
