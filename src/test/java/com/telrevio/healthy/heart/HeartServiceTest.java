/*
 * Follows the path from MyAlarmReceiver to HeartService by hand. The receiver's started-service
 * intent is taken from the shadow application and passed straight to onHandleIntent. The test
 * instance subscribes to EventBus itself and records each CurrData_0x29 posted. The one post is
 * expected to carry the step and calorie strings stored in UserConfig.
 */
package com.telrevio.healthy.heart;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import de.greenrobot.event.EventBus;

/**
 * The keep-alive alarm starts HeartService, which hands today's stored steps and calories to the screens
 * (CurrData_0x29 on the EventBus).
 */
@RunWith(RobolectricTestRunner.class)
public class HeartServiceTest {
    /**
     * Filled only while this instance is registered, between register and unregister below.
     */
    private final List<CurrData_0x29> posted = new ArrayList<>();

    /**
     * EventBus finds this subscriber method by its onEvent name and its parameter type.
     */
    public void onEvent(CurrData_0x29 data) {
        posted.add(data);
    }

    @Test
    public void alarmRunPostsTodaysSteps() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears services started earlier, so the next started service is the one from the
        // receiver.
        Shadows.shadowOf(app).clearStartedServices();
        new MyAlarmReceiver().onReceive(app, new Intent());
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(HeartService.class.getName(), started.getComponent().getClassName());

        UserConfig.getInstance(app).setDailyStep("4321");
        UserConfig.getInstance(app).setDailycalory("210");
        EventBus.getDefault().register(this);
        try {
            HeartService service = Robolectric.setupService(HeartService.class);
            // Called directly, so the work runs on this thread and its post lands before the
            // unregister.
            service.onHandleIntent(started);
        } finally {
            // Runs in finally, so a failing run leaves no subscriber behind for later tests.
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        assertEquals("4321", posted.get(0).getSportSteps());
        assertEquals("210", posted.get(0).getSportCalories());
    }
}
