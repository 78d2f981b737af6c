package com.pelmenex.data_link.heart;

import com.pelmenex.lib_common.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One day of heart rate to show: the minute values (0: no reading), the band they came from, and
 * the minutes spent in each heart-rate zone (types 1 to 6).
 */
public class HeartShowData {
    public DateUtil dateUtil;
    public String data_from;
    /** 1440 values, one per minute of the day. */
    public List<Integer> detail_data = new ArrayList<>();
    /** Minutes with a reading. */
    public int sportTimes;
    public Map<Integer, SportHeart> sportHeartMap = new HashMap<>();

    public static class SportHeart {
        public int type;
        /** Minutes in this zone. */
        public int activity;
        public int range_start;
        public int range_end;

        public SportHeart(int type, int range_start, int range_end) {
            this.type = type;
            this.range_start = range_start;
            this.range_end = range_end;
        }
    }
}
