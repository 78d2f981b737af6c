/*
 * Moves the health records kept on the device to and from the home-page sync service, and fetches
 * watch SDK settings and a few related items. Upload methods read rows still pending through
 * TB_Home_Data_Utils or TB_Sport_Utils, convert them with DTransFormUtils, post them as a JSON
 * array through DOkHttp with the uid in the query, and flag and save each row once
 * DJsonUtils.getRetCode1 accepts the reply. Download methods send uid, a day count (ds) and a
 * start time (st), parse the reply's content list, often write it to local tables through
 * DTransFormUtils, post HistoryDataUI or GPS events on EventBus, and answer a DataCallBack.
 * downloadDataByUid starts six downloads at once and uses the shared static counter plus a
 * 15-second timer to decide when to call its NextCallBack.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;
import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_food_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate_hours;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_final;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_weight_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_drink_data;
import com.telrevio.healthy.activity.family.SleepBeanFamily;
import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.DShowDialog;
import com.telrevio.healthy.gps_4.eventbus.GPS_History_UP;
import com.telrevio.healthy.gps_4.eventbus.HistoryDataUI;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.dokhttp.BaseRequest;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DFormParams;
import com.telrevio.healthy.homepage_4.dokhttp.params.DJsonParams;
import com.telrevio.healthy.homepage_4.dokhttp.params.DStringParams;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DJsonUtils;
import com.telrevio.healthy.homepage_4.entity.FoodShowData;
import com.telrevio.healthy.homepage_4.entity.FootShowData;
import com.telrevio.healthy.homepage_4.entity.HomeHeartData;
import com.telrevio.healthy.homepage_4.entity.Relation_User_Data;
import com.telrevio.healthy.homepage_4.entity.SleepShowData;
import com.telrevio.healthy.homepage_4.entity.SportShowData;
import com.telrevio.healthy.homepage_4.entity.WeightShowData;
import com.telrevio.healthy.homepage_4.entity.transfor.DTransFormUtils;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Drank;
import com.telrevio.healthy.homepage_4.entity.transfor.T_GPSDataPoint;
import com.telrevio.healthy.homepage_4.entity.transfor.T_GPSDataTack;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Heart_D;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Heart_H;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Sleep;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Sport;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Step;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Weight;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataSource;
import com.telrevio.healthy.http_mode.ModeItems;
import com.telrevio.healthy.http_mode.ModeTypes;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.FamilyEvent;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateDetail;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static methods and static state, so every caller in the process shares the counter
 * that downloadDataByUid relies on.
 */
public class DNetDataUtils {

    private static int max;
    private static int start_index;
    /**
     * Number of the six downloads started by downloadDataByUid that have answered, with data or
     * without. It is reset to 0 at the start of each run and read both by isOK and by the delayed
     * fallback. Because it is static, two runs that overlap in time share one count.
     */
    private static volatile int count;

    /**
     * Common no-data exit for the downloads. It posts DShowDialog with a null payload every time,
     * even when no callback was given, and only then calls onNoData if a callback exists.
     */
    public static void showNoData(DataSource.DataCallBack dataCallBack) {
        EventBus.getDefault().post(new DShowDialog(null));
        if (dataCallBack != null) {
            dataCallBack.onNoData();
        }
    }

    //******************************************************运动上传**************************************************************************************************
    public static void uploadSportData(long uid, DateUtil dateUtil) {
        // Same upload without a completion callback, so the outcome is only visible in the log.
        uploadSportData(uid, dateUtil, null);
    }
    /**
     * Uploads the pending sport rows for uid, limited by dateUtil as TB_Home_Data_Utils interprets
     * it. When there are no pending rows the method returns at once and calls neither onSuccess
     * nor onFailure, so a caller waiting on the callback must allow for that case.
     */
    public static void uploadSportData(long uid, DateUtil dateUtil, CallBack callBack) {
        KLog.e("uploadSportData " + uid);
        final List<Rn_sport_data> lists = TB_Home_Data_Utils.getSportListNoUpload(uid, dateUtil);
        KLog.e("dateUtil" + dateUtil);
        if (lists.size() != 0) {
            List<T_Sport> list = DTransFormUtils.lcoalSportTransforNet(lists);
            String json = DOkHttp.getInstance().getGson().toJson(list);
            DJsonParams dJsonParams = new DJsonParams(json);
            // The uid travels in the query string while the body is the JSON array of converted
            // T_Sport records.
            Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/sports/upload?uid=" + uid).build();
            KLog.e("json " + json);
            DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {
                    // Rows are flagged only after the reply's code check passes; a rejected reply
                    // or a network failure leaves them pending, so the next call sends them again.
                    if (DJsonUtils.getRetCode1(json)) {
                        KLog.e("uploadSportData ok");
                        for (Rn_sport_data tb_record_sport : lists) {
                            // The local Rn_sport_data rows captured in lists are the ones flagged
                            // and saved, not the converted T_Sport objects that were sent.
                            tb_record_sport.set_uploaded(1);
                            tb_record_sport.save();
                        }
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFailure();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    KLog.e("uploadSportData erro");
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                }
            });
        }
    }

    //*****************************************************喝水上传***************************************************************************************************

    public static void uploadDrankData(long tempUid, DateUtil dateUtil) {
        // Same upload without a completion callback.
        uploadDrankData(tempUid, dateUtil, null);
    }
    /**
     * Drink rows follow the sport pattern exactly: read pending rows, convert, post, and on a
     * passing code flag and save each row before calling onSuccess. With no pending rows nothing
     * is sent and no callback fires.
     */
    public static void uploadDrankData(long tempUid, DateUtil dateUtil, CallBack callBack) {
        KLog.e("uploadDrankData");
        final List<rn_drink_data> drankListNoUpload = TB_Home_Data_Utils.getDrankListNoUpload(tempUid, dateUtil);
        if (drankListNoUpload.size() != 0) {
            List<T_Drank> t_dranks = DTransFormUtils.lcoalWaterTransforNet(drankListNoUpload);
            String json = DOkHttp.getInstance().getGson().toJson(t_dranks);
            DJsonParams dJsonParams = new DJsonParams(json);
            Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/drink/upload?uid=" + tempUid).build();
            DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {
                    if (DJsonUtils.getRetCode1(json)) {
                        KLog.e("uploadDrankData ok");
                        // Every row read at the start is flagged, because the loop walks the
                        // captured drankListNoUpload list rather than the converted T_Drank list.
                        for (rn_drink_data tb_record_water : drankListNoUpload) {
                            tb_record_water.set_uploaded(1);
                            tb_record_water.save();
                        }
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFailure();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    KLog.e("uploadDrankData erro");
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                }
            });
        }
    }

    //*************************************************心率上传*******************************************************************************************
    public static void uploadHeartData(long tempUid, DateUtil dateUtil) {
        // Heart detail upload has no callback and checks the converted list as well, so pending
        // rows that convert to an empty list send no request.
        KLog.e("uploadHeartData");
        final List<Rn_heart_rate> heartDetailNoUpload = TB_Home_Data_Utils.getHeartDetailNoUpload(tempUid, dateUtil);
        if (heartDetailNoUpload.size() != 0) {
            List<T_Heart_D> t_heart_ds = DTransFormUtils.lcoalHeartDeatilTransforNet(heartDetailNoUpload);
            if (t_heart_ds.size() != 0) {
                String json = DOkHttp.getInstance().getGson().toJson(t_heart_ds);
                DJsonParams dJsonParams = new DJsonParams(json);
                Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/heartrate/upload?uid=" + tempUid).build();
                DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                    @Override
                    public void onResponse(String json) {

                        if (DJsonUtils.getRetCode1(json)) {
                            KLog.e("uploadHeartData ok");
                            // Only an unbounded upload, where dateUtil is null, marks the rows
                            // uploaded. A date-limited call sends the same records but leaves them
                            // pending, so they go out again on the next call.
                            if (dateUtil == null) {
                                for (Rn_heart_rate tb_heartrate_data : heartDetailNoUpload) {
                                    tb_heartrate_data.set_uploaded(1);
                                    tb_heartrate_data.save();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged; the rows stay pending either way.
                        KLog.e("uploadHeartData error");
                    }
                });
            }
        }

    }

    //上传每小时心率
    public static void uploadHeartHoursData(long tempUid, DateUtil dateUtil) {
        // Uploads hourly heart rate rows without a callback. Only the raw row count is checked, so
        // the converted list is posted even if it comes out empty.
        KLog.e("uploadHeartHoursData");
        final List<Rn_heart_rate_hours> list_hours = TB_Home_Data_Utils.getHeartHoursDataNoUpload(tempUid, dateUtil);
        if (list_hours.size() != 0) {
            List<T_Heart_H> list = DTransFormUtils.lcoalHeartHoursTransforNet(list_hours);


            String json = DOkHttp.getInstance().getGson().toJson(list);
            DJsonParams dJsonParams = new DJsonParams(json);
            Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/heartrateHours/upload?uid=" + tempUid).build();
            DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {

                    if (DJsonUtils.getRetCode1(json)) {
                        KLog.e("uploadHeartHoursData ok");
                        // Same rule as the daily heart upload: only a call with null dateUtil
                        // flags the hourly rows uploaded.
                        if (dateUtil == null) {
                            for (Rn_heart_rate_hours data : list_hours) {
                                data.set_uploaded(1);
                                data.save();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call call, IOException e) {
                    KLog.e("uploadHeartHoursData error");
                }
            });
        }

    }
    //*************************************************步数上传*******************************************************************************************

    public static void uploadStepData(Context context, long uid, DateUtil dateUtil) {
        // Same upload without a completion callback.
        uploadStepData(context, uid, dateUtil, null);
    }
    /**
     * Step rows are read with the Context as well. The emptiness test is on the converted T_Step
     * list, so pending rows that convert to nothing produce no request and no callback.
     */
    public static void uploadStepData(Context context, long uid, DateUtil dateUtil, CallBack callback) {
        KLog.e("uploadStepData " + uid);
        final List<rn_Walking_data> stepLists = TB_Home_Data_Utils.getStepListNoUpload(uid, dateUtil, context);
        List<T_Step> t_steps = DTransFormUtils.lcoalStepTransforNet(stepLists);

        if (t_steps.size() != 0) {
            // A new Gson serialises this body rather than the shared instance from DOkHttp, so any
            // settings on that shared Gson do not apply here.
            String json = new Gson().toJson(t_steps);
            DJsonParams dJsonParams = new DJsonParams(json);
            Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/walking/upload?uid=" + uid).build();
            DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {
                    if (DJsonUtils.getRetCode1(json)) {
                        KLog.e("uploadStepData ok");
                        // Flags every row that was read, including any that produced no T_Step
                        // entry, since the loop walks stepLists and not t_steps.
                        for (rn_Walking_data tb_step : stepLists) {
                            tb_step.set_uploaded(1);
                            tb_step.save();
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    KLog.e("uploadStepData error");
                    if (callback != null) {
                        callback.onFailure();
                    }

                }
            });
        }


    }

    //监测云端数据  手表SDK是否需要升级
    public static void downloadSDKSetting(Context context, CallBack callBack) {
        // Fetches two lists in sequence: GET_MODE_LIST1 first and, only if its retCode is 0 and
        // its data list is non-empty, GET_MODE_LIST2. callBack must not be null, because every
        // path calls it without a check.
        KLog.e("downloadSDKSetting ");
        Request request = new DStringParams().setUrl(Constants.GET_MODE_LIST1).addKeyValue("app", "3").build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {

                try {
                    // A parse error, a null data list or any other exception in this outer handler
                    // ends in onFailure through the catch below.
                    ModeTypes modeListSdkBean1 = DOkHttp.getInstance().getGson().
                            fromJson(json, ModeTypes.class);
                    if (modeListSdkBean1.getRetCode() == 0 && modeListSdkBean1.getData().size() > 0) {
                        Request request = new DStringParams().setUrl(Constants.GET_MODE_LIST2).addKeyValue("app", "3").build();
                        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
                            @Override
                            public void onResponse(String json1) {
                                ModeItems modeListSdkBean2 = DOkHttp.getInstance().getGson().
                                        fromJson(json1, ModeItems.class);
                                if (modeListSdkBean2.getRetCode() == 0) {
                                    // onSuccess runs before the two replies are stored, so code
                                    // inside onSuccess that reads app_sdk_update_types or
                                    // app_sdk_update_content from PrefUtil still sees the earlier
                                    // values.
                                    callBack.onSuccess();

                                    // Both replies are stored as raw JSON strings: the first under
                                    // the types key, the second under the content key. Nothing is
                                    // stored unless both requests passed their code checks.
                                    PrefUtil.save(context, "app_sdk_update_types", json);
                                    PrefUtil.save(context, "app_sdk_update_content", json1);
                                } else {
                                    callBack.onFailure();
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                callBack.onFailure();
                            }
                        });
                    } else {
                        // Reached when the first list has a non-zero retCode or an empty data
                        // list; the second request is then never made.
                        callBack.onFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFailure();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                KLog.e("downloadSDKSetting error" + e.getMessage());
                callBack.onFailure();
            }
        });
    }




    //不再上传小米推送的注册码
    public static void uploadMiPushData(String mRegId) {
    }

    //=====================================================sync  网络请求 异步 下载数据=====================
    public static void downloadWaterDataSync(long tempUid, DateUtil dateUtil, final int size, final DataSource.DataCallBack<Integer> dataCallBack) {
        // Works on a copy of dateUtil so that whatever changDate does with size leaves the
        // caller's object untouched. The original dateUtil is still needed in the reply handler,
        // where it is passed to netTransForLocal_Water.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());

        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/drink/download")
                .addKeyValue("uid", "" + tempUid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    try {
                        String content = DJsonUtils.getString(json, "content");
                        // An empty content string counts as no data rather than as an error.
                        if (TextUtils.isEmpty(content)){
                            showNoData(dataCallBack);
                        }else{
                            List<T_Drank> lists = DOkHttp.getInstance().getGson().fromJson(content, new TypeToken<List<T_Drank>>() {}.getType());

                            // netTransForLocal_Water writes the downloaded records locally and
                            // returns an int total, which is what the callback receives.
                            // HistoryDataUI is posted only after that write, so listeners refresh
                            // from data already saved.
                            int sum = DTransFormUtils.netTransForLocal_Water(lists, dateUtil);
                            EventBus.getDefault().post(new HistoryDataUI()); //涉及到本地数据保存
                            if (dataCallBack != null) {
                                dataCallBack.onResult(sum);
                            }
                        }

                    } catch (JSONException e) {
                        // The JSONException comes from DJsonUtils.getString and is reported as no
                        // data, the same as a rejected reply or a network failure.
                        e.printStackTrace();
                        showNoData(dataCallBack);
                    }
                } else {
                    showNoData(dataCallBack);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                showNoData(dataCallBack);
            }
        });
    }

    public static void downloadHeartDataSync(final Context context, final HomeHeartData homeHeartData, long tempUid, DateUtil dateUtil, final int size, final DataSource.DataCallBack<HomeHeartData> dataCallBack) {
        // Downloads daily heart detail records, stores them through netTransForLocal_Heart, and
        // when the stored row has non-empty detail_data fills homeHeartData's detail list and
        // spreads the details over its sport segments. A null homeHeartData skips the filling, but
        // onResult is still called and receives null.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());

        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/heartrate/download")
                .addKeyValue("uid", "" + tempUid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    try {
                        String content = DJsonUtils.getString(json, "content");
                        List<T_Heart_D> lists = DOkHttp.getInstance().getGson().fromJson(content,
                                new TypeToken<List<T_Heart_D>>() {}.getType());
                        // Unlike the water download, empty content is not tested first; an empty
                        // parsed list is what leads to no data here.
                        if (lists.size() == 0) {
                            showNoData(dataCallBack);
                        } else {
                            TB_heartrate_data data = DTransFormUtils.netTransForLocal_Heart(context, lists, dateUtil);
                            EventBus.getDefault().post(new HistoryDataUI());
                            if (dataCallBack != null) {
                                // The stored row decides the result, not the downloaded list: a
                                // null row, null detail_data or empty detail_data gives no data
                                // even when the server returned records.
                                if (data != null&& data.getDetail_data()!=null&&!data.getDetail_data().equals("")) {
                                    if (homeHeartData != null) {
                                        List<HeartRateDetail> heartRateDetial = Util.parseArray(data.getDetail_data(), HeartRateDetail.class);
                                        homeHeartData.heartRateDetial = heartRateDetial;
                                        // Each detail entry is attached to the first sport segment
                                        // that lies inside it, meaning the segment starts at or
                                        // after the entry's start and ends at or before its end.
                                        // For example, an entry covering 600 to 720 receives a
                                        // segment covering 630 to 660, while a segment covering
                                        // 590 to 660 is passed over because it starts earlier.
                                        for (int i = 0; i < heartRateDetial.size(); i++) {
                                            List<HomeHeartData.SportHeart> sportHearts = homeHeartData.sportHearts;
                                            for (int j = 0; sportHearts != null && j < sportHearts.size(); j++) {
                                                HomeHeartData.SportHeart sportHeart = sportHearts.get(j);
                                                if (sportHeart.startMin >= heartRateDetial.get(i).getStart_time() && sportHeart.endMin <= heartRateDetial.get(i).getEnd_time()) {
                                                    // Each segment's heartRateDetial list must already
                                                    // exist, since it is appended to directly. The break
                                                    // stops after the first match, so an entry joins at
                                                    // most one segment.
                                                    sportHeart.heartRateDetial.add(heartRateDetial.get(i));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // The same homeHeartData object comes back, now carrying the
                                    // parsed details.
                                    dataCallBack.onResult(homeHeartData);
                                } else {
                                    showNoData(dataCallBack);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNoData(dataCallBack);
                    }
                } else {
                    showNoData(dataCallBack);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                showNoData(dataCallBack);
            }
        });
    }

    public static void downloadHeartHoursDataSync(final Context context, final HomeHeartData homeHeartData, long tempUid, DateUtil dateUtil, final int size, final DataSource.DataCallBack<HomeHeartData> dataCallBack) {
        // Downloads hourly heart records only to compute the highest and lowest readings. Nothing
        // is written to local tables and no HistoryDataUI event is posted. dataCallBack must not
        // be null on the success path, because it is called there without a check.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());

        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/heartrateHours/download")
                .addKeyValue("uid", "" + tempUid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    try {
                        String content = DJsonUtils.getString(json, "content");
                        List<T_Heart_H> lists = DOkHttp.getInstance().getGson().fromJson(content,
                                new TypeToken<List<T_Heart_H>>() {}.getType());

                        if (lists.size() == 0) {
                            showNoData(dataCallBack);
                        } else {
                            // These locals shadow the static max field. min uses 0 to mean "not
                            // set yet", so the first reading that is accepted always becomes the
                            // minimum.
                            int max = 0;
                            int min = 0;
                            for (T_Heart_H list : lists) {
                                int length = list.getDetail().size();
                                // The loop starts at index 1, so the first element of each detail
                                // list never counts toward the range.
                                for (int i = 1; i < length; i++) {
                                    // Unboxing requires the detail elements to be Integer.
                                    int integer = list.getDetail().get(i);
                                    // Readings of 0 and 255 are left out of both limits. Worked
                                    // through: a detail of [x, 70, 0, 255, 90, 65] gives max 90
                                    // and min 65, while a list whose readings are all 0 or 255
                                    // leaves both limits at 0.
                                    if (integer != 0 && integer != 255) {
                                        if (integer > max) {
                                            max = integer;
                                        }
                                        if (integer < min || min == 0) {
                                            min = integer;
                                        }
                                    }
                                }
                            }
                            if (homeHeartData != null) {
                                homeHeartData.maxValue = max;
                                homeHeartData.minValue = min;
                            }
                            // onResult receives homeHeartData even when it is null; when it is not
                            // null and no reading qualified, both limits are 0.
                            dataCallBack.onResult(homeHeartData);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNoData(dataCallBack);
                    }
                } else {
                    showNoData(dataCallBack);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                showNoData(dataCallBack);
            }
        });
    }


    public static void downloadStepDataSync(final Context context, long uid, DateUtil dateUtil, final int size, final DataSource.DataCallBack<FootShowData> dataCallBack) {
        // Downloads step records, stores them with netTransForLocal_Step and converts the
        // resulting row into a new FootShowData through BaseUtils.step2FootData. A passing reply
        // always ends in onResult, even when no row came back; in that case the FootShowData is
        // left as newly constructed.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());
        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/walking/download")
                .addKeyValue("uid", "" + uid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    FootShowData footShowData = new FootShowData();
                    try {
                        String content = DJsonUtils.getString(json, "content");
                        List<T_Step> lists = DOkHttp.getInstance().getGson().fromJson(content, new TypeToken<List<T_Step>>() {}.getType());
                        // Unlike most downloads there is no empty-content or empty-list check;
                        // whatever netTransForLocal_Step returns, including null, decides whether
                        // step2FootData runs.
                        rn_Walking_data tb_step = DTransFormUtils.netTransForLocal_Step(lists, dateUtil, context);
                        EventBus.getDefault().post(new HistoryDataUI());
                        if (dataCallBack != null) {
                            // step2FootData is only called when a callback exists to receive its
                            // output.
                            if (tb_step != null) {
                                BaseUtils.step2FootData(context, tb_step, footShowData);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNoData(dataCallBack);
                        // The return stops the onResult call after the try from also firing once
                        // no data has been reported.
                        return;
                    }
                    if (dataCallBack != null) {
                        dataCallBack.onResult(footShowData);
                    }
                } else {
                    showNoData(dataCallBack);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                showNoData(dataCallBack);
            }
        });
    }
    //================================================================================================
    //=====睡眠
    public static void uploadSleepData(final Context context, long tempUid, DateUtil dateUtil) {
        // Uploads final sleep rows without a callback. Both the raw rows and the converted list
        // must be non-empty before anything is sent.
        KLog.e("uploadSleepData " + tempUid);
        final List<Rn_sleep_data_final> lists = TB_Home_Data_Utils.getSleepListNoUpload1(tempUid, dateUtil);
        KLog.e("lsist.size " + lists.size());
        if (lists.size() != 0) {
            List<T_Sleep> t_sleeps = DTransFormUtils.lcoalSleepTransforNet1(lists);
            KLog.e("uploadSleepData t_sleeps.size " + t_sleeps.size());
            if (t_sleeps.size() != 0) {
                // A new Gson serialises the body, as in the step and weight uploads.
                String json = new Gson().toJson(t_sleeps);
                DJsonParams dJsonParams = new DJsonParams(json);
                Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/sleep/upload?uid=" + tempUid).build();
                DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if (DJsonUtils.getRetCode1(json)) {
                            // As with the heart and weight uploads, only a call with null dateUtil
                            // flags the rows uploaded.
                            if (dateUtil == null) {
                                for (Rn_sleep_data_final data : lists) {
                                    data.set_uploaded(1);
                                    data.save();
                                }

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        KLog.e("uploadSleepData  error");
                    }
                });
 }

        }

    }

    public static void downloadSleepDataSync(final Context mContext, long uid, DateUtil dateUtil, final int size, final SleepShowData sleepShowData, final DataSource.DataCallBack<List<SleepBeanFamily>> dataCallBack) {
        // Returns the server's sleep list as SleepBeanFamily objects straight to the callback; no
        // DTransFormUtils step runs here, though HistoryDataUI is still posted before onResult.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());
        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/sleep/download")
                .addKeyValue("uid", "" + uid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    try {
                        String content = DJsonUtils.getString(json, "content");
                        List<SleepBeanFamily> lists = DOkHttp.getInstance().getGson().fromJson(content, new TypeToken<List<SleepBeanFamily>>() {}.getType());
                        EventBus.getDefault().post(new HistoryDataUI());
                        dataCallBack.onResult(lists);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showNoData(dataCallBack);
                    }
                } else {
                    showNoData(dataCallBack);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                showNoData(dataCallBack);
            }
        });
    }


    //**************************GPS数据获取**********************************************************************
    public static void downloadGPSTrackDataSync(long uid, DateUtil dateUtil, final int size) {
        // Reports only through EventBus and never through a callback: GPS_History_UP(true) when
        // netTransForLocal_GPS_TRACK returns at least one track row, and GPS_History_UP(false) for
        // an empty result, a failed code, a JSON error or a network failure.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());
        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/gpssport/download")
                .addKeyValue("uid", "" + uid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    try {
                        String content = DJsonUtils.getString(json, "content");
                        // Only track summaries come from this endpoint; each track's point list is
                        // fetched separately from its track_url by downloadGPS4url.
                        List<T_GPSDataTack> lists = new Gson().fromJson(content, new TypeToken<List<T_GPSDataTack>>() {}.getType());
                        List<TB_Track_DATA> tb_track_datas = DTransFormUtils.netTransForLocal_GPS_TRACK(lists);
                        if (tb_track_datas.size() == 0) {
                            EventBus.getDefault().post(new GPS_History_UP(false));
                        } else {
                            EventBus.getDefault().post(new GPS_History_UP(true));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new GPS_History_UP(false));
                    }
                } else {
                    EventBus.getDefault().post(new GPS_History_UP(false));

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                EventBus.getDefault().post(new GPS_History_UP(false));

            }
        });
    }

    //***************************根据track_url 下载GPS数据***********************************************************************************
    public static void downloadGPS4url(final TB_Track_DATA data) {
        // Fetches a track's point list from its track_url and stores it with
        // netTransForLocal_GPS_TRACK_Point, whose boolean result becomes the GPS_History_UP
        // payload.
        KLog.e("downloadGPSData");
        DStringParams dStringParams = new DStringParams();
        // A track_url without http, such as a local file path still waiting for uploadGPSPoint,
        // causes no request and no event, so a listener waiting for GPS_History_UP receives
        // nothing in that case.
        if (!TextUtils.isEmpty(data.getTrack_url()) && data.getTrack_url().contains("http")) {
            Request request = dStringParams.setUrl(data.getTrack_url()).build();
            DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {
                    try {
                        // The reply is parsed as a bare JSON array, not through the content field
                        // that the service endpoints use, and only Gson syntax errors are caught.
                        List<T_GPSDataPoint> lists = DOkHttp.getInstance().getGson().fromJson(json, new TypeToken<List<T_GPSDataPoint>>() {}.getType());

                        boolean b = DTransFormUtils.netTransForLocal_GPS_TRACK_Point(data, lists);
                        EventBus.getDefault().post(new GPS_History_UP(b));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new GPS_History_UP(false));
                    }


                }

                @Override
                public void onFailure(Call call, IOException e) {
                    EventBus.getDefault().post(new GPS_History_UP(false));
                }
            });
        }
    }


    /**
     * Submits one manually entered weight through the Retrofit API. It proceeds only when a
     * personal record exists for getNewUID with a non-zero stored weight; otherwise onNoData
     * receives a fixed message and nothing is sent.
     */
    public static void uploadWeightData_User(String weight, long uid, final DataSource.DataCallBack_T<String> dataCallBack) {
        //获取User 信息
        final TB_personal person = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        if (person != null && person.getWeight() != 0) {
            List<UploadWeight> t_weights = new ArrayList<>();
            UploadWeight t_weight = new UploadWeight();
            t_weight.setUid(uid);
            try {
                // A string such as "70kg" fails parseFloat, so "data error" is reported and no
                // request is made.
                t_weight.setWeight(Float.parseFloat(weight));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                dataCallBack.onNoData("data error");
                return;

            }
            DateUtil dateUtil = new DateUtil();
            // The record time is the moment of the call, formatted by getYyyyMMdd_HHmmssDate.
            t_weight.setRecord_date(dateUtil.getYyyyMMdd_HHmmssDate());
            t_weight.setData_from("手动录入");
            t_weights.add(t_weight);

            // The body carries the uid argument while the call itself is addressed with getNewUID;
            // the two values are not compared here.
            retrofit2.Call<RetcodeMessage> call = APIFactory.getInstance().postWeightData(UserConfig.getInstance().getNewUID(), t_weights, 0);
            call.enqueue(new Callback<RetcodeMessage>() {
                @Override
                public void onResponse(retrofit2.Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                    // Only an HTTP success with retCode 0 reaches onResult("ok"); any other
                    // completed response calls neither onResult nor onNoData.
                    if (response != null && response.isSuccessful() && response.body().getRetCode() == 0) {
                        dataCallBack.onResult("ok");
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<RetcodeMessage> call, Throwable t) {
                    KLog.e("uploadWeightData error ");
                    dataCallBack.onNoData(t.getMessage());
                }
            });


        } else {
            dataCallBack.onNoData("个人信息异常");
        }


    }


    //*******************************体重相关******************************************************************************
    //体重 上传
    public static void uploadWeightData(long tempUid, DateUtil dateUtil) {
        // Weight rows follow the same upload pattern, without a callback, and are flagged only
        // when dateUtil is null.
        KLog.e("uploadWeightData  " + tempUid);
        final List<Rn_weight_data> lists = TB_Home_Data_Utils.getWeightListNoUpload(tempUid, dateUtil);
        if (lists.size() != 0) {
            List<T_Weight> t_weights = DTransFormUtils.lcoalWeightTransforNet(lists);
            String json = new Gson().toJson(t_weights);

            DJsonParams dJsonParams = new DJsonParams(json);
            Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/weight/data/upload?uid=" + tempUid).build();
            DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {
                    if (DJsonUtils.getRetCode1(json)) {
                        KLog.e("uploadWeightData  ok");
                        if (dateUtil == null) {
                            for (Rn_weight_data tb_weight : lists) {
                                tb_weight.set_uploaded(1);
                                tb_weight.save();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    KLog.e("uploadWeightData error ");
                }
            });
        }
    }



    //体重 下载
    public static void downloadWeightDataSync(long tempUid, DateUtil dateUtil, final WeightShowData weightShowData, final int size, final DataSource.DataCallBack<WeightShowData> dataCallBack) {
        // Downloads weight records, stores them through netTransForLocal_Weight and hands the
        // returned Rn_weight_data back inside weightShowData. Empty content and an empty list both
        // count as no data.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());

        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/weight/download")
                .addKeyValue("uid", "" + tempUid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    try {
                        String content = DJsonUtils.getString(json, "content");
                        if (TextUtils.isEmpty(content)){
                            showNoData(dataCallBack);
                        }else{
                            List<T_Weight> lists = new Gson().fromJson(content, new TypeToken<List<T_Weight>>() {
                            }.getType());

                            if (lists.size() == 0) {
                                showNoData(dataCallBack);
                            } else {
                                Rn_weight_data tb_weight = DTransFormUtils.netTransForLocal_Weight(lists, dateUtil);
                                EventBus.getDefault().post(new HistoryDataUI()); //涉及到本地数据保存
                                if (dataCallBack != null) {
                                    if (weightShowData != null) {
                                        weightShowData.rn_weight_data = tb_weight;
                                    }

                                    // With a null weightShowData, onResult still runs and receives
                                    // null.
                                    dataCallBack.onResult(weightShowData);
                                }

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNoData(dataCallBack);
                    }
                } else {
                    showNoData(dataCallBack);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                showNoData(dataCallBack);
            }
        });
    }

    //GPS数据上传
    //********************************************************************************************************************************************
    public static void uploadGPSData(long tempUid) {
        // Pending tracks are read for the application's tempUid_slef, while uploadGPSTrackData
        // posts them under the tempUid argument.
        final List<TB_Track_DATA> lists = TB_Sport_Utils.getGPSNoUpload(MelsaviaApplication.getInstance().tempUid_slef);
        uploadGPSTrackData(tempUid, lists);
    }

    public static void uploadGPSPoint(final long uid, final TB_Track_DATA data) {
        // Uploads the local track file named by track_url as multipart form data together with
        // uid. On a passing reply with a non-empty url, track_url is replaced by that url, the row
        // is saved and the local file deleted, which is what later lets downloadGPS4url fetch the
        // points. An empty path or a missing file does nothing and reports nothing.
        if (!TextUtils.isEmpty(data.getTrack_url())) {
            final File file = new File(data.getTrack_url());
            if (file.exists()) {
                DFormParams dFormParams = new DFormParams();
                // The progress listener is empty, so upload progress is not shown anywhere.
                Request request = dFormParams.addFile("file", file.getName(), file).addString("uid", "" + uid).addProgressListener(new DOkHttp.UIchangeListener() {
                    @Override
                    public void progressUpdate(long bytesWrite, long contentLength, boolean done) {

                    }
                }).setUrl(BaseRequest.BaseURL_UPLOAD + "fileservice/upload_gps_data").build();
                DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if (DJsonUtils.getRetCode1(json)) {   //返回文件的存储路径
                            try {
                                String url = DJsonUtils.getString(json, "url");
                                if (!TextUtils.isEmpty(url)) {
                                    // The row is saved before the file is deleted, so even if the
                                    // delete fails the row already points at the remote copy.
                                    data.setTrack_url(url);
                                    data.save();
                                    file.delete();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
            }

        }
    }

    private static void uploadGPSTrackData(long tempUid, final List<TB_Track_DATA> lists) {

        // Posts track summaries and, on a passing reply, flags every track in lists uploaded.
        // Failures are silent and leave the rows pending; the point files themselves go through
        // uploadGPSPoint.
        List<T_GPSDataTack> t_gpsDataTacks = DTransFormUtils.lcoalGPSTRackTransforNet(lists);
        if (t_gpsDataTacks.size() != 0) {
            String json = new Gson().toJson(t_gpsDataTacks);
            DJsonParams dJsonParams = new DJsonParams(json);
            Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/gpssport/upload?uid=" + tempUid).build();
            DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {
                    if (DJsonUtils.getRetCode1(json)) {
                        for (TB_Track_DATA tb_track_data : lists) {
                            tb_track_data.set_uploaded(1);
                            tb_track_data.save();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }
    //********************************************************************************************************************************

    //绑定关系接口
    public static void getRelationData(long uid, final HomePageDataSource.DataCallBack1<Relation_User_Data> dataCallBack1) {
        // Parses the whole reply as Relation_User_Data with no code check. A Gson syntax error or
        // a network failure hands onDataNotAvailable a new empty instance rather than null.
        Request request = new DStringParams().setUrl("").addKeyValue("uid", "" + uid).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {

                try {
                    Relation_User_Data relation_user_data = DOkHttp.getInstance().getGson().fromJson(json, Relation_User_Data.class);
                    dataCallBack1.onLoaded(relation_user_data);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    dataCallBack1.onDataNotAvailable(new Relation_User_Data());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                dataCallBack1.onDataNotAvailable(new Relation_User_Data());
            }
        });
    }

    //下载完成之后的回调
    private static void isOK(HomePageDataSource.NextCallBack nextCallBack, String source, long uid) {
        // Counts one answer out of the six launched by downloadDataByUid; source is only logged.
        // The completion callback fires only when the count reaches exactly 6, so later increments
        // do not fire it again.
        count++;
        KLog.e("count " + count + "   " + source);
        if (count == 6) {
            KLog.e("关联账号 数据 获取完毕");
            nextCallBack.onSuccess(uid);

        }
    }

    /**
     * Completion hook for the upload and SDK-setting methods. Once an upload request has been sent
     * exactly one of the two methods is called; when there is nothing to upload, neither is.
     */
    public interface CallBack {
        void onSuccess();

        void onFailure();
    }


    /**
     * Deletes a sport record on the server, identified by uid, start time and end time, and
     * removes the local row only after a passing reply, with a toast. A failed request leaves the
     * local row in place and shows nothing.
     */
    public static void delSportRecord(final TB_Record_Sport tb_record_sport) {
        if (tb_record_sport != null) {
            try {
                final T_Sport t_sport = new T_Sport();
                t_sport.setUid(tb_record_sport.getUid());
                t_sport.setStart_time(tb_record_sport.getStart_time());
                t_sport.setEnd_time(tb_record_sport.getEnd_time());

                List<T_Sport> t_sports = new ArrayList<>();
                t_sports.add(t_sport);
                String json = new Gson().toJson(t_sports);

                DJsonParams dJsonParams = new DJsonParams(json);
                Request request = dJsonParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/sports/delete?uid=" + t_sport.getUid()).build();
                DOkHttp.getInstance().postData2Server(request, new DOkHttp.MyCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if (DJsonUtils.getRetCode1(json)) {
                            ToastUtil.showToast("删除成功");
                            tb_record_sport.delete();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


    }

    //=============================================饮食================================
    public static void downloadFoodDataSync(long tempUid, DateUtil dateUtil, FoodShowData foodShowData, final int size, final DataSource.DataCallBack<List<Rn_food_data>> dataCallBack) {
        // Downloads diet records and passes them to the callback as Rn_food_data objects parsed
        // directly from content, with no DTransFormUtils step. Any exception in parsing or inside
        // onResult is reported as no data.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());

        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/dietMeal/download")
                .addKeyValue("uid", "" + tempUid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    try {
                        KLog.i(json+"===================diet");
                        String content = DJsonUtils.getString(json, "content");

                        if (TextUtils.isEmpty(content)){
                            showNoData(dataCallBack);
                        }else{
                            List<Rn_food_data> lists = DOkHttp.getInstance().getGson().fromJson(content, new TypeToken<List<Rn_food_data>>() {}.getType());
                            EventBus.getDefault().post(new HistoryDataUI()); //涉及到本地数据保存
                            if (dataCallBack != null) {
                                dataCallBack.onResult(lists);
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        KLog.e("exception "+e.getMessage());
                        showNoData(dataCallBack);
                    }

                } else {
                    showNoData(dataCallBack);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                KLog.e("onFailure "+e.getMessage());
                showNoData(dataCallBack);
            }
        });
    }

    //========================================运动同步================================================================
    public static void downloadSportDataSync1(final Context mContext, final long tempUid, final DateUtil dateUtil, final int size, final SportShowData sportShowData, final DataSource.DataCallBack<List<T_Sport>> dataCallBack) {

        // Runs the step download first and starts the sport download only after it answers, with
        // data or without, so sports are always fetched second. Only the sport result reaches
        // dataCallBack; the step result is dropped, although the step download still writes its
        // records locally.
        DNetDataUtils.downloadStepDataSync(mContext, tempUid, dateUtil, size, new DataSource.DataCallBack<FootShowData>() {
            @Override
            public void onResult(FootShowData footShowData) {
                DNetDataUtils.downloadSportDataSync(mContext, tempUid, dateUtil, size, sportShowData, dataCallBack);
            }

            @Override
            public void onNoData() {
                DNetDataUtils.downloadSportDataSync(mContext, tempUid, dateUtil, size, sportShowData, dataCallBack);
            }
        });
    }

    private static void downloadSportDataSync(final Context mContext, final long tempUid, final DateUtil dateUtil, final int size, final SportShowData sportShowData, final DataSource.DataCallBack<List<T_Sport>> dataCallBack) {
        // Returns the parsed T_Sport list without storing it locally; empty content or an empty
        // list gives no data. In the shown code it is reached only through downloadSportDataSync1.
        DateUtil dateUtil1 = new DateUtil(new Date(dateUtil.getTimestamp()));
        BaseUtils.changDate(dateUtil1, size);
        String start_time = DataTimeUtils.getTime(dateUtil1.getTimestamp());//于 start_time 之后多少天的数据。
        KLog.e("startTime " + start_time + "size " + size + "  time " + dateUtil1.getZeroTime());

        DStringParams dStringParams = new DStringParams();
        Request request = dStringParams.setUrl(BaseRequest.Base_URL_HOME + "sportservice/sport/sports/download")
                .addKeyValue("uid", "" + tempUid).addKeyValue("ds", "" + (size)).addKeyValue("st", start_time).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                if (DJsonUtils.getRetCode1(json)) {
                    try {
                        String content = DJsonUtils.getString(json, "content");
                        if (TextUtils.isEmpty(content)){
                            showNoData(dataCallBack);
                        }else{
                            List<T_Sport> lists = DOkHttp.getInstance().getGson().fromJson(content, new TypeToken<List<T_Sport>>() {
                            }.getType());
                            if (lists.size() == 0) {
                                showNoData(dataCallBack);
                            } else {
                                EventBus.getDefault().post(new HistoryDataUI());
                                // dataCallBack is called here without a null check, so callers
                                // must supply one.
                                dataCallBack.onResult(lists);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNoData(dataCallBack);
                    }
                } else {
                    showNoData(dataCallBack);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                showNoData(dataCallBack);
            }
        });
    }

    public static void downloadDataByUid(final Context context, final long uid, final DateUtil dateUtil, final HomePageDataSource.NextCallBack nextCallBack) {
        // Reset before any request starts, because each of the six answers increments it. The six
        // downloads are food, sport, water, steps, sleep and hourly heart, all with size 0. Each
        // answer counts once through isOK, and each answer with data is also posted as a
        // FamilyEvent whose name and map key match its kind.
        count = 0;
        //GPS 不做同步
        downloadFoodDataSync(uid, dateUtil, null, 0, new DataSource.DataCallBack<List<Rn_food_data>>() {
            @Override
            public void onResult(List<Rn_food_data> foodShowData) {
                // isOK runs before the event is posted, so on the last answer nextCallBack fires
                // before that kind's FamilyEvent is sent.
                DNetDataUtils.isOK(nextCallBack, "food", uid);
                Map<String, Object> map = new HashMap<>();
                map.put("food", foodShowData);
                EventBus.getDefault().post(new FamilyEvent("food", map));
            }

            @Override
            public void onNoData() {
                DNetDataUtils.isOK(nextCallBack, "food", uid);

            }
        });


        // Sport goes through downloadSportDataSync1, so steps are downloaded twice in one run:
        // once there and once by the step call below. Only the sport answer is counted for this
        // call.
        downloadSportDataSync1(context, uid, dateUtil, 0, null, new DataSource.DataCallBack<List<T_Sport>>() {
            @Override
            public void onResult(List<T_Sport> sportShowData) {
                DNetDataUtils.isOK(nextCallBack, "sport", uid);
                Map<String, Object> map = new HashMap<>();
                map.put("sport", sportShowData);
                EventBus.getDefault().post(new FamilyEvent("sport", map));
            }

            @Override
            public void onNoData() {
                DNetDataUtils.isOK(nextCallBack, "sport", uid);
            }
        });

        downloadWaterDataSync(uid, dateUtil, 0, new DataSource.DataCallBack<Integer>() {
            @Override
            public void onResult(Integer integer) {
                DNetDataUtils.isOK(nextCallBack, "water", uid);
                Map<String, Object> map = new HashMap<>();
                map.put("water", integer);
                EventBus.getDefault().post(new FamilyEvent("water", map));
            }

            @Override
            public void onNoData() {
                DNetDataUtils.isOK(nextCallBack, "water", uid);
            }
        });

        // This step download is counted separately from the one chained inside the sport call, and
        // its FootShowData is what the step event carries.
        downloadStepDataSync(context, uid, dateUtil, 0, new DataSource.DataCallBack<FootShowData>() {
            @Override
            public void onResult(FootShowData footShowData) {
                DNetDataUtils.isOK(nextCallBack, "step", uid);
                Map<String, Object> map = new HashMap<>();
                map.put("step", footShowData);
                EventBus.getDefault().post(new FamilyEvent("step", map));
            }

            @Override
            public void onNoData() {
                DNetDataUtils.isOK(nextCallBack, "step", uid);
            }
        });
        downloadSleepDataSync(context, uid, dateUtil, 0, null, new DataSource.DataCallBack<List<SleepBeanFamily>>() {
            @Override
            public void onResult(List<SleepBeanFamily> sleepShowData) {
                DNetDataUtils.isOK(nextCallBack, "sleep", uid);

                Map<String, Object> map = new HashMap<>();
                map.put("sleep", sleepShowData);
                EventBus.getDefault().post(new FamilyEvent("sleep", map));
            }

            @Override
            public void onNoData() {
                DNetDataUtils.isOK(nextCallBack, "sleep", uid);
            }
        });
        // A fresh HomeHeartData receives the hourly max and min, so the heart event carries those
        // two values.
        downloadHeartHoursDataSync(context, new HomeHeartData(), uid, dateUtil, 0, new DataSource.DataCallBack<HomeHeartData>() {
            @Override
            public void onResult(HomeHeartData homeHeartData) {
                DNetDataUtils.isOK(nextCallBack, "heart", uid);
                Map<String, Object> map = new HashMap<>();
                map.put("heart", homeHeartData);
                EventBus.getDefault().post(new FamilyEvent("heart", map));
            }

            @Override
            public void onNoData() {
                DNetDataUtils.isOK(nextCallBack, "heart", uid);
            }
        });

        //延时 通知上层 已更新  15s

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fallback after 15 s on the main thread: if the count is anything but 6 by then,
                // onSuccess is called anyway so the caller is not left waiting on a slow or silent
                // request. When the count is exactly 6 at this point, isOK has already made that
                // call.
                if (count != 6) {
                    KLog.e("count!=5 延迟更新 " + uid);
                    nextCallBack.onSuccess(uid);
                }
            }
        }, 15000);
    }
}
