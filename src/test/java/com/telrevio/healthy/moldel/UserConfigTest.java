/*
 * Checks under Robolectric, with MelsaviaApplication as the application, that UserConfig values
 * written and saved come back in a newly built instance, and that clear resets them. It also
 * checks that the application's isLogin follows the login flag saved through V3_userConfig. Both
 * singletons are cleared in the @Before step, so each test's asserts do not depend on what another
 * test stored.
 */
package com.telrevio.healthy.moldel;

import android.content.Context;

import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The user settings survive a restart of the process, and a logout (clear) drops them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class UserConfigTest {
    /** The settings are process-wide singletons: each test starts from a user with nothing stored. */
    @Before
    public void freshUser() {
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        // V3_userConfig is cleared as well because the login test reads the application's isLogin,
        // which the second test ties to this object's saved flag.
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
    }


    @Test
    public void savedSettingsComeBackAfterRestartAndClearDropsThem() {
        Context context = RuntimeEnvironment.getApplication();
        // Later the test calls UserConfig.getInstance() with no context; this ties the Robolectric
        // context to the application object the app finds by itself.
        assertSame(context, MelsaviaApplication.getInstance());

        UserConfig config = UserConfig.getInstance(context);
        config.setNewUID(4711L);
        config.setDerviceName("Band-7");
        config.setFirst(true);
        config.save(context);
        // Dropping the cached instance makes the next getInstance build a new object from what
        // save stored, much as a process restart would.
        UserConfig.setInstance(null);

        UserConfig reloaded = UserConfig.getInstance();
        assertEquals(4711L, reloaded.getNewUID());
        assertEquals("Band-7", reloaded.getDerviceName());
        assertTrue(reloaded.isFirst());

        // Clearing the reloaded object must also reset what a following getInstance(context)
        // returns: uid 0 and first false.
        reloaded.clear(context);
        UserConfig fresh = UserConfig.getInstance(context);
        assertEquals(0L, fresh.getNewUID());
        assertFalse(fresh.isFirst());
    }

    @Test
    public void loginStateIsKeptAndReadByTheApplication() {
        Context context = RuntimeEnvironment.getApplication();
        // The @Before step cleared V3_userConfig, so the application starts out reporting no
        // login.
        assertFalse(MelsaviaApplication.getInstance().isLogin());

        V3_userConfig.getInstance(context).setLogin(true);
        V3_userConfig.getInstance(context).save(context);
        // The flag was saved before this clear, and isLogin still reads false afterwards, so clear
        // removes the saved value and not just the in-memory one.
        V3_userConfig.getInstance(context).clear(context);
        assertFalse(MelsaviaApplication.getInstance().isLogin());

        V3_userConfig.getInstance(context).setLogin(true);
        V3_userConfig.getInstance(context).save(context);
        // With save and no clear, the application's isLogin now reads true from the V3_userConfig
        // flag.
        assertTrue(MelsaviaApplication.getInstance().isLogin());
    }
}
