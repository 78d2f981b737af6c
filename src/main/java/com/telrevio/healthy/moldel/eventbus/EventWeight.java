package com.telrevio.healthy.moldel.eventbus;

/**
 * Event: weight data of a type changed.
 */
public class EventWeight {
    private final String type;

    public EventWeight(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
