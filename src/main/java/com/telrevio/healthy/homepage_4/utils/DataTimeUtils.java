/*
 * Date helpers for the home page: one builds a seven-day strip of day-of-month values ending
 * today, and the rest format millisecond timestamps with SimpleDateFormat patterns.
 */
package com.telrevio.healthy.homepage_4.utils;

import com.telrevio.healthy.homepage_4.entity.DataTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataTimeUtils {

    /*
    得到截至今天的7天的数据
     */
    public static List<DataTime> getoldTime7days(int select) {
        List<DataTime> list_times = null;

        Calendar calendar = Calendar.getInstance();//当前日期
        Date date = new Date();
        calendar.setTime(date);
        long time_long = date.getTime();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        list_times = new ArrayList<DataTime>();
        // Each pass prepends the current day, then steps back 24 hours, so the list runs oldest
        // first and ends with today; on the 3rd after a 30-day month it holds 27, 28, 29, 30, 1,
        // 2, 3. Each entry carries the same select value.
        for (int i = 0; i < 7; i++) {
            list_times.add(0, new DataTime(day, select));
            // 86400 * 1000 is 86,400,000, within int range, before it is subtracted from the long.
            time_long -= 86400 * 1000;
            date = new Date(time_long);
            calendar.setTime(date);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        return list_times;
    }

    //获取时分格式化时间
    public static String getHM(long time_mill_second) {
        // A new formatter on each call, using the default locale and time zone; getTime_HM gives
        // the same output.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(time_mill_second);
    }

    //获取格式化时间
    public static String getTime(long time_mill_second) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(time_mill_second);
    }

    //获取格式化时间
    public static String getTime1(long time_mill_second) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm");
        return sdf.format(time_mill_second);
    }

    //获取格式化时间 包含秒
    public static String getTime2(long time_mill_second) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        return sdf.format(time_mill_second);

    }

    //获取时分格式化时间
    public static String getTime_HM(long time_mill_second) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(time_mill_second);

    }
}
