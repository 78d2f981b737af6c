package com.telrevio.healthy.moldel.eventbus;

/**
 * Event: the data views should refresh.
 */
public class ViewRefush {
    private final boolean refresh;

    public ViewRefush(boolean refresh) {
        this.refresh = refresh;
    }
}
