package com.telrevio.healthy.adapter;

/**
 * The schedule list's callback for a row's on/off toggle; VoiceAlarmAdapter reports through it.
 */
public class ScheduleAdapter {

    public interface OnToggleButtonClick {
        void onResult(boolean isOpen, int key);
    }
}
