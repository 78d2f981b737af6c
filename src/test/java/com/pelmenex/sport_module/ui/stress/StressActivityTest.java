/*
 * Runs the older stress page against an in-process server started once for the class, with LitePal
 * and the device and sport modules initialised before each test. The test saves two readings for a
 * fresh uid and waits for the page to show them. It then waits until a stored row is flagged
 * upload=1, deletes every local row for that uid, and opens the page again, which must still show
 * the readings. The await helper turns each of these asynchronous waits into a bounded poll.
 */
package com.pelmenex.sport_module.ui.stress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmenex.data_link.fatigue.FatigueNet;
import com.pelmenex.data_link.fatigue.ModuleRouteFatigueService;
import com.pelmenex.data_link.fatigue.TB_fatigue_history;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.device_module.DeviceInitUtils;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.SportInitUtils;
import com.telrevio.healthy.standin.StandInServer;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Stress: the stress page shows the day's stress readings from the band, newest first, and uploads them;
 * on a phone that lost them it gets them back from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.telrevio.healthy.common.MelsaviaApplication.class)
public class StressActivityTest {

    /**
     * Runs once, before any test in the class, so one server answers both page openings.
     */
    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    /** The modules' start-up, as MyApplication does it. */
    @Before
    public void database() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        DeviceInitUtils.getInstance().init(RuntimeEnvironment.getApplication());
        SportInitUtils.getInstance().init(RuntimeEnvironment.getApplication(), LitePalDB.fromDefault("healthy_all_in_5.0"));
    }

    /**
     * Polls the supplier, sleeping 20 ms and idling the main looper between tries, up to 500
     * times, about 10 s; null means not yet. A value still null after that fails the test through
     * assertNotNull, so callers always get a non-null result.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
        }
        assertNotNull(result);
        return result;
    }

    /**
     * An empty details container counts as null, so await keeps polling until at least one row is
     * present, then returns the container.
     */
    private static ViewGroup rowsShown(StressActivity page) throws InterruptedException {
        return await(() -> {
            ViewGroup rows = page.findViewById(R.id.ll_rlv_details);
            return rows.getChildCount() > 0 ? rows : null;
        });
    }

    @Test
    public void showsTheDaysReadingsAndGetsThemBackFromTheServer() throws Exception {
        // 880000 plus the clock modulo 100000 gives this run its own uid, so the delete below is
        // limited to it.
        long uid = 880000 + System.nanoTime() % 100000;
        UserConfig.getInstance().setNewUID(uid);
        int today = Integer.parseInt(new DateUtil().getYyyyMMddDate());
        // Saved in time order, but the page lists the later 09:10 reading, 70, first.
        ModuleRouteFatigueService.getIsnatnce().saveStressData(uid, new FatigueNet(today, "band",
                "[{\"measuretime\":\"08:30\",\"value\":45},{\"measuretime\":\"09:10\",\"value\":70}]"), false);

        StressActivity page = Robolectric.buildActivity(StressActivity.class).setup().get();
        ViewGroup rows = rowsShown(page);
        assertEquals(2, rows.getChildCount());
        assertEquals("70", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_no_data).getVisibility());
        // uploaded: the row is marked
        await(() -> TB_fatigue_history.where("uid=? and upload=1", String.valueOf(uid)).findFirst(TB_fatigue_history.class));

        // Every local row for the uid goes, so whatever the second page shows has to come back
        // from the server.
        TB_fatigue_history.deleteAll(TB_fatigue_history.class, "uid=?", String.valueOf(uid));
        StressActivity again = Robolectric.buildActivity(StressActivity.class).setup().get();
        // The 08:30 reading of 45 is again row 1, after 70, in the same newest-first order as the
        // first opening.
        assertEquals("45", ((TextView) rowsShown(again).getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
    }
}
