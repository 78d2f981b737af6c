/*
 * Records runs through the AmapLocationManger singleton and checks what is kept. The record helper
 * feeds fixes, stops the run and returns whether the manager judged it worth saving. The first
 * test uses a fresh uid with a 70 kg profile: it checks that a 100 m run is dropped and that a 400
 * m run leaves a history row, five point rows and a totals row. It then opens GpsDetailActivity
 * and waits for its list. The second test starts GpsGuideService with no fixes and checks its
 * watchdog and wake lock through the private mHander field and the shadow power manager.
 */
package com.telrevio.healthy.gps_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.gps_new.data.TB_location;
import com.telrevio.healthy.gps_new.data.TB_location_all;
import com.telrevio.healthy.gps_new.data.TB_location_history;
import com.telrevio.healthy.gps_new.model.GpsDetailItem;
import com.telrevio.healthy.gps_new.service.AmapLocationManger;
import com.telrevio.healthy.gps_new.service.GpsGuideService;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * GPS sport: a run recorded from location fixes is kept (track points, the sport, the user's totals) and shows in the
 * GPS list; a sport of 200 m or less is not kept.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsRecordTest {

    /** Records a run north from (30, 120) through the given number of fixes, about 100 m apart. */
    private static boolean record(int fixes) {
        // The same singleton serves every call, so each record starts a new sport on it after the
        // previous one was stopped.
        AmapLocationManger manger = AmapLocationManger.getInstance();
        manger.setSportType(0);
        manger.initLocation(RuntimeEnvironment.getApplication());
        manger.start();
        for (int i = 0; i < fixes; i++) {
            AMapLocation fix = new AMapLocation("gps");
            fix.setErrorCode(0);
            // 0.0009° of latitude is about 100 m, and fixes − 1 steps give the length: 5 fixes
            // give 400 m, 2 give 100 m.
            fix.setLatitude(30 + i * 0.0009);
            fix.setLongitude(120);
            manger.saveLocationChange(fix);
        }
        manger.stopLocation();
        // Read after stopLocation, so it reflects the finished run; false means nothing was saved.
        return manger.isCanSave();
    }

    @Test
    public void recordedRunIsKeptAndListed() {
        StandInServer.startInProcess();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Gives a uid from 800000 up that changes from run to run, so the rows counted by uid
        // below belong only to this run.
        long uid = 800000 + System.nanoTime() % 100000;
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).setNewUID(uid);
        TB_personal personal = new TB_personal();
        personal.setUid(uid);
        personal.setWeight(70);
        personal.save();

        // Two fixes make 100 m, which is not over the 200 m floor, so no history row is written.
        assertFalse(record(2));
        assertEquals(0, DataSupport.where("uid=?", "" + uid).count(TB_location_history.class));

        assertTrue(record(5));
        TB_location_history run = DataSupport.where("uid=?", "" + uid).findFirst(TB_location_history.class);
        // Four 100 m steps, allowed within 5 m.
        assertEquals(400, run.getDistance(), 5);
        // calories from the user's own weight: 70 kg over 0.4 km
        assertEquals(70 * 0.4 * 1.036, run.getCalorie(), 0.5);
        // All five points share the run's time_id, which is what ties them to the history row.
        assertEquals(5, DataSupport.where("uid=? and time_id=?", "" + uid, "" + run.getTime_id()).count(TB_location.class));
        TB_location_all total = DataSupport.where("uid=?", "" + uid).findFirst(TB_location_all.class);
        assertEquals(1, total.getRun_times());

        GpsDetailActivity list = Robolectric.setupActivity(GpsDetailActivity.class);
        // Polls up to 100 times, running the main looper and sleeping 20 ms of real time, so the
        // list's background load can land; three rows are expected.
        for (int i = 0; i < 100 && ((RecyclerView) list.findViewById(R.id.swipe_target)).getAdapter().getItemCount() < 3; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.swipe_target)).getAdapter()).getData();
        assertEquals(3, rows.size());
        // Only row 1 is checked: it is matched to the run by start time and distance.
        assertEquals(run.getTime_id(), ((GpsDetailItem) rows.get(1)).getStart_time());
        assertEquals(400, ((GpsDetailItem) rows.get(1)).getDistance(), 5);
    }

    @Test
    public void theRunServiceWatchdogRestartsStalledLocation() throws Exception {
        ServiceController<GpsGuideService> service = Robolectric.buildService(GpsGuideService.class,
                new Intent(RuntimeEnvironment.getApplication(), GpsGuideService.class).putExtra("type", 0)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // no fix arrives: after one 2.5 s tick the watchdog asks for location again
        Thread.sleep(2800);
        Field handler = GpsGuideService.class.getDeclaredField("mHander");
        handler.setAccessible(true);
        // A pending message with what 1 on the service's handler is the sign that location was
        // asked for again.
        assertTrue(((Handler) handler.get(service.get())).hasMessages(1));
        // Taken before the restart so the last two asserts can compare against it.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // killed and restarted by the system, the sticky service gets no intent
        service.get().onStartCommand(null, 0, 2);
        service.destroy();
        // the one wake lock it held is let go
        assertFalse(lock.isHeld());
        // The restart made no second wake lock: the latest one is still the first.
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
    }
}
