package com.telrevio.healthy.moldel.version_3;

import android.content.Context;

import com.telrevio.healthy.util.ByteUtil;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 手环当前运动数据 (0x29): today's running totals that the band sends, also posted on its own with
 * just the cached daily steps and calories to refresh the home page and the notification.
 * Layout as the other records: 4-byte header, bytes 6-8 year-2000, month-1, day-1, byte 9 the
 * sport type, then little-endian steps (10-13), calories in tenths (14-17), distance in metres
 * (18-21) and the activity count (22-23).
 */
public class CurrData_0x29 extends Result {

    private static final long serialVersionUID = 1L;

    private int year;
    private int month;
    private int day;
    private int sportType;
    private String sportSteps;
    private String sportCalories;
    private String sportDistances;
    private int count;
    /** True when the data is the band's own count of today. */
    private boolean live;

    public CurrData_0x29() {
    }

    public CurrData_0x29(String sportSteps, String sportCalories) {
        this.sportSteps = sportSteps;
        this.sportCalories = sportCalories;
    }

    public static CurrData_0x29 parse(byte[] datas, Context context) {
        CurrData_0x29 data = new CurrData_0x29();
        if (datas == null || datas.length < 24) {
            return data;
        }
        data.year = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 6, 7)) + 2000;
        data.month = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8)) + 1;
        data.day = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 8, 9)) + 1;
        data.sportType = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10));
        data.sportSteps = String.valueOf(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 10, 14)));
        data.sportCalories = String.valueOf(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 14, 18)) / 10.0f);
        data.sportDistances = String.valueOf(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 18, 22)));
        data.count = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 22, 24));
        Calendar c = Calendar.getInstance();
        data.live = data.year == c.get(Calendar.YEAR) && data.month == c.get(Calendar.MONTH) + 1
                && data.day == c.get(Calendar.DAY_OF_MONTH);
        return data;
    }

    /** Negative counts (a sign bit set by a broken packet) or a missing value are not stored. */
    public boolean errorData() {
        return sportSteps == null || sportCalories == null || sportSteps.startsWith("-")
                || sportCalories.startsWith("-") || (sportDistances != null && sportDistances.startsWith("-"));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isLive() {
        return live;
    }

    public int getSportType() {
        return sportType;
    }

    public String getSportSteps() {
        return sportSteps;
    }

    public String getSportCalories() {
        return sportCalories;
    }

    /** The day's calories, as sent to QQ health. */
    public String getTotalCalories() {
        return sportCalories;
    }

    public String getSportDistances() {
        return sportDistances;
    }

    public int getCount() {
        return count;
    }
}
