/*
 * Runs a whole data sync between the app and a simulated Wristband under Robolectric. The band is
 * loaded with records and powered on. BleService is set up, and AndroidBle connects to it by the
 * same name and MAC. The broadcast receiver then drives the sync while the test advances the main
 * looper until EventBus delivers a SyncDataEvent that reports stop. Finally it counts the rows
 * LitePal stored under the user's uid in each table.
 */
package com.telrevio.healthy.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Looper;

import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.device_module.common.BaseActionUtils;
import com.pelmenex.stub.device.Wristband;
import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_heartRate_data_hours;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.SyncDataEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A data sync with the stand-in wristband, as the app runs it once the band takes commands: the
 * sync info, then every sport/sleep, heart-rate and hourly heart-rate record the band holds, each
 * stored in its table.
 */
@RunWith(RobolectricTestRunner.class)
public class BandDataSyncTest {

    /**
     * Filled by onEvent on the main looper as the test idles it; the loop below only reads the
     * last entry.
     */
    private final List<SyncDataEvent> events = new ArrayList<>();

    /**
     * EventBus (de.greenrobot 2.x) finds subscriber methods by the name onEvent, so this must stay
     * public and keep that name.
     */
    public void onEvent(SyncDataEvent event) {
        events.add(event);
    }

    @Test
    public void syncFetchesAndStoresEveryRecordTheBandHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Name and MAC match the WristBand handed to AndroidBle below, so the connect reaches this
        // band.
        Wristband band = new Wristband(app, "I7PR-5A11", "C4:7C:8D:6A:11:22", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        Calendar today = Calendar.getInstance();
        // One sport record of type 0x81 from minute 480 to 540, which is 08:00 to 09:00, with 4200
        // steps; the asserts later expect exactly these values back.
        band.addSport(today, 0x81, 480, 540, 4200, 1850, 3100, 12, 45);
        band.addSleep(today, 60, 150, 3, 90);
        band.addSleep(today, 150, 330, 4, 180);
        band.addHeartRate(today, 0x81, 480, 540, 1850, new int[]{10, 20, 20, 10, 0},
                new int[]{300, 600, 600, 350, 0}, new int[]{95, 118, 135, 152, 0});
        int[] minutes = new int[60];
        for (int i = 0; i < 60; i++) {
            // Values cycle 70 to 79: minute 0 gives 70, minute 13 gives 73, minute 59 gives 79.
            minutes[i] = 70 + i % 10;
        }
        band.addHeartRateHour(today, 8, minutes);
        band.powerOn();
        Robolectric.setupService(BleService.class);
        // Stops any sync left from before, so the progress and events measured belong to this
        // connect.
        SyncData.getInstance().stopSyncDataAll();
        // the app is in the foreground: a connect runs the full settings and data sync
        MelsaviaApplication.isBackground = false;
        EventBus.getDefault().register(this);

        // Without this, a receiver left registered by another test would handle each band message
        // too, and rows could be stored twice.
        oneParseReceiver(app);
        // MyApplication re-broadcasts the band's events to its BluetoothDataParseReceiver, whose
        // init starts the sync; the parse biz stores each record the band sends
        AndroidBle ble = AndroidBle.getInstance();
        ble.setWristBand(new WristBand("I7PR-5A11", "C4:7C:8D:6A:11:22", -60));
        ble.connect();
        // At most 300 rounds. Each one moves the looper's clock ahead 100 ms and sleeps 20 ms of
        // real time so band threads can answer. The loop ends once the newest event reports stop.
        for (int i = 0; i < 300 && (events.isEmpty() || !events.get(events.size() - 1).isStop()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A last idle runs work posted after the stop event, before the subscriber is removed and
        // the band disconnected.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        ble.disconnect();

        assertEquals(100, (int) SyncData.getInstance().getProgress());
        assertTrue(events.get(events.size() - 1).isStop());
        // Rows are looked up under the uid UserConfig holds, as a string for LitePal's where
        // clause.
        String uid = String.valueOf(UserConfig.getInstance(app).getNewUID());
        List<TB_v3_sport_data> sport = DataSupport.where("uid=?", uid).find(TB_v3_sport_data.class);
        assertEquals(1, sport.size());
        assertEquals(0x81, sport.get(0).getSport_type());
        assertEquals(4200, sport.get(0).getSteps());
        // Two sleep records and one heart-rate record were added, so those counts must match
        // exactly; an extra row would mean a record was stored twice.
        assertEquals(2, DataSupport.where("uid=?", uid).count(TB_v3_sleep_data.class));
        assertEquals(1, DataSupport.where("uid=?", uid).count(TB_heartrate_data.class));
        List<TB_v3_heartRate_data_hours> hours = DataSupport.where("uid=?", uid).find(TB_v3_heartRate_data_hours.class);
        assertEquals(1, hours.size());
        assertEquals(8, hours.get(0).getHours());
    }

    /**
     * Each test's MyApplication registers its parse receiver with the process-wide
     * LocalBroadcastManager: keep one, as in a running app.
     */
    @SuppressWarnings("unchecked")
    public static void oneParseReceiver(Application app) throws Exception {
        // LocalBroadcastManager offers no way to list receivers, so its private mReceivers map is
        // read by reflection.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        Map<BroadcastReceiver, ?> receivers = (Map<BroadcastReceiver, ?>) field.get(manager);
        // The keys are copied first because unregisterReceiver changes the map while it is being
        // iterated.
        for (BroadcastReceiver receiver : new ArrayList<>(receivers.keySet())) {
            if (receiver instanceof BluetoothDataParseReceiver) {
                manager.unregisterReceiver(receiver);
            }
        }
        // The device module's parse receiver is registered with BaseActionUtils' filter after this
        // package's receivers are removed.
        manager.registerReceiver(new com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothDataParseReceiver(),
                BaseActionUtils.getIntentFilter());
    }
}
