/*
 * Callback type whose single method, onResult, receives a RiorEngineEvents object.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.voice.events.RiorEngineEvents;

public interface OnVoiceWaveResult {
    void onResult(RiorEngineEvents riorEngineEvents);
}
