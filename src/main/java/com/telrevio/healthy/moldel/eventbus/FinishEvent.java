/*
 * Holds a string-keyed map of arbitrary values; the map starts null and the setter stores the
 * caller's own map object.
 */
package com.telrevio.healthy.moldel.eventbus;

import java.util.HashMap;

public class FinishEvent {

    private HashMap<String, Object> mMaps;

    public HashMap<String, Object> getmMaps() {
        return mMaps;
    }

    public void setmMaps(HashMap<String, Object> mMaps) {
        this.mMaps = mMaps;
    }
}
