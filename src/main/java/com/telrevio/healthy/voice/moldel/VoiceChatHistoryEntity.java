/*
 * Represents one chat history entry with a type, a date string, and either a text or a
 * RiorEngineEvents payload, fixed at construction since only getters are offered.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.voice.events.RiorEngineEvents;

public class VoiceChatHistoryEntity {

    public static final int TYPE_LEFT = 1088607;
    public static final int TYPE_RIGHT = 1088606;
    public static final int TYPE_TEXT  = 1088608;
    private int type;
    private String strDate;
    private RiorEngineEvents events;
    private String text;

    public VoiceChatHistoryEntity() {

    }

    /**
     * Leaves events null; the other constructor leaves text null, so readers must check which
     * payload an entry carries.
     */
    public VoiceChatHistoryEntity(int type, String strDate, String text) {
        this.type = type;
        this.strDate = strDate;
        this.text = text;
    }

    public VoiceChatHistoryEntity(int type, String strDate, RiorEngineEvents events) {
        this.type = type;
        this.strDate = strDate;
        this.events = events;
    }

    public int getType() {
        return type;
    }

    public String getStrDate() {
        return strDate;
    }

    public String getText() {
        return text;
    }

    public RiorEngineEvents getEvents() {
        return events;
    }
}
