/*
 * Static helpers behind the home screen that turn locally stored health records into display
 * values and keep those records consistent. Sport rows are merged per sport name and deduplicated
 * between phone and watch sources, hourly heart-rate arrays are reduced to chart points and
 * averages, and incoming sleep segments are stitched into nightly groups before they are saved
 * through LitePal's DataSupport. Network helpers fetch weather and bind a scale from its scanned
 * code, and a recognised meal answer is validated in full before any food rows are replaced.
 * Shared static state lives until clear() resets it: a cached Typeface, the set of closed sleep
 * groups, and one React Native root view with its instance manager.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.TB_v3_heartRate_data_hours;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_type_data;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeTest;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_food_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate_hours;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_final;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_initial;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_drink_data;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.weight.model.WeightDataServer;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DJsonParams;
import com.telrevio.healthy.homepage_4.dokhttp.params.DStringParams;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DJsonUtils;
import com.telrevio.healthy.homepage_4.entity.FoodUnit2Bean;
import com.telrevio.healthy.homepage_4.entity.FootShowData;
import com.telrevio.healthy.homepage_4.entity.HealthyShowData;
import com.telrevio.healthy.homepage_4.entity.HomeHeartData;
import com.telrevio.healthy.homepage_4.entity.StepBean;
import com.telrevio.healthy.homepage_4.entity.WaertherBean;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Sleep;
import com.telrevio.healthy.homepage_4.task_healthy_data.BaseCallBack;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataSource;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.reactnative.DBDataUtils;
import com.telrevio.healthy.reactnative.MyReactPackage;
import com.telrevio.healthy.s2wifi.BindMacOKActivity;
import com.telrevio.healthy.s2wifi.MacBandS2Bean;
import com.telrevio.healthy.s2wifi.S2WifiUtils;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.MD5Utils;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.UnitUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.voice.moldel.VoiceFoodBean;
import com.telrevio.healthy.voice.moldel.VoiceFoodInsertResponse;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.pgsqlite.SQLitePluginPackage;

public class BaseUtils {

    public static final String APP_SDK_UPDATE_Types = "app_sdk_update_types";
    public static final String APP_SDK_UPDATE_Content = "app_sdk_update_content";
    public static final String APP_SDK_UPDATE = "app_sdk_update";
    public static final String SYNC_RELATION_TIME = "sync_relation_time";
    /**
     * Preference key that initSPStep resets to false.
     */
    public static String Watch_OK = "dwatch_ok";
    public static final String Relation_LastTime = "relation_lasttime";
    public static final String Relation_UIDS = "relation_uids";
    public static final String MAX_UPLOAD_STEP = "max_upload_step";
    public static final String MAX_UPLOAD_STEP_TIME = "max_upload_step_time";
    public static final String PM25 = "pm2.5";
    /**
     * Seconds in a day: 24 * 60 * 60 = 86400.
     */
    public static int OneDayM = 24 * 60 * 60;
    public static String ALARMUPDATETIME = "alarmupdatetime";
    public static final String TAG_WATCH = "Bracel%";
    public static final String Net_Weather="net_weather";
    public static final String Net_Weather_City="net_weather_city";
    public static final String Net_Weather_City_Click="net_weather_city_click";
    public static final String Net_Weather_GPS_City="net_weather_gps_city";
    public static final String Net_Weather_Temperature="net_weather_temperature";
    public static final String Net_Weather_Update_time="net_weather_update_time";
    /**
     * Substring of data_from that marks a record as coming from a watch or band;
     * handleTypeListByName, noWatch and filterSportList all test it with contains.
     */
    public static final String TAG_WATCH1 = "Bracel";
    public static final String GPS_STATUS = "gps_status";
    public static final int DayMaxSzie = 6;
    public static final String TODAY_UUPLOAD_TIME = "today_uupload_time";
    public static final String SLEEP_UPLOAD_TIMEALL = "sleep_upload_timeall";
    public static final String SYNC_GPS_DATA = "sync_gps_data";
    public static final String APP_LAST_IN_TIME = "app_last_in_time";
    public static final String Old_Weight = "old_weight";
    private static final int LIST_MAX_SIZE = 100;
    public static final String APP_DOWNLOAD_TARGET_TIME = "app_download_target_time";
    public static String Eat_Record_Time = "eat_record_time";
    public static final String TTF_RN = "fonts/DINCondensed-Bold.ttf";
    public static final String TTF1 = "healthdata.TTF";
    private static final String SLEEP_PATCH_FIRST = "sleep_patch_first";
    /**
     * Single cached typeface shared by every getTTF call.
     */
    private static Typeface tf;
    /**
     * Shared React Native root view, built lazily by getRNSleepView and dropped by clear().
     */
    public static ReactRootView mReactRootView;
    public static final String TAG_GPS = "GPS%";
    private static ReactInstanceManager mReactInstanceManager;

    /**
     * Home card type codes, each paired with the unit text shown beside its value.
     */
    public static final int TYPE_EAT = 1;
    public static final String TYPE_EAT_UNIT = "kcal";
    public static final int TYPE_KCAL = 2;
    public static final String TYPE_KCAL_UNIT = "kcal";
    public static final int TYPE_WATER = 3;
    public static final String TYPE_WATER_UNIT = "杯";
    public static final int TYPE_HEART = 4;
    public static final String TYPE_HEART_UNIT = "b/min";
    public static final int TYPE_STEP = 5;
    public static final String TYPE_STEP_UNIT = "步";
    public static final int TYPE_WEIGHT = 6;
    public static final String TYPE_WEIGHT_UNIT = "kg";
    public static final int TYPE_SLEEP = 7;
    public static final String TYPE_SLEEP_UNIT = "min";

    /**
     * Reads the font asset only while tf is null and returns the cached instance after that, so
     * the asset is loaded once and reused.
     */
    public static Typeface getTTF(Context context, String ttfName) {
        if (tf == null) {
            tf = Typeface.createFromAsset(context.getAssets(), ttfName);
        }
        return tf;
    }

    /**
     * Maps a day of the month to a week bucket in steps of seven. Days 1-7 give 1, 8-14 give 2 and
     * 15-21 give 3, and every day from 22 on falls into 4, so there is no fifth week. For example,
     * day 15 gives 3.
     */
    public static int getWeekofMonth(int day) {
        return day <= 7 ? 1 : day <= 14 ? 2 : day <= 21 ? 3 : 4;
    }

    /**
     * Compares the two midnight values, so any two times on the same calendar day count as the
     * same day.
     */
    public static boolean isTodayNet(DateUtil today, DateUtil net_date) {
        return today.getZeroTime() == net_date.getZeroTime();
    }

    /**
     * Copies step-record fields into the home foot card. TB_Sport_Utils derives the running part
     * of the distance from the same record, while sum_distance keeps the record's full distance.
     */
    public static void step2FootData(Context mContext, rn_Walking_data step, FootShowData foot_data) {
        foot_data.dataFrom = step.getData_from();

        foot_data.run_disatnce=TB_Sport_Utils.getRunDistanceByTb_Step(mContext,step);
        foot_data.sum_distance=step.getDistance();

        foot_data.value = step.getStep();

    }


    /**
     * Concatenates year, month, day and uid with no separators or padding. For example, month 1,
     * day 12 and uid 5 append "1125" after the year digits.
     */
    public static String getForamtFlag(DateUtil date, long newUID) {
        String result = "" + date.getYear() + date.getMonth() + date.getDay() + newUID;
        return  result;
    }

    /**
     * Moves the caller's DateUtil back by distance_day days before handing it to the download, so
     * the object passed in is changed. With distance_day 3 the download starts three days before
     * the given day.
     */
    public static void syncGPSTrack(long tempUid, DateUtil today, int distance_day) {
        today.addDay(-distance_day);
        DNetDataUtils.downloadGPSTrackDataSync(tempUid, today, distance_day);
    }

    public static void changDate(DateUtil date, long starTime) {

    }

    /**
     * Merges rows that share a sport name into one row, then corrects walking for watch-sourced
     * running. The list is rewritten in place. The first row of each name keeps its other fields
     * and absorbs the calorie, activity, count and steps of the later rows, so those first objects
     * are mutated too. A null or empty list returns untouched.
     */
    public static void handleTypeListByName(Context mContext, List<Rn_sport_data> sports) {
        if (sports == null || sports.size() == 0) {
            return;
        }
        // Collects one merged row per sport name before the input list is replaced.
        List<Rn_sport_data> sport = new ArrayList<>();
        // Both branches group the same way. ArrayMap iterates in its own key order while the
        // LinkedHashMap below keeps first-seen order, so the output order can differ between API
        // levels.
        if (Build.VERSION.SDK_INT >= 19) {
            ArrayMap<String, List<Integer>> mhashMap = new ArrayMap<>();
            int index = 0;
            int size = sports.size();
            for (index = 0; index < size; index++) {
                Rn_sport_data item = sports.get(index);
                // Records the position of every row with this name; a null name is accepted as a
                // key and groups all unnamed rows together.
                List<Integer> list_index = mhashMap.get(item.getSport_name());
                if (list_index == null) {
                    list_index = new ArrayList<>();
                }
                list_index.add(index);
                mhashMap.put(item.getSport_name(), list_index);
            }
            Set<String> item_names = mhashMap.keySet();
            for (String item_name_str : item_names) {
                List<Integer> list_index = mhashMap.get(item_name_str);
                int list_size = list_index.size();

                // The first position of a group is the row that receives the totals; rows with
                // calorie 10, 20 and 5 leave it at 35.
                Rn_sport_data item = sports.get(list_index.get(0));
                for (index = 1; index < list_size; index++) {
                    Rn_sport_data item_next = sports.get(list_index.get(index));

                    item.setCalorie(item.getCalorie() + item_next.getCalorie());
                    item.setActivity((item.getActivity() + item_next.getActivity()));
                    item.setCount(item.getCount() + item_next.getCount());
                    item.setSteps(item.getSteps() + item_next.getSteps());
                }
                sport.add(item);
            }
        } else {
            LinkedHashMap<String, List<Integer>> mhashMap = new LinkedHashMap<>();
            int index = 0;

            int size = sports.size();
            for (index = 0; index < size; index++) {
                Rn_sport_data item = sports.get(index);
                List<Integer> list_index = mhashMap.get(item.getSport_name());
                if (list_index == null) {
                    list_index = new ArrayList<>();
                }
                list_index.add(index);
                mhashMap.put(item.getSport_name(), list_index);
            }
            KLog.e("map "+mhashMap);
            Set<String> item_names = mhashMap.keySet();
            for (String item_name_str : item_names) {
                List<Integer> list_index = mhashMap.get(item_name_str);
                int list_size = list_index.size();

                Rn_sport_data item = sports.get(list_index.get(0));
                for (index = 1; index < list_size; index++) {
                    Rn_sport_data item_next = sports.get(list_index.get(index));

                    item.setCalorie(item.getCalorie() + item_next.getCalorie());
                    item.setActivity((item.getActivity() + item_next.getActivity()));
                    item.setCount(item.getCount() + item_next.getCount());
                    item.setSteps(item.getSteps() + item_next.getSteps());
                }
                sport.add(item);
            }

        }

        // Replaces the caller's contents so the merge is visible through the same list reference.
        sports.clear();
        sports.addAll(sport);

        // After merging, each name appears at most once, so the first running and walking rows
        // found are the only ones.
        int foot_index = -1;
        int run_index = -1;
        for (int index = 0; index < sports.size(); index++) {
            if (isRunType(mContext, sports.get(index).getSport_name() + "")) {
                run_index = index;
            } else if (isFootType(mContext, sports.get(index).getSport_name() + "")) {
                foot_index = index;
            }
            if (foot_index != -1 && run_index != -1) {
                break;
            }
        }

        if (foot_index != -1 && run_index != -1) {
            Rn_sport_data foot_data = sports.get(foot_index);
            Rn_sport_data run_data = sports.get(run_index);
            // Adjusts only when the walking row comes from a watch and both rows share the same
            // data_from. In that case the walking totals are treated as including the run:
            // running's activity and calorie are subtracted, and its count is taken off the steps.
            // For example, 8000 walking steps and a run count of 3000 leave 5000.
            if (foot_data.getData_from().contains(TAG_WATCH1) && foot_data.getData_from().equals(run_data.getData_from())) {
                foot_data.setActivity(foot_data.getActivity() - run_data.getActivity());
                foot_data.setCalorie(foot_data.getCalorie() - run_data.getCalorie());
                foot_data.setSteps(foot_data.getSteps() - run_data.getCount());
                sports.set(foot_index, foot_data);
            }
        }


    }

    /**
     * True when the shown user's tempUid on the application instance differs from the logged-in
     * user's id.
     */
    public static boolean isRelationUser(Context mContext) {
        return UserConfig.getInstance(mContext).getNewUID() != MelsaviaApplication.getInstance().tempUid;
    }

    /**
     * Loads today's sport rows for tempUid_slef and merges them by name. It returns the first row
     * whose shared name matches the given sport, or null when none does. The result is a merged
     * total, not the record passed in.
     */
    public static Rn_sport_data getAllValueBySport(Context mContext, Rn_sport_data sport) {
        List<Rn_sport_data> list_day = TB_Home_Data_Utils.getSportListTargetDay(mContext, MelsaviaApplication.getInstance().tempUid_slef, new DateUtil());
        handleTypeListByName(mContext, list_day);
        for (Rn_sport_data item : list_day) {
            if (isSameSport(mContext, sport.getSport_name(), item.getSport_name())) {
                return item;
            }

        }
        return null;
    }

    /**
     * Delegates to Util.getDevice_Name with lang false; the three-argument overload passes lang
     * through.
     */
    public static String getShowNameByDataFrom(Context mContext, String data_from) {
        return Util.getDevice_Name(mContext, data_from, false);
    }
    public static String getShowNameByDataFrom(Context mContext, String data_from,boolean lang) {
        return Util.getDevice_Name(mContext, data_from,lang);
    }

    public static void changeTextType(TextView tv, Typeface tf) {
        tv.setTypeface(tf);
    }

    public static String getLogFileName() {
        return "DDDLog";
    }

    /**
     * Counts cards whose value is empty, "0", "0.00" or "0-0". It returns true only when exactly
     * seven are empty, so a list with eight empty cards, or with fewer than seven cards, gives
     * false.
     */
    public static boolean allEmpty(ArrayList<HealthyShowData> list_healthy_datas1) {
        int empty_num = 0;
        for (HealthyShowData healthyShowData : list_healthy_datas1) {
            KLog.e("data value " + healthyShowData.value);
            if (TextUtils.isEmpty(healthyShowData.value) || "0".equals(healthyShowData.value) || "0.00".equals(healthyShowData.value) || "0-0".equals(healthyShowData.value)) {
                empty_num++;
            }
        }
        KLog.e("data value  count " + empty_num);

        return empty_num == 7;
    }

    /**
     * Returns today's current heart rate, and 0 for any other date. It picks the device via
     * getDeviceName and loads that device's latest hourly record at or before the current hour.
     * Values from 50 to 180 inclusive are averaged with integer division: [60, 255, 0, 71] keeps
     * 60 and 71 and gives 65. No row, no valid value or bad JSON all give 0.
     */
    public static int getHomeHeart(Context mContext, DateUtil date) {

        int value = 0;
        DateUtil today = new DateUtil();
        if (today.getZeroTime() != date.getZeroTime()) {
            return value;
        }
        String device_name = getDeviceName(mContext, MelsaviaApplication.getInstance().tempUid, date, "心率分时");


        // The current hour is the upper bound, so a record for a later hour of today is never
        // picked.
        int hour = today.getHour();
        List<Rn_heart_rate_hours> tb_v3_heartRate_datas = DataSupport.where(" uid=? " +
                " AND year=? and month=? and day=? " +
                "and data_from=? and hour<=?", MelsaviaApplication.getInstance().tempUid + "", date.getYear() + "", date.getMonth() + "", date.getDay() + "", device_name + "", hour + "").order("hour desc").limit(1).find(Rn_heart_rate_hours.class);


        if (tb_v3_heartRate_datas.size() > 0) {
            Rn_heart_rate_hours tb_v3_heartRate_data = tb_v3_heartRate_datas.get(0);
            int size = 0;
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(tb_v3_heartRate_data.getDetail_data());
                for (int index = 0; index < jsonArray.length(); index++) {
                    int p = jsonArray.optInt(index);
                    if (p < 50 || p > 180) {
                        continue;
                    }
                    value = value + p;
                    size++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (size != 0) {
                value = value / size;
            }
        }
        return value;
    }

    /**
     * Finds which device supplied data for a user and day. The bound device name is used only for
     * the logged-in user. Otherwise the newest step row of that day with a source wins, then, by
     * the type text, the newest sport, heart-rate or sleep row in that day's window. When nothing
     * is found Build.MODEL is returned, so the result is never empty. Several branches set today's
     * hour, minute and second, so the caller's DateUtil may come back changed.
     */
    public static String getDeviceName(Context mContext, long uid, DateUtil today, String type) {
        String name = UserConfig.getInstance(mContext).getDerviceName();
        if (uid != UserConfig.getInstance(mContext).getNewUID()) {
            name = "";
        }
        if (TextUtils.isEmpty(name)) {
            List<rn_Walking_data> steps = DataSupport.where("uid=? and record_date=? and data_from is not NULL", uid + "", today.getY_M_D()).order(" id desc ").limit(1).find(rn_Walking_data.class);
            if (steps.size() > 0) {
                name = steps.get(0).getData_from();
                KLog.e(type + " derviceName step t" + name);
                return name + "";
            } else {
                // The sport window runs from midnight of the day to midnight of the next, matching
                // rows that both start and end inside it.
                if (type.contains("运动")) {
                    today.setHour(0);
                    today.setSecond(0);
                    today.setMinute(0);
                    DateUtil today1 = new DateUtil(today.getUnixTimestamp(), true);
                    today1.addDay(1);

                    List<Rn_sport_data> temps = DataSupport.where("uid=? and datetime(start_time)>=datetime(?) and datetime(end_time)<=datetime(?) and data_from is not null", uid + "", today.getY_M_D_H_M_S() + "", today1.getY_M_D_H_M_S() + "").order("end_time desc").limit(1).find(Rn_sport_data.class);
                    if (temps.size() > 0) {
                        name = temps.get(0).getData_from();
                        return name + "";
                    }

                } else if (type.contains("心率")) {

                    List<Rn_heart_rate_hours> temps = DataSupport.where("uid=? and year=? and month=? and day=?  and data_from is not null ", uid + "", today.getYear() + "", today.getMonth() + "", today.getDay() + "").order("hour desc").limit(1).find(Rn_heart_rate_hours.class);
                    if (temps.size() > 0) {
                        name = temps.get(0).getData_from();
                        return name + "";
                    }
                    today.setHour(0);
                    today.setSecond(0);
                    today.setMinute(0);
                    DateUtil today1 = new DateUtil(today.getUnixTimestamp(), true);
                    today1.addDay(1);
                    KLog.e("dateUtil.getY_M_D_H_M_S() " + today.getY_M_D_H_M_S());
                    KLog.e("dateUtil1.getY_M_D_H_M_S() " + today1.getY_M_D_H_M_S());
                    List<Rn_heart_rate> temps1 = DataSupport.where("uid=? and datetime(start_time)>=datetime(?) and datetime(end_time)<=datetime(?)  and data_from is not null", uid + "", today.getY_M_D_H_M_S() + "", today1.getY_M_D_H_M_S() + "").order("id desc").limit(1).find(Rn_heart_rate.class);
                    if (temps1.size() > 0) {
                        name = temps1.get(0).getData_from();
                        return name + "";
                    }
                } else if (type.contains("sleep")) {
                    // The sleep window runs from 18:00 of the previous day up to 18:00 of this
                    // day, so a night that starts in the evening belongs to the following day.
                    today.setHour(18);
                    today.setMinute(0);
                    today.setSecond(0);
                    DateUtil yes = new DateUtil(today.getUnixTimestamp(), true);
                    yes.addDay(-1);
                    List<Rn_sleep_data_final> temps2 = DataSupport.where("uid=? and datetime(start_time)>=datetime(?) and datetime(end_time)<datetime(?)", uid + "", yes.getY_M_D_H_M_S() + "", today.getY_M_D_H_M_S() + "").order("end_time desc").limit(1).find(Rn_sleep_data_final.class);
                    if (temps2.size() > 0) {
                        name = temps2.get(0).getData_from();
                        KLog.e("sleep1 " + name);
                        return name + "";
                    } else {
                        if (temps2.size() > 0) {
                            name = temps2.get(0).getData_from();
                            KLog.e("sleep2 " + name);
                            return name + "";
                        }

                    }
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = Build.MODEL;
        }
        return name + "";
    }

    /**
     * True only for a non-empty source that lacks the watch tag; a null or empty data_from gives
     * false, as does any watch source.
     */
    public static boolean noWatch(String data_from) {
        return !TextUtils.isEmpty(data_from) && !data_from.contains(TAG_WATCH1);
    }


    /**
     * Resolves the record's type name to its shared name, then to a sport index, and asks Utils
     * for the picture resource with selector 2.
     */
    public static int getTypeBySportNamePic(Context mContext, TB_Record_Sport sport) {


        String real_sport_typeName = Utils.getKeySameTypeNamesByName(mContext, sport.getType_name());
        int type_index = Utils.getSporyType(mContext, real_sport_typeName);

        int img_id = Utils.getSporyImgOrName(2, type_index);


        return img_id;
    }

    /**
     * Schedules a repeating wake-up broadcast of the "com.daemon.step" action, starting at
     * startTime_give. Request code 0 with no flags maps every call to the same PendingIntent, so a
     * later call replaces the earlier alarm rather than adding one. setInexactRepeating lets the
     * system shift the exact firing time.
     */
    public static void addStepAlrm(Context mContext, long startTime_give) {
        AlarmManager alarmMgr;
        PendingIntent alarmIntent;
        alarmMgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent serviceintent = new Intent("com.daemon.step");

        alarmIntent = PendingIntent.getBroadcast(mContext, 0, serviceintent, 0);
        LogUtil.file("addStepAlrm " + DataTimeUtils.getTime1(startTime_give), "Step1");

        alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, startTime_give, 84600000L, alarmIntent);

    }

    /**
     * Matching is exact against the localized running label, so a name in another language or with
     * extra spaces does not count as running.
     */
    public static boolean isRunType(Context mContext, String name) {
        String run_str = mContext.getResources().getString(R.string.sport_plan_running);
        return run_str.equals(name);
    }

    public static boolean isFootType(Context mContext, String name) {
        String foot_str = mContext.getResources().getString(R.string.sport_plan_walking);
        return foot_str.equals(name);
    }

    /**
     * Treats the user as bound when either a stored device name or a stored device address is
     * present.
     */
    public static boolean isBand(Context mContext) {
        String derviceName = UserConfig.getInstance(mContext).getDerviceName();
        String bleAddress = UserConfig.getInstance(mContext).getDerviceAddress();
        return !TextUtils.isEmpty(derviceName) || !TextUtils.isEmpty(bleAddress);
    }

    /**
     * 取得当月天数
     */
    public static int getDaysByYearMonth(int year, int month) {
        // The month is 1-based here. Setting day 1 and rolling the date back by one wraps to the
        // last day of the same month without changing the month: month 4 gives 30, and month 2 of
        // a leap year gives 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    /**
     * Stores today's midnight value minus 1000 for both the last app entry and the relation time,
     * placing both before today's start, and sets the watch flag to false.
     */
    public static void initSPStep(Context mContext) {
        DateUtil dateUtil = new DateUtil();
        PrefUtil.save(mContext, APP_LAST_IN_TIME, dateUtil.getZeroTime() - 1 * 1000);

        PrefUtil.save(mContext, Watch_OK, false);
        PrefUtil.save(mContext, Relation_LastTime, dateUtil.getZeroTime() - 1 * 1000);

    }

    public static StepBean getStepByDate_User(long user_uid, Context mContext, DateUtil dateUtil) {
        StepBean bean = new StepBean();
        bean.tb_step = TB_Sport_Utils.getTB_StepBy_User_Date(mContext, user_uid, dateUtil);
        return bean;
    }

    /**
     * Fills homeHeartData for a day chart from hourly heart records, taken in the order given; the
     * first and last records set startHours and endHours. Sports from the same device that day,
     * except types 1 and 256, become sport bands. Each record's JSON array yields one point per 30
     * values, so a 60-value hour gives two points, and 255 counts as no reading. Max is taken over
     * points, min over non-zero points, and the average over all non-zero raw readings. A null or
     * empty list leaves homeHeartData untouched.
     */
    public static void getHeartHoursData(long uid, DateUtil date, List<Rn_heart_rate_hours> healthData, HomeHeartData homeHeartData) {
        ArrayList<Integer> pus = new ArrayList<>();
        if (healthData == null || healthData.size() == 0) {
            return;
        }
        // The first record's device decides which sports are loaded. Records from other devices in
        // the list still add points but no bands.
        String device_name = healthData.get(0).getData_from();
        List<TB_Record_Sport> sports = TB_Sport_Utils.getV3SportListTargetDay(uid, date, device_name);


        int max = 0;
        // 300 is a sentinel above any plausible point; it becomes 0 again when no non-zero point
        // lowered it.
        int min = 300;
        int index = 0, aver = 0;
        int startHours = 0, endHours = 0;

        if (sports != null) {

            // Band start and end are offsets from this midnight value divided by 60, giving
            // minutes into the day.
            long today_time=date.getZeroTime();
            for (int i = 0; sports != null && i < sports.size(); i++) {

                if (sports.get(i).getSport_type() == 1 || sports.get(i).getSport_type() == 256) {
                    continue;
                }
                HomeHeartData.SportHeart sportHeart = new HomeHeartData.SportHeart();
                sportHeart.startTime = sports.get(i).getStart_time();
                sportHeart.endTime = sports.get(i).getEnd_time();

                sportHeart.startMin=(int)((sports.get(i).getStart_time()-today_time)/60);
                sportHeart.endMin=(int)((sports.get(i).getEnd_time()-today_time)/60);

                // The cast applies to the span before the division. A span under an hour gives 1
                // and takes the minutes branch, so a 25-minute sport (1500) becomes 2. Longer
                // spans give five per started hour, capped at 30, so 2.5 hours gives 3 * 5 = 15.
                sportHeart.size = (int) (sportHeart.endTime - sportHeart.startTime) / 3600 + 1;
                if(sportHeart.size==1){
                    int min1=(int)(sportHeart.endTime -sportHeart.startTime)/60;
                    int size1=min1/10;
                    if(size1==0){
                        size1=1;
                    }
                    sportHeart.size =size1;
                }else{
                    sportHeart.size = sportHeart.size*5;
                    if(sportHeart.size>30){
                        sportHeart.size=30;
                    }
                }

                sportHeart.type = sports.get(i).getSport_type();
                sportHeart.type_name =MelsaviaApplication.getInstance().getResources().
                        getString(Utils.getSporyImgOrName(0,sports.get(i).getSport_type()));
                sportHeart.lists = new ArrayList<>();

                // A span whose end precedes its start gives a size of zero or less, and that band
                // is left out.
                if (sportHeart.size > 0) {
                    homeHeartData.sportHearts.add(sportHeart);
                }
            }

        }


        for (int i = 0; i < healthData.size(); i++) {
            int hour_index = healthData.get(i).getHour();
            if (i == 0) {
                startHours = hour_index;
            }
            if (i == healthData.size() - 1) {
                endHours = hour_index;
            }
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(healthData.get(i).getDetail_data());
                // v sums a half-hour's values and count_255 counts its zero or 255 entries; both
                // reset after each 30th value.
                int v = 0, count_255 = 0;
                for (int index_j = 0; index_j < jsonArray.length(); index_j++) {
                    int p = jsonArray.optInt(index_j);
                    if (p == 255) {
                        p = 0;
                    }
                    v += p;
                    if (p != 0) {
                        // The raw value is added here, but 255 was already turned into 0 above, so
                        // it never reaches the overall average.
                        aver += jsonArray.optInt(index_j);
                        index++;
                    } else {
                        count_255++;
                    }
                    // 每30个值取一次平均
                    if (index_j == 29) {
                        int temp_pus = 0;
                        // A half-hour whose 30 entries are all missing gives a point of 0 rather
                        // than dividing by zero. Otherwise only valid entries count: 20 readings
                        // of 70 and 10 missing give 1400 / 20 = 70.
                        if (count_255 != 30) {
                            temp_pus = v / (30 - count_255);
                            if (temp_pus == 255) {
                                temp_pus = 0;
                            }
                        }

                        pus.add(temp_pus);
                        if (temp_pus > max) {
                            max = temp_pus;

                        }
                        if (temp_pus > 0 && temp_pus < min) {
                            min = temp_pus;
                        }
                        count_255 = 0;
                        v = 0;
                    } else if (index_j == 59) {
                        int temp_pus = 0;
                        if (count_255 != 30) {
                            temp_pus = v / (30 - count_255);
                            if (temp_pus == 255) {
                                temp_pus = 0;
                            }
                        }

                        pus.add(temp_pus);
                        if (temp_pus > max) {
                            max = temp_pus;

                        }

                        if (temp_pus > 0 && temp_pus < min) {
                            min = temp_pus;
                        }
                        count_255 = 0;
                        v = 0;
                    }
                }


            } catch (JSONException e) {
                // Bad JSON fails before the loop, so that hour adds nothing while earlier points
                // and sums are kept.
                e.printStackTrace();
            }


        }
        homeHeartData.lists = pus;
        homeHeartData.maxValue = max;
        homeHeartData.startHours = startHours;
        homeHeartData.endHours = endHours;
        if (min == 300) {
            min = 0;
        }
        homeHeartData.minValue = min;
        // Integer division; with no valid reading the average is 0.
        if (index == 0) {
            homeHeartData.averValue = 0;
        } else {
            homeHeartData.averValue = aver / index;
        }

    }

    /**
     * Averages every non-zero value across all records with integer division. Unlike
     * getHeartHoursData, 255 is not filtered out here. Bad JSON skips that record, and an empty
     * list gives 0.
     */
    public static int getHeartAver(List<TB_v3_heartRate_data_hours> healthData) {

        int index = 0, aver = 0;

        for (int i = 0; i < healthData.size(); i++) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(healthData.get(i).getDetail_data());
                int v = 0;
                for (int index_j = 0; index_j < jsonArray.length(); index_j++) {
                    int p = jsonArray.optInt(index_j);

                    v += p;
                    if (p != 0) {
                        aver += jsonArray.optInt(index_j);
                        index++;
                    }


                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        if (index == 0) {
            return 0;
        } else {
            return aver / index;
        }
    }

    /**
     * Calls onNoData only when a callback was given.
     */
    public static void showNoData(DataSource.DataCallBack cb) {
        if (cb != null) {
            cb.onNoData();
        }
    }

    /**
     * Reads the number after the first dash of data_from, so "X-12-ab" gives 12. No dash, empty
     * input or a non-numeric part all give 0.
     */
    public static int getDeviceMacInt(Context mContext, String data_from) {
        int type = 0;
        if (!TextUtils.isEmpty(data_from)) {
            try {

                String[] s = data_from.split("-");
                if (s.length > 1) {

                    type = Integer.parseInt(s[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return type;
    }

    /**
     * Splits rows into watch and phone sources by the watch tag, merges each side by name, then
     * drops duplicates across sources. For a non-walking sport found on both sides, the row with
     * the larger getSportValue stays, and a tie keeps the watch row. A phone walking row is always
     * dropped when the watch has walking. The caller's list ends with the remaining watch rows
     * followed by the phone rows.
     */
    public static void filterSportList(Context mContext, List<Rn_sport_data> tb_record_sports) {
        List<Rn_sport_data> list_phone = new ArrayList<>();
        List<Rn_sport_data> list_watch = new ArrayList<>();

        for (Rn_sport_data sport_data : tb_record_sports) {
            if (sport_data.getData_from().contains(BaseUtils.TAG_WATCH1)) {
                list_watch.add(sport_data);
            } else {
                list_phone.add(sport_data);
            }
        }
        handleTypeListByName(mContext, list_phone);
        handleTypeListByName(mContext, list_watch);

        // Merging first leaves one row per name on each side, so each phone row matches at most
        // one watch row and the iterator's remove runs at most once per row.
        if (list_watch.size() >= 1 && list_phone.size() >= 1) {
            Iterator<Rn_sport_data> phone_it = list_phone.iterator();
            // Watch removals are collected and applied after the loop, so list_watch is not
            // changed while it is being indexed.
            List<Rn_sport_data> record_watch_removes = new ArrayList<>();
            while (phone_it.hasNext()) {
                Rn_sport_data item_p = phone_it.next();
                for (int index_w = 0; index_w < list_watch.size(); index_w++) {

                    if (item_p.getSport_name().equals(list_watch.get(index_w).getSport_name())) {
                        if (!isFootType(mContext, item_p.getSport_name() + "")) {
                            float v = getSportValue(item_p, mContext);
                            float watch_v = getSportValue(list_watch.get(index_w), mContext);
                            //手机数据大 去掉手环
                            if (v > watch_v) {

                                record_watch_removes.add(list_watch.get(index_w));
                                break;
                            } else {
                                //移除手机
                                phone_it.remove();
                                break;
                            }
                        } else {
                            phone_it.remove();
                        }
                    }
                }
            }
            for (Rn_sport_data item : record_watch_removes) {
                list_watch.remove(item);
            }
        }
        tb_record_sports.clear();
        tb_record_sports.addAll(list_watch);
        tb_record_sports.addAll(list_phone);
    }

    /**
     * Returns true for any result other than PERMISSION_DENIED, which here means granted.
     */
    public static boolean checkPermission(String p, Context mContext) {
        return ContextCompat.checkSelfPermission(mContext, p) != PackageManager.PERMISSION_DENIED;
    }

    //跑步 分钟=距离*60/（体重*系数）

    public static float getRunningTime(double distance, float weight) {
        // For example, distance 830 at weight 60 gives 830 * 60 / (60 * 8.3) = 100.
        return (float) (distance * 60 / (weight * 8.3));
    }

    /**
     * 获取 食物热量
     * @param weight  g
     * @param kcal 100g热量
     */
    public static int getKcalByWeight(float weight, float kcal) {
        // Scales the per-100 g value by the weight and truncates. For example, 150 g at 200 kcal
        // gives 2 * 150 = 300, and 155 g at 33 kcal gives 51.15, truncated to 51.
        float k = kcal / 100f;
        return (int) (k * weight);
    }

    /**
     * Turns a step row into a walking sport row of type 1 with its steps, calorie and source. It
     * returns null when the row is null or has no source, so callers must check the result.
     */
    public static Rn_sport_data step2Sport(rn_Walking_data tb_step) {


        Rn_sport_data sport = null;
        if (tb_step == null || TextUtils.isEmpty(tb_step.getData_from())) {
            return sport;
        } else {
            sport = new Rn_sport_data();
            sport.setSport_type(1);
            sport.setSteps(tb_step.getStep());
            sport.setCalorie(tb_step.getCalorie());
            sport.setData_from(tb_step.getData_from());
            sport.setSport_name("步行");
        }

        return sport;
    }

    /**
     * First card of the given type, or null when none matches.
     */
    public static HealthyShowData getDataByType(List<HealthyShowData> list_healthy_datas1, int type_foot) {
        for (HealthyShowData data : list_healthy_datas1) {
            if (data.type == type_foot) {
                return data;
            }
        }
        return null;
    }

    /** The position of the home card of this type in the list, or -1 when the list has none. */
    public static int getIndexByType(List<HealthyShowData> list_healthy_datas1, int type) {
        for (int i = 0; i < list_healthy_datas1.size(); i++) {
            if (list_healthy_datas1.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reconciles today's stored step record with the bound device's type-1 sport data. It acts
     * only for the logged-in user while that user is the one shown, and only when a device is
     * bound and sport data exists. When the step counts differ, it updates through
     * updateSportRecord29 and broadcasts "upload_today_data". Any exception is logged and
     * swallowed.
     */
    public static void refreshStep(Context mContext) {
        KLog.e("重连手环  refreshStep");
        try {
            String derviceName = UserConfig.getInstance(mContext).getDerviceName();
            TB_v3_sport_type_data v3TypeDataByDateUidType;

            v3TypeDataByDateUidType = TB_Sport_Utils.getV3TypeDataByDateUidType(UserConfig.getInstance(mContext).getNewUID(), new DateUtil(), 1, derviceName);
            if (!TextUtils.isEmpty(derviceName) && v3TypeDataByDateUidType != null && UserConfig.getInstance(mContext).getNewUID() == MelsaviaApplication.getInstance().tempUid) {
                StepBean stepByDate_user = getStepByDate_User(UserConfig.getInstance(mContext).getNewUID(), mContext, new DateUtil());
                if (stepByDate_user.tb_step.getStep() != v3TypeDataByDateUidType.getSteps()) {
                    KLog.e("update v3TypeDataByDateUidType " + v3TypeDataByDateUidType);
                    TB_Sport_Utils.updateSportRecord29(mContext, v3TypeDataByDateUidType);
                    mContext.sendBroadcast(new Intent("upload_today_data"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Picks the figure used to compare two rows of one sport. Walking uses steps, and running and
     * mountaineering use activity. Any other sport uses the first non-zero of count, activity and
     * steps, or 0 when all are zero.
     */
    public static float getSportValue(Rn_sport_data itemAllData, Context mContext) {
        String foot_str = mContext.getResources().getString(R.string.sport_plan_walking);
        if (foot_str.equals(itemAllData.getSport_name())) {
            return itemAllData.getSteps();
        } else {
            String run_str = mContext.getResources().getString(R.string.sport_plan_running);
            if (run_str.equals(itemAllData.getSport_name())) {
                return itemAllData.getActivity();
            } else {
                String rock_str = mContext.getResources().getString(R.string.sport_plan_mountaineering);
                if (rock_str.equals(itemAllData.getSport_name())) {
                    return itemAllData.getActivity();
                } else {
                    if (itemAllData.getCount() != 0) {
                        return itemAllData.getCount();
                    } else if (itemAllData.getActivity() != 0) {
                        return (itemAllData.getActivity());
                    } else if (itemAllData.getSteps() != 0) {
                        return itemAllData.getSteps();
                    } else {
                        return 0;
                    }
                }
            }
        }
    }

    //1 分钟 2 个  3步
    public static int getSportUnit(TB_Record_Sport sport, Context mContext) {
        // Follows the same precedence as getSportValue, applied to a TB_Record_Sport, so the unit
        // matches the figure that would be chosen. A row with no non-zero figure defaults to
        // minutes (1).
        String foot_str = mContext.getResources().getString(R.string.sport_plan_walking);
        if (foot_str.equals(sport.getType_name())) {
            return 3;
        } else {
            String run_str = mContext.getResources().getString(R.string.sport_plan_running);
            if (run_str.equals(sport.getType_name())) {
                return 1;
            } else {
                String rock_str = mContext.getResources().getString(R.string.sport_plan_mountaineering);
                if (rock_str.equals(sport.getType_name())) {

                    return 1;
                } else {
                    if (sport.getCount() != 0) {
                        return 2;
                    } else if (sport.getActivity() != 0) {
                        return 1;
                    } else if (sport.getSteps() != 0) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            }
        }
    }

    /**
     * Reverse mapping from unit text: minutes are checked first, then steps, then count. Empty
     * text and unrecognised text both give 1, so 0 is never returned.
     */
    public static int getSportTypeByUnit(String unit_str, Context mContext) {
        int result = 0;
        if (!TextUtils.isEmpty(unit_str)) {
            result = 1;
            if (unit_str.contains("分钟")) {
                result = 1;
            } else if (unit_str.contains("步")) {
                result = 3;
            } else if (unit_str.contains("个")) {
                result = 2;
            }
        }else{

            result=1;
        }
        return result;
    }

    /**
     * Two names are the same sport when Utils maps both to the same shared name, so aliases
     * compare equal.
     */
    public static boolean isSameSport(Context context, String s1, String s2) {

        return Utils.getSameSportName(context, s1).equals(Utils.getSameSportName(context, s2));

    }

    /**
     * Sum of calories; an empty list gives 0.
     */
    public static float getCal(List<Rn_sport_data> tb_record_sports) {
        float cal = 0;
        for (Rn_sport_data sport : tb_record_sports) {
            cal += sport.getCalorie();
        }
        return cal;
    }

    /**
     * Keeps one entry per start time. A later entry replaces the stored one only when its deep
     * plus light time is strictly larger, so on a tie the earlier entry stays. The list is rebuilt
     * in place; the ArrayMap branch orders by the map's key order and the other branch by first
     * appearance.
     */
    public static void filterT_Sleep(List<T_Sleep> items) {

        if (Build.VERSION.SDK_INT >= 19) {
            ArrayMap<Long, T_Sleep> hashMap = new ArrayMap<>();
            for (T_Sleep item : items) {
                T_Sleep item1 = hashMap.get(item.getStart_time());
                float time = item.getDeep_time() + item.getLight_time();
                if (item1 == null) {
                    hashMap.put(item.getStart_time(), item);
                } else {
                    //同组数据 新的总时间大 覆盖
                    if (time > item1.getDeep_time() + item1.getLight_time()) {
                        hashMap.put(item.getStart_time(), item);
                    }
                }
            }
            items.clear();
            Set<Long> times = hashMap.keySet();
            for (Long time : times) {
                items.add(hashMap.get(time));
            }

        } else {
            LinkedHashMap<Long, T_Sleep> hashMap = new LinkedHashMap<>();
            for (T_Sleep item : items) {
                T_Sleep item1 = hashMap.get(item.getStart_time());
                float time = item.getDeep_time() + item.getLight_time();
                if (item1 == null) {
                    hashMap.put(item.getStart_time(), item);
                } else {
                    //同组数据 新的总时间大 覆盖
                    if (time > item1.getDeep_time() + item1.getLight_time()) {
                        hashMap.put(item.getStart_time(), item);
                    }
                }
            }
            items.clear();
            Set<Long> times = hashMap.keySet();
            for (Long time : times) {
                items.add(hashMap.get(time));
            }

        }
    }


    public static void recordFirstSleep(Context mContext, TB_v3_sleep_data sleepEntity) {
    }

    /**
     * Keys of sleep groups already closed by patchData; later segments with such a key are
     * dropped. It is created lazily and reset by clear().
     */
    public static HashSet<String> sleep_group_sets;

    /**
     * Saves one incoming sleep segment and repairs its group. Minutes count from midnight, and a
     * segment starting after 18:00 (1080) belongs to the next day's night: a 22:30 start (1350) on
     * day D is filed under D+1. Mode 5 is ignored and mode 0 is saved unchanged. Other modes look
     * up the newest earlier segment of the same night, mode, user and device. When that segment's
     * group ended early, closing segments are added before this one is saved.
     */
    public static void patchData(Context mContext, Rn_sleep_data_initial sleepEntity) {

        // In debug builds every raw segment is also appended to a TB_HomeTest row keyed by user,
        // night and device, stored as a JSON list; unreadable stored JSON restarts the list with
        // this segment.
        if (Constants.Debug.DEBUG) {
            List<TB_HomeTest> tb_homeTests = hasSleepTestSleep(sleepEntity);
            if (tb_homeTests.size() > 0) {
                List<Rn_sleep_data_initial> sleep_entities;
                Type listType = new TypeToken<List<Rn_sleep_data_initial>>() {
                }.getType();
                try {
                    sleep_entities = new Gson().fromJson(tb_homeTests.get(0).sleep_data, listType);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    sleep_entities = new ArrayList<>();
                }

                sleep_entities.add(sleepEntity);
                tb_homeTests.get(0).sleep_data = new Gson().toJson(sleep_entities);
                tb_homeTests.get(0).save();
            } else {
                DateUtil date = new DateUtil(sleepEntity.getYear(), sleepEntity.getMonth(), sleepEntity.getDay());
                if (sleepEntity.getStart_time_min() > 18 * 60) {
                    date.addDay(1);
                }
                TB_HomeTest tb_homeTest = new TB_HomeTest();

                List<Rn_sleep_data_initial> sleep_entities = new ArrayList<>();

                sleep_entities.add(sleepEntity);
                tb_homeTest.sleep_data = new Gson().toJson(sleep_entities);
                tb_homeTest.time = date.getZeroTime();
                tb_homeTest.data_from = sleepEntity.getData_from();
                tb_homeTest.uid = Long.parseLong(sleepEntity.getUid());
                tb_homeTest.save();
            }
        }

        // Mode 5 segments stop after the debug copy, and mode 0 segments are saved without any
        // grouping.
        if (sleepEntity.getMode() == 5) {
            return;
        }

        if (sleepEntity.getMode() == 0) {
            sleepEntity.save();
            return;
        }
        // 1080 minutes is 18:00, the split between one night and the next.
        int dividing_line = 18 * 60;
        DateUtil date = new DateUtil(sleepEntity.getYear(), sleepEntity.getMonth(), sleepEntity.getDay());
        if (sleepEntity.getStart_time_min() > dividing_line) {
            date.addDay(1);
        }

        DateUtil pre_date = new DateUtil(date.getUnixTimestamp(), true);
        pre_date.addDay(-1);
        // First looks for an after-midnight segment of this night: on the night's date, ending at
        // or before 18:00 and starting before it.
        List<Rn_sleep_data_initial> tb_v3_sleep_datas = DataSupport.where("mode=? and uid=? and year=? and month=? and day=? and end_time_min<=? and start_time_min<? and data_from=?", sleepEntity.getMode() + "", sleepEntity.getUid() + "", date.getYear() + "", date.getMonth() + "", date.getDay() + "", dividing_line + "", dividing_line + "", sleepEntity.getData_from()).order("id desc").limit(1).find(Rn_sleep_data_initial.class);
        if (tb_v3_sleep_datas.size() == 0) {
            // Otherwise falls back to an evening segment stored on the previous calendar day that
            // started at or after 18:00.
            tb_v3_sleep_datas = DataSupport.where("mode=? and uid=? and year=? and month=? and day=? and start_time_min>=? and data_from=?", sleepEntity.getMode() + "", sleepEntity.getUid() + "", pre_date.getYear() + "", pre_date.getMonth() + "", pre_date.getDay() + "", dividing_line + "", sleepEntity.getData_from()).order("id desc").limit(1).find(Rn_sleep_data_initial.class);

        }

        if (tb_v3_sleep_datas.size() == 0) {
//            全新的一天 直接插入
            sleepEntity.save();
            KLog.e("新的一天。。。。");
        } else {
            if (sleep_group_sets == null) {
                sleep_group_sets = new HashSet<>();
            }
            // A segment whose group was already closed is discarded without saving.
            if (sleep_group_sets.contains(sleepEntity.getKeySleep())) {
                KLog.e("不连串的同一组 丢弃");
                return;
            }
            Rn_sleep_data_initial pre_tb_v3_sleep_datas = tb_v3_sleep_datas.get(0);
            KLog.e(DataTimeUtils.getTime2(new DateUtil(pre_tb_v3_sleep_datas.getYear(), pre_tb_v3_sleep_datas.getMonth(), pre_tb_v3_sleep_datas.getDay()).getZeroTime1()) + " last --- " + pre_tb_v3_sleep_datas);
            KLog.e(DataTimeUtils.getTime2(date.getZeroTime1()) + " sleepEntity --- " + sleepEntity + "  " + tb_v3_sleep_datas.size());

            // Matching enter and exit values mark the same group, so the gap before this segment
            // is filled instead of the group being closed.
            if (pre_tb_v3_sleep_datas.getSleep_enter() == sleepEntity.getSleep_enter() &&
                    pre_tb_v3_sleep_datas.getSleep_exit() == sleepEntity.getSleep_exit()
            ) {
                patchDataAddSleepByNextPreData(pre_tb_v3_sleep_datas, sleepEntity, false);
            } else {
                // Times that wrap past midnight get 1440 added so they compare on one scale; an
                // exit of 30 with an enter of 1380 becomes 1470.
                int pre_end_time_in_min = pre_tb_v3_sleep_datas.getSleep_exit();
                if (pre_tb_v3_sleep_datas.getSleep_exit() < pre_tb_v3_sleep_datas.getSleep_enter()) {
                    pre_end_time_in_min += 24 * 60;
                }

                int pre_correct_end_time_in_min1 = pre_tb_v3_sleep_datas.getEnd_time_min();
                if (pre_tb_v3_sleep_datas.getEnd_time_min() < pre_tb_v3_sleep_datas.getStart_time_min()) {
                    pre_correct_end_time_in_min1 += 24 * 60;
                }
                KLog.e("end1 " + pre_correct_end_time_in_min1 + "   end " + pre_end_time_in_min);
                //                是同一组
                if (pre_correct_end_time_in_min1 < pre_end_time_in_min) {

                    // Reached when the previous segment stopped before its group's exit. A type-2
                    // previous segment is rewritten as type 4 before the closing records are
                    // added.
                    if (pre_tb_v3_sleep_datas.getSleep_type() == 2) {
//                        把前一条深睡修改成浅睡


                        pre_tb_v3_sleep_datas.setSleep_type(4);
                        pre_tb_v3_sleep_datas.save();

                    }
                    // getSleepByLast always returns type 4, so the type-2 record below is written
                    // as well; both reach up to the previous group's exit.
                    Rn_sleep_data_initial sleep_type4 = getSleepByLast(pre_tb_v3_sleep_datas);
//                    在之前 补一条
                    sleep_type4.save();

                    KLog.e("自己构造 浅睡 " + sleep_type4);
                    if (sleep_type4.getSleep_type() != 2) {


                        Rn_sleep_data_initial sleep_type2 = getType2Sleep(pre_tb_v3_sleep_datas);
                        sleep_type2.save();

                        KLog.e("自己构造的 type2 结尾 " + sleep_type2);
                    }


                } else {
                    KLog.e("不是同一组 前面的正常 ");
                }
//                插入当前一条睡眠
                sleepEntity.save();
                // Adding the previous group's key after this save closes that group for later
                // calls.
                sleep_group_sets.add(pre_tb_v3_sleep_datas.getKeySleep());
            }
        }
    }

    /**
     * Finds the debug test row for the segment's night, using the same 18:00 rule as patchData.
     */
    private static List<TB_HomeTest> hasSleepTestSleep(Rn_sleep_data_initial sleepEntity) {
        DateUtil date = new DateUtil(sleepEntity.getYear(), sleepEntity.getMonth(), sleepEntity.getDay());
        if (sleepEntity.getStart_time_min() > 18 * 60) {
            date.addDay(1);
        }
        return DataSupport.where("uid=? and time=? and data_from=?", sleepEntity.getUid() + "", date.getZeroTime() + "", sleepEntity.getData_from() + "").limit(1).find(TB_HomeTest.class);
    }

    /**
     * Builds a type-4, mode-2 segment from the previous segment's end to its group's exit. An
     * evening start is filed on the evening's calendar day, so one day is taken off when the
     * previous segment was filed on the morning side. A morning start is filed on the morning day,
     * so one day is added when the previous segment was an evening one.
     */
    private static Rn_sleep_data_initial getSleepByLast(Rn_sleep_data_initial pre_tb_v3_sleep_datas) {

//                    在之前 补一条
        Rn_sleep_data_initial sleep_type4 = new Rn_sleep_data_initial();
        sleep_type4.setSleep_enter(pre_tb_v3_sleep_datas.getSleep_enter());
        sleep_type4.setSleep_exit(pre_tb_v3_sleep_datas.getSleep_exit());
        sleep_type4.setData_from(pre_tb_v3_sleep_datas.getData_from());
        sleep_type4.setStart_time_min(pre_tb_v3_sleep_datas.getEnd_time_min());
        sleep_type4.setEnd_time_min(pre_tb_v3_sleep_datas.getSleep_exit());
        sleep_type4.setUid(pre_tb_v3_sleep_datas.getUid());
        sleep_type4.setSleep_type(4);
        sleep_type4.setMode(2);

        if (sleep_type4.getStart_time_min() > 18 * 60) {
            DateUtil date = new DateUtil(pre_tb_v3_sleep_datas.getYear(), pre_tb_v3_sleep_datas.getMonth(), pre_tb_v3_sleep_datas.getDay());
            if (pre_tb_v3_sleep_datas.getStart_time_min() <= 18 * 60) {
                date.addDay(-1);
            }
            sleep_type4.setYear(date.getYear());
            sleep_type4.setMonth(date.getMonth());
            sleep_type4.setDay(date.getDay());
        } else {
            DateUtil date = new DateUtil(pre_tb_v3_sleep_datas.getYear(), pre_tb_v3_sleep_datas.getMonth(), pre_tb_v3_sleep_datas.getDay());
            if (pre_tb_v3_sleep_datas.getStart_time_min() > 18 * 60) {
                date.addDay(1);
            }

            sleep_type4.setYear(date.getYear());
            sleep_type4.setMonth(date.getMonth());
            sleep_type4.setDay(date.getDay());
        }
        sleep_type4.setStart_timeFormat();
        sleep_type4.setEnd_timeFormat();
        return sleep_type4;
    }

    /**
     * Uses the same date logic as getSleepByLast, but the segment covers the whole group from
     * enter to exit and has type 2.
     */
    private static Rn_sleep_data_initial getType2Sleep(Rn_sleep_data_initial pre_tb_v3_sleep_datas) {

        Rn_sleep_data_initial sleep_type2 = new Rn_sleep_data_initial();
        sleep_type2.setSleep_enter(pre_tb_v3_sleep_datas.getSleep_enter());
        sleep_type2.setSleep_exit(pre_tb_v3_sleep_datas.getSleep_exit());
        sleep_type2.setData_from(pre_tb_v3_sleep_datas.getData_from());
        sleep_type2.setStart_time_min(pre_tb_v3_sleep_datas.getSleep_enter());
        sleep_type2.setEnd_time_min(pre_tb_v3_sleep_datas.getSleep_exit());
        sleep_type2.setUid(pre_tb_v3_sleep_datas.getUid());
        sleep_type2.setSleep_type(2);
        sleep_type2.setMode(2);
        if (sleep_type2.getStart_time_min() > 18 * 60) {
            DateUtil date = new DateUtil(pre_tb_v3_sleep_datas.getYear(), pre_tb_v3_sleep_datas.getMonth(), pre_tb_v3_sleep_datas.getDay());
            if (pre_tb_v3_sleep_datas.getStart_time_min() <= 18 * 60) {
                date.addDay(-1);
            }
            sleep_type2.setYear(date.getYear());
            sleep_type2.setMonth(date.getMonth());
            sleep_type2.setDay(date.getDay());
        } else {
            DateUtil date = new DateUtil(pre_tb_v3_sleep_datas.getYear(), pre_tb_v3_sleep_datas.getMonth(), pre_tb_v3_sleep_datas.getDay());
            if (pre_tb_v3_sleep_datas.getStart_time_min() > 18 * 60) {
                date.addDay(1);
            }
            sleep_type2.setYear(date.getYear());
            sleep_type2.setMonth(date.getMonth());
            sleep_type2.setDay(date.getDay());
        }
        sleep_type2.setStart_timeFormat();
        sleep_type2.setEnd_timeFormat();
        return sleep_type2;
    }

    /**
     * Fills the gap between the previous segment's end and this segment's start with a type-4
     * record, but only when this start is later and this segment is not type 2. This segment is
     * saved either way.
     */
    private static void patchDataAddSleepByNextPreData(Rn_sleep_data_initial pre_tb_v3_sleep_datas, Rn_sleep_data_initial sleepEntity, boolean isSleepEntity) {
        int dividingline = 18 * 60;
        int time_min1 = pre_tb_v3_sleep_datas.getEnd_time_min();
        int time_min2 = sleepEntity.getStart_time_min();
        DateUtil date1 = new DateUtil(pre_tb_v3_sleep_datas.getYear(), pre_tb_v3_sleep_datas.getMonth(), pre_tb_v3_sleep_datas.getDay());
        if (pre_tb_v3_sleep_datas.getStart_time_min() > dividingline) {
            date1.addDay(1);
        }
        // Both ends become absolute times, a midnight value plus minutes * 60, so segments filed
        // on different days can be compared.
        long time1 = date1.getZeroTime() + time_min1 * 60;
        long time2 = new DateUtil(sleepEntity.getYear(), sleepEntity.getMonth(), sleepEntity.getDay()).getZeroTime() + time_min2 * 60;
        KLog.e("上一条结束时间 " + DataTimeUtils.getTime2(1000 * time1));
        KLog.e("当亲 开始时间 " + DataTimeUtils.getTime2(1000 * time2));

//               当前开始时间晚于上一条结束时间 补入中间一段
        if (time2 > time1 &&
                sleepEntity.getSleep_type() != 2
        ) {
            Rn_sleep_data_initial data = new Rn_sleep_data_initial();


            data.setStart_time_min(time_min1);
            data.setEnd_time_min(time_min2);
            data.setSleep_type(4);
            // The gap record's date follows its start: an evening start uses the previous
            // segment's date, any other start uses this segment's date.
            if (time_min1 > dividingline) {
                data.setYear(pre_tb_v3_sleep_datas.getYear());
                data.setMonth(pre_tb_v3_sleep_datas.getMonth());
                data.setDay(pre_tb_v3_sleep_datas.getDay());
            } else {
                data.setYear(sleepEntity.getYear());
                data.setMonth(sleepEntity.getMonth());
                data.setDay(sleepEntity.getDay());
            }
            data.setUid(sleepEntity.getUid());

            data.setData_from(sleepEntity.getData_from());

            data.setSleep_enter(pre_tb_v3_sleep_datas.getSleep_enter());
            data.setSleep_exit(pre_tb_v3_sleep_datas.getSleep_exit());

            data.setStart_timeFormat();
            data.setEnd_timeFormat();


            data.save();
            KLog.e("补入睡眠 " + data);
            if (sleepEntity.getSleep_type() == 2 && isSleepEntity) {
//                           补入睡眠后 发生时间倒退情况
                sleepEntity.setStart_time_min(sleepEntity.getSleep_enter());
                sleepEntity.setEnd_timeFormat();
            }
        }
        sleepEntity.save();
    }


    /**
     * Fills data1 with today's figure for its card type from local storage; an unknown type leaves
     * it unchanged. Weight is filled only when today has a reading, but its unit is always set.
     * The weather card gets a bean instead of a value.
     */
    public static void getRecentData(Context mContext, HealthyShowData data1) {
        DateUtil dateUtil = new DateUtil();
        switch (data1.type) {
            case HealthyShowData.TYPE_HEALTHY_ELE:
                data1.value = UserConfig.getInstance().getPower();
                break;
            case HealthyShowData.TYPE_HEALTHY_KLL_IN:
                data1.value = DBDataUtils.getFoodKcalByDate(dateUtil, UserConfig.getInstance().getNewUID()) + "";
                break;
            case HealthyShowData.TYPE_HEALTHY_WATER:
                rn_drink_data currentWater = TB_Home_Data_Utils.getCurrentWater(dateUtil);
                // With no drink row today, the card shows 0 cups.
                int cup_today = 0;
                if (currentWater != null) {
                    cup_today = currentWater.getCup_drink();
                }


                data1.value = cup_today + "";

                break;
            case HealthyShowData.TYPE_HEALTHY_SPORT_2:
                int sport_count = TB_Home_Data_Utils.getSportDataTargetDay(mContext, UserConfig.getInstance().getNewUID(), dateUtil);
                data1.value = sport_count + "";

                break;
            case HealthyShowData.TYPE_HEALTHY_WEIGHT_3:
                TB_Weight todayLastWeight = WeightDataServer.getInstance().getTodayLastWeight(UserConfig.getInstance().getNewUID());
                if (todayLastWeight != null) {
                    data1.value = MelsaviaApplication.getInstance().getString(R.string.weight_num_format,
                            UnitUtil.transformUnit(todayLastWeight.getWeight(), WeightUserConfig.getInstance().getUnitType()));
                }
                data1.valueUnit = WeightUserConfig.getInstance().getUnitType();

                break;
            case HealthyShowData.TYPE_HEALTHYL_HEART_6:
                data1.value = getHomeHeart(mContext, dateUtil) + "";

                break;
            case HealthyShowData.TYPE_HEALTHY_SLEEP_5:
                int duration1 = TB_Home_Data_Utils.getSleepTimeByDate(mContext, dateUtil);
                data1.value = duration1 + "";

                break;
            case HealthyShowData.TYPE_HEALTHY_Weather:
                WaertherBean waertherBean = TB_Home_Data_Utils.geLocalWeather(mContext);
                data1.waertherBean = waertherBean;
                break;
        }
    }

    /**
     * Returns one shared React Native root view that runs the sleepDataHandle module from the
     * bundled asset with developer support off. It is built on the first call, or the first call
     * after clear(), using the activity passed then. Later calls return the same view whatever
     * activity they pass.
     */
    public static ReactRootView getRNSleepView(Activity mActivity) {
        if (mReactInstanceManager == null || mReactRootView == null) {
            KLog.e("创建新的 SleepView");
            mReactRootView = new ReactRootView(mActivity);
            /*关闭 dev 使得 软件不出现 debug 提示*/
            mReactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(mActivity.getApplication())
                    .setBundleAssetName("index.android.bundle")
                    .setJSMainModuleName("index.android")
                    .addPackage(new MainReactPackage())
                    .addPackage(new MyReactPackage())
                    .addPackage(new SQLitePluginPackage())
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.RESUMED)
                    .build();
            mReactRootView.startReactApplication(mReactInstanceManager,
                    "sleepDataHandle", null);
            mReactRootView.setBackgroundColor(Color.parseColor("#000000"));
        }
        return mReactRootView;
    }

    /**
     * Drops the closed sleep groups, destroys the React instance before forgetting it and clears
     * the root view, so the next getRNSleepView call builds a fresh one.
     */
    public static void clear() {
        KLog.e("清除 BaseUtils");
        sleep_group_sets = null;
        if (mReactInstanceManager != null) {
            mReactInstanceManager.destroy();

        }
        mReactInstanceManager = null;
        mReactRootView = null;
    }


    /**
     * Moves the given object to midnight of its own day, in place; the date part is untouched.
     */
    public static void setDateZeroTime(DateUtil dateUtil1) {
        dateUtil1.setHour(0);
        dateUtil1.setMinute(0);
        dateUtil1.setSecond(0);

    }

    /**
     * Shows the battery percentage and a status line; a non-numeric power string shows 0. With a
     * bound, connected band, the line shows the last sync as hour and minute if it was today, adds
     * month and day if earlier, and shows an unsynced text when it is 0. A disconnected band shows
     * 0% and a not-connected text. With no band, the value becomes a not-bound text and the line
     * prompts to connect.
     */
    public static void updateHomeElEData(TextView tv_value, TextView tv_msg2, HealthyShowData data) {
        int power = 0;
        try {
            power = Integer.valueOf(UserConfig.getInstance().getPower());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tv_value.setText(String.format(data.unit_format, power + "") + "%");

        if (BluetoothUtil.isBand()) {
            if (BluetoothUtil.isConnected()) {
                long lastSynchronizedTime = V3_userConfig.getInstance().getLastSyncDataTime();
                KLog.e("lastSynchronizedTime " + lastSynchronizedTime);
                DateUtil dateUtil = new DateUtil();
                if (lastSynchronizedTime > dateUtil.getZeroTime1()) {
                    tv_msg2.setText(new DateUtil(lastSynchronizedTime, false).getHHmmDate() + "同步");
                } else if (lastSynchronizedTime != 0) {
                    tv_msg2.setText(new DateUtil(lastSynchronizedTime, false).getMMdd_HHmmDate() + "同步");
                } else {
                    tv_msg2.setText("未同步");
                }
            } else {

                tv_msg2.setText("未连接");
                tv_value.setText(String.format(data.unit_format, 0) + "%");
            }
        } else {

            tv_value.setText("未绑定");

            tv_msg2.setText("点击连接设备");
        }

    }

    /**
     * Requests weather for a city code, signing the call with a key derived from the current
     * timestamp. The parsed result is stored as a city through TB_Home_Data_Utils before ok is
     * reported. When the key or version name is empty it stops with a toast before any request. A
     * parse error or network failure reports fail.
     */
    public static void getLastWeather(final Context mContext, final String name, final String code, final BaseCallBack cb) {
        KLog.e("cityName " + name + " code " + code);
        long timestamp = System.currentTimeMillis();
        String appversionTemp = Util.getClientVersionName(mContext);
        final String appversion = "android_demoapp" + appversionTemp;
        String key = MD5Utils.getWeatherKey(timestamp);
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(appversionTemp)) {
            KLog.e(key + "  > " + appversionTemp);
            ToastUtil.showToast("error " + key + "  > " + appversionTemp);
            return;
        }
        Request request1 = new DStringParams().addKeyValue("uid", UserConfig.getInstance().getNewUID() + "").addKeyValue("cityId", code).addKeyValue("key", key).addKeyValue("timestamp", timestamp + "").addKeyValue("appversion", appversion).setUrl(Constants.GET_Weather_4_City_Id).build();
        DOkHttp.getInstance().getData4ServerAsync(request1, new DOkHttp.MyCallBack() {

            @Override
            public void onResponse(String result) {
                try {
                    WaertherBean waertherBeanByNetJson = getWeatherBeanByNetJson(result, name);

                    TB_Home_Data_Utils.addWeatherCity(waertherBeanByNetJson);


                    cb.ok("ok");

                } catch (JSONException e) {
                    e.printStackTrace();
                    cb.fail("天气获取失败，请稍后重试");

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                cb.fail(e.getMessage());

            }
        });

    }
    /**
     * Sends the same request as getLastWeather, but hands the parsed bean to the callback without
     * storing it and passes null on a parse or network failure. With an empty key or version name
     * it returns without calling back at all.
     */
    public static void getLastWeatherByCode(final Context mContext, final String name, final String code, final HomeBaseUtils.WeahterCallBack cb) {
        KLog.e("cityName " + name + " code " + code);
        long timestamp = System.currentTimeMillis();
        String appversionTemp= Util.getClientVersionName(mContext);
        final String appversion="android_demoapp"+appversionTemp;
        String key= MD5Utils.getWeatherKey(timestamp);
        if(TextUtils.isEmpty(key)||TextUtils.isEmpty(appversionTemp)){
            KLog.e(key+"  > "+appversionTemp);
            ToastUtil.showToast("error "+key+"  > "+appversionTemp);
            return;
        }
        Request request1 =new DStringParams().addKeyValue("uid", UserConfig.getInstance().getNewUID()+"").addKeyValue("cityId", code).addKeyValue("key",key).addKeyValue("timestamp",timestamp+"").addKeyValue("appversion",appversion).setUrl(Constants.GET_Weather_4_City_Id).build();
        DOkHttp.getInstance().getData4ServerAsync(request1, new DOkHttp.MyCallBack() {

            @Override
            public void onResponse(String result) {
                try {
                    WaertherBean waertherBeanByNetJson = getWeatherBeanByNetJson(result, name);
                    cb.onResult(waertherBeanByNetJson);

                } catch (JSONException e) {
                    e.printStackTrace();
                    cb.onResult(null);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                cb.onResult(null);
            }
        });

    }

    /**
     * The profile counts as complete only with non-zero height and weight and a non-empty
     * birthday; a missing row counts as incomplete.
     */
    public static boolean personDataisOk() {
        TB_personal personData = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        return personData != null && personData.getHeight() != 0 &&
                personData.getWeight() != 0 && !TextUtils.isEmpty(personData.getBirthday());
    }

    /**
     * Age in whole 365-day years from a yyyy-MM-dd birthday, ignoring leap days; an unparseable or
     * null birthday gives 0. For example, a difference of 946,080,000 divided by 31,536,000 gives
     * 30.
     */
    public static int Birthday2Age(String birthday) {
        int age = 0;
        try {
            KLog.e("birthday " + birthday);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(birthday);
            DateUtil birthday_date = new DateUtil(date1);

            DateUtil date = new DateUtil();

            KLog.e("dateUtil1.getUnixTimestamp() - dateUtil.getUnixTimestamp() " + (date.getUnixTimestamp() - birthday_date.getUnixTimestamp()));

            age = (int) ((date.getUnixTimestamp() - birthday_date.getUnixTimestamp()) / (60 * 60 * 24 * 365));

        } catch (Exception e) {
            KLog.e(e.getMessage());
            age = 0;
        }
        return age;
    }

    /**
     * Builds a WaertherBean from the response's data object. The aqi value is optional and becomes
     * empty text when missing. Condition, city, temp and cityId are required, and a missing one
     * throws JSONException to the caller. The caller's city name wins over the response's unless
     * it is null.
     */
    public static WaertherBean getWeatherBeanByNetJson(String json, String origin_cityName) throws JSONException {

        JSONObject json_ob = DJsonUtils.getJsonObject(json);
        JSONObject data = json_ob.getJSONObject("data");
        String pm2_5="";
        try{
            pm2_5 = data.getJSONObject("aqi").getString("value");
        }catch (JSONException e){
            e.printStackTrace();
        }
        JSONObject condition = data.getJSONObject("condition");

        JSONObject cityJson = data.getJSONObject("city");

        String weather_msg = condition.getString("condition");
        String temperature=condition.getString("temp");


        String code = cityJson.getString("cityId");
        String cityName = origin_cityName;
        if (origin_cityName == null) {
            cityName = cityJson.getString("name");
        }

        WaertherBean bean = new WaertherBean();
        bean.setCityId(code);
        bean.setCityName(cityName);
        bean.setPm2_5(pm2_5);
        bean.setTemperature(temperature);
        bean.setWeather(weather_msg);
        KLog.e(bean);
        return bean;

    }
    /**
     * Maps numeric PM2.5 text to an air-quality label in the bands 0-50, 51-100, 101-150, 151-200,
     * 201-300 and above. Any value at or below 50, negatives included, gets the first label, and
     * non-numeric text gives an empty string.
     */
    public static String getTipsByPm25(String pm2_5){
        try{
            int pm25=Integer.parseInt(pm2_5);
            if(pm25<=50){
                return "空气优";
            }else if(pm25>=51&&pm25<=100){
                return "空气良";
            }else if(pm25>=101&&pm25<=150){
                return "轻度污染";
            }else if(pm25>=151&&pm25<=200){
                return "中度污染";
            }else if(pm25>=201&&pm25<=300){
                return "重度污染";
            }else if(pm25>=301){
                return "严重污染";
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Turns a recognised meal answer into food rows in two phases. First every item is validated
     * and built. Any exception there, such as a bad number, a missing unit or a zero amount or
     * calorie, returns retCode 1 with the message and writes nothing. Only then are matching old
     * rows deleted and the new rows saved, the day's kcal computed and a home score update posted.
     */
    public static VoiceFoodInsertResponse addVoiceFoodInsertSql(String answer) {
        KLog.e(answer);
        VoiceFoodInsertResponse voiceFoodInsertResponse = new VoiceFoodInsertResponse();
        List<Rn_food_data> ok_foods = new ArrayList<>();
        List<Rn_food_data> old_foods = new ArrayList<>();
        DateUtil dateUtil = null;
        try {
            Gson gson = new Gson();
            VoiceFoodBean voiceFoodBean = gson.fromJson(answer, VoiceFoodBean.class);

            List<VoiceFoodBean.ResultBean> resultBeans = voiceFoodBean.getResult();

            for (VoiceFoodBean.ResultBean resultBean : resultBeans) {
                int mealNameType = getTypeByName(resultBean.getMealName());
                if (mealNameType==0){
                    throw new RuntimeException("无法获取餐次");
                }
                List<VoiceFoodBean.ResultBean.FoodItemListBean> foodItemLists = resultBean.getFoodItemList();
                for (VoiceFoodBean.ResultBean.FoodItemListBean foodItemListBean : foodItemLists) {
                    Rn_food_data rn_food_data = new Rn_food_data();
                    String resultBeanDate = resultBean.getDate();
                    // The result date is parsed as an int and handed to DateUtil as a timestamp;
                    // the last item parsed decides the response date.
                    long timestamp = Integer.parseInt(resultBeanDate);
                    dateUtil = new DateUtil(timestamp,true);
                    rn_food_data.setYear(dateUtil.getYear());
                    rn_food_data.setMonth(dateUtil.getMonth());
                    rn_food_data.setDay(dateUtil.getDay());

                    rn_food_data.setCollection(0);
                    rn_food_data.setType(mealNameType);

                    VoiceFoodBean.ResultBean.FoodItemListBean.FoodUnitBean foodUnit = foodItemListBean.getFoodUnit();
                    if(TextUtils.isEmpty(foodItemListBean.getNum())){
                        throw new RuntimeException("num is null");
                    }
                    if(TextUtils.isEmpty(foodItemListBean.getUserUnit())){
                        throw new RuntimeException("userUnit is null");
                    }
                    rn_food_data.setUnit1(foodUnit.getBaseunit());
                    rn_food_data.setUnit(foodItemListBean.getUserUnit());
                    FoodUnit2Bean foodUnit2Bean = new FoodUnit2Bean();
                    // When the user's unit equals the base unit, the first listed conversion
                    // supplies unit2; an empty conversion list throws and is reported as an error.
                    if (TextUtils.equals(rn_food_data.getUnit(),rn_food_data.getUnit1())) {
                        List<VoiceFoodBean.ResultBean.FoodItemListBean.FoodUnitBean.ConversionsBean> conversions = foodUnit.getConversions();
                        VoiceFoodBean.ResultBean.FoodItemListBean.FoodUnitBean.ConversionsBean conversionsBean = conversions.get(0);
                        if(conversionsBean==null){
                            throw new RuntimeException("unit2 is null");
                        }
                        foodUnit2Bean.amount=conversionsBean.getAmount();
                        foodUnit2Bean.unit=conversionsBean.getUnit();


                        List<FoodUnit2Bean> foodUnit2Beans = new ArrayList<>();
                        foodUnit2Beans.add(foodUnit2Bean);
                        rn_food_data.setUnit2(gson.toJson(foodUnit2Beans));

                    }else{

                        // Otherwise the estimated weight in the user's unit is stored as unit2.
                        foodUnit2Bean.amount=foodItemListBean.getEstimateWeight();
                        foodUnit2Bean.unit=foodItemListBean.getUserUnit();

                        List<FoodUnit2Bean> foodUnit2Beans = new ArrayList<>();

                        foodUnit2Beans.add(foodUnit2Bean);

                        rn_food_data.setUnit2(gson.toJson(foodUnit2Beans));

                    }
                    if(foodUnit2Bean.amount==0||foodItemListBean.getCalorie()==0){
                        throw new RuntimeException("unit2 amount is 0");
                    }
                    rn_food_data.setWeight(foodItemListBean.getNum());
                    rn_food_data.setCalorie(foodItemListBean.getCalorie());

                    rn_food_data.setFoodid(foodItemListBean.getFoodId());

                    rn_food_data.setName(foodItemListBean.getFoodName());

                    // Rounds the run time to two decimals with Locale.US so the text uses a dot
                    // and parses back; 1.236 becomes 1.24.
                    rn_food_data.setRuntime(Float.parseFloat(String.format(Locale.US, "%.2f",foodItemListBean.getRunTime())));

                    rn_food_data.setUpload(0);
                    rn_food_data.setUid(UserConfig.getInstance().getNewUID()+"");

                    // A stored row for the same user, day, meal and food id is collected for
                    // deletion, so the new row replaces it instead of duplicating it; only the
                    // first match is collected.
                    List<Rn_food_data> local_foods=  DataSupport.where("uid=? and year=? and month=? and day=? and type=? and foodid=?",
                            rn_food_data.getUid(),rn_food_data.getYear()+"",rn_food_data.getMonth()+"",rn_food_data.getDay()+"",rn_food_data.getType()+"",rn_food_data.getFoodid()+"").find(Rn_food_data.class);
                    KLog.e(local_foods.size() + "  > 找到旧的食物 " + local_foods);
                    if (local_foods.size() > 0) {
                        Rn_food_data rn_food_data_temp = local_foods.get(0);
                        KLog.e("删除旧的" + rn_food_data_temp);

                        old_foods.add(rn_food_data_temp);
                    }
                    ok_foods.add(rn_food_data);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(e.getMessage());
            voiceFoodInsertResponse.setRetCode(1);
            voiceFoodInsertResponse.setErrorMsg(e.getMessage());
            return voiceFoodInsertResponse;
        }
        if (dateUtil != null) {
            // Rebuilds the response date from the last item's timestamp divided by 1000.
            voiceFoodInsertResponse.setDate(new DateUtil(dateUtil.getTimestamp()/1000, true));
        }
        for (Rn_food_data old_food : old_foods) {
            old_food.delete();
        }
        for (Rn_food_data rn_food_data : ok_foods) {
            rn_food_data.save();
            KLog.e("新的饮食保存成功 " + rn_food_data);
        }

        voiceFoodInsertResponse.setKcal(DBDataUtils.getFoodKcalByDate(dateUtil, UserConfig.getInstance().getNewUID()));
        voiceFoodInsertResponse.setRetCode(0);
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateat"));
        return voiceFoodInsertResponse;
    }

    /**
     * Daily intake target from the logged-in user's plan, or 0 when no plan is stored.
     */
    public static int getTargetKcalNumber(){

        TB_Plan_Target target=  TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        return target!=null?target.getDayAbsorb():0;
    }

    /**
     * Maps the three main meal names to 1, 2 and 3 and anything else to 4. A null name makes the
     * switch throw NullPointerException, which addVoiceFoodInsertSql catches and reports.
     */
    private static int getTypeByName(String name) {

        int type=1;
        switch (name) {
            case "早餐":
                type=1;
                break;
            case "午餐":
                type=2;
                break;
            case "晚餐":
                type=3;
                break;
            default:
                type=4;
                break;
        }
        return type;

    }

    /**
     * Binds a scale from a scanned code that must be exactly 12 uppercase hex characters with no
     * separators; lowercase or colon-separated codes are rejected with a toast. On retCode 0 the
     * MAC is stored locally. An incomplete profile then opens the profile screen with enterType 3
     * and keeps this activity. A complete profile refreshes the weight settings, shows the success
     * screen and finishes this activity. Other codes and failures only show a toast.
     */
    public static void banS2MAc(final String result, final Activity activity) {
        String mac_regex = "^([A-F0-9]){12}$";
        if(TextUtils.isEmpty(result)||!result.matches(mac_regex)){
            ToastUtil.showToast("异常体重秤二维码");
            return;
        }
        MacBandS2Bean s2Bean = new MacBandS2Bean();
        s2Bean.uid= UserConfig.getInstance().getNewUID();
        s2Bean.scaleid=result;
        String json=JsonUtil.toJson(s2Bean);
        Request request = new DJsonParams(json).setUrl(Constants.S2_Mac_Band).build();
        DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String result_net) {
                // With a null activity the response is ignored entirely, including storing the
                // MAC.
                if (activity!=null){
                    int retCode=JsonUtil.getRetCode(result_net);
                    if(retCode==0){
                        S2WifiUtils.updateMac(UserConfig.getInstance().getNewUID(), result);
                        if(!BaseUtils.personDataisOk()){
                            Intent intent=new Intent(activity, HealthPeronerActivity.class);
                            intent.putExtra("enterType",3);
                            activity.startActivity(intent);
                        }else{
                            WeightUserConfig.getInstance().initUserInfo();
                            activity.startActivity(new Intent(activity, BindMacOKActivity.class));
                            activity.finish();
                        }

                    }else{
                        ToastUtil.showToast("error "+retCode);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showToast("error "+e.getMessage());
            }
        });
    }

    /**
     * Four alarms when the SDK reports a ZG device, otherwise six; any error during the check
     * falls back to six.
     */
    public static int getMaxAlarmNum() {
        try{
            Context applicationContext = MelsaviaApplication.getContext().getApplicationContext();
            if (SuperBleSDK.isZG(applicationContext)){
                return 4;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 6;
    }


}
