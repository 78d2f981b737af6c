package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.BleReceiverHelper;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BaseBleReceiver;
import com.pelmenex.stub.device.Wristband;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.ScheduleUtil;

import org.junit.Test;
import org.litepal.LitePal;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Job 18: with the band connected, an alarm and a schedule made on the edit screen are handed
 * over (ScheduleUtil), saved by ScheduleManager as the schedule screens do, and listed for their
 * day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class EditScheduleActivityTest {

    private static void connectBand(Application app) throws Exception {
        Wristband band = new Wristband(app, "I7PR-5A11", "C4:7C:8D:6A:11:22", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        band.powerOn();
        Robolectric.setupService(BleService.class);
        final List<WristBand> found = new ArrayList<>();
        BleReceiverHelper.registerBleReceiver(app, new BaseBleReceiver() {
            @Override
            protected void onWristBandFindNewAgreement(WristBand dev) {
                found.add(dev);
            }
        });
        AndroidBle ble = AndroidBle.getInstance();
        ble.startScan();
        band.advertise(-60);
        shadowOf(Looper.getMainLooper()).idle();
        ble.setWristBand(found.get(0));
        ble.connect();
        for (int i = 0; i < 200 && !BluetoothUtil.isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(BluetoothUtil.isConnected());
    }

    private static int save(Intent intent, String item) {
        EditScheduleActivity activity = Robolectric.buildActivity(EditScheduleActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.schedule_item)).setText(item);
        activity.findViewById(R.id.schedule_btn_save).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void alarmAndScheduleAreSavedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        UserConfig.getInstance(app);
        connectBand(app);
        ScheduleManager manager = ScheduleManager.getInstance();

        // a new alarm in the first free slot, at the time the editor proposes (now), no repeat
        int slot = manager.isAddAlarm();
        assertEquals(0, slot);
        Calendar now = Calendar.getInstance();
        Intent alarm = new Intent(app, EditScheduleActivity.class).putExtra("requestmode", 12).putExtra("ID", slot)
                .putExtra("calyear", now.get(Calendar.YEAR)).putExtra("calmonth", now.get(Calendar.MONTH) + 1)
                .putExtra("calday", now.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, save(alarm, "Run"));
        manager.addAlarm(ScheduleUtil.dataID, ScheduleUtil.dataByteWeek, ScheduleUtil.dataHour, ScheduleUtil.dataMinute,
                ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
        List<TB_Alarmstatue> alarms = manager.getSelectedDayAlarmData(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_WEEK) - 1);
        assertEquals(1, alarms.size());
        assertEquals("Run", alarms.get(0).getAc_String());
        assertEquals(1, alarms.get(0).getOpenState());
        assertEquals(1, manager.isAddAlarm());

        // a schedule tomorrow at the current time of day
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        int y = tomorrow.get(Calendar.YEAR), m = tomorrow.get(Calendar.MONTH) + 1, d = tomorrow.get(Calendar.DAY_OF_MONTH);
        Intent schedule = new Intent(app, EditScheduleActivity.class).putExtra("requestmode", 13)
                .putExtra("calyear", y).putExtra("calmonth", m).putExtra("calday", d);
        assertEquals(11, save(schedule, "Dentist"));
        manager.addSchedule(ScheduleUtil.dataYear, ScheduleUtil.dataMonth, ScheduleUtil.dataDay, ScheduleUtil.dataHour,
                ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
        List<TB_schedulestatue> day = manager.getSelectedDayScheduleData(y, m, d);
        assertEquals(1, day.size());
        assertEquals("Dentist", day.get(0).getText());
        assertEquals("Dentist", manager.getCurEffectLastTime().getText());
        // the same minute is taken now
        String uid = String.valueOf(UserConfig.getInstance().getNewUID());
        assertEquals(false, ScheduleUtil.isChangSchedule(uid, y, m, d, ScheduleUtil.dataHour, ScheduleUtil.dataMinute));

    }
}
