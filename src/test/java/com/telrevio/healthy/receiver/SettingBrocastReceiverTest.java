package com.telrevio.healthy.receiver;

import android.app.Application;
import android.content.Intent;

import com.telrevio.healthy.common.TimeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The phone's boot starts the app's timer service again. */
@RunWith(RobolectricTestRunner.class)
public class SettingBrocastReceiverTest {

    @Test
    public void bootStartsTheTimerService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        new SettingBrocastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TimeService.class.getName(), started.getComponent().getClassName());
    }
}
