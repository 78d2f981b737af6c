package com.telrevio.healthy.moldel.eventbus;

import java.util.Map;

/**
 * Event: a family member's data of one kind ("step", "sleep", "heart", ...) arrived.
 */
public class FamilyEvent {
    private final String action;
    private final Map<String, Object> map;

    public FamilyEvent(String action, Map<String, Object> map) {
        this.action = action;
        this.map = map;
    }

    public String getAction() {
        return action;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
