package com.telrevio.healthy.biz.V3_scheduleData_biz;

import android.content.Context;

import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Writes schedules to the band: command 0x15 (settings group, beside the alarm command 0x14) with
 * slot, year - 2000, month, day, hour, minute and up to 12 bytes of the item text; a slot with a
 * zero date is cleared. The band keeps at most getMaxSetableNum() schedules.
 */
public class V3_scheduleData_biz {

    private static final String TAG = "V3_scheduleData_biz";
    private static V3_scheduleData_biz instance;
    private Context mContext;
    private int maxSetableNum = 4;

    private V3_scheduleData_biz(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized V3_scheduleData_biz getInstance(Context context) {
        if (instance == null) {
            instance = new V3_scheduleData_biz(context);
        }
        return instance;
    }

    public int getMaxSetableNum() {
        return maxSetableNum;
    }

    public void setMaxSetableNum(int maxSetableNum) {
        this.maxSetableNum = maxSetableNum;
    }

    /** Writes the schedule into band slot index; false when no band is connected. */
    public boolean writeSchedule(int index, TB_schedulestatue schedule) {
        ArrayList<Byte> data = new ArrayList<>();
        data.add((byte) index);
        data.add((byte) (schedule.getYear() - 2000));
        data.add((byte) schedule.getMonth());
        data.add((byte) schedule.getDay());
        data.add((byte) schedule.getHour());
        data.add((byte) schedule.getMinute());
        byte[] text = schedule.getText() == null ? new byte[0] : schedule.getText().getBytes(Charset.forName("UTF-8"));
        int end = Math.min(text.length, 12);
        while (end < text.length && end > 0 && (text[end] & 0xC0) == 0x80) {
            end--;
        }
        for (int i = 0; i < end; i++) {
            data.add(text[i]);
        }
        return write(data);
    }

    /** Clears band slot index. */
    public boolean clearSchedule(int index) {
        ArrayList<Byte> data = new ArrayList<>();
        data.add((byte) index);
        for (int i = 0; i < 5; i++) {
            data.add((byte) 0);
        }
        return write(data);
    }

    private boolean write(ArrayList<Byte> data) {
        if (!BluetoothUtil.isConnected()) {
            return false;
        }
        LogUtil.d(TAG, "write schedule slot " + data.get(0));
        BackgroundThreadManager.getInstance().addWriteData(mContext,
                ProcessDataImpl.writeWristBandDataByte(true, ProcessDataImpl.form_Header(1, 5), data));
        return true;
    }
}
