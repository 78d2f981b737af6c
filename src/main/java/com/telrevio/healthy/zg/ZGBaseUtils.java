package com.telrevio.healthy.zg;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.SendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.zg.ZG_BaseInfo;
import com.telrevio.healthy.receiver.parse_data_handle.ZGDataParsePresenter;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.WriteDataUtils;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Helpers for ZG bands (SDK type SuperBleSDK.ZG of the bound band).
 */
public class ZGBaseUtils {
    /** Alarm slots a ZG band keeps. */
    private static final int ALARM_SLOTS = 8;

    /** Vibration mode and count chosen for the alarm being edited, -1 while none is. */
    public static int alarm_mode1 = -1;
    public static int alarm_number1 = -1;

    /** Progress (percent) of the ZG band's data sync the home page shows; 0 when none runs. */
    public static int progress_date = 0;

    /** Whether the band's data sync is running (SyncData's state). */
    public static boolean isSysnc() {
        return com.telrevio.healthy.moldel.SyncData.getInstance().isSyncDataInfo();
    }

    /** Whether the bound band is driven by the ZG SDK. */
    public static boolean isZG() {
        return SuperBleSDK.isZG(MelsaviaApplication.getContext());
    }

    public static void setAlarmScheduleModeNumber(int mode, int number) {
        alarm_mode1 = mode;
        alarm_number1 = number;
    }

    /** Writes every stored alarm of the signed-in user to its slot (an alarm switched off has no weekdays). */
    public static void updateAlarmAndSchedule(Context context) {
        SendBluetoothCmdImpl cmd = SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        for (TB_Alarmstatue alarm : alarms()) {
            int week = alarm.getOpenState() == 0 ? 0 : alarm.getAc_Conf() & 0xff;
            cmd.writeAlarmClock(context, alarm.getAc_Idx(), week, alarm.getAc_Hour(), alarm.getAc_Minute(), alarm.getAc_String());
        }
    }

    /** Clears the band's alarm slots that hold no stored alarm. */
    public static void clearExtraAlarmSchedule() {
        Context context = MelsaviaApplication.getContext();
        boolean[] used = new boolean[ALARM_SLOTS];
        for (TB_Alarmstatue alarm : alarms()) {
            if (alarm.getAc_Idx() >= 0 && alarm.getAc_Idx() < ALARM_SLOTS) {
                used[alarm.getAc_Idx()] = true;
            }
        }
        for (int id = 0; id < ALARM_SLOTS; id++) {
            if (!used[id]) {
                SuperBleSDK.getSDKSendBluetoothCmdImpl(context).closeAlarm(id, context);
            }
        }
    }

    private static List<TB_Alarmstatue> alarms() {
        return DataSupport.where("UID=?", "" + UserConfig.getInstance().getNewUID()).find(TB_Alarmstatue.class);
    }

    /** Keeps a ZG setting's time range (e.g. key_sit_long_time) as "HH:00-HH:00". */
    public static void updateSendKeyTime(Context context, String key, int startHour, int endHour) {
        ZGDataParsePresenter.updateZGBaseInfo(key, String.format(java.util.Locale.ENGLISH, "%02d:00-%02d:00", startHour, endHour));
    }

    /** The start hour of a setting's "HH:mm-HH:mm" range, -1 when none is kept. */
    public static int getStartHourByKey(String key) {
        return hourOfRange(key, 0);
    }

    /** The end hour of a setting's "HH:mm-HH:mm" range, -1 when none is kept. */
    public static int getEndHourByKey(String key) {
        return hourOfRange(key, 1);
    }

    private static int hourOfRange(String key, int part) {
        ZG_BaseInfo info = ZGDataParsePresenter.getZGBaseInfoByKey(key);
        String[] range = info == null || info.getContent() == null ? new String[0] : info.getContent().split("-");
        try {
            return Integer.parseInt(range[part].split(":")[0].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Asks the band for its hardware features (kept as key_hardinfo when they arrive). */
    public static void getFirmwareInformation(Context context) {
        BackgroundThreadManager.getInstance().addWriteData(context,
                SuperBleSDK.getSDKSendBluetoothCmdImpl(context).getHardwareFeatures());
    }

    /** Heart-rate warning of a ZG band: status 0 off, else on, with its bounds. */
    public static void setHeartAlarm(Context context, int status, int high, int low) {
        BackgroundThreadManager.getInstance().addWriteData(context,
                SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setHeartRateWarming(status != 0, high, low, 30, 2));
    }

    /** Wrist-light gesture of a ZG band (status 0 off) with its hours, in the band's switch block. */
    public static void setGesture(Context context, int status, int startHour, int endHour) {
        UserConfig.getInstance(context).setGesture(status != 0);
        UserConfig.getInstance(context).setWristLightStartTime(startHour);
        UserConfig.getInstance(context).setWristLightEndTime(endHour);
        WriteDataUtils.wristDataToDevice(context);
    }

    /** Time format of a ZG band: 0 24-hour, 1 12-hour. */
    public static void setTimeDisplay(Context context, int mode) {
        UserConfig.getInstance(context).setIs24Hours(mode == 0);
        WriteDataUtils.wristDataToDevice(context);
    }

    /** Language of a ZG band: 1 English, 0 Chinese. */
    public static void setLanguage(Context context, int language) {
        UserConfig.getInstance(context).setIsEnglish(language == 1);
        WriteDataUtils.wristDataToDevice(context);
    }

    /** Automatic heart-rate measuring of a ZG band (status 0 off) within its hours. */
    public static void setAutoHeart(Context context, int status, int startHour, int endHour) {
        UserConfig.getInstance(context).setAutoHeart(status != 0);
        WriteDataUtils.wristDataToDevice(context);
        send(context, 5, 5, status, startHour, endHour);
    }

    /** Vibration modes of every alert (ShakeSettingActivity's choices) to a ZG band. */
    public static void setShakeModel(Context context) {
        WriteDataUtils.writeShakeModeToWrist(context);
    }

    /** Incoming-call alerts of a ZG band: 1 on, 0 off. */
    public static void setPhoneCallStatus(Context context, int status) {
        send(context, 4, 1, status);
    }

    /** Message alerts of a ZG band: 1 on, 0 off. */
    public static void setMsgNotificationSwitch(Context context, int status) {
        send(context, 4, 2, status);
    }

    /** Hours in which a ZG band shows calls (kept as key_phone_call_time). */
    public static void setPhoneAlertTime(Context context, int startHour, int endHour) {
        updateSendKeyTime(context, "key_phone_call_time", startHour, endHour);
        send(context, 4, 3, startHour, endHour);
    }

    /** Hours in which a ZG band shows messages (kept as key_push_alert_time). */
    public static void setNotifyMsgTime(Context context, int startHour, int endHour) {
        updateSendKeyTime(context, "key_push_alert_time", startHour, endHour);
        send(context, 4, 4, startHour, endHour);
    }

    /** One command (group, id) with one byte per value, as SendBluetoothCmdImpl frames them. */
    private static void send(Context context, int group, int id, int... values) {
        byte[] payload = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            payload[i] = (byte) values[i];
        }
        java.util.ArrayList<byte[]> datas = new java.util.ArrayList<byte[]>();
        datas.add(payload);
        BackgroundThreadManager.getInstance().addWriteData(context,
                ProcessDataImpl.writeWristBandData(true, ProcessDataImpl.form_Header(group, id), datas));
    }
}
