/*
 * Immutable event that SyncData posts for each change in sync progress. index and total carry the
 * records received and expected, and msg names the step: "start", "sync", "end" or "stop".
 */
package com.telrevio.healthy.moldel.eventbus;

/**
 * Event: progress of a band data sync; stop marks its end.
 */
public class SyncDataEvent {
    private final int type;
    private final int status;
    private final boolean stop;
    private final int index;
    private final int total;
    private final String msg;

    public SyncDataEvent(int type, int status, boolean stop, int index, int total, String msg) {
        this.type = type;
        this.status = status;
        this.stop = stop;
        this.index = index;
        this.total = total;
        this.msg = msg;
    }

    /**
     * Only stop has a getter, so a subscriber can tell the end of a sync but cannot read the
     * counts.
     */
    public boolean isStop() {
        return stop;
    }
}
