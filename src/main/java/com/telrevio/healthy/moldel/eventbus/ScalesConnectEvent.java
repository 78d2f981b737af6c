package com.telrevio.healthy.moldel.eventbus;

/**
 * Event: the scale's connection state (0 disconnected).
 */
public class ScalesConnectEvent {
    private final int state;

    public ScalesConnectEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
