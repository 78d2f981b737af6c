package com.telrevio.healthy.moldel.version_3;

/**
 * Event: new voice push messages arrived; jump animates the voice tab's button.
 */
public class VoicePush {
    private final boolean jump;
    private final int type;

    public VoicePush(boolean jump, int type) {
        this.jump = jump;
        this.type = type;
    }

    public boolean isJump() {
        return jump;
    }
}
