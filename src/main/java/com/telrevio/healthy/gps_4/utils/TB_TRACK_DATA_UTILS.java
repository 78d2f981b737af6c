package com.telrevio.healthy.gps_4.utils;

import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;
import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Queries of the stored GPS tracks.
 */
public class TB_TRACK_DATA_UTILS {

    /** The points recorded during the track (birth time from its start to its end), in order. */
    public static List<TB_TRACKPOINT_DATA> getContentPonit(TB_Track_DATA data) {
        return DataSupport.where("mBirthTime >= ? and mBirthTime <= ?", "" + data.getmTimeStart(), "" + data.getmTimeEnd())
                .order("mBirthTime").find(TB_TRACKPOINT_DATA.class);
    }
}
