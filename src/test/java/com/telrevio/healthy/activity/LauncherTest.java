package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.login.Login_activity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher shows its splash, then sends a new user to the guide (its pages, then the login
 * screen), a user who logged in
 * before and is logged out to the login screen (openIdFlag 3), and a logged-in user on the first
 * run to the band set-up screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The settings are process-wide singletons: each test starts from a user with nothing stored. */
    @Before
    public void freshUser() {
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
    }

    private static Intent route() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The guide shows its three pages; skip goes to the last one, whose button opens the login screen. */
    @Test
    public void newUserSeesTheGuideAndGoesOnToLogin() {
        Intent next = route();
        assertEquals(GuideViwaActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<GuideViwaActivity> guide = Robolectric.buildActivity(GuideViwaActivity.class, next).setup();
        ViewPager pages = guide.get().findViewById(R.id.viewpagerGuide);
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(guide.get().findViewById(R.id.btnGuideViwaSkip).isShown());
        guide.get().findViewById(R.id.btnGuideViwaSkip).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, pages.getCurrentItem());
        guide.get().findViewById(R.id.btnGuideViwaLogin).performClick();
        assertTrue(guide.get().isFinishing());
        Intent login = Shadows.shadowOf(guide.get()).getNextStartedActivity();
        ActivityController<Login_activity> screen = Robolectric.buildActivity(Login_activity.class, login).setup();
        assertTrue(screen.get().findViewById(R.id.login_login).isShown());
        screen.pause().stop().destroy();
        guide.pause().stop().destroy();
    }

    @Test
    public void loggedOutUserGoesToLogin() {
        UserConfig user = UserConfig.getInstance(RuntimeEnvironment.getApplication());
        user.setFirst(true);
        user.save(RuntimeEnvironment.getApplication());
        Intent next = route();
        assertEquals(Login_activity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("openIdFlag", 0));
    }

    @Test
    public void loggedInUserOnFirstRunSetsUpTheBand() {
        UserConfig user = UserConfig.getInstance(RuntimeEnvironment.getApplication());
        user.setFirst(true);
        user.save(RuntimeEnvironment.getApplication());
        V3_userConfig config = V3_userConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setLogin(true);
        config.save(RuntimeEnvironment.getApplication());
        Intent next = route();
        assertEquals(InitWristbandActivity.class.getName(), next.getComponent().getClassName());
    }
}
