/*
 * Holds one history chart: a list of x/y points tagged with a data type and a range type, plus
 * week, month and year fields and max and min fields.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.util.ArrayList;
import java.util.List;

/***
 * 历史纪录的数据类
 */
public class HistoryShowData {
    /**
     * Until a caller sets them, maxValue stays 0 and minValues stays 100000, so an empty chart
     * reports its min above its max.
     */
    public int maxValue = 0;
    public int minValues = 100000;
    public int week;
    public int month;
    public int year;

    public int DataType; //辨别是哪一个数据类型
    public int rangleType;        //在这一条图表上面的数据类型

    public List<DataBean> lists = new ArrayList<>();

    public static class DataBean {

        public String heart_msg;
        public String xValues;
        public int yValues;

        /**
         * The x value is stored as text, so 7 becomes "7"; yValues starts at 0 and heart_msg
         * starts null.
         */
        public DataBean(int xValues) {
            this.xValues = xValues + "";
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "xValues='" + xValues + '\'' +
                    ", yValues=" + yValues +

                    '}';
        }
    }


    @Override
    public String toString() {
        return "HistoryShowData{" +
                "maxValue=" + maxValue +
                ", minValues=" + minValues +
                ", week=" + week +
                ", month=" + month +
                ", year=" + year +
                ", rangleType=" + rangleType +
                ", lists=" + lists +
                '}';
    }
}
