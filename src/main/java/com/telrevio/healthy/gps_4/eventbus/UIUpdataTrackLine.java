/*
 * Holds one track point behind a getter and setter; both the constructor and the setter store the
 * reference as given, so later changes to that object show through.
 */
package com.telrevio.healthy.gps_4.eventbus;

import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;

public class UIUpdataTrackLine {

    private TB_TRACKPOINT_DATA track;

    public UIUpdataTrackLine(TB_TRACKPOINT_DATA track) {
        this.track = track;
    }

    public TB_TRACKPOINT_DATA getTrack() {
        return track;
    }

    public void setTrack(TB_TRACKPOINT_DATA track) {
        this.track = track;
    }
}
