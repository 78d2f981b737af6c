/*
 * Posts three sports for a fresh uid to the in-process server through APIFactory, then reads them
 * back in two ways. RetrofitGpsUtil fetches one page into TB_location_down and reports a code to
 * its listener. downGpsAllData returns totals grouped by sport type. A last step saves two local
 * run rows and checks GpsUtil's kilometre total for the current user.
 */
package com.telrevio.healthy.gps_new;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.telrevio.healthy.gps_new.data.TB_location_down;
import com.telrevio.healthy.gps_new.data.TB_location_history;
import com.telrevio.healthy.gps_new.model.GpsAllRetCode;
import com.telrevio.healthy.gps_new.model.GpsUpTotal;
import com.telrevio.healthy.gps_new.network.APIFactory;
import com.telrevio.healthy.gps_new.network.RetrofitGpsUtil;
import com.telrevio.healthy.gps_new.util.GpsUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * GPS sports kept on the sport service come back page by page into TB_location_down and as totals per
 * sport; the run distance of the sports recorded on the phone is summed in kilometres.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsSportDownloadTest {

    /**
     * Started once for the class, before any test, since every call here goes to it.
     */
    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    /**
     * Builds an upload record: the end is the start plus seconds, calories are metres / 20 (5000 m
     * gives 250), and the start time makes the track path unique.
     */
    private static GpsUpTotal sport(long uid, int type, long start, int seconds, float metres) {
        GpsUpTotal sport = new GpsUpTotal();
        sport.setUid(uid);
        sport.setSports_type(type);
        sport.setTimeStart(start);
        sport.setTimeEnd(start + seconds);
        sport.setDistance(metres);
        sport.setCalorie(metres / 20);
        sport.setTrack_url("gps/" + start + ".txt");
        return sport;
    }

    @Test
    public void uploadedSportsComeBackAsPagesAndTotals() throws Exception {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Gives a uid from 700000 up that changes from run to run, so the server and database hold
        // no earlier sports for it.
        long uid = 700000 + System.nanoTime() % 100000;
        // Two sports of type 0 (5000 m in 1800 s, 2000 m in 600 s) and one of type 1 (20000 m in
        // 3600 s).
        APIFactory.getInstance().upGpsDetailData(uid, sport(uid, 0, 1600000000L, 1800, 5000)).execute();
        APIFactory.getInstance().upGpsDetailData(uid, sport(uid, 0, 1600100000L, 600, 2000)).execute();
        APIFactory.getInstance().upGpsDetailData(uid, sport(uid, 1, 1600200000L, 3600, 20000)).execute();

        // Integer.MIN_VALUE marks that the callback has not run yet; any code it reports replaces
        // it.
        final AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        new RetrofitGpsUtil(new RetrofitGpsUtil.onWorkEndListener() {
            @Override
            public void onNetWorkEnd(int code, int loadType) {
                result.set(code);
            }
        }).getGpsPageData(uid, 1, 1);
        // Gives the callback up to 500 rounds of a 20 ms sleep and a looper run, about 10 s, to
        // arrive.
        for (int i = 0; i < 500 && result.get() == Integer.MIN_VALUE; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, result.get());
        List<TB_location_down> cycling = DataSupport.where("uid=?", "" + uid).find(TB_location_down.class);
        // For these arguments only the type 1 sport comes back, 3600 s long and filed under page
        // 1.
        assertEquals(1, cycling.size());
        assertEquals(3600, cycling.get(0).getTime());
        assertEquals(1, cycling.get(0).getPage());

        GpsAllRetCode.Total total = APIFactory.getInstance().downGpsAllData(uid).execute().body().getContent().get(0);
        // Type 0 totals: 2 runs, 5000 + 2000 = 7000 m and 1800 + 600 = 2400 s.
        assertEquals(2, total.getRunTimes());
        assertEquals(7000f, total.getRunDistance(), 0.01f);
        assertEquals(2400, total.getRunDuration());
        assertEquals(1, total.getCycleTimes());

        // getTotalDistance reads the current user's rows, so the uid is set first.
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).setNewUID(uid);
        for (float metres : new float[]{5000, 2345}) {
            TB_location_history run = new TB_location_history();
            run.setUid(uid);
            run.setSport_type(0);
            run.setDistance(metres);
            run.save();
        }
        // 5000 + 2345 = 7345 m is 7.345 km, reported as 7.3 at one decimal.
        assertEquals(7.3f, GpsUtil.getTotalDistance(), 0.001f);
    }
}
