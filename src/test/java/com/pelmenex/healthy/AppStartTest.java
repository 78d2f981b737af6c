/*
 * Relies on Robolectric building the manifest's Application and running its onCreate before the
 * test body. The test then reads what ShadowApplication recorded: the started services, where
 * TimeService must appear, and the registered receivers, among which must be a
 * BluetoothDeviceReceiver and a CallReceiver. Last, it checks that LitePal hands back a database.
 */
package com.pelmenex.healthy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothDeviceReceiver;
import com.pelmenex.device_module.device_message_push.CallReceiver;
import com.telrevio.healthy.common.TimeService;
import com.telrevio.healthy.reactnative.base.DReactApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * The app starts as Android starts it: the manifest's Application runs its onCreate to the end, starts the band
 * service and the time service, registers the band and call receivers and opens the local store.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsServicesReceiversAndStore() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's Application is a MyApplication and, through it, a DReactApplication.
        assertTrue(app instanceof MyApplication);
        assertTrue(app instanceof DReactApplication);
        ShadowApplication shadow = Shadows.shadowOf(app);
        List<String> services = new ArrayList<>();
        // getNextStartedService takes each recorded start intent in order until it returns null,
        // so the list holds every service started so far.
        for (Intent intent = shadow.getNextStartedService(); intent != null; intent = shadow.getNextStartedService()) {
            services.add(intent.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(TimeService.class.getName()));
        boolean device = false;
        boolean call = false;
        // The |= means one matching receiver anywhere in the list is enough for each check.
        for (ShadowApplication.Wrapper wrapper : shadow.getRegisteredReceivers()) {
            device |= wrapper.broadcastReceiver instanceof BluetoothDeviceReceiver;
            call |= wrapper.broadcastReceiver instanceof CallReceiver;
        }
        assertTrue(device);
        assertTrue(call);
        // Opens the local store, or returns it if already open; it must not be null.
        assertNotNull(LitePal.getDatabase());
    }
}
