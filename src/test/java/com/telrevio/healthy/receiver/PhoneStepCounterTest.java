/*
 * Drives the app's phone step counting under Robolectric with a simulated TYPE_STEP_COUNTER
 * sensor. A broadcast, the boot broadcast or the app's own "com.daemon.step", makes the app
 * register a sensor listener. The test then feeds counter readings to that listener and reads
 * today's TB_Step row through TB_Sport_Utils. The second test keeps two readings and checks the
 * step difference and the distance and calories worked out from a saved height and weight.
 */
package com.telrevio.healthy.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Step;
import com.telrevio.healthy.homepage_4.utils.TB_Sport_Utils;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** After the phone boots, the 22:40 step alarm reads the phone's step counter into today's TB_Step row. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStepCounterTest {

    @Test
    public void theEveningAlarmKeepsTheStepCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // Without a step counter the app would have no sensor to listen to and would record
        // nothing.
        shadowSensors.addSensor(counter);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling delivers the boot broadcast so its receiver can schedule the alarm.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the next alarm's trigger time in the local zone; it must fall at 22:40.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(22, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(40, at.get(Calendar.MINUTE));

        // Fires the alarm's PendingIntent by hand, then idles so the app registers its counter
        // listener before the reading arrives.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{4321}).build());

        Calendar today = Calendar.getInstance();
        TB_Step row = TB_Sport_Utils.getTodayPhoneStep(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        assertEquals(4321, row.getRecordStep());
        // No listener is left afterwards, so the app unregisters after taking its reading.
        assertEquals(0, shadowSensors.getListeners().size());
    }

    @Test
    public void aLaterAlarmFiguresDistanceAndCaloriesFromTheNewCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager shadowSensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSensors.addSensor(counter);
        TB_personal me = new TB_personal();
        long uid = UserConfig.getInstance(app).getNewUID();
        // Falls back to 55555 when no uid is set, so the saved profile never has uid 0.
        me.setUid(uid == 0 ? 55555L : uid);
        me.setHeight(180);
        me.setWeight(70);
        me.save();
        // Each round sends the step broadcast, idles so a listener is registered, then feeds a
        // reading: 4000 first, 5000 second.
        for (float count : new float[]{4000, 5000}) {
            app.sendBroadcast(new Intent("com.daemon.step"));
            shadowOf(Looper.getMainLooper()).idle();
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{count}).build());
        }

        Calendar today = Calendar.getInstance();
        TB_Step row = TB_Sport_Utils.getTodayPhoneStep(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        // Today's value is the gap between the two readings, 5000 - 4000 = 1000.
        assertEquals(1000, row.getValueStep());
        // 1000 steps of half of 1.8 m, and 1000 * 0.525 * 70 kg / 1000
        assertEquals(0.9f, row.getDisatnce(), 0.001f);
        assertEquals(36.75f, row.getCalorie(), 0.001f);
    }
}
