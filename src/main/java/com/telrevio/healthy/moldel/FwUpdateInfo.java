/*
 * Keeps one process-wide record, loaded lazily from the fw_update_info preferences on the first
 * getInstance call and written back only when save() is called. The setters change memory alone,
 * so a caller must call save() after them for the values to outlive the process.
 */
package com.telrevio.healthy.moldel;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrevio.healthy.common.MelsaviaApplication;

/**
 * Where an interrupted firmware update stood (state 0 none, 1 sending, 2 connecting), its last
 * progress and when it was reported, kept across starts so the update screen can resume.
 */
public class FwUpdateInfo {
    private static final String NAME = "fw_update_info";
    private static FwUpdateInfo instance;

    private int state;
    private int lastProgress;
    private long lastProgressTime;

    public static synchronized FwUpdateInfo getInstance() {
        if (instance == null) {
            instance = new FwUpdateInfo();
            // Needs MelsaviaApplication's context to be ready before the first call. A missing key
            // falls back to 0, which for state means no pending update.
            SharedPreferences prefs = prefs();
            instance.state = prefs.getInt("state", 0);
            instance.lastProgress = prefs.getInt("last_progress", 0);
            instance.lastProgressTime = prefs.getLong("last_progress_time", 0L);
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return MelsaviaApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void save() {
        // apply() writes in the background. These keys must stay the same as the ones read in
        // getInstance.
        prefs().edit().putInt("state", state).putInt("last_progress", lastProgress)
                .putLong("last_progress_time", lastProgressTime).apply();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLastProgress() {
        return lastProgress;
    }

    public long getLastProgressTime() {
        return lastProgressTime;
    }

    public void setLastProgressTime(long lastProgressTime) {
        this.lastProgressTime = lastProgressTime;
    }
}
