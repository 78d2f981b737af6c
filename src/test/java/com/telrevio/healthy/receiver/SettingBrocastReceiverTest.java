/*
 * Checks two receivers under Robolectric. Delivering BOOT_COMPLETED to SettingBrocastReceiver must
 * start TimeService. Creating the NotificationMonitorTest service must register exactly one
 * receiver for its ACTION_NLS_CONTROL action, and that receiver must carry RECEIVER_NOT_EXPORTED.
 */
package com.telrevio.healthy.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.telrevio.healthy.common.TimeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's boot starts the app's timer service again; the notification listener's commands come from the app alone. */
@RunWith(RobolectricTestRunner.class)
public class SettingBrocastReceiverTest {

    @Test
    public void bootStartsTheTimerService() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing earlier starts means the next started service is the one this broadcast starts.
        shadowOf(app).clearStartedServices();
        new SettingBrocastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TimeService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theNotificationListenersCancelCommandsAreNotExported() {
        Application app = RuntimeEnvironment.getApplication();
        // Creating the service runs its onCreate, where it registers its receivers with the
        // application.
        Robolectric.buildService(NotificationMonitorTest.class).create();
        int found = 0;
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.getIntentFilter().hasAction(NotificationMonitorTest.ACTION_NLS_CONTROL)) {
                // Each receiver for that action must be registered with RECEIVER_NOT_EXPORTED, and
                // the count below requires exactly one.
                assertTrue((registered.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
                found++;
            }
        }
        assertEquals(1, found);
    }
}
