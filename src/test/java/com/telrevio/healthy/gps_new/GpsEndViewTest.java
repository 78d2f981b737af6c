/*
 * Drives MapActivity's finish button with raw touch events while a sport is running. The location
 * manager singleton is started and fed five fixes before the activity is built, so the screen
 * opens on a live sport with a 60 kg profile on file. A quick press and release is checked to
 * change nothing. A press held for two seconds of looper time is then checked to finish the
 * activity and start ShowMapActivity.
 */
package com.telrevio.healthy.gps_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.gps_new.activity.MapActivity;
import com.telrevio.healthy.gps_new.activity.ShowMapActivity;
import com.telrevio.healthy.gps_new.service.AmapLocationManger;
import com.telrevio.healthy.moldel.UserConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * GPS sport: on the running sport's screen, letting go of the hold-to-finish button before its ring is full goes on with the sport; held
 * until its ring is full, it ends the sport and opens its result.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsEndViewTest {

    /**
     * Down and up carry the same timestamps, so how long the button counts as held comes only from
     * the looper time advanced between the two calls.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void holdingToTheEndFinishesTheSport() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Gives a uid from 810000 up that changes from run to run, so the saved profile and sport
        // rows do not meet earlier ones.
        long uid = 810000 + System.nanoTime() % 100000;
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).setNewUID(uid);
        TB_personal personal = new TB_personal();
        personal.setUid(uid);
        personal.setWeight(60);
        personal.save();
        AmapLocationManger manger = AmapLocationManger.getInstance();
        manger.setSportType(0);
        manger.initLocation(RuntimeEnvironment.getApplication());
        manger.start();
        for (int i = 0; i < 5; i++) {
            AMapLocation fix = new AMapLocation("gps");
            fix.setErrorCode(0);
            // Each step is 0.0009° of latitude, about 100 m, so five fixes cover about 400 m.
            fix.setLatitude(30 + i * 0.0009);
            fix.setLongitude(120);
            manger.saveLocationChange(fix);
        }

        MapActivity map = Robolectric.setupActivity(MapActivity.class);
        View end = map.findViewById(R.id.map_end);
        touch(end, MotionEvent.ACTION_DOWN);
        touch(end, MotionEvent.ACTION_UP);
        // Runs anything the quick release posted, so a delayed finish or start would show before
        // the asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(map.isFinishing());
        assertNull(Shadows.shadowOf(map).getNextStartedActivity());

        touch(end, MotionEvent.ACTION_DOWN);
        // Advances the main looper 2000 ms while the finger is still down; this held time is what
        // fills the ring.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        touch(end, MotionEvent.ACTION_UP);
        assertTrue(map.isFinishing());
        assertEquals(ShowMapActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
