/*
 * Carries one text string, set in the constructor and only read afterwards.
 */
package com.telrevio.healthy.voice.events;

public class VoiceToWordEvents {

    private String text;

    public VoiceToWordEvents(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
