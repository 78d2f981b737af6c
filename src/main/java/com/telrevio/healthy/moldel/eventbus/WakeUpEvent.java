package com.telrevio.healthy.moldel.eventbus;

/**
 * Event: the band was woken for a firmware update (type tells the step).
 */
public class WakeUpEvent {
    private final int type;

    public WakeUpEvent(int type) {
        this.type = type;
    }
}
