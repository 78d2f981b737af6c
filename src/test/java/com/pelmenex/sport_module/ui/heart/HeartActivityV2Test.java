/*
 * Fills today's heart rate through the real sync path, then checks what HeartActivityV2 draws from
 * it. A simulated Wristband gets one hour of per-minute values and is powered on. The BLE service,
 * a single data parse receiver and AndroidBle then connect to it, and the main looper is driven
 * until SyncData reports 100. Only after that is the page built, so its statistics and zone list
 * read the stored hour.
 */
package com.pelmenex.sport_module.ui.heart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.device_module.common.BaseActionUtils;
import com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothDataParseReceiver;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.calendar.CalendarShowHanlder;
import com.pelmenex.stub.device.Wristband;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.SyncData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/** The V2 heart page shows the day's heart rate that the band sync stored: statistics, zones, chart. */
@RunWith(RobolectricTestRunner.class)
public class HeartActivityV2Test {

    @Test
    public void syncedHourShowsAsTheDaysHeartRate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same name and address are given to the WristBand handed to AndroidBle below.
        Wristband band = new Wristband(app, "I7PR-5A12", "C4:7C:8D:6A:11:33", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        int[] minutes = new int[60];
        // Minutes 0 to 29 cycle through 70 to 79 three times, and minutes 30 to 59 are all 120.
        // The mean is (3 x 745 + 30 x 120) / 60 = 5835 / 60 = 97.25, shown as 97, with a lowest of
        // 70 and a highest of 120.
        for (int i = 0; i < 60; i++) {
            minutes[i] = i < 30 ? 70 + i % 10 : 120;
        }
        band.addHeartRateHour(Calendar.getInstance(), 8, minutes);
        band.powerOn();
        Robolectric.setupService(BleService.class);
        // Stopped before connecting, so that the progress polled below comes from the sync this
        // connect starts.
        SyncData.getInstance().stopSyncDataAll();
        MelsaviaApplication.isBackground = false;
        oneParseReceiver(app);
        AndroidBle ble = AndroidBle.getInstance();
        ble.setWristBand(new WristBand("I7PR-5A12", "C4:7C:8D:6A:11:33", -60));
        ble.connect();
        // At most 300 rounds of 100 ms of looper time plus a 20 ms real sleep, until progress
        // reaches 100. The sleep lets work off the main thread run between rounds.
        for (int i = 0; i < 300 && SyncData.getInstance().getProgress() < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A final idle drains what the last round queued before the link is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        ble.disconnect();

        // Built only after the sync, so its first load already finds the stored hour.
        ActivityController<HeartActivityV2> controller = Robolectric.buildActivity(HeartActivityV2.class).setup();
        HeartActivityV2 screen = controller.get();
        assertEquals("97", text(screen, R.id.tv_avg));
        assertEquals("70", text(screen, R.id.tv_lowest));
        assertEquals("120", text(screen, R.id.tv_highest));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        // zones of 220 (no age yet): 30 minutes below 110, 30 at 110-132
        RecyclerView zones = screen.findViewById(R.id.recycler_view);
        // The adapter is cast to SportHeartAdapter to reach its entries; the first two each hold
        // 30 minutes, one per half of the hour set above.
        assertEquals(6, zones.getAdapter().getItemCount());
        assertEquals(30, ((com.pelmenex.sport_module.ui.heart.adapter.SportHeartAdapter) zones.getAdapter()).getData().get(0).activity);
        assertEquals(30, ((com.pelmenex.sport_module.ui.heart.adapter.SportHeartAdapter) zones.getAdapter()).getData().get(1).activity);
        controller.pause().stop().destroy();
        // the page leaves its calendar to the next data page; this test leaves none
        CalendarShowHanlder.getCalendarShowHanlder().destory();
    }

    private static String text(HeartActivityV2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** One parse receiver in the process-wide LocalBroadcastManager, as in a running app. */
    @SuppressWarnings("unchecked")
    private static void oneParseReceiver(Application app) throws Exception {
        // LocalBroadcastManager offers no public way to list its receivers, so its private
        // mReceivers map is read by reflection.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        Map<BroadcastReceiver, ?> receivers = (Map<BroadcastReceiver, ?>) field.get(manager);
        // The keys are copied first so that unregisterReceiver can change the map while the loop
        // is still running.
        for (BroadcastReceiver receiver : new ArrayList<>(receivers.keySet())) {
            // The class matched here lives in com.telrevio.healthy.receiver, while the one
            // registered below comes from the device module. Any instance of the former is removed
            // before the latter goes in.
            if (receiver instanceof com.telrevio.healthy.receiver.BluetoothDataParseReceiver) {
                manager.unregisterReceiver(receiver);
            }
        }
        // Registered with the filter from BaseActionUtils, so it receives the actions listed
        // there.
        manager.registerReceiver(new BluetoothDataParseReceiver(), BaseActionUtils.getIntentFilter());
    }
}
