/*
 * Records, caches and syncs hand-entered sport entries. recordSport and updataRecordSport write
 * TB_Record_Sport rows through LitePal, converting the entered value by unit, and both end by
 * posting the entry to the server with recordSport2Server. Search result lists are cached in
 * ACache under the three List_SPORT_ keys, and the collect list is later adjusted by
 * updateLocalCollection and hasLocalRecord. Other helpers query a day's records, group them by
 * type name, look up a sport by code and announce it through EventBus, and supply default entry
 * values.
 */
package com.telrevio.healthy.homepage_4.utils;

import com.pelmenex.lib_common.utils.ServerSetting;
import android.content.Context;
import android.os.Build;

import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;
import com.telrevio.healthy.common.ACache;
import com.telrevio.healthy.gps_4.eventbus.DialogSportShow;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DStringParams;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DJsonUtils;
import com.telrevio.healthy.homepage_4.entity.SportSearchData;
import com.telrevio.healthy.homepage_4.entity.transfor.SportSaveList;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.litepal.crud.DataSupport;

public class DataSportUtils {

    /**
     * Cache keys; saveMoveList2Disk picks one by type 1, 2 or 3, and the collect key is also read
     * and rewritten by the collection helpers.
     */
    public static String List_SPORT_Common = "List_SPORT_Common";
    public static String List_SPORT_Usually = "List_SPORT_Usually";
    public static String List_SPORT_Collect = "List_SPORT_Collect";
    /**
     * A list is cached only once it grows past this many entries.
     */
    private static final int LIST_MAX_SIZE = 100;

    /**
     * Groups records by type name in first-seen order; zero-calorie records are skipped, so a name
     * whose records all have zero calories gets no key. Null or empty input returns null rather
     * than an empty map.
     */
    public static Map<String, List<TB_Record_Sport>> handleTypeListByName(Context context, List<TB_Record_Sport> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        List<TB_Record_Sport> tb_record_sports = new ArrayList<>();
        LinkedHashMap<String, List<TB_Record_Sport>> hashMap = new LinkedHashMap<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            TB_Record_Sport tb_record_sport = list.get(i);
            List<TB_Record_Sport> tb_sports = hashMap.get(tb_record_sport.getType_name());
            if (tb_sports == null) {
                tb_sports = new ArrayList<>();
            }
            if (tb_record_sport.getCalorie() != 0) {
                tb_sports.add(tb_record_sport);
                hashMap.put(tb_record_sport.getType_name(), tb_sports);
            }
        }
        return hashMap;
    }

    public static void saveMoveList2Disk(Context context, List<SportSearchData.ResponseData> list, int type) {
        // Each cached entry gets a lifetime of 60*60*24 = 86400; the read-back after the type 1
        // write only logs the result.
        if (list.size() > LIST_MAX_SIZE) {
            SportSaveList sportSaveList = new SportSaveList(list);
            KLog.e("SportRecord saveMoreList2Disk action");
            if (type == 1) {
                ACache.get(context).put(List_SPORT_Common, sportSaveList, 60 * 60 * 24);
                SportSaveList sportSaveList1 = (SportSaveList) ACache.get(context).getAsObject(List_SPORT_Common);
                KLog.e(sportSaveList1);
            } else if (type == 2) {
                ACache.get(context).put(List_SPORT_Usually, sportSaveList, 60 * 60 * 24);
            } else if (type == 3) {
                ACache.get(context).put(List_SPORT_Collect, sportSaveList, 60 * 60 * 24);
            }
            // Once over the limit, the caller's list is emptied in place, whatever the type.
            list.clear();
        }
    }

    public static void recordSport(long uid, SportSearchData.ResponseData responseData, float fv, float et_value, String unitString, DateUtil date, int index12) {
        TB_Record_Sport tb_record_sport = new TB_Record_Sport();
        tb_record_sport.setUid(uid);
        tb_record_sport.setType_name(responseData.shortName);
        tb_record_sport.setSportCode(responseData.sportCode);
        tb_record_sport.setYear(date.getYear());
        tb_record_sport.setMonth(date.getMonth());
        tb_record_sport.setDay(date.getDay());
        // The source is the device model plus a fixed suffix marking hand entry.
        String dataFrom = Build.MODEL + "-录入";
        tb_record_sport.setData_from(dataFrom);
        tb_record_sport.setSportUnit(unitString);
        tb_record_sport.setEnter_value(et_value + "");
        tb_record_sport.setUee(responseData.uee);
        tb_record_sport.setUuetimes(responseData.ueeTimes);
        tb_record_sport.setUnit1(responseData.unit1);
        tb_record_sport.setUnit2(responseData.unit2);
        tb_record_sport.setCalorie(fv);
        // Times are in seconds; the start is moved back (6 - index12) days, so index12 6 gives now
        // and 4 gives two days earlier. These values are also written into the caller's
        // responseData.
        responseData.start_time = System.currentTimeMillis() / 1000 - 86400 * (6 - index12);
        responseData.end_time = System.currentTimeMillis() / 1000;
        tb_record_sport.setStart_time(responseData.start_time);
        tb_record_sport.setEnd_time(responseData.end_time);
        tb_record_sport.setUee(responseData.uee);
        tb_record_sport.setUuetimes(responseData.ueeTimes);
        tb_record_sport.setLong_name(responseData.name);
        tb_record_sport.setUnit1(responseData.unit1);
        tb_record_sport.setUnit2(responseData.unit2);
        // The entered value becomes a count or minutes of activity by unit: times are stored as
        // the count, hours times 60 (1.5 gives 90), seconds by integer division by 60 (90 gives 1,
        // 59 gives 0), and any other unit as is, truncated.
        if ("次".equals(unitString)) {
            tb_record_sport.setCount((int) et_value);
        } else if ("小时".equals(unitString)) {
            tb_record_sport.setActivity((int) (et_value * 60));
        } else if ("秒".equals(unitString)) {
            tb_record_sport.setActivity((int) (et_value) / 60);
        } else {
            tb_record_sport.setActivity((int) et_value);
        }
        // Saved locally before the upload, so the row exists even if the request fails.
        tb_record_sport.save();
        //直接上传  上传到服务器 然后同步
        recordSport2Server(uid, responseData.sportCode, unitString, et_value);
    }

    public static void updataRecordSport(long uid, TB_Record_Sport tb_record_sport, float calorie, float et_value, String unitString, DateUtil date) {
        TB_Record_Sport find_tb_sport = null;
        List<TB_Record_Sport> sports = new ArrayList<>();
        // The lookup runs only when the passed record has a non-zero uid, and matches the uid
        // argument with the record's start and end times; otherwise the list stays empty.
        if (tb_record_sport.getUid() != 0) {
            sports = DataSupport.where("uid=? and start_time=? and end_time=?", "" + uid, tb_record_sport.getStart_time() + "", tb_record_sport.getEnd_time() + "").find(TB_Record_Sport.class);
        }
        KLog.e(tb_record_sport.getEnd_time());
        if (sports.size() > 0) {//本地数据存在
            find_tb_sport = sports.get(0);
        }
        KLog.e(find_tb_sport);
        KLog.e(sports);
        // Only the first match is changed; with no match nothing is saved or uploaded.
        if (find_tb_sport != null) {
            find_tb_sport.setYear(date.getYear());
            find_tb_sport.setMonth(date.getMonth());
            find_tb_sport.setDay(date.getDay());
            find_tb_sport.setSportUnit(unitString);
            find_tb_sport.setEnter_value(et_value + "");
            find_tb_sport.setCalorie(calorie);
            if ("次".equals(unitString)) {
                find_tb_sport.setCount((int) et_value);
            } else if ("小时".equals(unitString)) {
                find_tb_sport.setActivity((int) (et_value * 60));
            } else if ("秒".equals(unitString)) {
                find_tb_sport.setActivity((int) (et_value) / 60);
            } else {
                find_tb_sport.setActivity((int) et_value);
            }
            // The upload flag goes back to 0 along with the changed values.
            find_tb_sport.set_upload(0);
            find_tb_sport.save();
            //直接上传  上传到服务器 然后同步
            recordSport2Server(uid, find_tb_sport.getSportCode(), unitString, et_value);
        }
    }

    /**
     * Sends the raw entered value as duration, not the converted minutes or count. Failures are
     * ignored and the response code is only logged, so local rows never learn the outcome here.
     */
    public static void recordSport2Server(long uid, String sportCode, String unitString, float enter_value) {
        DStringParams params = new DStringParams();
        String mainUrl = ServerSetting.url("http://devapi.example:9090/health/sport/saveSportUserRecord");
        Request request = params.addKeyValue("uid", "" + uid)
                .addKeyValue("sportCode", "" + sportCode)
                .addKeyValue("sportUnit", unitString)
                .addKeyValue("duration", "" + enter_value)
                .setUrl(mainUrl).build();

        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String responseCode = DJsonUtils.getString(response, "code");
                    KLog.e("记录情况" + responseCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
通过 uid 和日期 得到一天的运动记录
 */
    public static List<TB_Record_Sport> getSportData4Day(long uid, DateUtil date) {
        List<TB_Record_Sport> sports = new ArrayList<>();
        // Skips the query and returns an empty list when uid is 0 or date is null.
        if (uid != 0 && date != null) {
            sports = DataSupport.where("uid=? and year=? and month=? and day=?", uid + "", date.getYear() + "", date.getMonth() + "", date.getDay() + "").find(TB_Record_Sport.class);
        }
        return sports;
    }

    public static List<TB_Record_Sport> getSportById(String sportCode, DateUtil date) {
        KLog.e(sportCode+date);
        // Filters by the current user from UserConfig, not by a parameter; date must not be null.
        return DataSupport.where("uid=? and sportCode=? and year=? and month=? and day=?", UserConfig.getInstance().getNewUID() + "", sportCode + "", date.getYear() + "", date.getMonth() + "", date.getDay() + "").find(TB_Record_Sport.class);
    }

    public static float getRichWeight(float uee) {
        // Divides by 1.16, so 5.8 gives 5.0.
        return (float) (uee / 1.16);
    }

    public static int getDefaultValue(String unit) {
        int def_value = 1;
        // Minutes default to 30, times and seconds to 60, kilometres to 5, and any other unit to
        // 1; a null unit throws, as a switch on a null string does.
        switch (unit) {
            case "分钟":
                def_value = 30;
                break;
            case "次":
                def_value = 60;
                break;
            case "秒":
                def_value = 60;
                break;
            case "公里":
                def_value = 5;
                break;
        }
        return def_value;
    }

    /**
     * 运动记录TB_Record_Sport 转换为 SportSearchData
     */
    public static SportSearchData.ResponseData SportSeachDataByRecordFood(TB_Record_Sport tb_record_sport) {
        // Copies only the sport code, name, units and uee values; times and the collect and check
        // flags keep their defaults.
        SportSearchData.ResponseData responseData = new SportSearchData.ResponseData();
        responseData.sportCode = tb_record_sport.getSportCode();
        responseData.name = tb_record_sport.getLong_name();
        responseData.unit1 = tb_record_sport.getUnit1();
        responseData.unit2 = tb_record_sport.getUnit2();
        responseData.uee = tb_record_sport.getUee();
        responseData.ueeTimes = tb_record_sport.getUuetimes();
        return responseData;
    }


    public static void getBySportCode(final TB_Record_Sport tb_record_sport, String sportCode) {
        // A null code sends no request.
        if (sportCode != null) {
            String mainUrl = ServerSetting.url("http://devapi.example:9090/health/sport/getbysportcode");
            Request request = new DStringParams()
                    .addKeyValue("sportCode", sportCode)
                    .setUrl(mainUrl).build();
            DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(String response) {
                    int code = -1;
                    try {
                        code = DJsonUtils.getIntTag(response, "code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only code 0 posts a DialogSportShow pairing the parsed server sport with the
                    // passed record; a failed parse of the code leaves it at -1, and network
                    // failures do nothing.
                    if (code == 0) {
                        try {
                            String reslut = DJsonUtils.getString(response, "result");
                            SportSearchData.ResponseData responseData = DOkHttp.getInstance().getGson().fromJson(reslut, SportSearchData.ResponseData.class);
                            EventBus.getDefault().post(new DialogSportShow(responseData, tb_record_sport));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    /**
     * 手动收藏的时候 更新本地数据
     */
    public static void updateLocalCollection(Context context, SportSearchData.ResponseData responseData) {
        // Does nothing unless the collect list is already cached.
        SportSaveList list = (SportSaveList) ACache.get(context).getAsObject(List_SPORT_Collect);
        KLog.e("sportSaveList" + list);
        if (list != null) {
            if (list.lists != null) {
                // Adds when collected and absent, removes when uncollected and present, relying on
                // ResponseData.equals; the write-back has no lifetime argument, unlike
                // saveMoveList2Disk.
                if (responseData.isCollect && !list.lists.contains(responseData)) {
                    list.lists.add(responseData);
                    ACache.get(context).put(List_SPORT_Collect, list);
                } else if (!responseData.isCollect && list.lists.contains(responseData)) {
                    list.lists.remove(responseData);
                    ACache.get(context).put(List_SPORT_Collect, list);
                }
                KLog.e("sportSaveList" + list);
            }
        }
    }

    /**
     * 收藏的更新 通过本地的记录情况
     */
    public static void hasLocalRecord(Context context, SportSaveList list, DateUtil date) {
        if (date != null) {
            if (list != null) {
                List<TB_Record_Sport> sports = DataSupport.where("uid=? and year=? and month=? and day=?", UserConfig.getInstance().getNewUID() + "", date.getYear() + "", date.getMonth() + "", date.getDay() + "").find(TB_Record_Sport.class);
                List<String> sportCodes = new ArrayList<>();
                for (TB_Record_Sport sport : sports) {
                    sportCodes.add(sport.getSportCode());
                }
                // Marks collected sports that the current user recorded on that date; flags
                // already true are never cleared.
                for (SportSearchData.ResponseData responseData : list.lists) {
                    if (sportCodes.contains(responseData.sportCode)) {
                        responseData.isCheck = true;
                    }
                }
            }
        }
        // The write-back runs even when date or list was null and the checks above were skipped.
        ACache.get(context).put(List_SPORT_Collect, list);

    }
}
