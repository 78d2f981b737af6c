/*
 * Carries the home page's heart-rate view for a span of hours. It holds a list of readings with
 * their max, min and average, raw HeartRateDetail records, and SportHeart segments for exercise
 * periods. Every field is public and filled by callers. Of the outer object's lists, only
 * sportHearts starts empty; lists and heartRateDetial start null.
 */
package com.telrevio.healthy.homepage_4.entity;

import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateDetail;

import java.util.ArrayList;
import java.util.List;

/***
 * 首页心率显示的数据类
 */
public class HomeHeartData {
    public int startHours;
    public int endHours;
    public List<Integer> lists;// 心率的信息
    public int maxValue;
    public int minValue;
    public int averValue;
    public DateUtil dateUtil;
    public String data_from;

    public List<HeartRateDetail> heartRateDetial;


    //运动时的心率
    public List<SportHeart> sportHearts = new ArrayList<>();


    @Override
    public String toString() {
        return "HomeHeartData{" +
                "startHours=" + startHours +
                ", endHours=" + endHours +
                ", lists=" + lists +
                ", maxValue=" + maxValue +
                ", minValue=" + minValue +
                ", averValue=" + averValue +
                ", heartRateDetial=" + heartRateDetial +
                ", sportHearts=" + sportHearts +
                '}';
    }



    /**
     * One exercise segment: start and end timestamps as longs, start and end minutes, a reading
     * count in size, and its own readings and statistics.
     */
    public static class SportHeart {
        public int type;
        public long startTime;
        public long endTime;
        public int startMin;// 起点的分钟
        public int endMin;// 结束的分钟

        public int size;

        public String type_name;
        public List<Integer> lists;//心率的信息
        /**
         * Because max starts at 0 and min at 200, a segment with no readings shows its min above
         * its max. Here heartRateDetial starts as an empty list, while lists starts null.
         */
        public int maxValue = 0;
        public int minValue = 200;
        public int averValue = 0;
        public List<HeartRateDetail> heartRateDetial = new ArrayList<>();

        @Override
        public String toString() {
            return "SportHeart{" +
                    "type=" + type +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", startMin=" + startMin +
                    ", endMin=" + endMin +
                    ", size=" + size +
                    ", type_name='" + type_name + '\'' +
                    ", lists=" + lists +
                    ", maxValue=" + maxValue +
                    ", minValue=" + minValue +
                    ", averValue=" + averValue +
                    ", heartRateDetial=" + heartRateDetial +
                    '}';
        }
    }





}
