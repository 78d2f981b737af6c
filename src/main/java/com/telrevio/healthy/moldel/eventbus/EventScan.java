package com.telrevio.healthy.moldel.eventbus;

import com.telrevio.healthy.moldel.ScaleOnceData;

/**
 * Event: one weighing read from the scale.
 */
public class EventScan {
    public ScaleOnceData mScaleOnceData;

    public EventScan(ScaleOnceData scaleOnceData) {
        mScaleOnceData = scaleOnceData;
    }
}
