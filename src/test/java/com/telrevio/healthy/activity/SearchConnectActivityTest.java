/*
 * Powers on a simulated Wristband and sets up the BLE service, then picks the third row of the
 * model list. It follows the started intent into SearchConnectActivity with model "i7". The band
 * advertises only after the search screen is running, so it shows up in the found list. Choosing
 * it is then followed until BluetoothUtil reports a connection to the band's address.
 */
package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.stub.device.Wristband;
import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.BluetoothUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The older pairing path: the model picker opens the band search for the chosen model, which
 * lists the stand-in band of that model and binds it when chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchConnectActivityTest {

    @Test
    public void theChosenModelsBandIsFoundAndBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the config means no band is stored before the search.
        UserConfig.getInstance(app).clear(app);
        UserConfig.getInstance(app).setConnectOk("YY");
        // The name and address given here are what the found list offers and what BluetoothUtil
        // must report after binding.
        Wristband band = new Wristband(app, "I7PR-5A11", "C4:7C:8D:6A:11:22", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        band.powerOn();
        Robolectric.setupService(BleService.class);

        SearchDeviceActivity picker = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        ListView models = (ListView) picker.findViewById(R.id.device_manager_list);
        // Position 2, the third model row, is expected to start the search with model "i7".
        models.performItemClick(null, 2, 2);
        Intent search = shadowOf(picker).getNextStartedActivity();
        assertEquals(SearchConnectActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("i7", search.getStringExtra("model"));

        ActivityController<SearchConnectActivity> screen = Robolectric.buildActivity(SearchConnectActivity.class, search).setup();
        SearchConnectActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Advertises at an RSSI of -60 after the screen has started, then idles so the found list
        // is updated.
        band.advertise(-60);
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = (ListView) activity.findViewById(R.id.dervice_manager_list);
        assertEquals(1, found.getAdapter().getCount());

        found.performItemClick(null, 0, 0);
        // The connection completes over the looper and other threads: up to 100 rounds of 100 ms
        // of looper time plus a 20 ms sleep each.
        for (int i = 0; i < 100 && !BluetoothUtil.isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(BluetoothUtil.isConnected());
        assertEquals("C4:7C:8D:6A:11:22", BluetoothUtil.getDeviceAddress());
        // the screen's band receiver is a process-wide registration: it goes with the screen
        screen.pause().stop().destroy();
        BluetoothUtil.disconnect(false);
        // Runs the callbacks that the disconnect posts before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
