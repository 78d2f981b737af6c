/*
 * Callback type whose single method, onReply, receives a VoiceToWordEvents object.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.voice.events.VoiceToWordEvents;

public interface OnVoiceToWord {
    void onReply(VoiceToWordEvents events);
}
