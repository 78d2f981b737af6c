/*
 * Initialises the modules, saves two stress readings for today under a fresh uid, and opens
 * Stress2Activity to check its detail rows. The readings are saved out of order, 09:10 before
 * 08:30, so a first row of 08:30 shows that the page sorts them. Each row's level label comes from
 * its value: 25 gives status 0 and 85 gives status 3.
 */
package com.pelmenex.sport_module.ui.stress;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmenex.data_link.fatigue.FatigueNet;
import com.pelmenex.data_link.fatigue.ModuleRouteFatigueService;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.device_module.DeviceInitUtils;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.SportInitUtils;
import com.telrevio.healthy.standin.StandInServer;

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
 * Stress, newer page: the day's stress readings show as rows in time order, each with its level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.telrevio.healthy.common.MelsaviaApplication.class)
public class Stress2ActivityTest {

    @Test
    public void showsTheDaysReadingsInTimeOrder() throws Exception {
        // The save below goes through ModuleRouteFatigueService, so the server, LitePal and both
        // modules are set up first, the sport module on the LitePal database named here.
        StandInServer.startInProcess();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        DeviceInitUtils.getInstance().init(RuntimeEnvironment.getApplication());
        SportInitUtils.getInstance().init(RuntimeEnvironment.getApplication(), LitePalDB.fromDefault("healthy_all_in_5.0"));
        // 890000 plus the clock modulo 100000 gives this run a uid of its own, keeping its rows
        // apart from those of other runs.
        long uid = 890000 + System.nanoTime() % 100000;
        UserConfig.getInstance().setNewUID(uid);
        // Today as a yyyyMMdd integer, the day value FatigueNet is built with.
        int today = Integer.parseInt(new DateUtil().getYyyyMMddDate());
        // The JSON holds two readings, with the later one listed first.
        ModuleRouteFatigueService.getIsnatnce().saveStressData(uid, new FatigueNet(today, "band",
                "[{\"measuretime\":\"09:10\",\"value\":85},{\"measuretime\":\"08:30\",\"value\":25}]"), false);

        Stress2Activity page = Robolectric.buildActivity(Stress2Activity.class).setup().get();
        ViewGroup rows = page.findViewById(R.id.ll_rlv_details);
        // Rows fill in asynchronously. Up to 500 rounds of a 20 ms sleep plus a main-looper idle,
        // about 10 s, wait for the first one.
        for (int i = 0; i < 500 && rows.getChildCount() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, rows.getChildCount());
        // Row 0 is the 08:30 reading of 25, labelled stress_status_0, and row 1 is the 09:10
        // reading of 85, labelled stress_status_3.
        assertEquals("08:30", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals(page.getString(R.string.stress_status_0),
                ((TextView) rows.getChildAt(0).findViewById(R.id.stress_type_view)).getText().toString());
        assertEquals(page.getString(R.string.stress_status_3),
                ((TextView) rows.getChildAt(1).findViewById(R.id.stress_type_view)).getText().toString());
    }
}
