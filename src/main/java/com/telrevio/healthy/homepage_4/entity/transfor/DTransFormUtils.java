/*
 * Converts health records between the app's local LitePal tables and the T_* objects exchanged
 * with the server. The lcoal*TransforNet methods read local rows and build upload objects, turning
 * date strings and millisecond times into Unix seconds and string uids into longs. The
 * netTransForLocal_* methods take downloaded objects, delete or skip local rows for the same user
 * and day, save new rows with upload state 1, and most of them hand back the rows for a target
 * day. Today's data is generally replaced by the server copy, while past days already present
 * locally are kept. Sleep is regrouped into nights with an 18:00 cutoff, and GPS tracks travel as
 * a JSON point file plus a separate point conversion.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;
import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;
import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.home.TB_Home_History;
import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;
import com.telrevio.healthy.SQLiteTable.home.TB_Record_Water;
import com.telrevio.healthy.SQLiteTable.home.TB_Sleep_Evaluate;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate_hours;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_final;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_weight_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_drink_data;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.gps_4.utils.TB_TRACK_DATA_UTILS;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DFileUtil;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DNetDataUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.homepage_4.utils.TB_Sport_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.Detail_data;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateDetail;
import com.telrevio.healthy.util.Utils;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DTransFormUtils {
    private static long last_time = 0;

    public static void transformerGPSPonit2Local(List<T_GPSDataPoint> points) {
        for (T_GPSDataPoint t : points) {
        }
    }

    /**
     * Builds the compact point list for one track, writes it as JSON into a file named from the
     * track's uid and start time, stores the returned path on the track row and saves it, then
     * starts the point upload for tempUid_slef. The path from DFileUtil.saveFile is returned as
     * is.
     */
    public static String saveLocalFileGPSPoint(TB_Track_DATA data) {
        List<TB_TRACKPOINT_DATA> points = TB_TRACK_DATA_UTILS.getContentPonit(data);
        List<T_GPSDataPoint> gpsDataPoints = new ArrayList<T_GPSDataPoint>();
        for (int i = 0; i < points.size(); i++) {
            T_GPSDataPoint gpsDataPoint = new T_GPSDataPoint();
            gpsDataPoint.setX(points.get(i).getmLongitude());
            gpsDataPoint.setY(points.get(i).getmLatitude());
            try {
                // Speed is rounded through DoubleUtils.getDouble2 and parsed back; if that text is
                // not a parseable float the point is still kept with speed 0 instead of being
                // dropped.
                gpsDataPoint.setV(Float.parseFloat(DoubleUtils.getDouble2(points.get(i).getmSpeed())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                gpsDataPoint.setV(0);
            }
            // T is whole seconds since the track start: a point born 30,500 ms after mTimeStart
            // gives (30500) / 1000 = 30, the half second being truncated.
            // netTransForLocal_GPS_TRACK_Point reverses this by multiplying by 1000 and adding the
            // start time.
            gpsDataPoint.setT((points.get(i).getmBirthTime() - data.getmTimeStart()) / 1000);
            gpsDataPoint.setR(points.get(i).getRecoerdDataCount());
            gpsDataPoints.add(gpsDataPoint);
        }

        Gson gson = new Gson();
        String result = gson.toJson(gpsDataPoints);
        // The file name depends only on uid and start time, so saving the same track again targets
        // the same name.
        String path = DFileUtil.saveFile(result, data.getmUID() + "_" + data.getmTimeStart() + ".txt");
        data.setTrack_url(path);
        // The path is saved on the row before the upload call, so the row already points at the
        // file when DNetDataUtils reads it.
        data.save();
        DNetDataUtils.uploadGPSPoint(MelsaviaApplication.getInstance().tempUid_slef, data);
        return path;
    }

    /**
     * Copies each local sport row into a T_Sport, parsing start and end with the "yyyy-MM-dd
     * HH:mm" pattern and dividing the milliseconds by 1000 to get seconds. Only
     * NumberFormatException is caught; a row that throws it, such as one with a non-numeric uid,
     * is left out and the rest of the list is still converted.
     */
    public static List<T_Sport> lcoalSportTransforNet(List<Rn_sport_data> datas) {
        List<T_Sport> t_sports = new ArrayList<T_Sport>();
        for (Rn_sport_data data : datas) {
            T_Sport t_sport = new T_Sport();
            try {

                t_sport.setActivity(data.getActivity());
                t_sport.setCalorie(data.getCalorie());
                t_sport.setCount(data.getCount());
                t_sport.setData_from(data.getData_from());
                t_sport.setDistance(data.getDistance());
                t_sport.setEnd_time(DateUtil.String2Date("yyyy-MM-dd HH:mm", data.getEnd_time()).getTime() / 1000);
                t_sport.setStart_time(DateUtil.String2Date("yyyy-MM-dd HH:mm", data.getStart_time()).getTime() / 1000);
                t_sport.setSport_name(data.getSport_name());
                t_sport.setSteps(data.getSteps());
                t_sport.setUid(Long.parseLong(data.getUid()));
                t_sport.setType(data.getSport_type());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // The half-filled T_Sport is dropped here, because the add below is never reached.
                continue;
            }
            t_sports.add(t_sport);
        }
        return t_sports;
    }

    /**
     * Produces one T_Drank per local drink row, with record_date parsed as "yyyy-MM-dd" and turned
     * into a Unix timestamp by DateUtil. Nothing is caught here, so one non-numeric uid throws out
     * of the method and no list is returned.
     */
    public static List<T_Drank> lcoalWaterTransforNet(List<rn_drink_data> datas) {
        List<T_Drank> t_sports = new ArrayList<T_Drank>();
        for (rn_drink_data data : datas) {
            T_Drank t_sport = new T_Drank();
            DateUtil date = new DateUtil(DateUtil.String2Date("yyyy-MM-dd", data.getRecord_date()));
            t_sport.setRecord_date(date.getUnixTimestamp());
            t_sport.setCup_drink(data.getCup_drink());
            t_sport.setUid(Long.parseLong(data.getUid()));
            t_sports.add(t_sport);
        }
        return t_sports;
    }


    /**
     * Parses each row's detail_data JSON as a single HeartRateDetail object with the shared Gson
     * from DOkHttp and sends it with start and end times converted from "yyyy-MM-dd HH:mm" to Unix
     * timestamps.
     */
    public static List<T_Heart_D> lcoalHeartDeatilTransforNet(List<Rn_heart_rate> datas) {
        List<T_Heart_D> t_heart = new ArrayList<T_Heart_D>();
        for (Rn_heart_rate data : datas) {
            HeartRateDetail heartRateDetials = DOkHttp.getInstance().getGson().fromJson(data.getDetail_data(), HeartRateDetail.class);
            T_Heart_D hrt = new T_Heart_D();
            hrt.setDetail(hrt.getDetail());
            hrt.setData_from(data.getData_from());
            hrt.setEnd_time(new DateUtil(DateUtil.String2Date("yyyy-MM-dd HH:mm", data.getEnd_time())).getUnixTimestamp());
            hrt.setStart_time(new DateUtil(DateUtil.String2Date("yyyy-MM-dd HH:mm", data.getStart_time())).getUnixTimestamp());
            hrt.setUid(Long.parseLong(data.getUid()));
            hrt.setDetail(heartRateDetials);
            t_heart.add(hrt);
        }
        return t_heart;
    }


    /**
     * Saves downloaded sports as Rn_sport_data rows, then returns the local list for the day
     * `today` read back through TB_Home_Data_Utils, so the result also holds rows that were
     * already stored. The uid used for that read is the uid of the last saved row; if nothing is
     * saved it stays 0.
     */
    public static List<Rn_sport_data> netTransForLocal_Sport(Context mContext, final List<T_Sport> datas, DateUtil today) {
        final DateUtil now = new DateUtil();
        boolean isDelte = false;
        long uid = 0;
        for (T_Sport data : datas) {
            DateUtil startTime = new DateUtil(data.getStart_time(), true);
            // 删除今天的数据
            if (!isDelte && startTime.getZeroTime() == now.getZeroTime()) {
                isDelte = true;
                DataSupport.deleteAll(TB_Record_Sport.class, " uid=? and year=? and month=? and day=?", data.getUid() + "", startTime.getYear() + "", startTime.getMonth() + "", startTime.getDay() + "");
            }
            // Records that isLocalHashSport already finds locally are skipped, so repeating the
            // same download does not add duplicate rows.
            if (TB_Home_Data_Utils.isLocalHashSport(data.getUid(), startTime, data)) {
                KLog.e("c存在重复 " + DataTimeUtils.getTime2(startTime.getTimestamp()));
                continue;
            }
            Rn_sport_data tb_sport = new Rn_sport_data();
            // Upload state 1 is the value every server-derived row in this file is saved with.
            tb_sport.set_uploaded(1);
            tb_sport.setData_from(data.getData_from());
            tb_sport.setUid(data.getUid() + "");
            tb_sport.setSport_name(data.getSport_name());
            int type = data.getType();
            // Type 256 is kept as sent; any other type is recomputed from the sport name with
            // Utils.getSporyType, so the local type follows the name rather than the server's
            // code.
            if (data.getType() != 256) {
                type = Utils.getSporyType(mContext, data.getSport_name());
            }
            tb_sport.setSport_type(type);
            tb_sport.setSteps(data.getSteps());
            tb_sport.setDistance(data.getDistance());
            tb_sport.setActivity(data.getActivity());
            tb_sport.setCalorie(data.getCalorie());
            tb_sport.setCount(data.getCount());
            tb_sport.setStart_time(new DateUtil(data.getStart_time(), true).getY_M_D_H_M_S());
            tb_sport.setEnd_time(new DateUtil(data.getEnd_time(), true).getY_M_D_H_M_S());
            tb_sport.save();
            // Recorded after save so the final lookup uses the uid actually written.
            uid = Long.parseLong(tb_sport.getUid());
        }
        // A fresh read from the database rather than the rows built in the loop.
        List<Rn_sport_data> sportsList=TB_Home_Data_Utils.getSportListTargetDay(mContext, uid, today);
        return sportsList;
    }


    /**
     * For each downloaded day, deletes the local water rows for that uid and date and saves one
     * row whose hasDrank is the server's cup count, so the server copy wins for every day, not
     * only today. Returns the cups for the day matching `today`, or 0 when none matches; with two
     * entries for one day, the later one replaces the earlier.
     */
    public static int netTransForLocal_Water(List<T_Drank> datas, DateUtil today) {
        int todayDrank = 0;
        final DateUtil now = new DateUtil();
        for (T_Drank data : datas) {
            DateUtil startTime = new DateUtil(data.getRecord_date(), true);
            KLog.e("drank " + data.getCup_drink());
            DataSupport.deleteAll(TB_Record_Water.class, " uid=? and year=? and month=? and day=?", data.getUid() + "",
                    startTime.getYear() + "", startTime.getMonth() + "", startTime.getDay() + "");

            TB_Record_Water tb_water = new TB_Record_Water();
            tb_water.setMonth(startTime.getMonth());
            tb_water.setYear(startTime.getYear());
            tb_water.setDay(startTime.getDay());
            tb_water.setUid(data.getUid());
            tb_water.setHasDrank(data.getCup_drink());
            tb_water.set_upload(1);
            tb_water.save();
            // Comparing zero times (start of day) matches any timestamp inside the same day.
            if (today.getZeroTime() == startTime.getZeroTime()) {
                todayDrank = tb_water.getHasDrank();
            }
        }
        return todayDrank;
    }

    /**
     * Writes downloaded heart detail records into TB_heartrate_data and returns the row saved for
     * `today` from the device BaseUtils.getDeviceName reports. When no such row is saved the
     * result is an empty new TB_heartrate_data, never null.
     */
    public static TB_heartrate_data netTransForLocal_Heart(Context mContext, List<T_Heart_D> datas, DateUtil today) {
        final DateUtil now = new DateUtil();
        TB_heartrate_data rn_heart = new TB_heartrate_data();

        for (T_Heart_D data : datas) {
            long dataTime = data.getStart_time();
            DateUtil startTime = new DateUtil(dataTime, true);
            long zeroTime = startTime.getZeroTime();
            // Today's local heart rows from the same source are cleared before the server copy is
            // written. For past days, an existing row for the same uid, date and source is left alone.
            if (now.getZeroTime() == zeroTime) {
                DataSupport.deleteAll(TB_heartrate_data.class, " uid=? AND year=? and month=? and day=? and data_from=? ", data.getUid() + "",
                        now.getYear() + "", now.getMonth() + "", now.getDay() + "", data.getData_from() + "");
            }
            // After today's delete this lookup finds nothing for today, so today's row is rebuilt
            // every time, while a past day is written only when no row for that uid, date and
            // source exists.
            TB_heartrate_data heart = TB_Home_Data_Utils.getHeartDataTargteDate(data.getUid(), startTime, data.getData_from());
            if (heart == null) {
                TB_heartrate_data heartRate = new TB_heartrate_data();
                heartRate.setData_from(data.getData_from());
                heartRate.setUid(data.getUid());
                heartRate.setDay(startTime.getDay());
                heartRate.setMonth(startTime.getMonth());
                heartRate.set_uploaded(1);
                heartRate.setYear(startTime.getYear());
                int mac = BaseUtils.getDeviceMacInt(mContext, data.getData_from());
                heartRate.setTime_stamp(startTime.getYear() * startTime.getMonth() + startTime.getDay() + heartRate.getUid() + mac);

                // detail_data is stored as a JSON array holding the one downloaded detail.
                ArrayList<HeartRateDetail> list = new ArrayList<HeartRateDetail>();
                list.add(data.getDetail());
                heartRate.setDetail_data(new Gson().toJson(list));
                heartRate.save();
                if (today.getZeroTime() == startTime.getZeroTime()) {
                    // Rows from other devices are still saved; only a row whose source equals the
                    // current device name becomes the return value, and with several matches the
                    // last one wins.
                    String currntDevice = BaseUtils.getDeviceName(mContext, heartRate.getUid(), today, "心率下载");
                    if (currntDevice.equals(heartRate.getData_from()))
                        rn_heart = heartRate;
                }

            }

        }
        return rn_heart;

    }

    /**
     * Sums the R1 to R5 times over all details and passes a summary string to getHistoryTargetDay1
     * for tempUid with the arguments 4 and 0. Only the first non-zero zone is written, as
     * "zone,total-": r1 = 0 and r2 = 15 give "2,15-"; all zeros give an empty string. A null list
     * returns null without touching the history.
     */
    public static TB_Home_History saveHeartHistory1(DateUtil date, List<HeartRateDetail> details) {
        TB_Home_History tb_history = null;
        if (details != null) {
            int r1 = 0;
            int r2 = 0;
            int r3 = 0;
            int r4 = 0;
            int r5 = 0;
            for (int i = 0; i < details.size(); i++) {
                r1 = r1 + details.get(i).getR1Time();
                r2 = r2 + details.get(i).getR2Time();
                r3 = r3 + details.get(i).getR3Time();
                r4 = r4 + details.get(i).getR4Time();
                r5 = r5 + details.get(i).getR5Time();
            }
            StringBuilder strbuild = new StringBuilder();
            if (r1 != 0) {
                strbuild.append("1," + r1 + "-");
            } else if (r2 != 0) {
                strbuild.append("2," + r2 + "-");
            } else if (r3 != 0) {
                strbuild.append("3," + r3 + "-");
            } else if (r4 != 0) {
                strbuild.append("4," + r4 + "-");
            } else if (r5 != 0) {
                strbuild.append("5," + r5 + "-");
            }
            tb_history = TB_Home_Data_Utils.getHistoryTargetDay1(date, MelsaviaApplication.getInstance().tempUid, 4, 0, strbuild.toString());
        }

        return tb_history;
    }

    /**
     * Merges hourly heart rows into one T_Heart_H per run of consecutive rows with the same date.
     * Each entry's detail starts with the first row's hour and then every rate in row order: rows
     * for one date at hour 8 [70, 72] and hour 9 [75] give [8, 70, 72, 75].
     * netTransForLocal_Heart_H reads the first value as the start hour and each following block of
     * 60 values as one hour. Input must be ordered by date, since a date that reappears after
     * another date starts a new entry.
     */
    public static List<T_Heart_H> lcoalHeartHoursTransforNet(List<Rn_heart_rate_hours> list_hours) {
        List<T_Heart_H> t_heart = new ArrayList<T_Heart_H>();
        for (int i = 0; i < list_hours.size(); i++) {
            Rn_heart_rate_hours data = list_hours.get(i);
            if (i == 0) {
                addData(t_heart, data);
            } else {
                T_Heart_H heart = t_heart.get(t_heart.size() - 1);
                // The row's date as a Unix timestamp, compared with the record_date of the last
                // entry built.
                long today = new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getUnixTimestamp();
                if (heart.getRecord_date() == today) {
                    List<Integer> hearts_rate = new Gson().fromJson(data.getDetail_data(), new TypeToken<List<Integer>>() {
                    }.getType());
                    heart.getDetail().addAll(hearts_rate);
                } else {
                    addData(t_heart, data);
                }
            }
        }
        return t_heart;
    }

    /**
     * Starts a new entry whose detail begins with the row's hour, followed by the rates parsed
     * from detail_data.
     */
    private static void addData(List<T_Heart_H> t_heart, Rn_heart_rate_hours data) {
        T_Heart_H heartH = new T_Heart_H();
        List<Integer> hearts_rate = new Gson().fromJson(data.getDetail_data(), new TypeToken<List<Integer>>() {
        }.getType());
        heartH.getDetail().add(data.getHour());
        heartH.getDetail().addAll(hearts_rate);
        heartH.setData_from(data.getData_from());
        heartH.setRecord_date(new DateUtil(data.getYear(), data.getMonth(), data.getDay()).getUnixTimestamp());
        heartH.setUid(Long.parseLong(data.getUid()));
        t_heart.add(heartH);
    }

    /**
     * Splits each downloaded day's rate list back into hourly Rn_heart_rate_hours rows. Returns
     * null unless a saved day equals `today` and comes from the current device; then it returns
     * the rows saved for that day.
     */
    public static List<Rn_heart_rate_hours> netTransForLocal_Heart_H(Context mContext, List<T_Heart_H> datas, DateUtil today) {
        final DateUtil now = new DateUtil();
        //删除今天的数据
        KLog.e("心率分时 本地转换");
        List<Rn_heart_rate_hours> newDatas = null;
        Gson gson = new Gson();
        for (T_Heart_H data : datas) {
            DateUtil startTime = new DateUtil(data.getRecord_date(), true);
            // Today's rows for the same uid, date and source are deleted and rewritten; a past day
            // is skipped entirely when any hourly row already exists for it.
            if (now.getZeroTime() == startTime.getZeroTime()) {
                DataSupport.deleteAll(Rn_heart_rate_hours.class, " uid=? and year=? and month=? and day=? and data_from=?", data.getUid() + "", now.getYear() + "", now.getMonth() + "", now.getDay() + "", data.getData_from() + "");

            } else {
                int size = TB_Home_Data_Utils.isHasHeartHoursTargetDay(data.getUid(), startTime, data.getData_from());
                if (size > 0) {
                    continue;
                }
            }
            List<Integer> details = data.getDetail();
            boolean isDay = false;
            if (today.getZeroTime() == startTime.getZeroTime()) {
                String currntDevice = BaseUtils.getDeviceName(mContext, data.getUid(), today, "心率分时下载");
                if (currntDevice.equals(data.getData_from())) {
                    isDay = true;
                    // The list is re-created for each matching entry, so only the rows of the last
                    // matching entry are returned.
                    newDatas = new ArrayList<Rn_heart_rate_hours>();
                }
            }
            if (details != null && details.size() > 0) {
                // The first value is the start hour; it is removed from the downloaded object's
                // own list before chunking.
                int hour1 = details.get(0);
                details.remove(0);
                // Each chunk of up to 60 values becomes one hour: start hour 8 and 130 values give
                // hour 8 (values 0 to 59), hour 9 (60 to 119) and hour 10 (120 to 129).
                for (int i = 0; i < details.size(); i = i + 60) {
                    Rn_heart_rate_hours hours = new Rn_heart_rate_hours();
                    hours.setYear(startTime.getYear());
                    hours.setMonth(startTime.getMonth());
                    hours.setDay(startTime.getDay());
                    hours.setHour(hour1);
                    hours.setRecord_date(new DateUtil(hours.getYear(), hours.getMonth(), hours.getDay(), hours.getHour(), 0).getYyyyMMdd_HHmmDate());
                    hours.setData_from(data.getData_from());
                    hours.set_uploaded(1);
                    hours.setUid(data.getUid() + "");
                    // endIndex clamps the last chunk to the list size so subList never goes past
                    // the end.
                    int endIndex = i + 60 > details.size() ? details.size() : i + 60;
                    List<Integer> data_list = details.subList(i, endIndex);
                    // The subList view is serialised at once, before the next chunk is taken.
                    hours.setDetail_data(gson.toJson(data_list));
                    hours.save();
                    if (isDay) {
                        newDatas.add(hours);
                    }

                    hour1++;
                }
            }

        }
        return newDatas;
    }

    /**
     * Builds T_Step objects from local walking rows, skipping rows with an empty record_date and,
     * since any Exception is caught there, rows whose uid cannot be parsed. The date is parsed as
     * "yyyy-MM-dd" and divided by 1000 into seconds.
     */
    public static List<T_Step> lcoalStepTransforNet(List<rn_Walking_data> datas) {

        List<T_Step> t_step = new ArrayList<T_Step>();
        for (rn_Walking_data data : datas) {
            if (TextUtils.isEmpty(data.getRecord_date())) {
                continue;
            }

            T_Step step = new T_Step();
            step.setWalk_distance(data.getDistance());
            step.setData_from(data.getData_from());
            step.setCalorie(data.getCalorie());
            step.setSteps(data.getStep());
            step.setRecord_date(DateUtil.String2Date("yyyy-MM-dd", data.getRecord_date()).getTime() / 1000);
            try {
                step.setUid(Long.parseLong(data.getUid()));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            t_step.add(step);
        }
        return t_step;
    }

    /**
     * @param datas
     * @param today
     * @param mContext
     * @return 返回今天的数据
     */
    public static rn_Walking_data netTransForLocal_Step(List<T_Step> datas, DateUtil today, Context mContext) {
        // Saves downloaded step days as rn_Walking_data rows and returns the last saved row dated
        // `today`, or null when none is saved for that day.
        final DateUtil now = new DateUtil();
        rn_Walking_data data_new = null;
        for (T_Step data : datas) {
            DateUtil startTime = new DateUtil(data.getRecord_date(), true);
            if (now.getZeroTime() == startTime.getZeroTime()) {
                // For today's data from this phone (data_from equal to Build.MODEL) for the
                // signed-in user, an existing local phone step row is kept and the server copy
                // ignored.
                if (Build.MODEL.equals(data.getData_from()) && MelsaviaApplication.getInstance().tempUid_slef == data.getUid()) {
                    rn_Walking_data data_no = TB_Sport_Utils.getTodayPhoneStep(startTime);
                    if (data_no != null) {
                        continue;
                    }
                }
                // Otherwise today's rows for the uid and date are deleted, except those with
                // _uploaded equal to 2.
                DataSupport.deleteAll(rn_Walking_data.class, "uid=? and record_date=? and _uploaded!=2", data.getUid() + "", startTime.getY_M_D() + "");
            } else {
                // A past day is skipped when a row for the same date, user and source exists.
                if (TB_Sport_Utils.isExistStepByDate_User(startTime.getYear(), startTime.getMonth(), startTime.getDay(), data.getUid(), data.getData_from())) {
                    continue;
                }
            }
            rn_Walking_data tb_step = new rn_Walking_data();
            tb_step.setDistance(data.getWalk_distance());
            tb_step.setUid(data.getUid() + "");
            tb_step.set_uploaded(1);
            tb_step.setRecord_date(startTime.getY_M_D());
            tb_step.setCalorie(data.getCalorie());
            tb_step.setStep(data.getSteps());
            tb_step.setData_from(data.getData_from());
            tb_step.save();
            // Whenever the saved row's date is `today`, it becomes the return value, so the last
            // such row in the list wins.
            if (today.getZeroTime() == startTime.getZeroTime()) {
                String currntDevice = BaseUtils.getDeviceName(mContext, data.getUid(), today, "Down Step");
                if (Long.parseLong(tb_step.getUid()) == MelsaviaApplication.getInstance().tempUid_slef && currntDevice.contains("Bracel") && currntDevice.equals(data.getData_from())) {
                    data_new = tb_step;
                } else
                    data_new = tb_step;
            }
        }
        return data_new;
    }

    /**
     * Groups sleep segments into nights keyed by the wake day's zero time. Start and end are
     * minutes from midnight, so multiplying by 60 gives seconds for comparison with 18:00 (64800
     * s). A segment starting at 22:00 (1320 min, 79200 s) goes to the next day; one from 06:00 to
     * 07:00 stays on its own day; one starting before 18:00 and ending at or after it matches
     * neither branch and is dropped. Empty input returns an empty list.
     */
    public static List<T_Sleep> lcoalSleepTransforNet(List<TB_v3_sleep_data> datas) {
        List<T_Sleep> t_sleep = new ArrayList<>();
        if (datas.size() == 0) {
            return t_sleep;
        }
        List<T_Sleep> transforSleep = new ArrayList<T_Sleep>();
        long Min_18 = 18 * 3600;
        // Both branches do the same work; only the map type differs. LinkedHashTreeMap returns
        // nights in insertion order, while ArrayMap iterates in its own key-hash order, so output
        // order can differ between the two.
        if (Build.VERSION.SDK_INT >= 19) {
            ArrayMap<Long, T_Sleep> dateMap = new ArrayMap<Long, T_Sleep>();
            for (int i = 0; i < datas.size(); i++) {
                TB_v3_sleep_data sleep = datas.get(i);
                DateUtil sleepDay = new DateUtil(sleep.getYear(), sleep.getMonth(), sleep.getDay());
                long start_time = sleep.getStart_time() * 60;
                long end_time = sleep.getEnd_time() * 60;
                if (start_time >= Min_18) {  //大于 18点 后
                    sleepDay.addDay(1);
                    T_Sleep sleep2 = dateMap.get(sleepDay.getZeroTime());
                    if (sleep2 == null) {
                        sleep2 = new T_Sleep();
                        // A new night takes feel type and action from the local evaluation of the
                        // current user (getNewUID) for the wake day, not from the segment's uid.
                        TB_Sleep_Evaluate sleep_Evaluate = TB_Home_Data_Utils.getSleepEvaluate(UserConfig.getInstance().getNewUID(), sleepDay);
                        if (sleep_Evaluate != null) {
                            sleep2.setFeel_type(sleep_Evaluate.getFeel_type());
                            sleep2.setAction(sleep_Evaluate.getAction());
                        }
                        dateMap.put(sleepDay.getZeroTime(), sleep2);
                    }
                    addT_SleepData(sleep, sleep2);
                    sleepDay.addDay(-1);
                } else if (start_time < Min_18 && end_time < Min_18) {
                    T_Sleep sleep2 = dateMap.get(sleepDay.getZeroTime());
                    if (sleep2 == null) {
                        sleep2 = new T_Sleep();
                        TB_Sleep_Evaluate sleep_Evaluate = TB_Home_Data_Utils.getSleepEvaluate(UserConfig.getInstance().getNewUID(), sleepDay);
                        if (sleep_Evaluate != null) {
                            sleep2.setFeel_type(sleep_Evaluate.getFeel_type());
                            sleep2.setAction(sleep_Evaluate.getAction());
                        }
                        dateMap.put(sleepDay.getZeroTime(), sleep2);
                    }
                    addT_SleepData(sleep, sleep2);
                }
            }
            Collection<T_Sleep> sleeps = dateMap.values();
            transforSleep.addAll(sleeps);
        } else {
            // Same grouping as above for API levels below 19.
            LinkedHashTreeMap<Long, T_Sleep> dateMap = new LinkedHashTreeMap<Long, T_Sleep>();
            for (int i = 0; i < datas.size(); i++) {
                TB_v3_sleep_data sleep = datas.get(i);
                DateUtil sleepDay = new DateUtil(sleep.getYear(), sleep.getMonth(), sleep.getDay());
                long start_time = sleep.getStart_time() * 60;
                long end_time = sleep.getEnd_time() * 60;
                if (start_time >= Min_18) {  //大于 18点 后
                    sleepDay.addDay(1);
                    T_Sleep sleep2 = dateMap.get(sleepDay.getZeroTime());
                    if (sleep2 == null) {
                        sleep2 = new T_Sleep();
                        TB_Sleep_Evaluate sleep_Evaluate = TB_Home_Data_Utils.getSleepEvaluate(UserConfig.getInstance().getNewUID(), sleepDay);
                        if (sleep_Evaluate != null) {
                            sleep2.setFeel_type(sleep_Evaluate.getFeel_type());
                            sleep2.setAction(sleep_Evaluate.getAction());
                        }
                        dateMap.put(sleepDay.getZeroTime(), sleep2);
                    }
                    addT_SleepData(sleep, sleep2);
                    sleepDay.addDay(-1);
                } else if (start_time < Min_18 && end_time < Min_18) {
                    T_Sleep sleep2 = dateMap.get(sleepDay.getZeroTime());
                    if (sleep2 == null) {
                        sleep2 = new T_Sleep();
                        TB_Sleep_Evaluate sleep_Evaluate = TB_Home_Data_Utils.getSleepEvaluate(UserConfig.getInstance().getNewUID(), sleepDay);
                        if (sleep_Evaluate != null) {
                            sleep2.setFeel_type(sleep_Evaluate.getFeel_type());
                            sleep2.setAction(sleep_Evaluate.getAction());
                        }
                        dateMap.put(sleepDay.getZeroTime(), sleep2);
                    }
                    addT_SleepData(sleep, sleep2);
                }
            }
            Collection<T_Sleep> sleeps = dateMap.values();
            transforSleep.addAll(sleeps);
        }
        return transforSleep;
    }

    private static void initSleepData(TB_v3_sleep_data sleep, List<T_Sleep> t_sleep) {
        T_Sleep t_sleep2 = new T_Sleep();
        t_sleep2.setUid(sleep.getUid());
        t_sleep.add(t_sleep2);
    }

    /**
     * 里面每个成员是每一天的数据或者跨天的数据
     *
     * @param tb_sleep
     * @param t_sleep2
     */
    private static void addT_SleepData(TB_v3_sleep_data tb_sleep, T_Sleep t_sleep2) {
        // Appends one segment to a night. Type 4 adds the segment's activity to light time and
        // type 3 to deep time. The first segment sets the night's start time, source and uid;
        // every segment overwrites the end time, so the night ends with the last segment added.
        // Times are the stored day's timestamp in milliseconds plus minutes times 60000, divided
        // by 1000: start 1320 on day D gives D in seconds plus 79200.
        T_Sleep.Sleep_Data sleep_Data = new T_Sleep.Sleep_Data();
        t_sleep2.getSleep_segment().add(sleep_Data);
        sleep_Data.setType(tb_sleep.getSleep_type());
        if (tb_sleep.getSleep_type() == 4) {
            t_sleep2.setLight_time(t_sleep2.getLight_time() + tb_sleep.getActivity());
        } else if (tb_sleep.getSleep_type() == 3) {
            t_sleep2.setDeep_time(t_sleep2.getDeep_time() + tb_sleep.getActivity());
        }
        sleep_Data.setSt(tb_sleep.getStart_time());
        sleep_Data.setEt(tb_sleep.getEnd_time());
        DateUtil sleepDay = new DateUtil(tb_sleep.getYear(), tb_sleep.getMonth(), tb_sleep.getDay());
        if (t_sleep2.getSleep_segment().size() == 1) {
            t_sleep2.setStart_time((sleepDay.getTimestamp() + tb_sleep.getStart_time() * 60 * 1000) / 1000);
            t_sleep2.setData_from(tb_sleep.getData_from());
            t_sleep2.setUid(tb_sleep.getUid());
        }
        t_sleep2.setEnd_time((sleepDay.getTimestamp() + tb_sleep.getEnd_time() * 60 * 1000) / 1000);
        // A segment crossing midnight, such as start 1320 and end 420 on the same stored day,
        // yields an end before the start, so the end is moved one day forward.
        if (t_sleep2.getEnd_time() < t_sleep2.getStart_time()) {
            sleepDay.addDay(1);
            t_sleep2.setEnd_time((sleepDay.getTimestamp() + tb_sleep.getEnd_time() * 60 * 1000) / 1000);
        }
    }

    /**
     * Filters the nights with BaseUtils.filterT_Sleep, then saves each night not already stored as
     * TB_v3_sleep_data segment rows plus a sleep evaluation if none exists. When at least one
     * night waking today is saved, one HomeMoveUpdateHealthyScore "updatesleep" event is posted
     * after the loop.
     */
    public static void netTransForLocal_Sleep(List<T_Sleep> datas) {
        final DateUtil now = new DateUtil();
        BaseUtils.filterT_Sleep(datas);
        boolean isNewSleep = false;
        for (T_Sleep data : datas) {
            DateUtil sleepNow = new DateUtil(data.getEnd_time(), true);
            long dvalue = 18 * 3600;
            long leftTime = data.getEnd_time() - sleepNow.getZeroTime();
            DateUtil endTime = new DateUtil(data.getEnd_time(), true);
            // A night ending after 18:00 counts for the next day: an end at 19:00 gives leftTime
            // 68400, above 64800, so endTime moves forward one day.
            if (leftTime > dvalue) {
                endTime.addDay(1);
            }
            // Both branches skip nights already stored for that uid, day and source; only the
            // today branch marks isNewSleep.
            if (now.getZeroTime() != endTime.getZeroTime()) {
                boolean isHas = Utils.isHasSleep(data.getUid(), endTime, data.getData_from());
                KLog.e("time " + DataTimeUtils.getTime2(endTime.getTimestamp()) + "  " + isHas);
                if (isHas)
                    continue;
            } else {
                KLog.e("今天数据 下载过来 ");
                boolean isHas = Utils.isHasSleep(data.getUid(), endTime, data.getData_from());
                if (isHas)
                    continue;
                isNewSleep = true;
            }

            List<T_Sleep.Sleep_Data> sleepDatas = data.getSleep_segment();
            long first_img = 0;
            DateUtil startTime = new DateUtil(data.getStart_time(), true);
            if (sleepDatas != null && sleepDatas.size() > 0) {
                // The first segment's start minute is the reference: segments starting at or after
                // it are dated on the start day, smaller ones (after midnight) on the end day.
                // First st 1320 and a later st 60 put the latter on the end day.
                first_img = sleepDatas.get(0).getSt();
            }
            for (int i = 0; sleepDatas != null && i < sleepDatas.size(); i++) {
                T_Sleep.Sleep_Data sleep_data = sleepDatas.get(i);
                long stime = 0;
                if (sleep_data.getSt() >= first_img) {
                    stime = startTime.getZeroTime();
                } else {
                    DateUtil endTime2 = new DateUtil(data.getEnd_time(), true);
                    stime = endTime2.getZeroTime();
                }
                DateUtil sleepDay = new DateUtil(stime, true);
                TB_v3_sleep_data tb_sleep_data = new TB_v3_sleep_data();
                tb_sleep_data.setData_from(data.getData_from());
                tb_sleep_data.setSleep_type(sleep_data.getType());
                tb_sleep_data.setUid(data.getUid());
                tb_sleep_data.setDay(sleepDay.getDay());
                tb_sleep_data.setMonth(sleepDay.getMonth());
                tb_sleep_data.setYear(sleepDay.getYear());
                tb_sleep_data.set_uploaded(1);
                tb_sleep_data.setStart_time(sleep_data.getSt());
                tb_sleep_data.setEnd_time(sleep_data.getEt());
                // Duration in minutes wraps past midnight: st 1380 and et 60 give 60 + 1440 - 1380
                // = 120.
                if (sleep_data.getEt() < sleep_data.getSt()) {
                    tb_sleep_data.setActivity(sleep_data.getEt() + 24 * 60 - sleep_data.getSt());
                } else {
                    tb_sleep_data.setActivity(sleep_data.getEt() - sleep_data.getSt());
                }
                tb_sleep_data.save();
            }
            // An existing evaluation is left as it is; the server's feel type and action are saved
            // only when none is found.
            TB_Sleep_Evaluate sleep_Evaluate = TB_Home_Data_Utils.getSleepEvaluate(data.getUid(), sleepNow);
            if (sleep_Evaluate == null) {
                sleep_Evaluate = new TB_Sleep_Evaluate();
                sleep_Evaluate.setAction(data.getAction());
                sleep_Evaluate.setFeel_type(data.getFeel_type());
                sleep_Evaluate.setUid(data.getUid());
                sleep_Evaluate.setYear(endTime.getYear());
                sleep_Evaluate.setMonth(endTime.getMonth());
                sleep_Evaluate.setDay(endTime.getDay());
                sleep_Evaluate.save();
            }

        }
        if (isNewSleep) {
            KLog.e("todayLoad " + isNewSleep);
            HomeMoveUpdateHealthyScore score = new HomeMoveUpdateHealthyScore("updatesleep");
            EventBus.getDefault().post(score);
        }
    }

    /**
     * Builds upload objects for GPS tracks, skipping tracks with no file path or whose path
     * contains "cache". Start and end times go from milliseconds to seconds; a non-numeric uid
     * throws out of the method.
     */
    public static List<T_GPSDataTack> lcoalGPSTRackTransforNet(List<TB_Track_DATA> datas) {
        List<T_GPSDataTack> t_tracks = new ArrayList<>();
        for (TB_Track_DATA data : datas) {
            if (TextUtils.isEmpty(data.getTrack_url()) || data.getTrack_url().contains("cache")) {
                continue;
            }
            T_GPSDataTack track = new T_GPSDataTack();
            track.setUid(Long.parseLong(data.getmUID()));
            track.setTimeStart(data.getmTimeStart() / 1000);
            track.setTimeEnd(data.getmTimeEnd() / 1000);
            track.setSports_type(data.getmSportsType());
            track.setDuration(data.getmSimulatorTime());
            track.setDistance((float) data.getmDistance());
            track.setCalorie((float) data.getmCalorie());
            track.setAvgPace((float) data.getmAvgPace());
            track.setCadence(data.getCadence());
            track.setTrack_url(data.getTrack_url());

            t_tracks.add(track);
        }
        return t_tracks;
    }

    /**
     * Skips weight rows with time_stamp 0 or an empty source, and sends time_stamp divided by 1000
     * as record_date.
     */
    public static List<T_Weight> lcoalWeightTransforNet(List<Rn_weight_data> datas) {
        List<T_Weight> t_weights = new ArrayList<T_Weight>();
        for (Rn_weight_data data : datas) {
            if (data.getTime_stamp() == 0 || TextUtils.isEmpty(data.getData_from())) {
                continue;
            }
            T_Weight weight = new T_Weight();
            weight.setUid(Long.parseLong(data.getUid()));
            weight.setBmi(data.getBmi());
            weight.setBody_age(data.getBody_age());
            weight.setBodyfat(data.getFat());
            weight.setBone_weight(data.getBone());
            weight.setCalorie(data.getScale_calo());
            weight.setMuscule(data.getMuscle());
            weight.setData_from(data.getData_from());
            weight.setWater(data.getWater());
            weight.setWeight(data.getWeight());
            weight.setRecord_date(data.getTime_stamp() / 1000);

            t_weights.add(weight);
        }
        return t_weights;
    }

    /**
     * Saves every downloaded weight as a new row with no delete or duplicate check, and returns
     * the last saved row dated `today`, or null when none matches.
     */
    public static Rn_weight_data netTransForLocal_Weight(List<T_Weight> datas, DateUtil today) {
        Rn_weight_data todayWeight = null;
        for (T_Weight data : datas) {
            DateUtil startTime = new DateUtil(data.getRecord_date(), true);

            Rn_weight_data weight_data = new Rn_weight_data();
            weight_data.setUid(data.getUid() + "");
            weight_data.setDay(startTime.getDay());
            weight_data.setTime_stamp(startTime.getTimestamp());
            weight_data.setMonth(startTime.getMonth());
            weight_data.setBody_age(data.getBody_age());
            weight_data.setYear(startTime.getYear());
            weight_data.set_uploaded(1);
            weight_data.setBmi(data.getBmi());
            weight_data.setBone(data.getBone_weight());
            weight_data.setData_from(data.getData_from());
            weight_data.setFat(data.getBodyfat());
            weight_data.setMuscle(data.getMuscule());
            weight_data.setScale_calo(data.getCalorie());
            weight_data.setWater(data.getWater());
            weight_data.setWeight(data.getWeight());
            weight_data.save();
            if (startTime.getZeroTime() == today.getZeroTime()) {
                todayWeight = weight_data;
            }
        }
        return todayWeight;
    }

    /**
     * Saves downloaded tracks that have a file path and no local track with the same uid, start
     * and end, converting seconds back to milliseconds. Returns only the rows newly saved here.
     */
    public static List<TB_Track_DATA> netTransForLocal_GPS_TRACK(List<T_GPSDataTack> datas) {
        List<TB_Track_DATA> t_tracks = new ArrayList<>();
        for (T_GPSDataTack data : datas) {
            boolean isHas = TB_Sport_Utils.isExist(data.getUid(), data.getTimeStart(), data.getTimeEnd());
            if (isHas || TextUtils.isEmpty(data.getTrack_url())) {
                continue;
            }
            TB_Track_DATA track_data = new TB_Track_DATA();
            track_data.set_uploaded(1);
            track_data.setCadence(data.getCadence());
            track_data.setmDistance(data.getDistance());
            track_data.setmTimeStart(data.getTimeStart() * 1000);
            track_data.setmTimeEnd(data.getTimeEnd() * 1000);
            track_data.setmSportsType(data.getSports_type());
            track_data.setmSimulatorTime(data.getDuration());
            track_data.setmCalorie(data.getCalorie());
            track_data.setmAvgPace(data.getAvgPace());
            track_data.setTrack_url(data.getTrack_url());
            track_data.setmUID(data.getUid() + "");
            track_data.setSuccess(1);
            track_data.save();
            t_tracks.add(track_data);
        }
        return t_tracks;
    }

    /**
     * Rebuilds point rows from the compact form: birth time is t seconds times 1000 plus the
     * track's start in milliseconds. Returns true once the loop ends.
     */
    public static boolean netTransForLocal_GPS_TRACK_Point(TB_Track_DATA gpsTrack, List<T_GPSDataPoint> datas) {

        for (T_GPSDataPoint data : datas) {
            TB_TRACKPOINT_DATA track = new TB_TRACKPOINT_DATA();
            track.setmLongitude(data.getX());
            track.setmLatitude(data.getY());
            track.setmSpeed(data.getV());
            track.setmBirthTime(data.getT() * 1000 + gpsTrack.getmTimeStart());
            track.setRecoerdDataCount(data.getR());
            track.save();
        }
        return true;
    }

    /**
     * 转换运动时
     *
     * @param mContext
     * @param datas
     */
    public static void Record_Sport_2_V3SportAndTotal(Context mContext, List<T_Sport> datas) {
        // Copies each downloaded sport into TB_v3_sport_data, keyed by day and minutes since that
        // day's midnight: a start at 08:30 gives (start - zero) / 60 = 510. The end is measured
        // from the start day's midnight, so an activity crossing midnight gets an end above 1440.
        // A row matching uid, type, date and both minutes is taken as already present and skipped.
        for (T_Sport data : datas) {
            int type = data.getType();
            if (data.getType() != 256) {
                type = Utils.getSporyType(mContext, data.getSport_name());
            }
            DateUtil dateUtil = new DateUtil(data.getStart_time(), true);
            int start_time = (int) ((data.getStart_time() - dateUtil.getZeroTime()) / 60);
            int end_time = (int) ((data.getEnd_time() - dateUtil.getZeroTime()) / 60);
            List<TB_v3_sport_data> sports = DataSupport.where("uid=? and sport_type=? and year=? and month=? and day=? and start_time=? and end_time=?",
                    data.getUid() + "", type + "", dateUtil.getYear() + "", dateUtil.getMonth() + "", dateUtil.getDay() + "",
                    start_time + "", end_time + "").find(TB_v3_sport_data.class);
            if (sports.size() > 0)
                continue;

            TB_v3_sport_data v3_sport_data = new TB_v3_sport_data();
            v3_sport_data.set_uploaded(1);
            v3_sport_data.setSport_type(type);
            v3_sport_data.setCalorie(data.getCalorie());
            v3_sport_data.setData_from(data.getData_from());
            v3_sport_data.setDay(dateUtil.getDay());
            v3_sport_data.setMonth(dateUtil.getMonth());
            v3_sport_data.setYear(dateUtil.getYear());
            v3_sport_data.setEnd_time(end_time);
            v3_sport_data.setStart_time(start_time);
            v3_sport_data.setUid(data.getUid());
            // Activity, count, distance and steps travel together as the Detail_data JSON in one
            // column.
            Detail_data detail_data = new Detail_data();
            detail_data.setActivity(data.getActivity());
            detail_data.setCount(data.getCount());
            detail_data.setDistance(data.getDistance());
            detail_data.setStep(data.getSteps());
            v3_sport_data.setDetail_data(detail_data.toJson());
            v3_sport_data.save();

        }


    }


    /**
     * Converts final sleep rows into T_Sleep objects, parsing start and end with "yyyy-MM-dd
     * HH:mm:ss" into seconds and the segment JSON into a Sleep_Data list with the shared Gson.
     */
    public static List<T_Sleep> lcoalSleepTransforNet1(List<Rn_sleep_data_final> datas) {

        List<T_Sleep> t_sleeps = new ArrayList<T_Sleep>();
        for (Rn_sleep_data_final data : datas) {
            T_Sleep t_sleep = new T_Sleep();
            t_sleep.setAction(data.getAction());
            t_sleep.setFeel_type(data.getFeel_type());
            t_sleep.setData_from(data.getData_from());
            t_sleep.setDeep_time(data.getDeep_sleep_time());
            t_sleep.setEnd_time(DateUtil.String2Date("yyyy-MM-dd HH:mm:ss", data.getEnd_time()).getTime() / 1000);
            t_sleep.setStart_time(DateUtil.String2Date("yyyy-MM-dd HH:mm:ss", data.getStart_time()).getTime() / 1000);
            List<T_Sleep.Sleep_Data> sleep_data = DOkHttp.getInstance().getGson().fromJson(data.getSleep_segment(), new TypeToken<List<T_Sleep.Sleep_Data>>() {
            }.getType());
            t_sleep.setSleep_segment(sleep_data);
            t_sleep.setLight_time(data.getLight_sleep_time());
            t_sleep.setUid(Long.parseLong(data.getUid()));
            t_sleeps.add(t_sleep);
        }
        return t_sleeps;
    }
}
