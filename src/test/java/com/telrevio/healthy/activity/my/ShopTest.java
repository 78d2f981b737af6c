/*
 * Counts app usage in the local TB_AppStatistics table, read through LitePal's DataSupport. A new
 * user's main screen must record a type-1 count of 1. Two taps on the my tab's shop row must bring
 * the type-6 count to 2 and open PelmenexShopActivity at its SHOP_PAGE URL.
 */
package com.telrevio.healthy.activity.my;

import static org.junit.Assert.assertEquals;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.register;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_AppStatistics;
import com.telrevio.healthy.standin.StandInServer;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Shop and usage statistics: the main screen counts the day's start of the app (usage statistics, type 1); the my tab's shop
 * row opens the shop page and counts each visit (type 6).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    private static int count(long uid, int type) {
        // Reads the first row for the user and type. No row counts as 0, so an unrecorded type
        // reads the same as a zero count.
        TB_AppStatistics row = DataSupport.where("uid=? and type=?", String.valueOf(uid), String.valueOf(type)).findFirst(TB_AppStatistics.class);
        return row == null ? 0 : row.getCount();
    }

    @Test
    public void theShopRowOpensTheShopAndEachVisitIsCounted() throws Exception {
        // A phone number built from nanoTime modulo 100,000,000 is new for each run, so this
        // user's count rows start empty. register returns the uid the rows are kept under.
        long uid = register(String.valueOf(13600000000L + System.nanoTime() % 100000000L));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions( // as the user allowed before
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        assertEquals(1, count(uid, 1));

        main.get().findViewById(R.id.buttom_my).performClick();
        idle(1);
        main.get().findViewById(R.id.siv_pelmenex_shop).performClick();
        // Two taps must give two counts. getNextStartedActivity takes the earliest queued intent,
        // so only the first started screen is checked.
        main.get().findViewById(R.id.siv_pelmenex_shop).performClick();
        assertEquals(2, count(uid, 6));
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PelmenexShopActivity.class.getName(), open.getComponent().getClassName());
        PelmenexShopActivity shop = Robolectric.buildActivity(PelmenexShopActivity.class, open).setup().get();
        // The WebView must have loaded exactly the class's SHOP_PAGE constant.
        assertEquals(PelmenexShopActivity.SHOP_PAGE, Shadows.shadowOf((WebView) shop.findViewById(R.id.device_web)).getLastLoadedUrl());
        main.pause().stop().destroy();
    }
}
