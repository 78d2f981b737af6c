package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.stub.device.Wristband;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older device manager: a tap on the wheel searches, the stand-in band shows up in the
 * list, and choosing it stores it as the user's band, connects to it and goes back to the home
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerActivityTest {

    /** The band device is a process-wide singleton: the link and the screen's listeners go with the test. */
    @After
    public void forgetTheScreen() {
        WristBandDevice.getInstance(RuntimeEnvironment.getApplication()).setBleConnectAndScanListener(null, null);
        WristBandDevice.getInstance(RuntimeEnvironment.getApplication()).disconnect();
    }

    @Test
    public void aFoundBandIsChosenAndConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserConfig.getInstance(app).clear(app);
        // set by the launcher for a user who has used the app before
        UserConfig.getInstance(app).setConnectOk("YY");
        Wristband band = new Wristband(app, "I7PR-5A11", "C4:7C:8D:6A:11:22", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        band.powerOn();
        Robolectric.setupService(BleService.class);
        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();

        activity.findViewById(R.id.progress_bar_loading).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        band.advertise(-60);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.dervice_manager_list);
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        for (int i = 0; i < 100 && !WristBandDevice.getInstance(app).isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(WristBandDevice.getInstance(app).isConnected());
        assertEquals("I7PR-5A11", UserConfig.getInstance().getDerviceName());
        assertEquals("C4:7C:8D:6A:11:22", UserConfig.getInstance().getDerviceAddress());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
