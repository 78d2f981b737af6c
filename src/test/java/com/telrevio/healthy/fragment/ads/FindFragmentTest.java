package com.telrevio.healthy.fragment.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.FindActivity;
import com.telrevio.healthy.club.fragment.ClubRankingFragment;
import com.telrevio.healthy.club.fragment.MyClubFragment;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.PrefUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Discovery (job 62) to the club (jobs 48, 49): the "group" row opens FindActivity, which shows the user's club or the club ranking. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    @Test
    public void groupRowOpensTheClubPageWhichShowsTheRankingOrTheUsersClub() {
        Application app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        UserConfig.getInstance(app).setNewUID(5151L);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = new FindFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        find.getView().findViewById(R.id.fiv_group).performClick();
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FindActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(shown(opened) instanceof ClubRankingFragment);

        PrefUtil.save(app, "isClubMember", 9L);
        assertTrue(shown(opened) instanceof MyClubFragment);
    }

    private static Fragment shown(Intent intent) {
        FindActivity page = Robolectric.buildActivity(FindActivity.class, intent).setup().get();
        return page.getSupportFragmentManager().findFragmentById(R.id.fl_group_content);
    }
}
