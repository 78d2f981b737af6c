/*
 * Groups one track point, an update time and a total distance; these default to null, 0 and 0.
 */
package com.telrevio.healthy.gps_4.eventbus;

import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;

public class GPSRunDataUpdate {

    public TB_TRACKPOINT_DATA tb_track_point;
    public long updateTime = 0;
    public double alll_distance = 0d;
}
