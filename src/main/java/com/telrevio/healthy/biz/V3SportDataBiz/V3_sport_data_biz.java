package com.telrevio.healthy.biz.V3SportDataBiz;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;

import org.litepal.crud.DataSupport;

/**
 * The band's sport records (TB_v3_sport_data, one row per sport of a day).
 */
public class V3_sport_data_biz {

    /** Whether the user already has the record of this sport type, time and day. */
    public boolean querySportTypeAndTimeExist(long uid, int sport_type, int start_time, int end_time, int year, int month, int day) {
        int num = 0;
        try {
            num = DataSupport.where(" uid=? and sport_type=? and start_time=? and end_time=? and year=? and month=? and day=? ",
                    uid + "", sport_type + "", start_time + "", end_time + "", year + "", month + "", day + "").count(TB_v3_sport_data.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num > 0;
    }
}
