/*
 * Sends alarm changes to the band only while Bluetooth is connected. For devices SuperBleSDK
 * reports as ZG, it copies pending mode and number values into the stored alarm row and resends
 * the whole alarm and schedule set through ZGBaseUtils; other devices get a single alarm command.
 */
package com.telrevio.healthy.biz.V3_alarmData_biz;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import org.litepal.crud.DataSupport;

public class V3_alarmData_biz {

    private Context mContext;
    private String TAG = "V3_alarmData_biz";

    public V3_alarmData_biz(Context context) {
        mContext = context;
    }

    public void closeAlarm(int id) {
        if (BluetoothUtil.isConnected()) {
            if (SuperBleSDK.isZG(mContext)) {
                // ZG devices get the full alarm and schedule set rather than a close for this id.
                ZGBaseUtils.updateAlarmAndSchedule(mContext);
            } else {
                SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).closeAlarm(id, mContext);
                LogUtil.d(TAG, "closeAlarm");
            }
        }
    }

    public void writeAlarm(int id, int weekRepeat, int timeHour, int timeMin, String tag) {
        if (BluetoothUtil.isConnected()) {
            if (SuperBleSDK.isZG(mContext)) {
                // weekRepeat, timeHour, timeMin and tag go unused here; the row is found by the
                // current user's UID and Ac_Idx equal to id.
                TB_Alarmstatue tb_alarmstatue = DataSupport.where("UID=? AND Ac_Idx=?", "" + UserConfig.getInstance().getNewUID(), String.valueOf(id)).findFirst(TB_Alarmstatue.class);
                if (tb_alarmstatue != null) {
                    KLog.e("更新知格类中 mode  number " + tb_alarmstatue);
                    // -1 marks an unset value, so zg_number and zg_mode change only when both
                    // pending values are set.
                    if (ZGBaseUtils.alarm_number1 != -1 && ZGBaseUtils.alarm_mode1 != -1) {
                        tb_alarmstatue.setZg_number(ZGBaseUtils.alarm_number1);
                        tb_alarmstatue.setZg_mode(ZGBaseUtils.alarm_mode1);
                    }
                    tb_alarmstatue.save();
                    ZGBaseUtils.setAlarmScheduleModeNumber(-1, -1);
                }
                ZGBaseUtils.updateAlarmAndSchedule(mContext);
            } else {
                SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).writeAlarmClock(mContext,id, weekRepeat, timeHour, timeMin, tag);
                LogUtil.d(TAG, "writeAlarm Pelmenex");
            }
        }
    }


    private byte readAlarmHeader;
    private byte writeAlarmHeader;

    private byte int2byte(int number) {
        // Keeps the low eight bits, so 300 becomes 44.
        return (byte) (number & 0xff);
    }

}
