/*
 * Exposes one static, mutable RiorEngineEvents reference that any code in the process can read or
 * replace.
 */
package com.telrevio.healthy.voice.util;

import com.telrevio.healthy.voice.events.RiorEngineEvents;

public class VoiceChatUtil {
	static public RiorEngineEvents   riorEngineEvents;
}
