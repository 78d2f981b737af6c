package com.telrevio.healthy.biz.V3SportDataBiz;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_type_data;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The band's running totals of a day (TB_v3_sport_type_data, from its current-data packets).
 */
public class V3_sport_type_data_biz {

    /** The steps and calories of the day, summed over its rows ("steps", "calories"; 0 without rows). */
    public Map<String, Integer> queryDataFromTB(String uid, int year, int month, int day) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        int steps = 0;
        float calories = 0;
        try {
            List<TB_v3_sport_type_data> list = DataSupport.where(" uid=? and year=? and month=? and day=? ",
                    uid, year + "", month + "", day + "").find(TB_v3_sport_type_data.class);
            for (TB_v3_sport_type_data data : list) {
                steps += data.getSteps();
                calories += data.getCalorie();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("steps", steps);
        map.put("calories", Math.round(calories));
        return map;
    }

    /** The number of rows the user has for the day. */
    public int queryDataByDate(String uid, int year, int month, int day) {
        int num = 0;
        try {
            num = DataSupport.where(" uid=? and year=? and month=? and day=? ", uid, year + "", month + "", day + "")
                    .count(TB_v3_sport_type_data.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /** Deletes the user's rows of the day key time; returns how many went. */
    public int deleteDataByDay(long uid, long time) {
        return DataSupport.deleteAll(TB_v3_sport_type_data.class, " uid=? and time=? ", uid + "", time + "");
    }
}
