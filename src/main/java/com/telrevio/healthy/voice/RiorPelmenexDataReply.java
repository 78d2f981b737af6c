/*
 * Builds spoken reply strings by joining localized string resources with stored activity, sleep
 * and battery values. The step and sleep methods call getCurrentDate first, so today's and
 * yesterday's dates are current. They then query LitePal tables: weekly calorie sums and goals for
 * today's steps, the sport total row for yesterday, and sleep rows matched by user name. Keys they
 * do not handle return an empty string. The battery text comes from the stored power value.
 */
package com.telrevio.healthy.voice;

import android.content.Context;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_SLEEP_DOWNLOAD_DATA;
import com.telrevio.healthy.SQLiteTable.TB_v3_goal_sport_group;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Singleton: the dates and UID are read again for each reply. A long-lived instance keeps the
 * first Context passed in.
 */
public class RiorPelmenexDataReply {
    private static RiorPelmenexDataReply reply = null;
    private Context mContext;
    private static String TAG = "RiorPelmenexDataReply";
    /**
     * Refreshed by getCurrentDate; months run 1-12 and curWeek comes from DateUtil.getWeekOfYear.
     */
    private int curYear, curMonth, curDay, curWeek;
    /**
     * Yesterday is found by moving a Calendar back one day, so month and year boundaries roll
     * over: the first of a month gives the last day of the previous month.
     */
    private int yesYear, yesMonth, yesDay;
    /**
     * Read in the constructor and again at the start of getSportStepDate; getSleepDate filters by
     * user name instead.
     */
    private long UID;

    /**
     * Only the first Context passed is stored; later arguments are ignored.
     */
    public static synchronized RiorPelmenexDataReply getInstance(Context context) {
        if (reply == null) {
            reply = new RiorPelmenexDataReply(context);
        }
        return reply;
    }

    private RiorPelmenexDataReply(Context context) {
        mContext = context;
        getCurrentDate();
        UID = UserConfig.getInstance(context).getNewUID();
    }

    // 获取日期变量
    private void getCurrentDate() {
        // Today's fields are read before add(-1) because the same Calendar is then moved back to
        // yesterday.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        curDay = c.get(Calendar.DATE);
        c.add(Calendar.DAY_OF_MONTH, -1);
        yesYear = c.get(Calendar.YEAR);
        yesMonth = c.get(Calendar.MONTH) + 1;
        yesDay = c.get(Calendar.DAY_OF_MONTH);
        DateUtil dateUtil = new DateUtil();
        curWeek = dateUtil.getWeekOfYear();
    }

    /**
     * 今天、昨天运动语播报
     *
     * @param key
     * @return
     */
    public String getSportStepDate(int key) {
        // Key 100 means today and 101 yesterday; any other key returns an empty string.
        String reply = "";
        getCurrentDate();
        UID = UserConfig.getInstance(mContext).getNewUID();
        double finishCal = 0;
        double targetTotalCal = 0;
        if (key == 100) {
            // 今天步数
            String step = UserConfig.getInstance(mContext).getDailyStep();
            String calorie = UserConfig.getInstance(mContext).getDailycalory();
            // Both values come from UserConfig as strings; if either is empty, no query runs and
            // the reply stays empty.
            if (!step.equals("") && !calorie.equals("")) {
                // 完成卡路里
                finishCal = DataSupport
                        .where(" uid=? AND week=?", "" + UID, "" + curWeek)
                        .sum(TB_v3_sport_total_data.class, "total_calorie",
                                int.class);
                // finishCal sums total_calorie over the user's rows for the current week of year,
                // not only today. The target sums goal_calorie over every goal group row of the
                // user with no week filter.
                targetTotalCal = DataSupport
                        .where(" uid=? ", "" + UID)
                        .sum(TB_v3_goal_sport_group.class, "goal_calorie",
                                int.class);
                // Example: finishCal 150 and target 600 give 25. With target 0 the double division
                // gives NaN (no calories) or Infinity. The cast turns these into 0 or
                // Integer.MAX_VALUE, which the cap below makes 100, and the target-0 branches
                // leave the percentage out anyway.
                int percentage = (int) (finishCal / targetTotalCal * 100);
                LogUtil.d(TAG, "finishCal = " + finishCal
                        + ",targetTotalCal = " + targetTotalCal
                        + ",percentage = " + percentage + ",step = " + step
                        + ",calorie = " + calorie);
                // Nonzero progress under 1%, such as 3 of 600 (0.5%), is reported as 1% so it does
                // not read as zero.
                if (finishCal != 0 && percentage == 0) {
                    percentage = 1;
                }
                // Progress past the goal is capped, so 900 of 600 reports 100%.
                if (percentage > 100) {
                    percentage = 100;
                }
                // Only the exact string "0" counts as no steps; the goal percentage is appended
                // only when a target total exists.
                if (step.equals("0")) {
                    if (0 == targetTotalCal) {
                        reply = mContext
                                .getString(R.string.robot_voice_step_today_no);
                    } else {
                        reply = mContext
                                .getString(R.string.robot_voice_step_today_no)
                                + mContext
                                .getString(R.string.robot_voice_goal_percentage)
                                + percentage + "%";
                    }
                } else {
                    if (0 == targetTotalCal) {
                        reply = mContext
                                .getString(R.string.robot_voice_step_today)
                                + step
                                + mContext
                                .getString(R.string.robot_voice_step)
                                + calorie
                                + mContext
                                .getString(R.string.robot_voice_calorie);
                    } else {
                        reply = mContext
                                .getString(R.string.robot_voice_step_today)
                                + step
                                + mContext
                                .getString(R.string.robot_voice_step)
                                + calorie
                                + mContext
                                .getString(R.string.robot_voice_calorie)
                                + mContext
                                .getString(R.string.robot_voice_goal_percentage)
                                + percentage + "%";
                    }
                }
            }
        } else if (key == 101) {
            // 昨天步数
            List<TB_v3_sport_total_data> yesdayDataList = DataSupport
                    .where(" uid=? AND year=? and month=? and day=? ", ""
                            + UID, "" + yesYear, "" + yesMonth, "" + yesDay)
                    .find(TB_v3_sport_total_data.class);
            // Yesterday's values come from the first matching sport total row, not from
            // UserConfig; with no row, the no-data string is used.
            if (yesdayDataList.size() > 0) {
                TB_v3_sport_total_data data = yesdayDataList.get(0);
                String step = String.valueOf(data.getTotal_steps());
                String calorie = String.valueOf(data.getTotal_calorie());
                reply = mContext
                        .getString(R.string.robot_voice_step_yesterday)
                        + step
                        + mContext.getString(R.string.robot_voice_step)
                        + calorie
                        + mContext.getString(R.string.robot_voice_calorie);
            } else {
                reply = mContext
                        .getString(R.string.robot_voice_step_yesterday_no);
            }
        }
        return reply;
    }

    /**
     * 今天、昨天睡眠语播报
     *
     * @param key
     * @return
     */
    public String getSleepDate(int key) {
        // Key 102 reads today's sleep and 103 yesterday's; other keys return an empty string. Rows
        // are matched on the stored user name in the email column, not on UID.
        String reply = "";
        getCurrentDate();
        if (key == 102) {
            // Only the two sleep-time columns are loaded, and only the first matching row is
            // spoken.
            List<TB_SLEEP_DOWNLOAD_DATA> dataList = DataSupport
                    .select("deepSleepTime", "lightSleepTime")
                    .where(" email=? AND year=? and month=? and day=? ",
                            UserConfig.getInstance(mContext).getUserName(),
                            "" + curYear, "" + curMonth, "" + curDay)
                    .find(TB_SLEEP_DOWNLOAD_DATA.class);
            LogUtil.d(TAG, "dataList.size() = " + dataList.size());
            if (dataList.size() > 0) {
                TB_SLEEP_DOWNLOAD_DATA data = dataList.get(0);
                String deepSleepTime = String.valueOf(data.getDeepSleepTime());
                String lightSleepTime = String
                        .valueOf(data.getLightSleepTime());
                LogUtil.d(TAG, "deepSleepTime = " + deepSleepTime
                        + ",lightSleepTime = " + lightSleepTime);
                reply = mContext.getString(R.string.robot_voice_sleep_today)
                        + deepSleepTime
                        + mContext.getString(R.string.robot_voice_sleep_light)
                        + lightSleepTime
                        + mContext.getString(R.string.robot_voice_sleep_hour);
            } else {
                reply = mContext
                        .getString(R.string.robot_voice_sleep_today_no);
            }
        } else if (key == 103) {
            List<TB_SLEEP_DOWNLOAD_DATA> dataList = DataSupport
                    .select("deepSleepTime", "lightSleepTime")
                    .where(" email=? AND year=? and month=? and day=? ",
                            UserConfig.getInstance(mContext).getUserName(),
                            "" + yesYear, "" + yesMonth, "" + yesDay)
                    .find(TB_SLEEP_DOWNLOAD_DATA.class);
            LogUtil.d(TAG, "dataList.size() = " + dataList.size());
            if (dataList.size() > 0) {
                TB_SLEEP_DOWNLOAD_DATA data = dataList.get(0);
                String deepSleepTime = String.valueOf(data.getDeepSleepTime());
                String lightSleepTime = String
                        .valueOf(data.getLightSleepTime());
                LogUtil.d(TAG, "deepSleepTime = " + deepSleepTime
                        + ",lightSleepTime = " + lightSleepTime);
                reply = mContext.getString(R.string.robot_voice_sleep_yesterday)
                        + deepSleepTime
                        + mContext.getString(R.string.robot_voice_sleep_light)
                        + lightSleepTime
                        + mContext.getString(R.string.robot_voice_sleep_hour);
            } else {
                reply = mContext
                        .getString(R.string.robot_voice_sleep_yesterday_no);
            }
        }
        return reply;
    }

    /**
     * 当前电量
     *
     * @return
     */
    public String getBattery() {
        // The stored power string must parse as an int, or parseInt throws NumberFormatException.
        // Above 39 the text ends with "%"; 39 and below, for example 25, end with the second
        // battery string.
        String reply = "";
        String power = UserConfig.getInstance(mContext).getPower();
        if (Integer.parseInt(power) > 39) {
            reply = mContext.getString(R.string.robot_voice_current_battery1)
                    + UserConfig.getInstance(mContext).getPower() + "%";
        } else {
            reply = mContext.getString(R.string.robot_voice_current_battery1)
                    + UserConfig.getInstance(mContext).getPower()
                    + mContext.getString(R.string.robot_voice_current_battery2);
        }
        return reply;
    }

}
