/*
 * Carries a single satellites count, assigned directly on the public field.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class EventNewTrackPoint {
    public int satellites;
}
