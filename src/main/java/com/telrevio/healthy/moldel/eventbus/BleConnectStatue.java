package com.telrevio.healthy.moldel.eventbus;

/**
 * Event: the band's connection changed (statue: connected), or its new state code.
 */
public class BleConnectStatue {
    private boolean statue;
    private int newState;

    public BleConnectStatue() {
    }

    public BleConnectStatue(boolean statue) {
        this.statue = statue;
    }

    public BleConnectStatue(int newState) {
        this.newState = newState;
    }

    public boolean isStatue() {
        return statue;
    }

    public int getNewState() {
        return newState;
    }
}
