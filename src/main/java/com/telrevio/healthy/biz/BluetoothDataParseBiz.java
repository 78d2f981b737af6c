/*
 * Receives each packet the wristband connection delivers, switches on its type code, and turns the
 * raw bytes into saved settings, database rows, broadcasts and EventBus events. Sport and sleep
 * records (type 40) and hourly heart-rate records (type 83) carry a sequence index that
 * reissue_package checks against the last index kept in V3_userConfig. Gaps of up to 14 records
 * are queued as re-request writes to the band. Daily sport records are folded into a per-day total
 * row keyed by year*month+day+uid, and that row's step and calorie totals are re-summed from the
 * sport type table whenever new data for the day arrives. getInstance keeps one lazily created
 * instance, which registers itself as the device's callback handler when constructed.
 */
package com.telrevio.healthy.biz;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.google.gson.Gson;
import com.pelmenex.android_pelmenex_ble.bluetooth.CallbackHandler;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;
import com.pelmenex.android_pelmenex_ble.common.Constants;
import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_heartRate_data_hours;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_type_data;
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
import com.telrevio.healthy.homepage_4.utils.TB_Sport_Utils;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.eventbus.EventDeviceState;
import com.telrevio.healthy.moldel.eventbus.PelmenexLib;
import com.telrevio.healthy.moldel.eventbus.ViewRefush;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;
import com.telrevio.healthy.moldel.version_3.Detail_data;
import com.telrevio.healthy.moldel.version_3.History_sportdetial;
import com.telrevio.healthy.moldel.version_3.Result;
import com.telrevio.healthy.moldel.version_3.SportDetial;
import com.telrevio.healthy.moldel.version_3.SportType;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateDetail;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateParams;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.ByteUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.util.Util;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Callback handler for the band. The refill bookkeeping (indexs, exchange, flag) and the database
 * helpers are per-object state, so every packet must reach the same instance for the gap check to
 * work.
 */
public class BluetoothDataParseBiz extends CallbackHandler
{
    private final String TAG = BluetoothDataParseBiz.class.getSimpleName();
    /**
     * Kept for the object's lifetime. It is used for every UserConfig and V3_userConfig lookup,
     * for broadcasts and for building device writes.
     */
    private Context context;
    /**
     * Filled on the first getInstance call and returned on every later one.
     */
    private static BluetoothDataParseBiz instance;
    /**
     * Helpers for the v3 tables. Each one is created once in the constructor and reused for every
     * packet.
     */
    private V3_sport_type_data_biz v3_sport_type_data_biz;
    private V3_sleepData_biz v3_sleepData_biz;
    private V3_sport_data_biz v3_sport_data_biz;
    private V3_sport_historyData_biz v3_sport_historyData_biz;
    private V3_sport_goalSportGroup_biz v3_sport_goalSportGroup_biz;
    private V3_HeartRateData_biz v3_heartRateData_biz;
    private V3_HeartRateHoursData_biz v3_heartRateHoursData_biz ;
    /**
     * Log tag for the heart-rate parameter packet (type 80) and the hourly heart-rate packet (type
     * 83).
     */
    private final String TAG_HeartRate ="心率数据";

    /**
     * Registers this object with the band device as its callback handler, so packets the device
     * hands over arrive in dataFromWristband. It then creates one helper per v3 table.
     */
    public BluetoothDataParseBiz(Context context)
    {
        super();
        this.context = context;
        WristBandDevice.getInstance(context).setCallbackHandler(this);

        v3_sport_type_data_biz = new V3_sport_type_data_biz();
        v3_sleepData_biz = new V3_sleepData_biz();
        v3_sport_data_biz = new V3_sport_data_biz();
        v3_sport_historyData_biz = new V3_sport_historyData_biz();
        v3_sport_goalSportGroup_biz = new V3_sport_goalSportGroup_biz();
        v3_heartRateData_biz = new V3_HeartRateData_biz();
        v3_heartRateHoursData_biz = new V3_HeartRateHoursData_biz();

    }

    /**
     * Creates the instance on the first call using that call's context. Later calls return the
     * same object and ignore their context argument.
     */
    public static BluetoothDataParseBiz getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new BluetoothDataParseBiz(context);
        }
        return instance;
    }

    /**
     * Entry point for every packet from the band. dataType picks the branch and datas holds the
     * whole packet, header included, so the payload fields are read from index 4 or later. A type
     * code that is not listed in the switch only produces the connection event posted first.
     */
    @Override
    public void dataFromWristband(int dataType, byte[] datas)
    {

        // Any packet at all counts as proof that the link is up, so the connected state is posted
        // before the type is even looked at.
        EventBus.getDefault().post(new BleConnectStatue(true));
        switch (dataType)
        {
            // Device-information packet. It is saved only when its length field matches the real
            // length.
            case 0:
                // Byte 3 holds the payload length after the 4-byte header, so a 22-byte packet
                // must carry 18 there. On a mismatch the packet is only logged and nothing is
                // saved.
                if (datas[3] == (datas.length - 4))
                {// 数据解析
                    FMdeviceInfo info = new FMdeviceInfo();
                    // The model name is the four ASCII bytes 6-9. It is also passed to
                    // ScheduleManager below.
                    String mode = Util.ascii2String(Arrays.copyOfRange(datas, 6, 10));
                    info.setModel(mode);
                    // Big-endian 16-bit value from bytes 10-11, masked so that neither byte counts
                    // as negative. For example, 0x01, 0x02 gives 1*256+2 = 258.
                    info.setOadmode((datas[10] & 0xFF) * 256 + (datas[11] & 0xFF));
                    // The text form joins bytes 12-15 with dots as signed Java bytes. The integer
                    // form is built from the same four bytes by ByteUtil, and both forms are
                    // stored.
                    info.setSwversion(datas[12] + "." + datas[13] + "." + datas[14] + "." + datas[15]);
                    info.setIntSwversion(ByteUtil.bytesToIntForVersion(Arrays.copyOfRange(datas, 12, 16)));
                    // Bytes 16-21 hold the six-byte address, which is stored as a string.
                    info.setBleAddr(ByteUtil.byteArrayToString(Arrays.copyOfRange(datas, 16, 22)));
                    LogUtil.i("原始固件发送的版本号" + info.getSwversion());
                    ScheduleManager.getInstance().setDeviceMode(mode);
                    LogUtil.d("设备支持", "Model:" + mode);
                    // 保存到本地
                    UserConfig.getInstance(context).setDevicesInfo(info.toJson());
                    UserConfig.getInstance(context).save(context);
                }
                else
                {
                    LogUtil.i("收到设备信息长度》" + datas[3] + "数据实现长度:" + datas.length);
                }
                break;
            // Single byte at index 4, kept in UserConfig as a decimal string.
            case 1:
                int power = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 5));
                UserConfig.getInstance(context).setPower(new StringBuilder().append(power).toString());
                UserConfig.getInstance(context).save(context);
                break;
            // Packet listing the supported sports. The list is always stored as JSON. The
            // per-weekday calorie goals are written back to the band only while V3_userConfig says
            // this is not the same device.
            case 26:
                SportType suportType = SportType.parse(datas, context);
                UserConfig.getInstance(context).setTypes(suportType.toJson());
                UserConfig.getInstance(context).save(context);

                // The flag is set at the end of this branch, so a second type-26 packet from the
                // same band skips the goal upload.
                if (!V3_userConfig.getInstance(context).isSameDevice())
                {
                    // 重新发送运动目标
                    int cal = 0;
                    // Sport types that have goals for the current user. If the list is empty, the
                    // loop breaks on its first pass and no goal packet is written, but the device
                    // is still marked as the same device afterwards.
                    List<Integer> types = v3_sport_goalSportGroup_biz.query_sport_types(UserConfig.getInstance(context)
                            .getNewUID() + "");
                    // One packet per weekday. i=1 reads the Sunday column and i=2..7 read Monday
                    // to Saturday. Each packet starts with the day code chosen in the chain below:
                    // 0x00 for i=1, then 0x06 down to 0x01 for i=2..7.
                    for (int i = 1; i <= 7; i++)
                    {
                        if (types.size() == 0)
                        {
                            break;
                        }
                        ArrayList<Byte> list = new ArrayList<Byte>();
                        if (i == 1)
                        {
                            list.add(0, (byte) 0x00);
                        }
                        else if (i == 2)
                        {
                            list.add(0, (byte) 0x06);
                        }
                        else if (i == 3)
                        {
                            list.add(0, (byte) 0x05);
                        }
                        else if (i == 4)
                        {
                            list.add(0, (byte) 0x04);
                        }
                        else if (i == 5)
                        {
                            list.add(0, (byte) 0x03);
                        }
                        else if (i == 6)
                        {
                            list.add(0, (byte) 0x02);
                        }

                        else if (i == 7)
                        {
                            list.add(0, (byte) 0x01);
                        }
                        // For each type, the goal column for this weekday is read. A zero goal
                        // adds nothing, so that type is left out of the day's packet.
                        for (int j = 0; j < types.size(); j++)
                        {
                            if (i == 2) cal = v3_sport_goalSportGroup_biz.query_goal(
                                    UserConfig.getInstance(context).getNewUID() + "", types.get(j), "mon_goal_cal");

                            else if (i == 3) cal = v3_sport_goalSportGroup_biz.query_goal(
                                    UserConfig.getInstance(context).getNewUID() + "", types.get(j), "tue_goal_cal");

                            else if (i == 4) cal = v3_sport_goalSportGroup_biz.query_goal(
                                    UserConfig.getInstance(context).getNewUID() + "", types.get(j), "wed_goal_cal");

                            else if (i == 5) cal = v3_sport_goalSportGroup_biz.query_goal(
                                    UserConfig.getInstance(context).getNewUID() + "", types.get(j), "thurs_goal_cal");

                            else if (i == 6) cal = v3_sport_goalSportGroup_biz.query_goal(
                                    UserConfig.getInstance(context).getNewUID() + "", types.get(j), "fri_goal_cal");

                            else if (i == 7) cal = v3_sport_goalSportGroup_biz.query_goal(
                                    UserConfig.getInstance(context).getNewUID() + "", types.get(j), "sat_goal_cal");

                            else if (i == 1) cal = v3_sport_goalSportGroup_biz.query_goal(
                                    UserConfig.getInstance(context).getNewUID() + "", types.get(j), "sun_goal_cal");

                            if (cal != 0)
                            {
                                // Types found in suportTypes are sent at ten times the stored
                                // goal. Other types are sent unchanged.
                                for (int k = 0; k < suportTypes.length; k++)
                                {
                                    if (types.get(j) == suportTypes[k])
                                    {
                                        cal = cal * 10;
                                    }
                                }

                                // Each type adds three bytes: goal low byte, goal high byte, then
                                // the type. A goal of 300 on type 0x80 is scaled to 3000 (0x0BB8)
                                // and sent as 0xB8, 0x0B, 0x80. Only the low 16 bits of the goal
                                // are sent.
                                byte my_cal = (byte) (cal & 0xFF);
                                list.add(my_cal);
                                my_cal = (byte) (cal >>> 8);
                                list.add(my_cal);
                                int type = types.get(j);
                                my_cal = (byte) (type);
                                list.add(my_cal);
                            }
                        }
                        // A size of 1 means only the day code was added. Days without any nonzero
                        // goal therefore send nothing.
                        if (list.size() > 1)
                        {
                            // The framed bytes are queued on the background writer rather than
                            // written inline. Up to seven packets can be queued by one type-26
                            // packet.
                            byte[] data1 = setSportGole(list);
                            WriteOneDataTask task1 = new WriteOneDataTask(context, data1);
                            NewAgreementBackgroundThreadManager.getInstance().addTask(task1);
                        }
                    }
                    // Marking the device here is what stops later type-26 packets from the same
                    // band from resending the goals.
                    V3_userConfig.getInstance(context).setSameDevice(true);
                    V3_userConfig.getInstance(context).save(context);
                }
                else
                {
                    LogUtil.i("=====同一手环不用重复写目标====");
                }
                break;
            // Record packet from the band's stored history or live feed. The kind of record
            // depends on byte 9.
            case 40:
                // Byte 9 selects the record kind. 0x00 is a sleep record, 0xFF ends the index run,
                // and any other value is the sport type of a sport record.
                if (datas[9] == 0x00)// v3_index
                {
                    // The record's index goes through the gap check before the year and duplicate
                    // tests. A record that is not saved still advances the stored index.
                    TB_v3_sleep_data sleepEntity = TB_v3_sleep_data.parse(datas, context);
                    reissue_package(sleepEntity.getIndex());
                    // Only sleep records from the current calendar year are stored. Older ones are
                    // dropped after the index check.
                    if (sleepEntity.getYear() == Calendar.getInstance().get(Calendar.YEAR))
                    {
                        // Duplicates are detected by user and unique id. A duplicate is only
                        // logged, and the React Native copy below is still considered.
                        if (v3_sleepData_biz.queryDataExistByid(UserConfig.getInstance(context).getNewUID(),
                                sleepEntity.getUnique_id()) > 0)
                        {
                            LogUtil.i("dev_tag", "睡眠数据重复保存失败");
                        }
                        else
                        {
                            sleepEntity.saveFast();
                        }
                        // the React Native screens read the night from their own table
                        Rn_sleep_data_initial rnSleep = Rn_sleep_data_initial.parse(datas, context);
                        // The second copy is deduplicated by user, start, end and sleep type
                        // instead of unique id, so each table can skip a record independently of
                        // the other.
                        if (V3_sleepData_biz.queryDataExixt(rnSleep.getUid(), rnSleep.getStart_time(), rnSleep.getEnd_time(), rnSleep.getSleep_type()) <= 0)
                        {
                            rnSleep.save();
                        }
                    }
                }
                else if (datas[9] == (byte) 0xFF)// 索引结束
                {
                    // the band's last record: new nights are handed on to the sleep component (MainActivity)
                    if (DataSupport.count(Rn_sleep_data_initial.class) != PrefUtil.getInt(context, "Update_Sleep_Trans_Count"))
                    {
                        // The event fires only when the row count of the React Native sleep table
                        // differs from the count stored under Update_Sleep_Trans_Count.
                        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Sleep_Final"));
                    }
                }
                else
                {
                    // Date bytes 6-8 are offsets: the year counts from 2000, and the month and day
                    // count from zero. For example, bytes 24, 2, 4 give 2024-03-05.
                    int year = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 6, 7)) + 2000;
                    int month = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8)) + 1;
                    int day = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 8, 9)) + 1;
                    Calendar c = Calendar.getInstance();
                    // Calendar months are zero-based, hence month - 1. DAY_OF_WEEK then gives 1
                    // for Sunday through 7 for Saturday, and that value picks the goal column. For
                    // example, 2024-03-05 is a Tuesday, so week is 3 and tue_goal_cal is read.
                    c.set(year, month - 1, day);
                    int week = c.get(Calendar.DAY_OF_WEEK);
                    // Weekday goal for this record's sport type, taken from byte 9. It is passed
                    // to the record parser together with the raw bytes.
                    int goalCal = 10000;
                    if (week == 2) goalCal = v3_sport_goalSportGroup_biz.query_goal(UserConfig.getInstance(context)
                            .getNewUID() + "", ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "mon_goal_cal");

                    else if (week == 3) goalCal = v3_sport_goalSportGroup_biz
                            .query_goal(UserConfig.getInstance(context).getNewUID() + "", ByteUtil.bytesToInt(Arrays
                                    .copyOfRange(datas, 9, 10)), "tue_goal_cal");

                    else if (week == 4) goalCal = v3_sport_goalSportGroup_biz.query_goal(
                            UserConfig.getInstance(context).getNewUID() + "",
                            ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "wed_goal_cal");

                    else if (week == 5) goalCal = v3_sport_goalSportGroup_biz.query_goal(
                            UserConfig.getInstance(context).getNewUID() + "",
                            ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "thurs_goal_cal");

                    else if (week == 6) goalCal = v3_sport_goalSportGroup_biz.query_goal(
                            UserConfig.getInstance(context).getNewUID() + "",
                            ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "fri_goal_cal");

                    else if (week == 7) goalCal = v3_sport_goalSportGroup_biz.query_goal(
                            UserConfig.getInstance(context).getNewUID() + "",
                            ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "sat_goal_cal");

                    else if (week == 1) goalCal = v3_sport_goalSportGroup_biz.query_goal(
                            UserConfig.getInstance(context).getNewUID() + "",
                            ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)), "sun_goal_cal");
                    LogUtil.i("运动类型====>"
                            + ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)) + "目标表中的目标值=====>" + goalCal);
                    TB_v3_sport_data entity = TB_v3_sport_data.parse(datas, context, goalCal);
                    LogUtil.i("数据防丢包的序号" + entity.getIndex());
                    // Sport records share the same index counter as sleep records and hourly
                    // heart-rate records.
                    reissue_package(entity.getIndex());
                    // Live records only refresh the screen. Nothing is written to the database for
                    // them.
                    if (entity.isLive())
                    {// 实时运动
                        // 更新界面
                        EventBus.getDefault().post(new ViewRefush(true));
                    }
                    else
                    { // 历史运动
                        // History records from earlier years are ignored entirely, including for
                        // the daily totals.
                        if (entity.getYear() == Calendar.getInstance().get(Calendar.YEAR))
                        { // 保存数据

                            // Duplicate test on user, type, start, end and date. A duplicate skips
                            // the insert but still runs the daily-total step below.
                            if (v3_sport_data_biz.querySportTypeAndTimeExist(UserConfig.getInstance(context)
                                    .getNewUID(), entity.getSport_type(), entity.getStart_time(), entity.getEnd_time(),
                                    entity.getYear(), entity.getMonth(), entity.getDay()))
                            {
                                LogUtil.i("数据库中存大数据，大量重复数据插入请注意注意");
                            }
                            else
                            {
                                LogUtil.i("entity0x28--->" + entity.toString());
                                entity.save();
                                // Runs only after a fresh insert, so a repeated record does not
                                // reach updateSportRecord.
                                TB_Sport_Utils.updateSportRecord(context, entity);
                            }
                            // 同步历史总和运动
                            // 查询总表中是否存在
                            if (v3_sport_historyData_biz.query_data_exist(
                                    UserConfig.getInstance(context).getNewUID() + "", entity.getYear(),
                                    entity.getMonth(), entity.getDay()) == 0)
                            {
                                // A record without detail JSON creates no total row.
                                if (entity.getDetail_data() == null || entity.getDetail_data().equals(""))
                                {

                                }
                                else
                                {

                                    // 组合分项解析
                                   TB_v3_sport_total_data v3_sport_total_data = new TB_v3_sport_total_data();
                                    v3_sport_total_data.setYear(entity.getYear());
                                    v3_sport_total_data.setUid(UserConfig.getInstance(context).getNewUID());
                                    v3_sport_total_data.setMonth(entity.getMonth());
                                    v3_sport_total_data.setDay(entity.getDay());
                                    // Steps and calories start from the live daily counters in
                                    // UserConfig. A null counter is read as "0".
                                    v3_sport_total_data.setTotal_steps(Integer.parseInt(UserConfig.getInstance(
                                            context).getDailyStep() == null ? "0" : UserConfig.getInstance(context)
                                            .getDailyStep()));
                                    v3_sport_total_data.setTotal_calorie(Float.parseFloat(UserConfig.getInstance(
                                            context).getDailycalory() == null ? "0" : UserConfig.getInstance(context)
                                            .getDailycalory()));
                                    v3_sport_total_data.setWeek(entity.getWeek());
                                    v3_sport_total_data.set_uploaded(0);
                                    // The _uploaded flag is set to 0 and also marked to be written
                                    // with its default, so the new row starts as not uploaded.
                                    v3_sport_total_data.setToDefault("_uploaded");
                                    History_sportdetial hisdetial = new History_sportdetial();
                                    SportDetial sportdetial = new SportDetial();
                                    ArrayList<History_sportdetial> list = new ArrayList<History_sportdetial>();
                                    // The record's detail JSON supplies steps, distance, activity
                                    // and count. Calorie, times, type and progress come from the
                                    // record itself.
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

                                    // The new row's detail holds a list containing just this one
                                    // record.
                                    list.add(hisdetial);
                                    sportdetial.setDetail_data(list);
                                    v3_sport_total_data.setDetail_data(sportdetial.toJson());
                                    LogUtil.i(UserConfig.getInstance(context).getNewUID() + "uid");
                                    // The time stamp is year*month+day+uid. For example,
                                    // 2024-03-05 with uid 100 gives 2024*3+5+100 = 6177. Every
                                    // other branch finds this row with the same formula.
                                    v3_sport_total_data.setTime_stamp(entity.getYear() * entity.getMonth()
                                            + entity.getDay() + UserConfig.getInstance(context).getNewUID());
                                    // Any row already holding that time stamp is deleted first, so
                                    // the save below leaves one row for the stamp.
                                    if (v3_sport_historyData_biz.query_data_exist(
                                            UserConfig.getInstance(context).getNewUID() + "",
                                            entity.getYear() * entity.getMonth() + entity.getDay()
                                                    + UserConfig.getInstance(context).getNewUID()) > 0)
                                    {
                                        // 存在用消息把它删除
                                        v3_sport_historyData_biz
                                                .deleteDatabyDate(
                                                        entity.getYear() * entity.getMonth() + entity.getDay()
                                                                + UserConfig.getInstance(context).getNewUID(),
                                                        UserConfig.getInstance(context).getNewUID());
                                    }
                                    // Applies the same current-year rule as the raw record before
                                    // saving.
                                    if(v3_sport_total_data.getYear() ==  Calendar.getInstance()
                                            .get(Calendar.YEAR)) {
                                        v3_sport_total_data.save();
                                    }
                                }
                            }
                            else if (v3_sport_historyData_biz.query_data_exist(
                                    UserConfig.getInstance(context).getNewUID() + "", entity.getYear(),
                                    entity.getMonth(), entity.getDay()) >= 1)
                            {
                                // 有就是更新
                                TB_v3_sport_total_data data = v3_sport_historyData_biz.query_data_by_timeStamp(
                                        UserConfig.getInstance(context).getNewUID() + "", entity.getYear()
                                                * entity.getMonth() + entity.getDay()
                                                + UserConfig.getInstance(context).getNewUID());
                                if (data != null && entity.getDetail_data() != null && !entity.getDetail_data().equals(""))
                                {
                                    data.setUid(UserConfig.getInstance(context).getNewUID());

                                    // The stored detail JSON is parsed. A null parse result is
                                    // replaced by an empty holder, and an empty stored string
                                    // keeps the fresh list, so the new entry becomes the first.
                                    SportDetial detial = Result.parse(data.getDetail_data(), SportDetial.class);
                                    if (detial == null)
                                    {
                                        detial = new SportDetial();
                                    }
                                    ArrayList<History_sportdetial> historyList = new ArrayList<History_sportdetial>();
                                    if (data.getDetail_data() == null || data.getDetail_data().equals(""))
                                    {
                                    }
                                    else
                                    {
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

                                    // There is no duplicate check on this list. A record that
                                    // arrives twice adds two entries, even when the insert above
                                    // skipped it.
                                    historyList.add(hisdetial);
                                    detial.setDetail_data(historyList);

                                    data.set_uploaded(0);
                                    data.setToDefault("_uploaded");
                                    data.setDetail_data(detial.toJson());
                                    // 计算当天的目标值
                                   int calorieTotalDAy = 0;
                                    if (week == 2)
                                    {
                                        calorieTotalDAy = computeGoal("mon_goal_cal", 1);
                                    }
                                    else if (week == 3)
                                    {
                                        calorieTotalDAy = computeGoal("tue_goal_cal", 2);
                                    }
                                    else if (week == 4)
                                    {
                                        calorieTotalDAy = computeGoal("wed_goal_cal", 3);
                                    }
                                    else if (week == 5)
                                    {
                                        calorieTotalDAy = computeGoal("thurs_goal_cal", 4);
                                    }
                                    else if (week == 6)
                                    {
                                        calorieTotalDAy = computeGoal("fri_goal_cal", 5);
                                    }
                                    else if (week == 7)
                                    {
                                        calorieTotalDAy = computeGoal("sat_goal_cal", 6);
                                    }
                                    else if (week == 1)
                                    {
                                        calorieTotalDAy = computeGoal("sun_goal_cal", 7);
                                    }
                                    LogUtil.i("calorieTotalDAy=" + calorieTotalDAy);
                                    data.setDay_goal_calo(calorieTotalDAy);
                                    // 当天的总计步数和
                                    Map<String, Integer> v3data = v3_sport_type_data_biz.queryDataFromTB(
                                            UserConfig.getInstance(context).getNewUID() + "", year, month, day);
                                    data.setTotal_steps(v3data.get("steps"));
                                    data.setTotal_calorie(v3data.get("calories"));
                                    // 条件是TimeStamp
                                    data.updateAll("time_stamp=? and uid=?", data.getTime_stamp()
                                            + "", UserConfig.getInstance(context).getNewUID() + "");
                                }
                            }
                        }
                    }
                }
                break;
            // Current-data packet. It is either the live running totals or a stored entry for one
            // day and sport type, as reported by the parser.
            case 41:

                CurrData_0x29 currData = CurrData_0x29.parse(datas, context);

                if (currData.isLive())
                {
                    // Packets that the parser flags as error data are dropped entirely, including
                    // the UI event.
                    if (!currData.errorData())
                    {

                        /* 保存当前运动数据 */
                        UserConfig.getInstance(context).setDailyStep(currData.getSportSteps());
                        UserConfig.getInstance(context).setDailycalory(currData.getSportCalories());
                        UserConfig.getInstance(context).setDailydistance(currData.getSportDistances());
                        UserConfig.getInstance(context).save(context);
                        // The parsed object is posted as-is for listeners of the live totals,
                        // after the counters have been saved.
                        EventBus.getDefault().post(currData);
                        // v3保存到数据库
                        TB_v3_sport_type_data entity = new TB_v3_sport_type_data();
                        entity.setUid(UserConfig.getInstance(context).getNewUID());
                        entity.setData_from(UserConfig.getInstance(context).getDerviceName());
                        // Live data is filed under today's device date, not under a date from the
                        // packet.
                        DateUtil date = new DateUtil(new Date());
                        int year = date.getYear();
                        int month = date.getMonth();
                        int day = date.getDay();
                        entity.setYear(year);
                        entity.setMonth(month);
                        entity.setDay(day);
                        Calendar c = Calendar.getInstance();
                        c.set(year, month - 1, day);
                        // Here week means WEEK_OF_YEAR, unlike the type-40 branch, which uses the
                        // day of the week.
                        int week = c.get(Calendar.WEEK_OF_YEAR);
                        entity.setWeek(week);
                        entity.setSport_type(currData.getSportType());
                        // Missing steps or distance are stored as 0.
                        if (currData.getSportSteps() == null)
                        {
                            entity.setSteps(0);
                        }
                        else
                        {
                            entity.setSteps(Integer.parseInt(currData.getSportSteps()));
                        }

                        if (currData.getSportDistances() == null)
                        {
                            entity.setDistance(0.0f);
                        }
                        else
                        {
                            entity.setDistance(Float.parseFloat(currData.getSportDistances()));
                        }
                        entity.setCalorie(Float.parseFloat(currData.getSportCalories()));
                        entity.setCount(currData.getCount());

                        // Same time-stamp formula as the total table. For example, 2024-03-05 with
                        // uid 100 gives 6177.
                        entity.setTime(year * month + day + UserConfig.getInstance(context).getNewUID());
                        // Today's data is replaced rather than added. If any row exists for the
                        // date, rows with this stamp are deleted before the fresh totals are
                        // saved, so repeated live packets keep one row for the date.
                        if (v3_sport_type_data_biz.queryDataByDate(
                                UserConfig.getInstance(context).getNewUID() + "", year, month, day) > 0)
                        {
                            // 将里面的那条记录删除，重新插入
                            int index = v3_sport_type_data_biz.deleteDataByDay(UserConfig.getInstance(context)
                                    .getNewUID(), year * month + day + UserConfig.getInstance(context).getNewUID());
                            LogUtil.i("删除了" + index + "数据" + entity.toString());
                        }
                        entity.save();
                        // If the day's total row exists, its steps and calories are re-summed from
                        // the type table so they follow the newest live numbers. With no total
                        // row, nothing more happens.
                        TB_v3_sport_total_data historyData = v3_sport_historyData_biz.query_data_by_timeStamp(
                                UserConfig.getInstance(context).getNewUID() + "", year * month + day
                                        + UserConfig.getInstance(context).getNewUID());
                        if (historyData != null)
                        {
                            Map<String, Integer> v3data = v3_sport_type_data_biz.queryDataFromTB(
                                    UserConfig.getInstance(context).getNewUID() + "", year, month, day);
                            historyData.setTotal_steps(v3data.get("steps"));
                            historyData.setTotal_calorie(v3data.get("calories"));
                            // 条件是TimeStamp
                            historyData.updateAll("time_stamp=? and uid=?", historyData
                                    .getTime_stamp() + "", UserConfig.getInstance(context).getNewUID() + "");
                        }
                    }
                }
                else
                {
                    // History entries are kept only for the current calendar year. They are saved
                    // without the delete step used for live data, so each history packet adds a
                    // row.
                    if (currData.getYear() == Calendar.getInstance().get(Calendar.YEAR))
                    {
                        // v3保存到数据库
                        TB_v3_sport_type_data entity = new TB_v3_sport_type_data();
                        entity.setUid(UserConfig.getInstance(context).getNewUID());
                        // The date comes from the packet here, unlike the live branch.
                        int year = currData.getYear();
                        int month = currData.getMonth();
                        int day = currData.getDay();
                        entity.setYear(year);
                        entity.setMonth(month);
                        entity.setDay(day);
                        Calendar c = Calendar.getInstance();
                        c.set(year, month - 1, day);
                        int week = c.get(Calendar.WEEK_OF_YEAR);
                        entity.setWeek(week);
                        entity.setSport_type(currData.getSportType());
                        if (currData.getSportSteps() == null)
                        {
                            entity.setSteps(0);
                        }
                        else
                        {
                            entity.setSteps(Integer.parseInt(currData.getSportSteps()));
                        }

                        if (currData.getSportDistances() == null)
                        {
                            entity.setDistance(0.0f);
                        }
                        else
                        {
                            entity.setDistance(Float.parseFloat(currData.getSportDistances()));
                        }
                        entity.setCalorie(Float.parseFloat(currData.getSportCalories()));
                        entity.setCount(currData.getCount());
                        // The stamp matches the live branch, so the total row found below is the
                        // same one the live data updates.
                        entity.setTime(year * month + day + UserConfig.getInstance(context).getNewUID());
                        entity.save();
                        TB_v3_sport_total_data historyData = v3_sport_historyData_biz.query_data_by_timeStamp(
                                UserConfig.getInstance(context).getNewUID() + "", year * month + day
                                        + UserConfig.getInstance(context).getNewUID());
                        if (historyData != null)
                        {
                            Map<String, Integer> v3data = v3_sport_type_data_biz.queryDataFromTB(
                                    UserConfig.getInstance(context).getNewUID() + "", year, month, day);
                            historyData.setTotal_steps(v3data.get("steps"));
                            historyData.setTotal_calorie(v3data.get("calories"));
                            // 条件是TimeStamp
                            historyData.updateAll("time_stamp=? and uid=?", historyData
                                    .getTime_stamp() + "", UserConfig.getInstance(context).getNewUID() + "");
                        }
                    }
                }
                break;
            case 64:
                // Byte 4 is a command code from the band. Each known code becomes a broadcast or
                // an action on objects held by the application class. Unknown codes do nothing.
                int code = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 5));
                if (code == 0x01)
                {
                    // 自拍前台
                    Intent intent = new Intent("com.telrevio.healthy.ACTION_SELFIE_DATA");
                    context.sendBroadcast(intent);
                }
                else if (code == 0x02)
                {// 找手机
                    // Find-phone: the ringer mode is forced to normal, then the shared player held
                    // by the application class is started.
                    MelsaviaApplication.aManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    MelsaviaApplication.mPlayer.start();
                }
                else if (code == 0x09)
                {// 出菜单、中断音乐
                    Intent intent = new Intent("com.telrevio.healthy.ACTION_PHONE_STATUE_OUT");
                    context.sendBroadcast(intent);
                }
                else if (code == 0x08)
                {// 返回菜单、重新播放音乐
                    Intent intent = new Intent("com.telrevio.healthy.ACTION_PHONE_NORINGING");
                    context.sendBroadcast(intent);
                }
                else
                {
                    // For code 0x05, the break leaves the whole switch when isZeroOpenorclose is
                    // set. The checks after this one act only on 0x0c, 0x03 and 0x04.
                    if (code == 0x05)
                    {// 关
                        if (UserConfig.getInstance(context).isZeroOpenorclose())
                        {
                            break;
                        }
                    }
                    if (code == 0x0c)
                    {// 拨电话
                        Intent intent = new Intent("com.telrevio.healthy.ACTION_PHONE_ANSWER_RING");
                        context.sendBroadcast(intent);
                    }
                    else if (code == 0x03)
                    {// 长按语音
                        Intent intent = new Intent("com.telrevio.healthy.ACTION_VOICE_START");
                        context.sendBroadcast(intent);
                    }
                    else if (code == 0x04)
                    {// 单击语音
                        Intent intent = new Intent("com.telrevio.healthy.ACTION_VOICE_START");
                        context.sendBroadcast(intent);
                    }
                }
                break;
            // Device settings packet: one byte per setting from index 4, with bytes 6 and 9 not
            // read. Each flag is true when its byte is 1, except the clock flag at byte 7, where 0
            // means 24-hour. Bytes 10 and 11 are stored as plain numbers. Once saved, the change
            // is announced with EventDeviceState.
            case 25:
                UserConfig.getInstance(context).setLight((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 5))) == 1 ? true : false);
               UserConfig.getInstance(context).setGesture((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 5, 6))) == 1 ? true : false);
                UserConfig.getInstance(context).setIs24Hours((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8))) == 0 ? true : false);
                UserConfig.getInstance(context).setAutoSleep((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 8, 9))) == 1 ? true : false);
                UserConfig.getInstance(context).setBackLightStartTime((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 10, 11))));
                UserConfig.getInstance(context).setBackLightEndTime((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 11, 12))));
                UserConfig.getInstance(context).setIsInverseColor((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 12, 13))) == 1 ? true : false);
                UserConfig.getInstance(context).setIsEnglish((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 13, 14))) == 1 ? true : false);
                UserConfig.getInstance(context).setIsDisconnectTip((ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 14, 15))) == 1 ? true : false);
                UserConfig.getInstance(context).save(context);
                EventBus.getDefault().post(new EventDeviceState());
                break;
            case 66:
                // The payload after the 4-byte header is forwarded only when the application's
                // pelmenexLib flag is set.
                if (MelsaviaApplication.pelmenexLib) {

                    EventBus.getDefault().post(new PelmenexLib(Arrays.copyOfRange(datas, 4, datas.length)));
                }
                break;
            /**
             * 心率参数包
             */
            case 80:
                // Heart-rate parameter packet: bytes 4-7 are single-byte fields and bytes 8-9 a
                // version. The object is stored as JSON in V3_userConfig, and nothing goes to the
                // database.
                LogUtil.d(TAG_HeartRate , "心率参数: 0x" + Integer.toHexString(dataType));
                LogUtil.d(TAG_HeartRate , "心率参数" + byte2HexStr(datas));
                HeartRateParams params = new HeartRateParams();
                params.setHeartrateExist(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 5)));
                params.setStrong(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 5, 6)));
                params.setTime(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 6, 7)));
                params.setStatue(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8)));
                // The two version bytes are combined by the same ByteUtil helper that the
                // device-info packet uses for its four-byte version.
                params.setVersion(ByteUtil.bytesToIntForVersion(Arrays.copyOfRange(datas, 8, 10)));

              V3_userConfig.getInstance(context).setHeartrateStr(params.toJson());
                V3_userConfig.getInstance(context).save(context);

                break;
            /**
             * 心率数据
             */
            case 81:
                com.pelmenex.android_pelmenex_ble.utils.LogUtil.e( "心率数据解析开始 "+byte2HexStr(datas) );
                TB_heartrate_data hrData = new TB_heartrate_data();
                // The detail object is parsed from the whole packet before the date is checked.
                HeartRateDetail detial = HeartRateDetail.parse(datas,context);
              com.pelmenex.android_pelmenex_ble.utils.LogUtil.e("心率解析数据"+detial.toJson());
                hrData.setUid(UserConfig.getInstance(context).getNewUID());
                hrData.setData_from(UserConfig.getInstance(context).getDerviceName());
                // Same date encoding as type 40: year from 2000, month and day from zero.
                int year = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 6, 7)) + 2000;
                int month = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8)) + 1;
                int day = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 8, 9)) + 1;
                Calendar c = Calendar.getInstance();
                c.set(year, month - 1, day);
                int week = c.get(Calendar.WEEK_OF_YEAR);

                // A date whose three bytes all read 255 is skipped after parsing and logging, but
                // before any save. Unlike type 83, this packet never goes through the index check.
                if (year- 2000 == 255 && month - 1 == 255 && day - 1 == 255) {
                    break;
                }
                hrData.setYear(year);
                hrData.setMonth(month);
                hrData.setDay(day);
                hrData.setWeek(week);
                hrData.set_uploaded(0);
                // The stamp is year*month+day+uid, matching the sport tables. For example,
                // 2024-03-05 with uid 100 gives 6177.
                hrData.setTime_stamp( year*month+day +hrData.getUid());
                // The per-day row holds a JSON list of detail entries. With no row yet, one is
                // created holding a one-item list. With exactly one row, the stored list is read,
                // the new entry appended, and the row rewritten by stamp and uid. A count above
                // one changes nothing.
                if (v3_heartRateData_biz.query_data_exist(hrData.getUid() + "", hrData.getYear(), hrData
                        .getMonth(), hrData.getDay()) < 1) {
                    ArrayList<HeartRateDetail> list = new ArrayList<HeartRateDetail>();
                    list.add(detial);
                    Gson gson = new Gson();
                    hrData.setDetail_data(gson.toJson(list));
                    hrData.save();
                    LogUtil.i(hrData.toString());
                } else if (v3_heartRateData_biz.query_data_exist(hrData.getUid() + "", hrData.getYear(), hrData
                        .getMonth(), hrData.getDay()) == 1) {
                    // 更新
                    String hrDetial = v3_heartRateData_biz.query_heartrate_detial(hrData.getUid() + "", hrData
                            .getYear(), hrData.getMonth(), hrData.getDay());
                    LogUtil.i("心率数据库里数据：===============>" + hrDetial);
                    List<HeartRateDetail> list = Util.parseArray(hrDetial,HeartRateDetail.class);
                    list.add(detial);
                    Gson gson = new Gson();
                    hrData.setDetail_data(gson.toJson(list));
                    hrData.updateAll("time_stamp=? and uid=?", year*month+day +hrData.getUid() + "", hrData.getUid() + "");
                }

                com.pelmenex.android_pelmenex_ble.utils.LogUtil.e( "心率数据开始保存本地" );
                // The debug file is written only when the DEBUG flag is on. Any exception there is
                // printed and ignored, so packet handling carries on.
                String dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
                if (Constants.Debug.DEBUG){
                    try {
                        com.pelmenex.android_pelmenex_ble.utils.Util.write2SDFromInput("Melsavia/heart_sleep/",new com.pelmenex.android_pelmenex_ble.model.DateUtil().getYyyyMMddDate() + "heart_data_parse.txt"
                                ,com.pelmenex.android_pelmenex_ble.utils.Util.StringTOInputStream("\n"+dd+"\n:"+TimeUtil.getFormatedHM(detial.getStart_time())+" ---> " + TimeUtil.getFormatedHM(detial.getEnd_time())) );
                        com.pelmenex.android_pelmenex_ble.utils.LogUtil.e( "解析数据保存 51 "+byte2HexStr( datas) );
                        com.pelmenex.android_pelmenex_ble.utils.Util.saveDataCount(81,"parse");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            /**
             * 心率分时数据
             */
            case 83:
                // Hourly heart-rate packet. It needs at least 70 bytes, because byte 9 and the
                // next 60 bytes are read.
                com.pelmenex.android_pelmenex_ble.utils.LogUtil.d(TAG_HeartRate , "心率分时数据: 0x" + Integer.toHexString(dataType));
                com.pelmenex.android_pelmenex_ble.utils.LogUtil.d(TAG_HeartRate , "心率分时数据" + byte2HexStr(datas));
                TB_v3_heartRate_data_hours hoursData = new TB_v3_heartRate_data_hours();
                hoursData.setUid(UserConfig.getInstance(context).getNewUID());
                hoursData.setData_from(UserConfig.getInstance(context).getDerviceName());
                // The two-byte index at bytes 4-5 feeds the gap check. Bytes 6-8 hold the date as
                // in type 40, byte 9 is the hour, and bytes 10-69 hold the 60 readings.
                int index = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 6));
                int hourYear = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 6, 7)) + 2000;
                int hourMonth = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8)) + 1;
                int hourDay = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 8, 9)) + 1;
                int hour = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10));
                Calendar hourC = Calendar.getInstance();
                hourC.set(hourYear, hourMonth - 1, hourDay);
                int hourWeek = hourC.get(Calendar.WEEK_OF_YEAR);
                /*查找丢包*/
                reissue_package(index);
                if (hourYear - 2000 == 255 && hourMonth - 1 == 255 && hourDay - 1 == 255) {
                    break;
                }
                hoursData.setIndex(index);
                hoursData.setYear(hourYear);
                hoursData.setMonth(hourMonth);
                hoursData.setDay(hourDay);
                hoursData.setWeek(hourWeek);
                hoursData.setHours(hour);
                hoursData.set_uploaded(0);
                // The stamp is year*month + day*25 + hour + uid. For example, 2024-03-05 at hour
                // 14 with uid 100 gives 6072+125+14+100 = 6311.
                hoursData.setTime_stamp( hourYear*hourMonth+hourDay * 25+hour +hoursData.getUid());
                Integer[] time = new Integer[60];
                // Reading i is the single byte at 10+i.
                for (int i = 0; i < time.length; i++) {
                    time[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 10 + i, 11 + i));
                }
                Gson gson = new Gson();
                gson.toJson(time);
                // One row per user, date and hour. If none exists, a row is inserted. If exactly
                // one exists, its readings are overwritten with the new 60 values, without
                // merging. More than one is left alone.
                if (v3_heartRateHoursData_biz.query_data_exist(hoursData.getUid() + "", hoursData.getYear(),hoursData
                        .getMonth(), hoursData.getDay(), hoursData.getHours()) < 1) {
                    hoursData.setDetail_data(gson.toJson(time));
                    hoursData.save();
                    LogUtil.i(hoursData.toString());
                } else if (v3_heartRateHoursData_biz.query_data_exist(hoursData.getUid() + "", hoursData.getYear(),hoursData
                        .getMonth(), hoursData.getDay(), hoursData.getHours()) == 1) {
                    hoursData.setDetail_data(gson.toJson(time));
                    hoursData.updateAll("time_stamp=? and uid=?", "" +
                            (hourYear*hourMonth+hourDay * 25+hour +hoursData.getUid()), hoursData.getUid() + "");
                }
                break;
        }
    }

    /**
     * Required by CallbackHandler. The total and current values are not used here.
     */
    @Override
    public void heartTotalAndCur(int total, int curr)
    {
    }

    /**
     * Frames the goal bytes built in the type-26 branch into a band write packet. The device
     * helper adds a header formed from (1, 11) in front of the list.
     */
    public byte[] setSportGole(ArrayList<Byte> datas)
    {
        byte header = WristBandDevice.getInstance(context).form_Header(1, 11);
        return WristBandDevice.getInstance(context).writeWristBandDataByte(true, header, datas);
    }

    /**
     * Seventeen sport type codes. Goals for these are multiplied by ten when sent to the band, and
     * computeGoal adds up their goals for a weekday.
     */
    private int[] suportTypes = { 0x80, 0x81, 0x82, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89, 0x8A, 0x8B, 0x8C, 0x8E,
            0x8F, 0x90, 0x91 };

    /**
     * Type values whose goal rows computeGoal spreads over the week using each row's week mask.
     */
    private int[] indexTypes = { 1, 2, 3, 4, 5, 6 };

    /**
     * Total calorie goal for one weekday. First it adds the field's goal for each suportTypes
     * code. Then, for each indexTypes type, it splits every goal row's goal_cal evenly over the
     * days marked in its week mask and adds the share when index is one of those days. The type-40
     * branch passes 1 for Monday through 7 for Sunday.
     */
    private int computeGoal(String field, int index)
    {
        int dayCalTotal = 0;
        int flag = 0;
        for (int g = 0; g < suportTypes.length; g++)
        {
            dayCalTotal = dayCalTotal
                    + v3_sport_goalSportGroup_biz.query_goal("" + UserConfig.getInstance(context).getNewUID(),
                            suportTypes[g], field);
        }
        for (int j = 0; j < indexTypes.length; j++)
        {
            // 根据运动类型得到目标值和全体的week
            List<Map<String, Integer>> goalList = v3_sport_goalSportGroup_biz.queryCalAndWeek(
                    UserConfig.getInstance(context).getNewUID(), indexTypes[j]);
            for (int k = 0; k < goalList.size(); k++)
            {
                String repeat = "";
                // flag is reset for each goal row, so the count covers only that row's mask.
                flag = 0;
                // 取出每个的week根据转成2进制
                int week = (int) goalList.get(k).get("week");
                // The mask is read as binary text starting at its leftmost 1, which is skipped, so
                // position h is bit (length-1-h). For example, week 0b10000110 gives the text
                // 10000110, positions 5 and 6 are set, and flag becomes 2. A mask of 0 gives "0"
                // and counts nothing.
                repeat = Integer.toBinaryString(week & 0xFF);
                char[] ch = repeat.toCharArray();

                for (int h = 1; h < repeat.length(); h++)
                {
                    if (ch[h] == '1')
                    {
                        flag = flag + 1;
                    }
                }

                // 均分
                int cal = flag == 0 ? 0 : (int) goalList.get(k).get("goal_cal") / flag;
                // The share is added once when position index is marked. With the mask above,
                // index 5 or 6 receives 300 and any other index receives nothing from that row.
                for (int h = 1; h < repeat.length(); h++)
                {
                    if (ch[h] == '1' && (h == index))
                    {
                        dayCalTotal = dayCalTotal + cal;
                    }
                }
            }
        }
        return dayCalTotal;
    }

    // 防丢包的List<Integer>
    private ArrayList<Integer> indexs = new ArrayList<Integer>();
    /**
     * Indices already re-requested from the band. A later packet whose index is in this list is
     * treated as a refill and leaves the stored index unchanged.
     */
    private ArrayList<Integer> exchange = new ArrayList<Integer>();
    /**
     * Result of the latest membership test in reissue_package. Because it is a field, when
     * exchange is empty the test loop does not run and the value left by the previous call is
     * used.
     */
    private boolean flag;

    /**
     * Tracks the sequence index of incoming records against the last index saved in V3_userConfig
     * and asks the band again for skipped ones. Type-40 sleep and sport records and type-83 hourly
     * records all call it, so they share one counter. A step of exactly 1 only saves the index. A
     * step of 2 to 15 from a nonzero saved index also queues each skipped index. Any other step
     * resets the saved index to this one and clears both lists.
     */
    public void reissue_package(int index)
    {

            // Each pass stores the same contains result, so the loop only decides whether the test
            // runs at all.
            for (int j = 0; j < exchange.size(); j++)
            {
                if (exchange.contains(index))
                {
                    flag = true;
                }
                else
                {
                    flag = false;
                }

            }
            // An index above the saved one is new data, so refill bookkeeping is dropped. flag was
            // already taken from the list before this clear.
            if (index > V3_userConfig.getInstance(context).getIndex())
            {
                exchange.clear();
            }
            if (!flag)
            {
                if ((index - V3_userConfig.getInstance(context).getIndex()) == 1)
                {// 保存也是顺序
                    LogUtil.i("正常数据无丢包保存seq：" + index);
                    V3_userConfig.getInstance(context).setIndex(index);
                    V3_userConfig.getInstance(context).save(context);

                }
                else if (((index - V3_userConfig.getInstance(context).getIndex()) > 1)
                        && ((index - V3_userConfig.getInstance(context).getIndex()) <= 15)
                        && (V3_userConfig.getInstance(context).getIndex() != 0))
                {
                    // For example, a saved index of 10 and an index of 14 give soso 4, so 13, 12
                    // and 11 are queued, highest first. soso is at most 15, so at most 14 indices
                    // are queued per call.
                    int soso = (index - V3_userConfig.getInstance(context).getIndex());
                    if (soso > 15)
                    {
                        soso = 15;
                    }
                    LogUtil.i("当前" + index + "保存seq" + V3_userConfig.getInstance(context).getIndex());
                    for (int j = soso - 1; j >= 1; j--)
                    {
                        int temp = V3_userConfig.getInstance(context).getIndex() + j;
                        LogUtil.i("丢包数据seq加入集合：" + temp);
                        indexs.add(temp);
                    }
                    // 保存当前的索引值
                    V3_userConfig.getInstance(context).setIndex(index);
                    V3_userConfig.getInstance(context).save(context);
                }
                else
                {
                    // 保存当前的索引值
                    V3_userConfig.getInstance(context).setIndex(index);
                    // Reached for a step of 0 or less, a step above 15, or a saved index of 0. The
                    // new index becomes the base and any pending refill state is discarded.
                    V3_userConfig.getInstance(context).save(context);
                    // 清空缓存 重新组包数据
                    if (indexs.size() > 0)
                    {
                        indexs.clear();
                    }
                    if (exchange.size() > 0)
                    {
                        exchange.clear();
                    }
                }
                /* 根据集合来补传数据 */
                if (indexs.size() > 0)
                {
                    // The queued indices are copied into exchange first so their replies are
                    // recognised. Then one re-request per index is queued with the background
                    // writer, and the list is emptied after the last one.
                    LogUtil.i("==执行数据交换==");
                    exchange.addAll(indexs);
                    for (int l = 0; l < indexs.size(); l++)
                    {
                        // 类型运动，查询，index
                        LogUtil.i("补录数据序号：" + String.valueOf(indexs.get(l)));

                        // setWristBand_3BVersion_Dialydata builds the request for one index. The
                        // arguments 2 and false are the same for every refill.
                        byte[] data4 = WristBandDevice.getInstance(context).setWristBand_3BVersion_Dialydata(
                                2, false, indexs.get(l));
                        WriteOneDataTask task4 = new WriteOneDataTask(context, data4);
                        NewAgreementBackgroundThreadManager.getInstance().addTask(task4);
                        if (l == (indexs.size() - 1))
                        {
                            //数据补录结束
                            indexs.clear();
                        }
                    }

                }
            }

    }


    public static String byte2HexStr(byte[] b) {
        String hs="";
        String stmp="";
        for (int n=0;n<b.length;n++)
        {
            // The & 0xFF turns negative bytes into 0-255 before formatting, so 0xFF prints as ff
            // rather than ffffffff. A single digit gets a leading 0 below.
            stmp=(Integer.toHexString(b[n] & 0xFF));
            if (stmp.length()==1) {
                hs=hs+"0X0"+stmp+" ";
            }
            else {
                hs=hs+"0X"+stmp+" ";
            }
        }

        return hs.toUpperCase();
    }

}
