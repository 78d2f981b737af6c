package com.telrevio.healthy.moldel;

import com.telrevio.healthy.moldel.eventbus.SyncDataEvent;

import de.greenrobot.event.EventBus;

/**
 * State of the band data sync: its progress in percent (100 when done). Stopping it ends the
 * sync and tells the screens with a stopped SyncDataEvent.
 */
public class SyncData {
    private static SyncData instance;

    private float progress;

    public static synchronized SyncData getInstance() {
        if (instance == null) {
            instance = new SyncData();
        }
        return instance;
    }

    public float getProgress() {
        return progress;
    }

    /** Stops every running sync. */
    public void stopSyncDataAll() {
        progress = 0;
        EventBus.getDefault().post(new SyncDataEvent(0, 0, true, 0, 0, "stop"));
    }
}
