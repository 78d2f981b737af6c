package com.telrevio.healthy.biz.V3SportDataBiz;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * The day totals of the band's sport (TB_v3_sport_total_data, one row per user and day, keyed by
 * time_stamp) and their upload state.
 */
public class V3_sport_historyData_biz {

    /** The number of the user's day totals of this date. */
    public int query_data_exist(String uid, int year, int month, int day) {
        int num = 0;
        try {
            num = DataSupport.where(" uid=? and year=? and month=? and day=? ", uid, year + "", month + "", day + "")
                    .count(TB_v3_sport_total_data.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /** The number of the user's day totals with this key. */
    public int query_data_exist(String uid, long time_stamp) {
        int num = 0;
        try {
            num = DataSupport.where(" uid=? and time_stamp=? ", uid, time_stamp + "").count(TB_v3_sport_total_data.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public void deleteDatabyDate(long time_stamp, long uid) {
        DataSupport.deleteAll(TB_v3_sport_total_data.class, " uid=? and time_stamp=? ", uid + "", time_stamp + "");
    }

    /** The user's day total with this key, or null. */
    public TB_v3_sport_total_data query_data_by_timeStamp(String uid, long time_stamp) {
        try {
            return DataSupport.where(" uid=? and time_stamp=? ", uid, time_stamp + "").findFirst(TB_v3_sport_total_data.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The number of the user's day totals of this date not uploaded yet. */
    public int query_UPLOAD(String uid, String year, String month, String day) {
        int num = 0;
        try {
            num = DataSupport.where(" uid=? and year=? and month=? and day=? and _uploaded=? ", uid, year, month, day, "0")
                    .count(TB_v3_sport_total_data.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /** The user's day totals of this date not uploaded yet. */
    public List<TB_v3_sport_total_data> query_UPLOAD1(String uid, String year, String month, String day) {
        return DataSupport.where(" uid=? and year=? and month=? and day=? and _uploaded=? ", uid, year, month, day, "0")
                .find(TB_v3_sport_total_data.class);
    }

    /** Marks all the user's day totals uploaded. */
    public void updateExportFlag(String uid) {
        TB_v3_sport_total_data data = new TB_v3_sport_total_data();
        data.set_uploaded(1);
        data.updateAll(" uid=? ", uid);
    }
}
