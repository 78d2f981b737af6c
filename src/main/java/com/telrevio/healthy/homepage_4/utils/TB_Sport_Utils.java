/*
 * Copies health data between the app's LitePal tables, using upload flags to mark which source
 * rows have already been copied. Device sport records and step records are turned into
 * rn_Walking_data, Rn_sport_data and TB_Record_Sport rows. The step copies save the new row first
 * and then delete the other rows for the same user, day and source, so that key keeps only the
 * newest row; they also post a HomeMoveUpdateHealthyScore event. Read methods choose step data for
 * a user and day, falling back from the device source to the phone's own rows, which are keyed by
 * Build.MODEL. Other helpers list, test and clear GPS tracks and total a day's running distance.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;

import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;
import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_type_data;
import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;
import com.telrevio.healthy.SQLiteTable.home.TB_Step;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DJsonUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Utils;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TB_Sport_Utils {

    /**
     * @return 最新一条未上传的对应类型数据, 没有则返回null
     */
    public static TB_v3_sport_type_data getV3TypeDataByDateUidType(long uid, DateUtil dateUtil, int type, String data_from) {
        // Each query argument is built as a string with "" +, so a null data_from becomes the text
        // "null"; ordering by id desc with limit 1 returns the newest row.
        List<TB_v3_sport_type_data> tb_v3_sport_type_datas = DataSupport.where("uid =? and _uploaded=0 and year = ? and month=? and day=? and sport_type=? and data_from=?",
                "" + uid, "" + dateUtil.getYear(), "" + dateUtil.getMonth(), "" + dateUtil.getDay(), "" + type, "" + data_from).order("id desc").limit(1).find(TB_v3_sport_type_data.class);
        return tb_v3_sport_type_datas.size() > 0 ? tb_v3_sport_type_datas.get(0) : null;
    }

    /**
     * Returns every unuploaded sport_type 1 record of the user across all dates, in no stated
     * order, or an empty list when there are none.
     */
    public static List<TB_v3_sport_type_data> getV3TypeDataByDateUidList(long uid) {
        List<TB_v3_sport_type_data> tb_v3_sport_type_datas = DataSupport.where("uid =? and _uploaded=0 and sport_type=1",
                "" + uid).find(TB_v3_sport_type_data.class);
        return tb_v3_sport_type_datas;
    }

    /**
     * Copies one device step record into a new rn_Walking_data row and marks the source row
     * _uploaded=1, so later scans for _uploaded=0 skip it.
     */
    @NonNull
    protected static rn_Walking_data addTB_StepBy29(TB_v3_sport_type_data data) {
        KLog.e("rn_Walking_data addTB_StepBy29 ");
        rn_Walking_data stepData = new rn_Walking_data();
        stepData.setStep(data.getSteps());
        // Source distance is divided by 1000, so 2500 becomes 2.5.
        stepData.setDistance(data.getDistance()/1000F);//对方提供的数据是m
        stepData.setCalorie(data.getCalorie());
        stepData.setUid("" + data.getUid());
        stepData.setRecord_date(new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getY_M_D());
        stepData.setData_from(data.getData_from());
        stepData.set_uploaded(0);
        // The new row must be saved before the delete below, because its id is the one the delete
        // keeps.
        stepData.save();
        data.set_uploaded(1);
        data.save();
        // Removes every other walking row with the same uid, date and source, so repeated syncs of
        // one day replace the row rather than add to it.
        DataSupport.deleteAll(rn_Walking_data.class, "id!=? and uid=? and record_date=? and data_from=?",
                "" + stepData.getId(), "" + data.getUid(), new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getY_M_D(), data.getData_from());
        KLog.e(new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getY_M_D() + "  " + stepData);
        // Tells listeners of HomeMoveUpdateHealthyScore that step data changed.
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateStep"));
        return stepData;
    }

    /**
     * Same copy for a phone TB_Step record, with two differences: distance is copied unscaled, and
     * the source is marked through setUpload(1); TB_Step names its source field data_form.
     */
    @NonNull
    public static rn_Walking_data addTB_StepBy29(TB_Step data) {
        KLog.e("rn_Walking_data addTB_StepBy29 TB_Step");
        rn_Walking_data stepData = new rn_Walking_data();
        stepData.setStep(data.getValueStep());
        stepData.setDistance(data.getDisatnce());
        stepData.setCalorie(data.getCalorie());
        stepData.setUid("" + data.getUid());
        stepData.setRecord_date(new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getY_M_D());
        stepData.setData_from(data.getData_form());
        stepData.set_uploaded(0);
        stepData.save();
        data.setUpload(1);
        data.save();
        DataSupport.deleteAll(rn_Walking_data.class, "id!=? and uid=? and record_date=? and data_from=?",
                "" + stepData.getId(), "" + data.getUid(), new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getY_M_D(), data.getData_form());
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateStep"));
        return stepData;
    }

    /**
     * No ordering is requested, so limit 1 returns whichever unuploaded sport_type 7 row the query
     * yields first.
     */
    private static List<TB_v3_sport_data> getRuningSport(long uid, int year, int month, int day) {
        return DataSupport.where("uid =? and _uploaded=0 and year = ? and month=? and day=? and sport_type=?",
                "" + uid, "" + year, "" + month, "" + day, "7").limit(1).find(TB_v3_sport_data.class);
    }

    /**
     * Phone rows are those whose data_from equals Build.MODEL; with no uid filter and no ordering,
     * the first row found is returned, or null when there is none.
     */
    public static rn_Walking_data getTodayPhoneStep(DateUtil dateUtil) {
        List<rn_Walking_data> lists = DataSupport.where("record_date=? and data_from=?", dateUtil.getY_M_D(), Build.MODEL).find(rn_Walking_data.class);
        return lists.size() == 0 ? null : lists.get(0);
    }

    /**
     * Ordering by valueStep descending returns the highest step count recorded that day on this
     * device model, or null.
     */
    public static TB_Step getTodayPhoneStep(int year, int month, int day) {
        List<TB_Step> lists = DataSupport.where("year = ? and month=? and day=? and data_form=?",
                "" + year, "" + month, "" + day, Build.MODEL).order("valueStep desc ").find(TB_Step.class);
        return lists.size() == 0 ? null : lists.get(0);
    }

    /**
     * Returns the latest phone step record by recordTime across all days and users, or null when
     * this model has none.
     */
    public static TB_Step getLastPhoneStep() {
        List<TB_Step> lists = DataSupport.where("data_form=?",
                Build.MODEL).order("recordTime desc ").find(TB_Step.class);
        return lists.size() == 0 ? null : lists.get(0);
    }

    /**
     * Rows with upload status 2 are ignored, so a day whose only rows have that status counts as
     * absent.
     */
    public static boolean isExistStepByDate_User(int year, int month, int day, long uid, String data_from) {
        return DataSupport.isExist(TB_Step.class, "uid=? and year = ? and month=? and day=? and upload!=2 and data_form=?", "" + uid, "" + year, "" + month, "" + day, "" + data_from);
    }

    /**
     * 今天 且 当前用户 且 非手环用户: 取对应数据源的最新步数, 没有则取手机步数, 仍没有则返回全为0的记录;
     * 其它情况取手表步数
     */
    public static rn_Walking_data getTB_StepBy_User_Date(Context context, long uid, DateUtil dateUtil) {
        // Today is detected by comparing the zero time of both dates, so any time within the same
        // day matches.
        DateUtil toDay = new DateUtil();
        rn_Walking_data tb_step;
        if (dateUtil.getZeroTime() == toDay.getZeroTime()
                && uid == UserConfig.getInstance(context).getNewUID()
                && !BaseUtils.isBand(context)) {
            String deviceName = BaseUtils.getDeviceName(context, uid, dateUtil, "步数");
            List<rn_Walking_data> lists = DataSupport.where("uid=? and _uploaded!=2 and record_date=? and data_from=?",
                    "" + uid, "" + dateUtil.getY_M_D(), "" + deviceName).order(" id desc ").limit(1).find(rn_Walking_data.class);
            KLog.e("找到的步数 " + lists);
            if (lists.size()>0) {
                tb_step = lists.get(0);
            } else {
                //获取 手机步数
                tb_step = getTodayPhoneStep(dateUtil);
                // The zero-filled placeholder is returned unsaved and without a uid, so this
                // branch never returns null.
                if (tb_step == null) {//如果也没有 就 设置 一个都为0的
                    tb_step = new rn_Walking_data();
                    tb_step.setData_from(Build.MODEL);
                    tb_step.set_uploaded(0);
                    tb_step.setRecord_date(dateUtil.getY_M_D());
                    tb_step.setCalorie(0);
                    tb_step.setDistance(0);
                    tb_step.setStep(0);
                }
            }
        } else {
            // Other days, other users and band users read only the device-source row.
            tb_step = getWatchStep(context, uid, dateUtil);
        }

        return tb_step;
    }

    /**
     * Runs the same query as the today branch; a query exception or no match yields an empty,
     * unsaved rn_Walking_data instead of null.
     */
    private static rn_Walking_data getWatchStep(Context context, long uid, DateUtil dateUtil) {
        String deviceName = BaseUtils.getDeviceName(context, uid, dateUtil, "步数");
        List<rn_Walking_data> lists;
        try {
            lists = DataSupport.where("uid=? and _uploaded!=2 and record_date=? and data_from=?",
                    "" + uid, "" + dateUtil.getY_M_D(), "" + deviceName).order(" id desc ").limit(1).find(rn_Walking_data.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new rn_Walking_data();
        }
        return lists.size() > 0 ? lists.get(0) : new rn_Walking_data();
    }
    public static void updateSportRecord(Context context, TB_v3_sport_data data) {
        // Only rows still at _uploaded 0 are converted; the flag becomes 1 only after a successful
        // save, so a failure leaves the row to be tried again on a later call.
        if (data.get_uploaded() == 0) {

            // Type 1 is stored as 256; the change is made on the source object and is saved with
            // it only on success.
            if (data.getSport_type() == 1) {
                data.setSport_type(256);
            }
            long start1 = System.currentTimeMillis();
            KLog.e("进度大小判断 耗时 " + (System.currentTimeMillis() - start1));
            // start_time and end_time are offsets within the record's day: each is multiplied by
            // 60 and added to that date's getUnixTimestamp, so start_time 90 adds 5400, and the
            // result is formatted as a date-time string.
            long start = new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getUnixTimestamp() + data.getStart_time() * 60;
            String strStart = new DateUtil(start, true).getYyyyMMdd_HHmmDate();
            long end = new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getUnixTimestamp() + data.getEnd_time() * 60;
            String strEnd = new DateUtil(end, true).getYyyyMMdd_HHmmDate();
            // The formatted start and end strings identify one session; if a record with the same
            // uid, type, source and times exists, the newest one is updated in place instead of a
            // duplicate being added.
            List<Rn_sport_data> tb_record_sports = DataSupport.where("uid=? and sport_type=? and  data_from=?  and start_time=? and end_time=?",
                    "" + data.getUid(), "" + data.getSport_type(),
                    "" + data.getData_from(), strStart, strEnd).order("id desc").limit(1).find(Rn_sport_data.class);
            Rn_sport_data tb_record_sport = new Rn_sport_data();
            if (tb_record_sports.size() > 0) {
                tb_record_sport = tb_record_sports.get(0);
            }

            // Activity, count, distance and steps come from the JSON in detail_data, while calorie
            // comes from the row itself; a parse failure skips the save entirely.
            String json = data.getDetail_data();
            try {
                int activity = DJsonUtils.getIntTag(json, "activity");
                int count = DJsonUtils.getIntTag(json, "count");
                float distance = DJsonUtils.getFloatTag(json, "distance");
                int step = DJsonUtils.getIntTag(json, "step");

                tb_record_sport.setUid("" + data.getUid());
                tb_record_sport.setCalorie(data.getCalorie());
                tb_record_sport.setCount(count);
                tb_record_sport.setActivity(activity);
                tb_record_sport.setData_from(data.getData_from());
                tb_record_sport.setDistance(distance);
                tb_record_sport.setSteps(step);
                tb_record_sport.setStart_time(strStart);
                tb_record_sport.setEnd_time(strEnd);
                tb_record_sport.setSport_type(data.getSport_type());
                String typeName = "未知运动名字";
                // A failed name lookup keeps the default label rather than stopping the save.
                try {
                    typeName = context.getString(Utils.getSporyImgOrName(0, data.getSport_type()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tb_record_sport.setSport_name(typeName);
                tb_record_sport.save();
                data.set_uploaded(1);
                data.save();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
    /**
     * Returns the user's tracks with success=1 that are not yet uploaded.
     */
    public static List<TB_Track_DATA> getGPSNoUpload(long uid) {
        return DataSupport.where("mUID=? and _uploaded=0 and success=1", "" + uid).find(TB_Track_DATA.class);
    }
    /**
     * Returns null rather than an empty list when the day has no records; otherwise the records
     * come newest id first.
     */
    public static List<TB_Record_Sport> getV3SportListTargetDay(long uid, DateUtil dateUtil, String data_from) {
        List<TB_Record_Sport> lists = DataSupport.where("uid =? and data_from=? and year = ? and month=? and day=?",
                "" + uid, "" + data_from, "" + dateUtil.getYear(), "" + dateUtil.getMonth(), "" + dateUtil.getDay()).order(" id desc ").
                find(TB_Record_Sport.class);
        return lists.size() == 0 ? null : lists;
    }

    /**
     * Deletes the user's tracks with success=0 that started before time, along with every track
     * point whose mBirthTime lies between that track's start and end, inclusive; points are
     * matched by mBirthTime alone.
     */
    public static void clearOldGPS(long newUID, long time) {
        List<TB_Track_DATA> all = DataSupport.where("mUID=? and mTimeStart<? and success=0", "" + newUID, "" + time).find(TB_Track_DATA.class);
        KLog.e("all " + all.size());
        for (TB_Track_DATA data : all) {
            DataSupport.deleteAll(TB_TRACKPOINT_DATA.class, "mBirthTime >= ? and mBirthTime <= ?", "" + data.getmTimeStart(), "" + data.getmTimeEnd());
            data.delete();
        }
    }

    /**
     * Null data does nothing.
     */
    public static void updateSportRecordByPhoneStep(Context mContext, TB_Step data) {
        if (data != null) {
            TB_Record_Sport tb_record_sport = new TB_Record_Sport();
            tb_record_sport.setTarget(0);
            tb_record_sport.setUid(data.getUid());
            tb_record_sport.setCalorie(data.getCalorie());
            tb_record_sport.setData_from(Build.MODEL);
            tb_record_sport.setDay(data.getDay());
            tb_record_sport.setYear(data.getYear());
            tb_record_sport.setMonth(data.getMonth());
            tb_record_sport.setSteps(data.getValueStep());
            tb_record_sport.setCalorie(data.getCalorie());
            // Start and end are fixed at today's zero time plus 6000 and then 6000 later,
            // whichever day the step record belongs to.
            tb_record_sport.setStart_time(new DateUtil().getZeroTime() +6000);
            tb_record_sport.setEnd_time(tb_record_sport.getStart_time()+6000);
            tb_record_sport.set_upload(0);
            tb_record_sport.setSport_type(1);
            String typeName = mContext.getString(Utils.getSporyImgOrName(0, 1));
            tb_record_sport.setType_name(typeName);
            // The record is saved before the delete so its id can be excluded, leaving it as the
            // only type 1 record for that uid and day.
            tb_record_sport.save();
            deleteTodayTypeAllRecordSport(tb_record_sport, data.getUid(), data.getYear(), data.getMonth(), data.getDay(), 1);
            // The upload_today_data broadcast is sent after the table has been updated.
            mContext.sendBroadcast(new Intent("upload_today_data"));
        }
    }
    public static void updateSportRecord29(Context context, TB_v3_sport_type_data data) {
        // Only step-type records with a nonzero uid are converted; anything else is left
        // unchanged, including its _uploaded flag.
        if (data.getSport_type() == 1 && data.getUid() != 0) {
            addTB_StepBy29(data);
        }
    }
    /**
     * Removes every record of the given type for the uid and date except the given one, whose id
     * must already be set by save.
     */
    private static void deleteTodayTypeAllRecordSport(TB_Record_Sport tb_record_sport, long uid, int year, int month, int day, int type) {
        DataSupport.deleteAll(TB_Record_Sport.class, "id!=? and uid=? and sport_type=? and  year=? and month=? and day=?",
                "" + tb_record_sport.getId(), "" + uid, "" + type, "" + year, "" + month, "" + day);
    }

    /**
     * Both bounds are scaled by 1000 before comparison; a track matches when it starts no later
     * than timeStart*1000+1000 and ends no earlier than timeEnd*1000, so 100 and 200 give
     * mTimeStart <= 101000 and mTimeEnd >= 200000.
     */
    public static boolean isExist(long uid, long timeStart, long timeEnd) {
        return DataSupport.isExist(TB_Track_DATA.class, "mUID=? and mTimeStart<=? and mTimeEnd>=?", "" + uid, "" + (timeStart * 1000 + 1000), "" + timeEnd * 1000);
    }

    /**
     * Builds an unsaved step-type record from a TB_Step with the same fixed times as
     * updateSportRecordByPhoneStep; target and the upload flag are not set.
     */
    private static TB_Record_Sport Step2Sport(TB_Step data) {

        TB_Record_Sport tb_record_sport = new TB_Record_Sport();
        tb_record_sport.setDay(data.getDay());
        tb_record_sport.setUid(data.getUid());
        tb_record_sport.setDistance(data.getDisatnce());
        tb_record_sport.setData_from(data.getData_form());
        tb_record_sport.setMonth(data.getMonth());
        tb_record_sport.setStart_time(new DateUtil().getZeroTime() +6000);
        tb_record_sport.setEnd_time(tb_record_sport.getStart_time()+6000);
        tb_record_sport.setSport_type(1);
        tb_record_sport.setType_name("步行");
        tb_record_sport.setYear(data.getYear());
        tb_record_sport.setCalorie(data.getCalorie());
        tb_record_sport.setSteps(data.getValueStep());

        return tb_record_sport;
    }

    /**
     * 当天跑步(sport_type=7)记录的距离总和, 单位 km
     */
    public static float getRunDistanceByTb_Step(Context mContext, rn_Walking_data tb_step) {
        // record_date is parsed with the pattern yyyy-MM-dd to get the year, month and day for the
        // query.
        Date date = DateUtil.String2Date("yyyy-MM-dd", tb_step.getRecord_date());
        DateUtil dateUtil = new DateUtil(date);
        List<TB_Record_Sport> tb_record_sports = DataSupport.where("uid=? and sport_type=7 and year=? and month=? and day=? and data_from=?",
                "" + tb_step.getUid(), "" + dateUtil.getYear(), "" + dateUtil.getMonth(), "" + dateUtil.getDay(), "" + tb_step.getData_from()).
                find(TB_Record_Sport.class);
        float sum = 0;
        // Each distance is divided by 1000, so records of 3000 and 1500 sum to 4.5; no records
        // give 0.
        for (TB_Record_Sport sport : tb_record_sports) {
            sum += sport.getDistance() / 1000f;
        }
        return sum;
    }
}
