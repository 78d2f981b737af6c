/*
 * Static helpers that read and write the home screen's LitePal tables for the user id passed in or
 * held by the UserConfig singleton. They cover step-based sport calories, water cups, weight,
 * sleep, heart rate, plan targets and cached weather. Score methods turn a day's totals into
 * values out of 25 with display strings. getHistoryRange walks a date range and hands each day to
 * getHistoryFromSource, which dispatches by type code to the per-day getters. The NoUpload methods
 * select rows still flagged _uploaded=0. Several methods move the DateUtil they receive to
 * midnight or 18:00, so callers should not reuse it afterwards.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.TB_v3_heartRate_data_hours;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_weight_1;
import com.telrevio.healthy.SQLiteTable.home.TB_HOME_Action;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.SQLiteTable.home.TB_Home_History;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;
import com.telrevio.healthy.SQLiteTable.home.TB_Record_Water;
import com.telrevio.healthy.SQLiteTable.home.TB_Sleep_Evaluate;
import com.telrevio.healthy.SQLiteTable.home.TB_Step;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate_hours;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_final;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_weight_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_drink_data;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.biz.V3HeartRateDataBiz.V3_HeartRateData_biz;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_weight_biz;
import com.telrevio.healthy.homepage_4.entity.HealthScoreData;
import com.telrevio.healthy.homepage_4.entity.PlanListAction;
import com.telrevio.healthy.homepage_4.entity.StepBean;
import com.telrevio.healthy.homepage_4.entity.WaertherBean;
import com.telrevio.healthy.homepage_4.entity.WeightShowData;
import com.telrevio.healthy.homepage_4.entity.transfor.DTransFormUtils;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Sport;
import com.telrevio.healthy.homepage_4.weather.WeatherListUpdateBean;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateDetail;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.util.WriteDataUtils;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TB_Home_Data_Utils {
    //获取运动数据
    public static int getSportDataTargetDay(Context context, long newUID, DateUtil today) {
        List<Rn_sport_data> tb_record_sports = getSportListTargetDay(context, newUID, today);
        float totalcal = 0;
        if (tb_record_sports != null && tb_record_sports.size() > 0) {
            for (int i = 0; i < tb_record_sports.size(); i++) {
                totalcal += tb_record_sports.get(i).getCalorie();
            }
        }
        return Math.round(totalcal);
    }

    //获取指定日期的运动列表
    public static List<Rn_sport_data> getSportListTargetDay(Context context, long newUID,
                                                            DateUtil today) {
        BaseUtils.getDeviceName(context, newUID, today, "运动");
        DateUtil beginDate = new DateUtil();
        //结束时间是beginTime往后一天
        DateUtil endTime = new DateUtil(beginDate.getUnixTimestamp(), true);
        endTime.addDay(1);
        endTime.setHour(0);
        endTime.setMinute(0);
        endTime.setSecond(0);
        BaseUtils.setDateZeroTime(beginDate);
        List<Rn_sport_data> sportList = new ArrayList<>();
        //运动数据由当天的步数换算
        StepBean maxStep = BaseUtils.getStepByDate_User(newUID, context, today);
        // The sport entry comes only from the step record that BaseUtils finds for today, so the
        // list holds one element, or none when step2Sport returns null.
        Rn_sport_data tbRecordSport = BaseUtils.step2Sport(maxStep.tb_step);
        if (null != tbRecordSport) sportList.add(tbRecordSport);
        return sportList;
    }

    /**
     * Type 1 sports match on name, date and data source alone. Every other type must also match
     * start and end time, so two sessions of the same sport on one day count as separate records.
     */
    public static boolean isLocalHashSport(long uid, DateUtil today, T_Sport sport) {
        boolean ishas = false;
        if (sport.getType() == 1) {
            //查询 sport的 类型 年月日
            ishas = DataSupport.isExist(TB_Record_Sport.class, "uid=? and type_name=? and year=? and " +
                    "month=? and day=? and data_from=?", uid + "", sport.getSport_name() + "", today.getYear() + "", today.getMonth() + "",
                    today.getDay() + "", sport.getData_from() + "");
        } else {
            //定型运动 需要多加个开始时间
            ishas = DataSupport.isExist(TB_Record_Sport.class, "uid=? and type_name=? and year=? and " +
                            "month=? and day=? and start_time=? and end_time=? and data_from=?", uid + "",
                    sport.getSport_name() + "", today.getYear() + "", today.getMonth() + "",
                    today.getDay() + "", sport.getStart_time() + "", sport.getEnd_time() + "", sport.getData_from() + "");
        }
        return ishas;
    }

    //记录喝水量
    public static int changeData(long uid, DateUtil date, int size) {
        // Adds size, which may be negative, to the newest water row for this uid and day (highest
        // id). With no row, a new one is built and saved. Returns the new total.
        TB_Record_Water record_water = new TB_Record_Water();
        List<TB_Record_Water> drink_waters = DataSupport.where("uid=? and year=? and month=? and day=?", "" + uid, date.getYear() + "",
                date.getMonth() + "", date.getDay() + "").order("id desc").find(TB_Record_Water.class);
        if (drink_waters != null && drink_waters.size() > 0) {
            record_water = drink_waters.get(0);
        }
        // A decrease while the stored total is 0 is refused: nothing is saved and 0 is returned.
        if ((record_water.getHasDrank() == 0 && size < 0) )
            return 0;
        record_water.setHasDrank(record_water.getHasDrank() + size);
        record_water.setUid(uid);
        record_water.setDay(date.getDay());
        record_water.setYear(date.getYear());
        record_water.setMonth(date.getMonth());
        // Every change marks the row as not yet uploaded.
        record_water.set_upload(0);
        record_water.save();
        return record_water.getHasDrank();
    }

    //获取喝水的数据
    public static int getWaterDataTargetDay(long uid, int year, int month, int day) {
        // Uses the same newest-by-id selection as changeData, so it reads back the value that
        // method last saved. A day with no row gives 0.
        int drank = 0;
        List<TB_Record_Water> drink_waters = DataSupport.where("uid=? and year=? and month=? and day=?", "" + uid, "" + year,
                "" + month, "" + day).order("id desc").find(TB_Record_Water.class);
        if (drink_waters != null && drink_waters.size() > 0) {
            drank = drink_waters.get(0).getHasDrank();
        }
        return drank;
    }

    /**
     * Returns null rather than 0 when the day has no row. This lets getHistoryFromSource skip such
     * days while still listing a day recorded as 0 cups.
     */
    public static TB_Record_Water getWaterDataTargetDay1(long uid, int year, int month, int day) {
        TB_Record_Water record_water = null;
        List<TB_Record_Water> drink_waters = DataSupport.where("uid=? and year=? and month=? and day=?", "" + uid, "" + year,
                "" + month, "" + day).order("id desc").find(TB_Record_Water.class);
        if (drink_waters.size() == 0) {
            record_water = null;
        } else {
            record_water = drink_waters.get(0);
        }
        return record_water;
    }

    /**
     * Saves one TB_HOME_Action per plan action, each tagged with the uid and the shared solution
     * id.
     */
    private static void saveActionData(long tempUid, List<PlanListAction> planListAction, String solutionId, Context context) {
        for (int i = 0; i < planListAction.size(); i++) {
            TB_HOME_Action action = new TB_HOME_Action();
            PlanListAction action1 = planListAction.get(i);
            action.setAction(action1.getName());
            action.setUid(tempUid);
            action.setJson(action1.getJson());
            action.setSolutionid(solutionId);
            action.save();
        }
    }

    /**
     * The target is 7 cups, worth 25 points. Three cups give 3/7*25 = 10.71, stored as 10, and
     * finishPrecent (int)(300/7) = 42. The score is capped at 25 but the percentage is not, so
     * nine cups give 25 and 128.
     */
    public static HealthScoreData getDrankScore(Context mContext, long newUID) {
        HealthScoreData data = new HealthScoreData(HealthScoreData.TYPE_WATER);
        DateUtil today = new DateUtil();
        float drank = TB_Home_Data_Utils.getWaterDataTargetDay(newUID, today.getYear(),
                today.getMonth(), today.getDay());
        float drankValue = drank / 7 * 25;
        if (drankValue > 25) {
            drankValue = 25;
        }
        data.value = (int) drankValue;
        String drank_value = mContext.getResources().getString(R.string.healthy_drank_value);
        data.consumed_str = String.format(drank_value, "" + (int) drank);
        String drank_target = mContext.getResources().getString(R.string.healthy_drank_target);
        data.targetConsumed_str = String.format(drank_target, "7");

        data.finishPrecent = (int) (drank * 100 / 7);
        return data;
    }


    /**
     * BMI from 18.5 to 23.9 scores the full 25. From 24 to 28 the score falls linearly as (28 -
     * bmi) / 4 * 25. Any other BMI, including values between 23.9 and 24, scores 0.
     */
    public static HealthScoreData getWeightScore(Context mContext, long newUID) {
        HealthScoreData data = new HealthScoreData(HealthScoreData.TYPE_WEIGHT);
        V3_weight_biz w_biz = new V3_weight_biz();
        Rn_weight_data tb_weight = w_biz.queryTB_weight_dateMax(newUID);
        float bmi = tb_weight.getBmi();
        float weightScore = 0;
        if (bmi >= 18.5 && bmi <= 23.9) {
            weightScore = 25;
        } else {
            if (bmi >= 24 && bmi <= 28) {
                float d_value = 28 - bmi;
                float drankValue = d_value / 4 * 25;
                weightScore = drankValue;
            }
        }
        // A fractional score is raised by one before the int cast, which rounds up. BMI 26 gives
        // 12.5, then 13.5, stored as 13. BMI 24 gives exactly 25 and is left as is.
        if ((int) weightScore != weightScore) {
            weightScore += 1;
        }
        if (weightScore > 25) {
            weightScore = 25;
        }
        data.value = (int) weightScore;
        String drank_target = mContext.getResources().getString(R.string.healthy_weight_target);
        data.targetConsumed_str = String.format(drank_target, "18.5", "23.9");
        return data;
    }

    /**
     * Rows are picked by uid only and ordered by timeStamp descending, so the result is the latest
     * reading overall, or null when none exists.
     */
    public static TB_Weight getWeightDataTargetDay(long uid, DateUtil date) {
        return DataSupport.where("uid=? ", String.valueOf(uid)).order("timeStamp desc").findFirst(TB_Weight.class);
    }

    /**
     * Today's sleep is scored against a 7-hour target worth 25 points. The totals are also written
     * into UserConfig and saved.
     */
    public static HealthScoreData getSleepScore(long uid, Context mContext) {
        HealthScoreData data = new HealthScoreData(HealthScoreData.TYPE_SLEEP);
        DateUtil date = new DateUtil();
        List<TB_v3_sleep_data> data_sleeps = Utils.getSleepList(mContext, date);
        float total_sleeps = 0;
        float deep_sleeps = 0;
        // A first row whose source lacks "Bracel" already holds the night's total in its activity
        // field, so deep sleep stays 0. With a null source or a bracelet source, the rows are
        // summed instead: type 3 adds to both deep and total, type 4 to total only, and other
        // types are ignored.
        if (data_sleeps.size() > 0 && data_sleeps.get(0).getData_from() != null && !data_sleeps.get(0).getData_from().contains("Bracel")) {
            TB_v3_sleep_data data_new = data_sleeps.get(0);
            total_sleeps = data_new.getActivity();
        } else {
            if (data_sleeps.size() != 0) {
                for (TB_v3_sleep_data data_sleep : data_sleeps) {
                    if (data_sleep.getSleep_type() == 3) {
                        deep_sleeps += data_sleep.getActivity();
                        total_sleeps += data_sleep.getActivity();
                    } else if (data_sleep.getSleep_type() == 4) {
                        total_sleeps += data_sleep.getActivity();
                    }
                }
            }
        }
        UserConfig.getInstance(mContext).setDeepSleepTime(deep_sleeps);
        UserConfig.getInstance(mContext).setTotalSleepTime(total_sleeps);
        UserConfig.getInstance(mContext).save(mContext);
        float sleep = total_sleeps / 60;
        // The total is in minutes. 300 minutes is 5 hours, giving 5/7*25 = 17.86, stored as 17,
        // and a percentage of 71. 420 minutes gives 25 and 100.
        float sleepScore = sleep / 7 * 25;
        int sleep_score = (int) sleepScore;
        String drank_target = mContext.getResources().getString(R.string.healthy_sleep_target);
        data.targetConsumed_str = String.format(drank_target, "7");
        if (sleep_score > 25) {
            sleep_score = 25;
        }
        data.value = sleep_score;
        String sleep_value = mContext.getResources().getString(R.string.healthy_sleep_value);
        // The cast binds before the division. 455.5 minutes becomes 455, shown as 7 hours and 35
        // minutes.
        data.consumed_str = String.format(sleep_value, "" + (int) total_sleeps / 60, "" + (int) total_sleeps % 60);
        data.finishPrecent = (int) (100 * sleep / 7);
        return data;
    }

    public static TB_Home_History getHistoryTargetDay1(DateUtil date, long tempUid, int type, float value, String heart_msg) {

        // Builds an unsaved history entry. dayTime is the Unix timestamp of the given DateUtil.
        TB_Home_History history = new TB_Home_History();
        history.setUid(tempUid);
        history.setValue(value);
        history.setYear(date.getYear());
        history.setMonth(date.getMonth());
        history.setDay(date.getDay());
        history.setType(type);
        history.setDayTime(date.getUnixTimestamp());
        history.setType(type);
        history.setHeart_msg(heart_msg);
        return history;
    }

    public static TB_Home_History getHistoryTargetDay1(DateUtil date, long tempUid, int type, float value) {
        // Same as the five-argument overload with an empty heart message.
        return getHistoryTargetDay1(date, tempUid, type, value, "");
    }

    public static List<TB_Home_History> getHistoryRange(Context context, DateUtil beginTime, DateUtil endTime, long uid, int type) {
        KLog.e("get history " + beginTime.getDay() + "  " + endTime.getDay() + "  " + type + "   month " + beginTime.getMonth());
        List<TB_Home_History> list = new ArrayList<>();
        // Both ends are rebuilt from year, month and day only, so the time of day is ignored and
        // the end day is included.
        DateUtil date = new DateUtil(beginTime.getYear(), beginTime.getMonth(), beginTime.getDay());
        long endZero = new DateUtil(endTime.getYear(), endTime.getMonth(), endTime.getDay()).getZeroTime();
        // The loop walks day by day from beginTime to endTime, so a range may cross into the next
        // month (e.g. day 28 to day 3).
        for (; date.getZeroTime() <= endZero; date.addDay(1)) {
            int i = date.getDay();
            //判断该日期是否已在list中
            boolean ishas = false;
            // Only the day of month is compared, not month or year.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getDay() == i) {
                    ishas = true;
                    break;
                }
            }
            if (ishas) {
                continue;
            }
            // A fresh DateUtil is passed because the callees may change the one they receive. Days
            // without data add no entry, so the list can have gaps, and consumers must read each
            // entry's own date.
            getHistoryFromSource(context, new DateUtil(date.getYear(), date.getMonth(), date.getDay()), uid, type, list);
        }
        return list;
    }

    private static void getHistoryFromSource(Context context, DateUtil date, long uid, int type, List<TB_Home_History> list) {
        // Type codes: 2 is step-derived calories, 3 water cups, 4 heart rate, 5 steps, 6 weight, 7
        // total sleep. Any other code adds nothing.
        switch (type) {
            case 2:
                //运动
                int sport = getSportDataTargetDay(context, uid, date);
                // Zero calories are treated as no data for the day.
                if (sport != 0) {
                    TB_Home_History water_history = getHistoryTargetDay1(date, uid, type, sport);
                    list.add(water_history);
                }
                break;
            case 3:
                //喝水
                TB_Record_Water drink_date = getWaterDataTargetDay1(uid, date.getYear(), date.getMonth(), date.getDay());
                if (drink_date != null) {
                    TB_Home_History water_history = getHistoryTargetDay1(date, uid, type, drink_date.getHasDrank());
                    list.add(water_history);
                }
                break;
            case 5:
                //步数
                int step = BaseUtils.getStepByDate_User(uid, context, date).tb_step.getStep();
                // Zero steps are treated as no data for the day.
                if (step != 0) {
                    TB_Home_History step_history = getHistoryTargetDay1(date, uid, type, step);
                    list.add(step_history);
                }
                break;
            case 6:
                //体重
                Rn_weight_data weight_date = null;
                // limit(1) with no order takes whichever weight row the database returns first for
                // that day.
                List<Rn_weight_data> tb_weights = DataSupport.where("uid=? and year = ? and month=? and day=?", "" + uid, "" + date.getYear(), "" + date.getMonth(), "" + date.getDay()).limit(1).find(Rn_weight_data.class);
                if (tb_weights.size() > 0) {
                    weight_date = tb_weights.get(0);
                }
                if (weight_date != null) {
                    TB_Home_History weight_history = getHistoryTargetDay1(date, uid, type, weight_date.getWeight());
                    list.add(weight_history);
                }
                break;
            case 7:
                //睡眠
                List<TB_v3_sleep_data> totalSleepTime1 = Utils.getSleepList(null, date);
                if (totalSleepTime1.size() != 0) {
                    long start_tt = System.currentTimeMillis();
                    int totalTime = TB_v3_sleep_data_Utils.getSleepTotalTime(totalSleepTime1);
                    KLog.e("获取totalTime 耗时 " + (System.currentTimeMillis() - start_tt));
                    TB_Home_History sleep_history = getHistoryTargetDay1(date, uid, type, totalTime);
                    list.add(sleep_history);
                }
                break;
            case 4:
                V3_HeartRateData_biz v3_heartRateData_biz = new V3_HeartRateData_biz();
                String heart_detial = v3_heartRateData_biz.query_heartrate_detial(context, uid, date.getYear(), date.getMonth(), date.getDay());
                // The day's heart detail is stored as a JSON array. It is parsed into
                // HeartRateDetail objects, and DTransFormUtils turns them into one history entry.
                if (!TextUtils.isEmpty(heart_detial)) {
                    List<HeartRateDetail> all_hr_data = Util.parseArray(heart_detial, HeartRateDetail.class);
                    TB_Home_History heart_history = DTransFormUtils.saveHeartHistory1(date, all_hr_data);
                    list.add(heart_history);
                }
                break;
        }
    }

    public static List<Rn_sport_data> getSportListNoUpload(long uid, DateUtil day) {
        List<Rn_sport_data> sport_lists;
        // With no day, all of the uid's unuploaded sport rows are returned.
        if (TextUtils.isEmpty(uid + "")) {
            sport_lists = new ArrayList<>();
        } else {
            if (null == day) {
                sport_lists = DataSupport.where("uid=? and _uploaded=0 ", uid + "").find(Rn_sport_data.class);
            } else {
                // This moves the caller's day to midnight. The window runs from that midnight up
                // to the next midnight, with start at or after its beginning and end strictly
                // before its end, so a session ending exactly at midnight or later is excluded.
                BaseUtils.setDateZeroTime(day);
                DateUtil pre_day = new DateUtil(day.getUnixTimestamp(), true);
                pre_day.addDay(1);
                sport_lists = DataSupport.where("uid=? and _uploaded=0 and datetime(start_time)>=? and datetime(end_time)<?", uid + "", day.getY_M_D_H_M_S(), pre_day.getY_M_D_H_M_S()).find(Rn_sport_data.class);
            }
        }
        return sport_lists;
    }

    public static List<rn_drink_data> getDrankListNoUpload(long uid, DateUtil day) {
        List<rn_drink_data> drink_lists;
        if (null == day) {
            // With no day, all unuploaded drink rows are returned. Otherwise rows are matched on
            // the record_date string in getY_M_D form.
            drink_lists = DataSupport.where("uid=? and _uploaded=0", uid + "").find(rn_drink_data.class);
        } else {
            drink_lists = DataSupport.where("uid=? and _uploaded=0 and record_date=?", uid + "", day.getY_M_D()).find(rn_drink_data.class);
        }
        return drink_lists;
    }

    public static List<Rn_heart_rate> getHeartDetailNoUpload(long uid, DateUtil day) {
        List<Rn_heart_rate> heart_lists;
        if (day == null) {
            // With no day, all unuploaded rows are read, and those whose start_time (parsed as
            // yyyy-MM-dd HH:mm) falls on today's date are removed, so today's still-growing data
            // stays local until a later day.
            heart_lists = DataSupport.where("uid=? and _uploaded=0 ", uid + "").find(Rn_heart_rate.class);
            DateUtil today = new DateUtil();
            for (Iterator<Rn_heart_rate> iterator = heart_lists.iterator(); iterator.hasNext(); ) {
                Rn_heart_rate heart_detail = iterator.next();
                String start_time = heart_detail.getStart_time();
                Date date = DateUtil.String2Date("yyyy-MM-dd HH:mm", start_time);
                DateUtil start_date = new DateUtil(date);
                if (today.getYear() == start_date.getYear() && today.getDay() == start_date.getDay()
                        && today.getMonth() == start_date.getMonth()) {
                    iterator.remove();
                }
            }
        } else {
            // Moves the caller's day to midnight and uses the same start/end window as
            // getSportListNoUpload.
            BaseUtils.setDateZeroTime(day);
            DateUtil pre_day = new DateUtil(day.getUnixTimestamp(), true);
            pre_day.addDay(1);
            heart_lists = DataSupport.where("uid=? and _uploaded=0 and datetime(start_time)>=? and datetime(end_time)<?", uid + ""
                    , day.getY_M_D_H_M_S(), pre_day.getY_M_D_H_M_S()).find(Rn_heart_rate.class);
        }
        return heart_lists;
    }

    public static List<Rn_heart_rate_hours> getHeartHoursDataNoUpload(long uid, DateUtil day) {
        List<Rn_heart_rate_hours> heart_lists;
        // Like getHeartDetailNoUpload, but today is recognised from the row's year, month and day
        // columns instead of a parsed time string.
        if (day == null) {
            heart_lists = DataSupport.where(" uid=? and _uploaded=0", uid + "").find(Rn_heart_rate_hours.class);
            DateUtil today = new DateUtil();
            for (Iterator<Rn_heart_rate_hours> iterator = heart_lists.iterator(); iterator.hasNext(); ) {
                Rn_heart_rate_hours heart_detail = iterator.next();
                if (today.getYear() == heart_detail.getYear() && today.getDay() == heart_detail.getDay()
                        && today.getMonth() == heart_detail.getMonth()) {
                    iterator.remove();
                }
            }
        } else {
            heart_lists = DataSupport.where(" uid=? and _uploaded=0 and year=? and month=? and day=?", uid + ""
                    , day.getYear() + "", day.getMonth() + "", day.getDay() + "").find(Rn_heart_rate_hours.class);
        }
        return heart_lists;
    }

    public static List<TB_v3_heartRate_data_hours> getHeartHoursDataTargetDay(long uid, DateUtil day) {
        List<TB_v3_heartRate_data_hours> heart_lists;
        // Returns every hourly row for the day regardless of source device or upload flag.
        heart_lists = DataSupport.where(" uid=? and year=? and month=? and day=?", uid + ""
                , day.getYear() + "", day.getMonth() + "", day.getDay() + "").find(TB_v3_heartRate_data_hours.class);
        return heart_lists;
    }

    public static int isHasHeartHoursTargetDay(long uid, DateUtil day, String deviceName) {
        // Returns a row count, not a flag. 0 means this device has no hourly rows for the day.
        return DataSupport.where(" uid=? and year=? and month=? and day=? and data_from=?", uid + ""
                , day.getYear() + "", day.getMonth() + "", day.getDay() + "", deviceName + "").count(Rn_heart_rate_hours.class);
    }

    public static List<rn_Walking_data> getStepListNoUpload(long uid, DateUtil day, Context context) {
        List<rn_Walking_data> step_lists = new ArrayList<>();
        // With no day, unuploaded walking rows are returned. With a day, the list holds just the
        // step record BaseUtils picks for that date, whatever its upload flag.
        if (null == day) {
            step_lists = DataSupport.where("uid=? and _uploaded=0", uid + "").find(rn_Walking_data.class);
        } else {
            StepBean maxStep = BaseUtils.getStepByDate_User(uid, context, day);
            KLog.e("upload step " + maxStep.tb_step);
            step_lists.add(maxStep.tb_step);
            KLog.e("未上传的步数数据 " + step_lists);
        }
        return step_lists;
    }

    public static List<TB_v3_sleep_data> getSleepListNoUpload(long tempUid, DateUtil day) {
        List<TB_v3_sleep_data> sleep_lists;
        if (null == day) {
            sleep_lists = DataSupport.where("uid=? and _uploaded=0", tempUid + ""
            ).find(TB_v3_sleep_data.class);
            DateUtil today = new DateUtil();
            for (Iterator<TB_v3_sleep_data> iterator = sleep_lists.iterator(); iterator.hasNext(); ) {
                TB_v3_sleep_data sleep_detail = iterator.next();
                DateUtil start_date = new DateUtil(sleep_detail.getYear(), sleep_detail.getMonth(), sleep_detail.getDay());
                // Start and end are stored as minutes after the row's midnight. Multiplying by 60
                // puts them in the same seconds scale as the Unix timestamp they are added to.
                long start_time = start_date.getUnixTimestamp() + sleep_detail.getStart_time() * 60;
                long end_time = start_date.getUnixTimestamp() + sleep_detail.getEnd_time() * 60;
                // This holds 18 hours (64800 s). Rows dated today or yesterday
                // are dropped once their start is at or after yesterday 18:00, so a night still in
                // progress stays local. For example, a row starting yesterday at 23:00 is removed,
                // and one starting yesterday at 15:00 is kept.
                long _18_hours = 60 * 60 * 18;
                DateUtil pre_day = new DateUtil();
                pre_day.addDay(-1);
                if (start_date.getZeroTime() == today.getZeroTime()
                        || start_date.getZeroTime() == pre_day.getZeroTime()) {
                    if (start_time >= (pre_day.getZeroTime() + _18_hours)) {
                        iterator.remove();
                    }
                }
            }
        } else {
            sleep_lists = Utils.getNoUploadDataByDay(tempUid, day);
        }
        KLog.e("sleepList size " + sleep_lists.size());

        // A type-5 row is dropped together with every row just before it that starts at or after
        // its start, walking backwards until one starts earlier. For rows starting 22:00, 23:00
        // and 23:00 (type 5), the last two are dropped and only the 22:00 row is kept.
        int currentType = 5;
        ArrayList<Integer> noNeedIndex = new ArrayList<>();
        for (int i = 0; i < sleep_lists.size(); i++) {
            TB_v3_sleep_data data_sleep = sleep_lists.get(i);
            int sleep_type = data_sleep.getSleep_type();
            if (sleep_type == currentType) {
                //附属类型
                long time_start = new DateUtil(data_sleep.getYear(), data_sleep.getMonth(), data_sleep.getDay()).getZeroTime() + data_sleep.getStart_time() * 60 * 1000;
                noNeedIndex.add(i);
                for (int j = i - 1; j >= 0; j--) {
                    TB_v3_sleep_data data1 = sleep_lists.get(j);
                    long time_end = new DateUtil(data1.getYear(), data1.getMonth(), data1.getDay()).getZeroTime() + data1.getStart_time() * 60 * 1000;
                    if (time_end < time_start)
                        break;
                    else
                        noNeedIndex.add(j);
                }
            }
        }
        // An index may have been recorded twice. The rebuilt list keeps the original order of the
        // rows that were not marked.
        ArrayList<TB_v3_sleep_data> newList = new ArrayList<>();
        for (int i = 0; i < sleep_lists.size(); i++) {
            if (!noNeedIndex.contains(i)) {
                newList.add(sleep_lists.get(i));
            }
        }
        return newList;
    }

    public static int getHeartHoursAver(long uid, int year, int month, int day) {
        int all_hr = 0;
        // Hours are read in ascending order, and BaseUtils.getHeartAver reduces them to one
        // average value for the day.
        List<TB_v3_heartRate_data_hours> hrhours = DataSupport.where(" uid=? AND year=? and month=? and day=?", uid + "", year + ""
                , month + "", day + "").order("hours").find(TB_v3_heartRate_data_hours.class);
        all_hr = BaseUtils.getHeartAver(hrhours);
        return all_hr;
    }

    public static TB_heartrate_data getHeartDataTargteDate(long uid, DateUtil date, String deviceName) {
        // Returns the first summary row for this uid, day and device, or null when none exists.
        List<TB_heartrate_data> heart_rates = DataSupport.where(" uid=? AND year=? and month=? and day=? and data_from=? ", uid + "", date.getYear() + ""
                , date.getMonth() + "", date.getDay() + "", deviceName + "").limit(1).find(TB_heartrate_data.class);
        TB_heartrate_data heart_all = null;
        if (heart_rates.size() > 0) {
            heart_all = heart_rates.get(0);
        }
        return heart_all;
    }

    public static List<Rn_weight_data> getWeightListNoUpload(long tempUid, DateUtil day) {
        List<Rn_weight_data> weight_lists;
        if (null == day) {
            // With no day, today's unuploaded weights are held back, using the same year/month/day
            // test as the hourly heart data.
            weight_lists = DataSupport.where("uid=? and _uploaded=0", tempUid + ""
            ).find(Rn_weight_data.class);
            DateUtil today = new DateUtil();
            for (Iterator<Rn_weight_data> iterator = weight_lists.iterator(); iterator.hasNext(); ) {
                Rn_weight_data weight_detail = iterator.next();
                if (today.getYear() == weight_detail.getYear() && today.getDay() == weight_detail.getDay()
                        && today.getMonth() == weight_detail.getMonth()) {
                    iterator.remove();
                }
            }
        } else {
            weight_lists = DataSupport.where("uid=? and _uploaded=0 AND year=? and month=? and day=?", tempUid + ""
                    , day.getYear() + "", day.getMonth() + "", day.getDay() + "").find(Rn_weight_data.class);
        }
        return weight_lists;

    }

    public static void updateWeight(Context mContext, WeightShowData show, ScaleOnceData weightEntity,
                                    long tempUid, DateUtil today, Rn_weight_data tbWeight, int scale_type,
                                    String swannty_device_name, String my_device_name) {
        Rn_weight_data data;
        int year1 = today.getYear();
        int month1 = today.getMonth();
        int day1 = today.getDay();
        // When tbWeight is null (the day's first reading), a new row for the uid is made and filled
        // the same way. The source is the first device name when scale_type is 0 and the second
        // otherwise, and the row is marked pending upload.
        if (tbWeight != null) {
            // Every measured value is copied from the scale reading, and the row is stamped with
            // today's date and timestamp. This method does not look up an existing row itself;
            // updating versus inserting depends on whether the caller passes the day's row.
            tbWeight.setWeight(weightEntity.getWeight());
            tbWeight.setBmi(weightEntity.getBmi());
            tbWeight.setBone(weightEntity.getSkeleton());
            tbWeight.setFat(weightEntity.getFat());
            tbWeight.setMuscle(weightEntity.getMuscle());
            tbWeight.setScale_calo(weightEntity.getCalories());
            tbWeight.setScale_type(weightEntity.getScaleType());
            tbWeight.setBody_age(weightEntity.getVisceral_fat());
            tbWeight.setWater(weightEntity.getWater());
            tbWeight.setBody_age(weightEntity.getBodyAge());
            tbWeight.setTime_stamp(today.getTimestamp());
            tbWeight.setYear(year1);
            tbWeight.setMonth(month1);
            tbWeight.setDay(day1);
            if (scale_type == 0) {
                tbWeight.setData_from(swannty_device_name);
            } else {
                tbWeight.setData_from(my_device_name);
            }
            tbWeight.setTime_stamp(today.getTimestamp());
            tbWeight.set_uploaded(0);
            tbWeight.save();
            // show, when given, is pointed at the saved row so the display reflects what was
            // stored.
            if (show != null) {
                show.rn_weight_data = tbWeight;
            }
        } else {
            data = new Rn_weight_data();
            data.setUid(tempUid + "");
            // The new row carries a non-null value into the first branch, so the recursion goes
            // only one level deep.
            updateWeight(mContext, show, weightEntity, tempUid, today, data, scale_type, swannty_device_name, my_device_name);
        }

    }

    public static int getSleepTimeByDate(Context mContext, DateUtil today) {
        // Sets the caller's DateUtil to 18:00:00. The window runs from the previous day at 18:00
        // to that 18:00. A call on any day at 09:30 therefore covers the night that began the
        // evening before.
        today.setHour(18);
        today.setMinute(0);
        today.setSecond(0);
        DateUtil pre_day = new DateUtil(today.getUnixTimestamp(), true);
        pre_day.addDay(-1);
        String deviceName = BaseUtils.getDeviceName(mContext, UserConfig.getInstance().getNewUID(), today, "sleep");
        List<Rn_sleep_data_final> sleeps = null;
        try {
            // From the newest matching row (highest id), the result is deep plus light sleep time.
            // No match, or an exception from the query, returns 0.
            sleeps = DataSupport.where("uid=? and datetime(start_time)>=datetime(?) and datetime(end_time)<datetime(?) and data_from=?",
                    UserConfig.getInstance().getNewUID() + "", pre_day.getY_M_D_H_M_S(), today.getY_M_D_H_M_S(),
                    deviceName).order("id desc").find(Rn_sleep_data_final.class);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        int totime = 0;
        if (sleeps.size() == 0) {
            totime = 0;
        } else {
            int deep_time = sleeps.get(0).getDeep_sleep_time();
            int light_time = sleeps.get(0).getLight_sleep_time();
            totime = deep_time + light_time;
        }
        return totime;
    }

    public static Rn_sleep_data_final getSleepDataByDate(Context mContext, DateUtil today) {
        // Same window and device lookup as getSleepTimeByDate, but it returns the newest row
        // itself, or null. There is no exception guard here.
        today.setHour(18);
        today.setMinute(0);
        today.setSecond(0);
        DateUtil pre_day = new DateUtil(today.getUnixTimestamp(), true);
        pre_day.addDay(-1);
        String deviceName = BaseUtils.getDeviceName(mContext, UserConfig.getInstance().getNewUID(), today, "sleep");
        List<Rn_sleep_data_final> sleeps = DataSupport.where("uid=? and datetime(start_time)>=datetime(?) and datetime(end_time)<datetime(?) and data_from=?",
                UserConfig.getInstance().getNewUID() + "", pre_day.getY_M_D_H_M_S(), today.getY_M_D_H_M_S(),
                deviceName).order("id desc").find(Rn_sleep_data_final.class);
        Rn_sleep_data_final final_sleep = null;
        if (sleeps.size() == 0) {
            final_sleep = null;
        } else {
            final_sleep = sleeps.get(0);
        }
        return final_sleep;
    }

    public static Rn_sleep_data_final getSleepDataByDate1(Context mContext, DateUtil today) {
        today.setHour(18);
        today.setMinute(0);
        today.setSecond(0);
        DateUtil pre_day = new DateUtil(today.getUnixTimestamp(), true);
        pre_day.addDay(-1);
        // Differs from getSleepDataByDate only in taking the device name straight from UserConfig
        // instead of BaseUtils.getDeviceName.
        String deviceName = UserConfig.getInstance().getDerviceName();
        List<Rn_sleep_data_final> sleeps = null;
        sleeps = DataSupport.where("uid=? and datetime(start_time)>=datetime(?) and datetime(end_time)<datetime(?) and data_from=?",
                UserConfig.getInstance().getNewUID() + "", pre_day.getY_M_D_H_M_S(), today.getY_M_D_H_M_S(),
                deviceName).order("id desc").find(Rn_sleep_data_final.class);

        Rn_sleep_data_final final_sleep = null;
        if (sleeps.size() == 0) {
            final_sleep = null;
        } else {
            final_sleep = sleeps.get(0);
        }
        return final_sleep;
    }

    public static void clearData(long uid) {
        // Deletes this uid's rows from seven tables: steps, sport records, hourly and daily heart
        // rate, water, TB_weight_1 and v3 sleep. The Rn_* tables, history, plan and weather tables
        // are left alone.
        KLog.e("清除关联账号数据");
        DataSupport.deleteAll(TB_Step.class, "uid=?", "" + uid);
        DataSupport.deleteAll(TB_Record_Sport.class, "uid=?", "" + uid);
        DataSupport.deleteAll(TB_v3_heartRate_data_hours.class, "uid=?", "" + uid);
        DataSupport.deleteAll(TB_heartrate_data.class, "uid=?", "" + uid);
        DataSupport.deleteAll(TB_Record_Water.class, "uid=?", "" + uid);
        DataSupport.deleteAll(TB_weight_1.class, "uid=?", "" + uid);
        DataSupport.deleteAll(TB_v3_sleep_data.class, "uid=?", "" + uid);

    }

    public static TB_Sleep_Evaluate getSleepEvaluate(long uid, DateUtil date) {
        // Returns the first evaluation stored for that day, or null. No order is applied.
        List<TB_Sleep_Evaluate> sleep_evaluates = DataSupport.where("uid=? and year=? and month=? and day=?", uid + "", date.getYear() + ""
                , date.getMonth() + "", date.getDay() + "").find(TB_Sleep_Evaluate.class);
        TB_Sleep_Evaluate evaluate = null;
        if (sleep_evaluates.size() > 0) {
            evaluate = sleep_evaluates.get(0);
        }
        return evaluate;
    }

    public static TB_Plan_Target getPlanTarget(long newUID) {
        List<TB_Plan_Target> plan_targets = null;
        try {
            // If the query throws, the method returns null without deleting anything.
            plan_targets = DataSupport.where("uid=?", newUID + "").find(TB_Plan_Target.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        TB_Plan_Target plan_target = null;
        if (plan_targets.size() > 0) {
            // Only the first row is kept; any extra rows for the uid are deleted.
            if (plan_targets.size() > 1) {
                KLog.e("健康计划有多的 删除");
                for (int i = 1; i < plan_targets.size(); i++) {
                    plan_targets.get(i).delete();
                }
            }
            // A kept row with type 0, or with a zero daily intake or consumption, is deleted too
            // and null is returned. After this method the uid has at most one plan row, and that
            // row has nonzero values.
            if (plan_targets.get(0).getType() == 0 || plan_targets.get(0).getDayAbsorb() == 0 || plan_targets.get(0).getDayConsume() == 0) {
                plan_target = null;
                plan_targets.get(0).delete();
            }else {
                plan_target = plan_targets.get(0);
            }
        }else {
            plan_target = null;
        }
        return plan_target;
    }


    public static List<Rn_sleep_data_final> getSleepListNoUpload1(long tempUid, DateUtil day) {
        List<Rn_sleep_data_final> sleep_lists;
        if (null == day) {
            sleep_lists = DataSupport.where("uid=? and _uploaded=0", tempUid + ""
            ).find(Rn_sleep_data_final.class);
        } else {
            // This moves the caller's day to 18:00. The query filters on the uid in UserConfig
            // rather than tempUid and ignores the upload flag.
            day.setHour(18);
            day.setMinute(0);
            day.setSecond(0);
            DateUtil pre_date = new DateUtil(day.getUnixTimestamp(), true);
            pre_date.addDay(-1);
            //前一天18点到当天18点
            sleep_lists = DataSupport.where("uid=? and datetime(start_time)>=datetime(?) and datetime(end_time)<datetime(?)", UserConfig.getInstance().getNewUID() + "",
                    pre_date.getY_M_D_H_M_S(), day.getY_M_D_H_M_S()).find(Rn_sleep_data_final.class);
        }
        return sleep_lists;
    }


    //添加天气
    public static void addWeatherCity(WaertherBean waertherBean) {
        //添加本地
        KLog.e("添加天气本地");
        // Looks up the current user's newest row for this city name (highest id). An existing row
        // gets fresh weather, air quality and update times; its uid and area code are left
        // unchanged.
        List<TB_HomeWeatherCity> tbCitys = DataSupport.where("uid=? and city=? ",UserConfig.getInstance().getNewUID() + "", waertherBean.cityName + "").order("id desc").find(TB_HomeWeatherCity.class);
        if (tbCitys.size() > 0) {
            //存在 在更新
            TB_HomeWeatherCity homeWeatherCity = tbCitys.get(0);
            homeWeatherCity.setPm25(waertherBean.pm2_5);
            homeWeatherCity.setAirQuality(waertherBean.tips);
            homeWeatherCity.setCity(waertherBean.cityName);
            homeWeatherCity.setTemperature(waertherBean.temperature);
            homeWeatherCity.setUpdateTime(System.currentTimeMillis());
            homeWeatherCity.setWeathermsg(waertherBean.weather);
            homeWeatherCity.setUpdateTimeStr(new DateUtil().getY_M_D_H_M_S());
            homeWeatherCity.save();
            KLog.e("存在的 更新 " + homeWeatherCity);
        } else {
            // Only the insert path posts WeatherListUpdateBean on EventBus, so listeners hear
            // about new cities, not refreshed ones.
            TB_HomeWeatherCity homeWeatherCity = new TB_HomeWeatherCity();
            homeWeatherCity.setUid(UserConfig.getInstance().getNewUID() );
            homeWeatherCity.setAcode(waertherBean.cityId+"");
            homeWeatherCity.setPm25(waertherBean.pm2_5);
            homeWeatherCity.setAirQuality(waertherBean.tips);
            homeWeatherCity.setCity(waertherBean.cityName);
            homeWeatherCity.setTemperature(waertherBean.temperature);
            homeWeatherCity.setUpdateTime(System.currentTimeMillis());
            homeWeatherCity.setWeathermsg(waertherBean.weather);
            homeWeatherCity.setUpdateTimeStr(new DateUtil().getY_M_D_H_M_S());
            homeWeatherCity.save();
            KLog.e("新的 ");
            EventBus.getDefault().post(new WeatherListUpdateBean(false, homeWeatherCity));
        }
    }

    public static TB_HomeWeatherCity getSelectCityWeather(String city) {
        // The query already matches the city. The loop returns the first row whose name is also
        // equal in Java, or null when there is none.
        List<TB_HomeWeatherCity> tbCitys = DataSupport.where("uid=? and city=?", UserConfig.getInstance().getNewUID() + "", city + "").find(TB_HomeWeatherCity.class);
        TB_HomeWeatherCity weatherCity = null;
        for (TB_HomeWeatherCity cityTB : tbCitys) {
            if (cityTB.getCity().equals(city)) {
                weatherCity = cityTB;
                break;
            }
        }
        return weatherCity;
    }

    public static boolean hasFinalSleepDataByDate(Context context, DateUtil date) {
        // The device name is looked up before date is moved to 18:00. The existence check then
        // uses the same previous-18:00-to-18:00 window as the other sleep queries, and it changes
        // the caller's date.
        String deviceName = BaseUtils.getDeviceName(context, UserConfig.getInstance().getNewUID(), date, "检查睡眠计算数据");
        date.setHour(18);
        date.setMinute(0);
        date.setSecond(0);
        DateUtil pre_Date = new DateUtil(date.getUnixTimestamp(), true);
        pre_Date.addDay(-1);
        return DataSupport.isExist(Rn_sleep_data_final.class, "uid=? and datetime(start_time)>=? and datetime(end_time)<? and data_from=?",
                UserConfig.getInstance().getNewUID() + "", pre_Date.getY_M_D_H_M_S(), date.getY_M_D_H_M_S(), deviceName);
    }

    public static TB_personal getPersonData(long newUID) {
        // Returns the first personal row for the uid, or null.
        List<TB_personal> personals = DataSupport.where("uid=? ", newUID + "").find(TB_personal.class);
        TB_personal myPersonal = null;
        if (personals.size() > 0) {
            myPersonal = personals.get(0);
        }
        return myPersonal;
    }

    public static boolean updateDrink(int size) {
        DateUtil today = new DateUtil();
        String record_date = today.getY_M_D();
        boolean ishas = false;
        // Works on today's rn_drink_data row for the current user. A decrease with no row returns
        // false and creates nothing.
        List<rn_drink_data> rn_drink_datas = DataSupport.where("uid=? and record_date=?", UserConfig.getInstance().getNewUID() + "", record_date).find(rn_drink_data.class);
        rn_drink_data record_drink = null;
        if (rn_drink_datas.size() == 0) {
            if (size < 0) {
                return false;
            }
            record_drink = new rn_drink_data();
            record_drink.setUid(UserConfig.getInstance().getNewUID() + "");
            record_drink.setRecord_date(record_date);
        } else {
            record_drink = rn_drink_datas.get(0);
        }
        //杯数在0到12之间
        if ((size < 0 && record_drink.getCup_drink() == 0) || (size > 0 && record_drink.getCup_drink() == 12)) {
            return ishas;
        } else {
            ishas = true;
            record_drink.setCup_drink(record_drink.getCup_drink() + size);
            record_drink.set_uploaded(0);
            record_drink.save();
            return ishas;

        }
    }

    public static rn_drink_data getCurrentWater(DateUtil dateutil) {
        // Returns the first drink row for the current user on that date, or null.
        List<rn_drink_data> rn_drink_datas = DataSupport.where("uid=? and record_date=?", UserConfig.getInstance().getNewUID() + "", dateutil.getY_M_D()).find(rn_drink_data.class);
        rn_drink_data record_drink = null;
        if (rn_drink_datas.size() > 0) {
            record_drink = rn_drink_datas.get(0);
        }
        return record_drink;
    }

    public static WaertherBean geLocalWeather(Context mContext) {
        WaertherBean waertherBean;
        // The city name comes from the net_weather_city preference. A cached row triggers
        // WriteDataUtils.updateWeather and fills only weather and temperature; without one an
        // empty bean is returned. The result is never null.
        String Net_Weather_City = PrefUtil.getString(mContext, "net_weather_city");
        List<TB_HomeWeatherCity> tbCitys = DataSupport.where("uid=? and city=? ",UserConfig.getInstance().getNewUID() + "", Net_Weather_City).find(TB_HomeWeatherCity.class);

        if (tbCitys.size() > 0) {
            KLog.e(tbCitys.get(0));
            WriteDataUtils.updateWeather();
            Message.obtain().what = 5;
            waertherBean = new WaertherBean();
            waertherBean.weather = tbCitys.get(0).getWeathermsg();
            waertherBean.temperature = tbCitys.get(0).getTemperature();
            KLog.e("waertherBean " + waertherBean);
        }else {
            waertherBean = new WaertherBean();
        }
        return waertherBean;
    }

    public static TB_HomeWeatherCity getWeatherObject(Context mContext) {
        // The city name comes from the net_weather_gps_city preference. The loop returns the first
        // matching row, or null when there is none.
        String Net_Weather_City = PrefUtil.getString(mContext, "net_weather_gps_city");
        TB_HomeWeatherCity weatherCity = null;
        List<TB_HomeWeatherCity> tbCitys = DataSupport.where("uid=? and city=? "
                , UserConfig.getInstance().getNewUID()+"", Net_Weather_City).find(TB_HomeWeatherCity.class);
        for (TB_HomeWeatherCity cityTB : tbCitys) {
          weatherCity = cityTB;
          break;
        }
        return weatherCity;
    }
}
