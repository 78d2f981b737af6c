/*
 * Receives Bluetooth broadcasts and SDK callbacks for a wristband link, runs an idle timer that
 * drops the link after the app has sat in the background, and queues the command writes that
 * follow a new connection. Each onReceive first builds the shared static biz objects through
 * initData, then the superclass runs, then the action string picks a branch. The timeout length is
 * chosen in connectStatue by setConnectTimeout, and mDisconnectRunnable reads that length and the
 * connection state when it fires. Two parsers turn record blocks into SyncData addresses
 * (parse08Data) or into stored sleep, sport and daily-total rows (process28Data).
 */
package com.telrevio.healthy.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_initial;
import com.telrevio.healthy.biz.V3HeartRateDataBiz.V3_HeartRateData_biz;
import com.telrevio.healthy.biz.V3HeartRateDataBiz.V3_HeartRateHoursData_biz;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sleepData_biz;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_data_biz;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_goalSportGroup_biz;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_historyData_biz;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_type_data_biz;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.utils.MyLifecycleHandler;
import com.telrevio.healthy.homepage_4.utils.TB_Sport_Utils;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.version_3.Detail_data;
import com.telrevio.healthy.moldel.version_3.History_sportdetial;
import com.telrevio.healthy.moldel.version_3.Result;
import com.telrevio.healthy.moldel.version_3.SportDetial;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.ByteUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.WriteDataUtils;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;
import com.melsavia.blemidautumn.task.ITask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Hooks into BluetoothCallbackReceiver by overriding onReceive, onDataArrived, connectStatue and
 * onBluetoothInit, and calls the superclass first in each.
 */
public class BluetoothDataParseReceiver1 extends BluetoothCallbackReceiver {
    private static final String TAG = "BluetoothDataParseReceiver";

    /**
     * All seven biz fields are static, so every instance shares them. initData creates them
     * together, which is why it checks only the first one for null.
     */
    private static V3_sport_type_data_biz v3_sport_type_data_biz;
    private static V3_sleepData_biz v3_sleepData_biz;
    private static V3_sport_data_biz v3_sport_data_biz;
    private static V3_sport_historyData_biz v3_sport_historyData_biz;
    private static V3_sport_goalSportGroup_biz v3_sport_goalSportGroup_biz;
    private static V3_HeartRateData_biz v3_heartRateData_biz;
    private static V3_HeartRateHoursData_biz v3_heartRateHoursData_biz;

    private static final String TAG_HeartRate = "心率数据";

    private static ArrayList<Integer> indexs = new ArrayList<>();
    /**
     * Sport type codes that computeGoal passes one at a time to query_goal for a weekday column,
     * adding every result to the day's calorie goal.
     */
    private int[] suportTypes = new int[]{128, 129, 130,
            131, 132, 133, 134, 135,
            136, 137, 138, 139, 140,
            142, 143, 144, 145};
    /**
     * Group indices that computeGoal passes to queryCalAndWeek; each returned row carries its own
     * weekday bitmask and goal.
     */
    private int[] indexTypes = new int[]{1, 2, 3,
            4, 5, 6};

    /**
     * Timeouts are in milliseconds for postDelayed: 15 minutes by default and 30 minutes when
     * setConnectTimeout finds bracelet type 1.
     */
    private static final int CONNECT_TIME_OUT = 15 * 60 * 1000;
    private static final int I5PLUS_CONNECT_TIME_OUT = 30 * 60 * 1000;
    private int mConnectTimeout = CONNECT_TIME_OUT;

    /**
     * Bound to the main looper so that posting and removeCallbacks act on the same queue, whatever
     * thread onReceive runs on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-checks background and connection state when it fires, because either can change during
     * the delay. A type 2 band (by name or by model) is disconnected at once, with reconnect
     * turned off and the stored wristband cleared. Any other band is sent an unbind command
     * through the task queue.
     */
    private Runnable mDisconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (MelsaviaApplication.isBackground && BluetoothUtil.isConnected()) {
                LogUtil.file("后台" + getTimeout() + "分钟断开连接");
                int type = Util.bracelet_type(UserConfig.getInstance().getDerviceName());
                if (type == 2 || Util.bracelet_type_bymodel(UserConfig.getInstance().getDeviceModel()) == 2) {
                    BluetoothUtil.setNeedReconnect(false);
                    BluetoothUtil.disconnect();
                    BluetoothUtil.setWristBand(null);
                    return;
                }
                byte[] cmdBytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(MelsaviaApplication.getContext()).setUnbind();
                BleWriteDataTask task = new BleWriteDataTask(MelsaviaApplication.getInstance(), cmdBytes, true);
                // Only the last queued task is inspected. If it is already an unbind write, the
                // new task is dropped so that repeated timer firings do not stack unbinds.
                if (BackgroundThreadManager.getInstance().getQueueSize() > 0) {
                    ITask lastTask = BackgroundThreadManager.getInstance().getLastTask();
                    if (lastTask instanceof BleWriteDataTask) {
                        if (((BleWriteDataTask) lastTask).isUnbind()) {
                            return;
                        }
                    }
                }

                BackgroundThreadManager.getInstance().addTask(task);
            }
        }
    };

    /**
     * Converts the timeout to whole minutes for log text; for example, 1800000 / 60000 gives 30.
     */
    private int getTimeout() {
        return mConnectTimeout / 60000;
    }

    /**
     * Removing before posting keeps at most one pending runnable. Each call therefore restarts the
     * countdown, so any send or characteristic change pushes the disconnect back and it fires only
     * after that long without traffic.
     */
    private void judgeDisconnect() {
        if (MelsaviaApplication.isBackground) {
            mHandler.removeCallbacks(mDisconnectRunnable);
            mHandler.postDelayed(mDisconnectRunnable, mConnectTimeout);
        }
    }

    /**
     * initData runs before the superclass so the static biz objects exist before any of this
     * class's overridden hooks can use them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        initData();
        super.onReceive(context, intent);
        // Outgoing writes and incoming characteristic changes both count as activity and restart
        // the idle countdown, but only while in the background.
        if ("com.pelmenex.app.BLE_COMMON_SEND".equals(intent.getAction())) {
            if (MelsaviaApplication.isBackground) {
                judgeDisconnect();
            }
        } else if ("com.pelmenex.app.ON_CHARACTERISTIC_CHANGE".equals(intent.getAction())) {
            if (MelsaviaApplication.isBackground) {
                judgeDisconnect();
            }
        } else if ("com.telrevio.healthy.ACTION_CONNECT_TIMEOUT".equals(intent.getAction())) {
            if (MelsaviaApplication.isBackground) {
                LogUtil.d_no("进入后台 : " + getTimeout() + "分钟后断开连接");
                if (BluetoothUtil.isConnected()) {
                    judgeDisconnect();
                } else {
                    removeDisconnectRunnable();
                }

            } else {
                LogUtil.d_no("进入前台 : 移除" + getTimeout() + "分钟后断开连接");
                removeDisconnectRunnable();
            }
        } else if ("com.pelmenex.app.ON_BLUETOOTH_ERROR".equals(intent.getAction())) {
            // The error toast is shown only while the app is in the foreground; in the background
            // the error is ignored here.
            if (!MelsaviaApplication.isBackground) {
                LogUtil.file("出现257错误提示用户 isBackground : " + MelsaviaApplication.isBackground);
                MelsaviaApplication.showToast(R.string.connect_error_257);
            }
        } else if ("com.pelmenex.app.BLE_CONNECT_STAUE".equals(intent.getAction())) {
            EventBus.getDefault().post(new BleConnectStatue(0));
        }
    }

    private void removeDisconnectRunnable() {
        mHandler.removeCallbacks(mDisconnectRunnable);
    }

    /**
     * Builds all seven biz objects once. Later calls find the first field set and do nothing.
     */
    private void initData() {
        if (v3_sport_type_data_biz == null) {
            v3_sport_type_data_biz = new V3_sport_type_data_biz();
            v3_sleepData_biz = new V3_sleepData_biz();
            v3_sport_data_biz = new V3_sport_data_biz();
            v3_sport_historyData_biz = new V3_sport_historyData_biz();
            v3_sport_goalSportGroup_biz = new V3_sport_goalSportGroup_biz();
            v3_heartRateData_biz = new V3_HeartRateData_biz();
            v3_heartRateHoursData_biz = new V3_HeartRateHoursData_biz();
        }
    }

    @Override
    public void onDataArrived(Context context, int ble_sdk_type, int dataType, String data) {
        super.onDataArrived(context, ble_sdk_type, dataType, data);
        KLog.i(data);


    }

    /**
     * Reads a directory block made of a 4-byte header followed by 7-byte entries: a type byte, a
     * 2-byte range, a 2-byte start address and a 2-byte end address. For a 25-byte block, (25 - 4)
     * / 7 = 3 entries sit at offsets 4, 11 and 18. Trailing bytes that do not fill a whole entry
     * are ignored. It does nothing unless SyncData is waiting for directory info.
     */
    private void parse08Data(byte[] datas) {
        if (datas.length < 4) {
            return;
        }
        if (!SyncData.getInstance().isSyncDataInfo()) return;
        int typeNum = (datas.length - 4) / 7;
        // Cleared before the loop so addresses from an earlier directory do not survive when a
        // type is absent this time.
        SyncData.getInstance().clear();
        for (int index = 0; index < typeNum; index++) {
            int start = index * 7 + 4;
            int end = (index + 1) * 7 + 4;
            byte[] bytes = Arrays.copyOfRange(datas, start, end);
            int range = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 1, 3));
            int startAdd = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 3, 5));
            int endAdd = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 5, 7));
            // bytes[0] is a signed byte, but 40, 81 and 83 are all below 128, so they match
            // directly. Entries of any other type are only logged.
            switch (bytes[0]) {
                case 40:
                    SyncData.getInstance().setStarAdd28(startAdd);
                    SyncData.getInstance().setRange28(range);
                    SyncData.getInstance().setEndAdd28(endAdd);
                    break;
                case 81:
                    SyncData.getInstance().setStarAdd51(startAdd);
                    SyncData.getInstance().setRange51(range);
                    SyncData.getInstance().setEndAdd51(endAdd);
                    break;
                case 83:
                    SyncData.getInstance().setStarAdd53(startAdd);
                    SyncData.getInstance().setRange53(range);
                    SyncData.getInstance().setEndAdd53(endAdd);
                    break;
            }
            LogUtil.d("index : " + index + "  数据 : " + Util.bytesToString(bytes));


        }
        // Order matters: the map is built from the addresses just set, saved, and only then are
        // the two sync calls started.
        SyncData.getInstance().initMap();
        SyncData.getInstance().save();
        SyncData.getInstance().syncData(2);
        SyncData.getInstance().syncData();
    }

    /**
     * Handles one segment record. Bytes 4 and 5 hold the current address, bytes 6 to 8 hold the
     * date, and byte 9 holds the record kind. Year, month and day bytes that all read 0xff mark
     * the final record, and setNowAdd28 receives that flag.
     */
    private void process28Data(byte[] datas) {
        LogUtil.d("分段冻结运动数据");
        if (datas.length < 6) {
            return;
        }
        int year = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 6, 7));
        int month = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8));
        int day = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 8, 9));
        SyncData.getInstance().setNowAdd28(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 6)), year == 0xff && month == 0xff && day == 0xff);
        // On the final record, the stored sleep row count is compared with the current number of
        // sleep rows. If they differ, the home screen is told to refresh its sleep score.
        if (year == 0xff && month == 0xff && day == 0xff) {
            int sleepCount_old = PrefUtil.getInt(InnerAPI.context, "Update_Sleep_Trans_Count");
            int sleepCount_new = DataSupport.count(Rn_sleep_data_initial.class);
            KLog.e("28最后一条 判断 记录的睡眠数量 很当前睡眠数量是否不同 不同就更新 new" + sleepCount_new + "  old " + sleepCount_old);
            if (sleepCount_new != sleepCount_old) {
                KLog.e("通知 首页 更新");
                EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Sleep_Final"));
            }
        }
        // Byte 9 is 0 for sleep and -1 (0xff as a signed byte) for a record with nothing to store;
        // any other value is a sport type.
        if ((datas[9]) == 0) {
            //睡眠
            Rn_sleep_data_initial entity = Rn_sleep_data_initial.parse(datas, InnerAPI.context);
            // The sleep row is saved only when no row with the same uid, start, end and sleep type
            // exists, so resent records are not duplicated.
            if (v3_sleepData_biz.queryDataExixt(String.valueOf(entity.getUid()), entity.getStart_time(), entity.getEnd_time(), entity.getSleep_type()) <= 0) {
                entity.save();
            }
        } else if ((datas[9]) != -1) {
            //运动
            int y = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 6, 7)) + 2000;
            int m = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8)) + 1;
            int d = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 8, 9)) + 1;
            Calendar calendar = Calendar.getInstance();
            calendar.set(y, m - 1, d);
            //判断当前是星期几
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            //判断运动项目
            int goal = 10000;
            if (week == Calendar.MONDAY) {
                goal = v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "mon_goal_cal");
            } else if (week == Calendar.TUESDAY) {
                goal = v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "tue_goal_cal");
            } else if (week == Calendar.WEDNESDAY) {
                goal = v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "wed_goal_cal");
            } else if (week == Calendar.THURSDAY) {
                goal = v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "thurs_goal_cal");
            } else if (week == Calendar.FRIDAY) {
                goal = v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "fri_goal_cal");
            } else if (week == Calendar.SATURDAY) {
                goal = v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "sat_goal_cal");
            } else if (week == Calendar.SUNDAY) {
                goal = v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "sun_goal_cal");
            }
            LogUtil.i("运动类型====>" + ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)) + "目标表中的目标值=====>" + goal);
            // The goal is passed into parse. Live records only trigger a home refresh and are
            // never written to the tables.
            TB_v3_sport_data entity = TB_v3_sport_data.parse(datas, InnerAPI.context, goal);
            LogUtil.i("数据防丢包的序号" + entity.getIndex());
            if (entity.isLive()) {
                EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updatesport"));
            } else {
                //判断些记录是否存在
                boolean boo = v3_sport_data_biz.querySportTypeAndTimeExist(UserConfig.getInstance(InnerAPI.context).getNewUID(), entity.getSport_type(), entity.getStart_time(),
                        entity.getEnd_time(), entity.getYear(), entity.getMonth(), entity.getDay());
                if (boo) {
                    LogUtil.i("数据库中存大数据，大量重复数据插入请注意注意");
                } else {
                    LogUtil.i("entity0x28--->" + entity.toString());
                    entity.save();
                    TB_Sport_Utils.updateSportRecord(InnerAPI.context, entity);
                }
                //判断是否存在当前时间的总表记录
                if (v3_sport_historyData_biz.query_data_exist("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), entity.getYear(), entity.getMonth(), entity.getDay()) == 0) {
                    if (entity.getDetail_data() == null || entity.getDetail_data().equals("")) {
                        return;
                    }
                    LogUtil.e("执行数据为000000000000000000000000000");
                    TB_v3_sport_total_data total_entity = new TB_v3_sport_total_data();
                    total_entity.setYear(entity.getYear());
                    total_entity.setUid(UserConfig.getInstance(InnerAPI.context).getNewUID());
                    total_entity.setMonth(entity.getMonth());
                    total_entity.setDay(entity.getDay());
                    // Steps and calories come from UserConfig strings, with null treated as "0".
                    // Integer.parseInt and Float.parseFloat throw on any non-numeric text.
                    total_entity.setTotal_steps(Integer.parseInt(UserConfig.getInstance(InnerAPI.context).getDailyStep() == null ?
                            "0" : UserConfig.getInstance(InnerAPI.context).getDailyStep()));
                    total_entity.setData_from(entity.getData_from());
                    total_entity.setTotal_calorie(Float.parseFloat(UserConfig.getInstance(InnerAPI.context).getDailycalory() == null ?
                            "0" : String.format(Locale.ENGLISH, UserConfig.getInstance(InnerAPI.context).getDailycalory())));
                    total_entity.setWeek(entity.getWeek());
                    // The zero is set and also marked with setToDefault, because LitePal skips
                    // fields at their default value when it writes an update unless they are
                    // marked this way.
                    total_entity.set_uploaded(0);
                    total_entity.setToDefault("_uploaded");

                    History_sportdetial hisdetial = new History_sportdetial();
                    SportDetial sportdetial = new SportDetial();
                    ArrayList<History_sportdetial> list = new ArrayList<>();
                    // The record's detail JSON supplies steps, distance, activity and count. The
                    // entity supplies calorie, times, type and progress, and the result becomes
                    // the only entry in the new day's history list.
                    Detail_data detail = Result.parse(entity.getDetail_data(), Detail_data.class);
                    hisdetial.setSteps(detail.getStep());
                    hisdetial.setCalorie(entity.getCalorie());
                    hisdetial.setDistance(detail.getDistance());
                    hisdetial.setStart_time(entity.getStart_time());
                    hisdetial.setEnd_time(entity.getEnd_time());
                    hisdetial.setActivity(detail.getActivity());
                    hisdetial.setCount(detail.getCount());
                    hisdetial.setSport_type(entity.getSport_type());
                    hisdetial.setSport_progress(entity.getComplete_progress());
                    list.add(hisdetial);
                    sportdetial.setDetail_data(list);
                    total_entity.setDetail_data(sportdetial.toJson());
                    LogUtil.i(UserConfig.getInstance(InnerAPI.context).getNewUID() + "uid");
                    // The row key is built from year * month + day combined with the uid. The same
                    // expression is used for the lookup, the delete and the stored key, so all of
                    // them must change together.
                    total_entity.setTime_stamp(entity.getYear() * entity.getMonth() + entity.getDay() + UserConfig.getInstance(InnerAPI.context).getNewUID());
                    // Any row already holding this key is deleted first, so the save below leaves
                    // only one row per key.
                    if (v3_sport_historyData_biz.query_data_exist("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), entity.getYear() * entity.getMonth() + entity.getDay() + UserConfig.getInstance(InnerAPI.context).getNewUID()) > 0) {
                        //说明之前存过一条改id的总表数据，就要先删除
                        v3_sport_historyData_biz.deleteDatabyDate(entity.getYear() * entity.getMonth() + entity.getDay() + UserConfig.getInstance(InnerAPI.context).getNewUID(), UserConfig.getInstance(InnerAPI.context).getNewUID());
                    }
                    total_entity.save();
                } else {
                    // A count of 1 means the day's total row exists. It is loaded by key, the new
                    // record is appended to its history, and the goal and totals are recomputed.
                    if (v3_sport_historyData_biz.query_data_exist("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), entity.getYear(), entity.getMonth(), entity.getDay()) == 1) {
                        TB_v3_sport_total_data data = v3_sport_historyData_biz.query_data_by_timeStamp("" + UserConfig.getInstance(InnerAPI.context).getNewUID(), entity.getYear() * entity.getMonth() + entity.getDay() + UserConfig.getInstance(InnerAPI.context).getNewUID());
                        if (data == null) {
                            data = new TB_v3_sport_total_data();
                        } else {
                            data.setUid(UserConfig.getInstance(InnerAPI.context).getNewUID());
                            // A null parse result or empty stored JSON starts a fresh SportDetial
                            // or a fresh list, so appending never fails on a blank row.
                            SportDetial detial = Result.parse(data.getDetail_data(), SportDetial.class);
                            if (detial == null) {
                                detial = new SportDetial();
                            }
                            ArrayList<History_sportdetial> historyList = null;
                            if (data.getDetail_data() == null || data.getDetail_data().equals("")) {
                                historyList = new ArrayList<>();
                            } else {
                                historyList = detial.getDetail_data();
                            }
                            History_sportdetial hisdetial = new History_sportdetial();
                            Detail_data detail = Result.parse(entity.getDetail_data(), Detail_data.class);
                            hisdetial.setSteps(detail.getStep());
                            hisdetial.setCalorie(entity.getCalorie());
                            hisdetial.setDistance(detail.getDistance());
                            hisdetial.setStart_time(entity.getStart_time());
                            hisdetial.setEnd_time(entity.getEnd_time());
                            hisdetial.setActivity(detail.getActivity());
                            hisdetial.setCount(detail.getCount());
                            hisdetial.setSport_type(entity.getSport_type());
                            hisdetial.setSport_progress(entity.getComplete_progress());
                            historyList.add(hisdetial);
                            detial.setDetail_data(historyList);
                            data.set_uploaded(0);
                            data.setToDefault("_uploaded");
                            data.setDetail_data(detial.toJson());
                            //设置当前的卡路里目标
                            int calorieTotalDAy = 0;
                            if (week == Calendar.MONDAY) {
                                calorieTotalDAy = computeGoal("mon_goal_cal", 1);
                            } else if (week == Calendar.TUESDAY) {
                                calorieTotalDAy = computeGoal("tue_goal_cal", 2);
                            } else if (week == Calendar.WEDNESDAY) {
                                calorieTotalDAy = computeGoal("wed_goal_cal", 3);
                            } else if (week == Calendar.THURSDAY) {
                                calorieTotalDAy = computeGoal("thurs_goal_cal", 4);
                            } else if (week == Calendar.FRIDAY) {
                                calorieTotalDAy = computeGoal("fri_goal_cal", 5);
                            } else if (week == Calendar.SATURDAY) {
                                calorieTotalDAy = computeGoal("sat_goal_cal", 6);
                            } else if (week == Calendar.SUNDAY) {
                                calorieTotalDAy = computeGoal("sun_goal_cal", 7);
                            }
                            LogUtil.i("calorieTotalDAy=" + calorieTotalDAy);
                            data.setDay_goal_calo(calorieTotalDAy);
                            //设置总的步数 卡路里
                            Map<String, Integer> v3data = v3_sport_type_data_biz.queryDataFromTB(
                                    "" + UserConfig.getInstance(InnerAPI.context).getNewUID(), y, m, d);
                            data.setTotal_steps(v3data.get("steps"));
                            data.setTotal_calorie(v3data.get("calories"));
                            // The update matches on time_stamp, so every row that shares this key
                            // receives these values.
                            data.updateAll("time_stamp=?", "" + data.getTime_stamp());
                        }
                    }
                }
            }
        }
    }


    @Override
    public void connectStatue(boolean bl) {
        super.connectStatue(bl);
        EventBus.getDefault().post(new BleConnectStatue(bl));
        if (!bl) {
            SyncData.getInstance().stopSyncDataAll();
            BluetoothUtil.setLastTime(0);
        } else {
            MyLifecycleHandler lifecycleHandler = MelsaviaApplication.getInstance().getMyLifecycleHandler();
            if (lifecycleHandler != null) {
                LogUtil.file("background : " + lifecycleHandler.isBackground());
            }
            setConnectTimeout();
        }
    }

    /**
     * The device model takes priority, and the name is used only when the model is empty. Type 1
     * gets the 30-minute timeout and every other type gets 15 minutes.
     */
    private void setConnectTimeout() {
        String deviceModel = UserConfig.getInstance().getDeviceModel();
        int type;
        if (TextUtils.isEmpty(deviceModel)) {
            String derviceName = UserConfig.getInstance().getDerviceName();
            type = Util.bracelet_type(derviceName);
        } else {
            type = Util.bracelet_type_bymodel(deviceModel);
        }

        if (type == 1) {
            mConnectTimeout = I5PLUS_CONNECT_TIME_OUT;
        } else {
            mConnectTimeout = CONNECT_TIME_OUT;
        }
    }


    /**
     * 设置运动目标
     */
    public byte[] setSportGole(ArrayList<Byte> datas) {
        // Only builds the command bytes and returns them; nothing is queued or sent here.
        return SuperBleSDK.getSDKSendBluetoothCmdImpl(MelsaviaApplication.getContext()).setSportGole(datas);
    }

    /**
     * Adds two parts. The first is the goal in column filed for each code in suportTypes. The
     * second comes from the group rows, where each row's goal_cal is split evenly over the
     * weekdays set in its bitmask and added only when the day at position index is set.
     */
    private int computeGoal(String filed, int index) {
        int day_goal = 0;
        // 每个目标各自的重复天数
        int count = 0;
        for (int i = 0; i < suportTypes.length; i++) {
            int result = v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(InnerAPI.context).getNewUID(),
                    suportTypes[i], filed);
            int m = result;
            //获取单个运动每天的目标
            day_goal += m;
        }
        for (int i = 0; i < indexTypes.length; i++) {
            List<Map<String, Integer>> goal_week = v3_sport_goalSportGroup_biz.queryCalAndWeek(UserConfig.getInstance(InnerAPI.context).getNewUID(), indexTypes[i]);
            for (int c = 0; c < goal_week.size(); c++) {
                int week = goal_week.get(c).get("week");
                int cur_goal = 0;
                count = 0;
                // toBinaryString drops leading zeros, so positions count from the highest set bit.
                // With the top bit set (a value of 128 or more), position j is bit 7 - j, and the
                // leading character at position 0 is never counted.
                String binary = Integer.toBinaryString(week & 0xff);
                char[] chars = binary.toCharArray();
                //获取有几项
                for (int j = 1; j < binary.length(); j++) {
                    if (chars[j] == '1') {
                        count++;
                    }
                }
                //获取当前运动的每天目标
                cur_goal = count == 0 ? 0 : goal_week.get(c).get("goal_cal") / count;
                //取出当前是几项
                int cal_goal = 0;
                // At most one position equals index, so this loop adds the share at most once.
                for (int z = 1; z < binary.length(); z++) {
                    if (chars[z] == '1' && z == index) {
                        cal_goal += cur_goal;
                    }
                }
                day_goal += cal_goal;
            }
        }
        return day_goal;
    }


    /**
     * Masking with 0xFF stops negative bytes from sign-extending to eight hex digits. For example,
     * -1 becomes 255, then "ff", then "0XFF ". Single digits get a zero pad, and each entry ends
     * with a space, including the last.
     */
    public static String byte2HexStr(byte[] b) {
        String hs = "";
        for (int n = 0; n < b.length; n++) {
            String stmp = (Integer.toHexString(b[n] & 0xFF));
            if (stmp.length() == 1)
                hs = hs + "0X" + "0" + stmp + " ";
            else
                hs = hs + "0X" + stmp + " ";
        }
        return hs.toUpperCase();
    }


    @Override
    public void onBluetoothInit() {
        super.onBluetoothInit();
        KLog.i("onBluetoothInit");
        if (TextUtils.isEmpty(UserConfig.getInstance().getDerviceName())
                || TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress())) {
            WristBand wristBand = BluetoothUtil.getWristBand();
            if (wristBand != null) {
                UserConfig.getInstance().setDerviceName(wristBand.getName());
                UserConfig.getInstance().setDerviceTwo(wristBand.getName());
                UserConfig.getInstance().setDerviceAddress(wristBand.getAddress());
                UserConfig.getInstance().save(InnerAPI.context);
            }
        }
        EventBus.getDefault().post(new BleConnectStatue(true));
        byte[] cmdBytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setTime();
        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), cmdBytes);
        byte[] cmdBytesa = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getBattery();
        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), cmdBytesa);
        UserConfig.getInstance().getDeviceModel();
        WriteDataUtils.updateWeather();
        // Settings and data-info sync run only in the foreground, or when no previous device
        // address is stored.
        if(!MelsaviaApplication.isBackground || TextUtils.isEmpty( V3_userConfig.getInstance().getLastDeviceAddress())) {
            syncSetting();
            SyncData.getInstance().syncDataInfo();
        }
        // For the new protocol, the heart data flag is 0 when ensureCollectorRunning returns 2 and
        // 1 otherwise.
        if (V3_userConfig.getInstance().isNewProtocol()) {
            if (Util.ensureCollectorRunning() == 2) {
                BluetoothUtil.postHeartData(0);
            } else {
                BluetoothUtil.postHeartData(1);
            }

        }
    }

    /**
     * Re-sends the settings commands at most every 30 minutes, unless the connected address
     * differs from the last stored one.
     */
    private void syncSetting() {
        long last_synchronized_time = UserConfig.getInstance().getLastSynchronizedTime();
        long nowTime = System.currentTimeMillis();
        LogUtil.d(BluetoothUtil.getDeviceAddress() + "===" + V3_userConfig.getInstance().getLastDeviceAddress());
        // A stored time later than now means the clock moved back. Resetting it to 0 makes the gap
        // large, so the sync runs instead of being blocked.
        if (nowTime < last_synchronized_time) {
            last_synchronized_time = 0;
        }

        // For example, a gap of 1200000 ms is under 1800000, so nothing is sent when the device is
        // unchanged.
        if ((nowTime - last_synchronized_time) >= 30 * 60 * 1000
                || !TextUtils.equals(BluetoothUtil.getDeviceAddress(), V3_userConfig.getInstance().getLastDeviceAddress())) {

            // The commands go through the background queue in this order: shake mode, firmware
            // information, BLE query, sport types, then heart rate parameters.
            WriteDataUtils.writeShakeModeToWrist(InnerAPI.context);
            byte[] cmdBytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getFirmwareInformation();
            BleWriteDataTask task = new BleWriteDataTask(InnerAPI.context, cmdBytes);
            BackgroundThreadManager.getInstance().addTask(task);

            cmdBytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getBle();
            BackgroundThreadManager.getInstance().addWriteData(InnerAPI.context, cmdBytes);

            byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getSportType();
            BleWriteDataTask task1 = new BleWriteDataTask(InnerAPI.context, data);
            BackgroundThreadManager.getInstance().addTask(task1);

            byte[] datas = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setHeartRateParams(0, 0, 1);
            BleWriteDataTask hearttask = new BleWriteDataTask(InnerAPI.context, datas);
            BackgroundThreadManager.getInstance().addTask(hearttask);
        }
    }

    private void setNewConnectProtocol() {
        // Does nothing unless the new protocol is on. It queues a single connection-protocol
        // write, then sets the heart data flag with the same rule as onBluetoothInit.
        if (V3_userConfig.getInstance().isNewProtocol()) {
            LogUtil.d_no("设置新的连接协议");
            byte[] cmdBytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setWristBandBle(0x91, 0, 0, 0, 0, 0);
            BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), cmdBytes);
            if (Util.ensureCollectorRunning() == 2) {
                BluetoothUtil.postHeartData(0);
            } else {
                BluetoothUtil.postHeartData(1);
            }
        }
    }
}
