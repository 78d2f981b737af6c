package com.telrevio.healthy.moldel;

import java.io.Serializable;
import java.util.Map;

/**
 * A map that goes into a Bundle as one Serializable (the login screen's hand-over to the main screen).
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
