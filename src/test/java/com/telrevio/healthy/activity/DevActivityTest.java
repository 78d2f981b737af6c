/*
 * Sets the static debug flag before DevActivity opens, so the app-log switch starts on. The test
 * then turns the switch off and checks both Constants.Debug.flag and the value kept in
 * V3_userConfig. Finally it opens a second screen to see that the kept value is read back.
 */
package com.telrevio.healthy.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.widgets.ShSwitchView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The developer screen's app-log switch (on by default) turns the app's debug log off at
 * once and keeps the choice for the next time the screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DevActivityTest {

    @After
    public void logOff() {
        // The debug fields are static and the config is a process-wide singleton, so they are
        // reset after the test to keep later tests independent of it.
        Constants.Debug.DEBUG = false;
        Constants.Debug.flag = false;
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
    }

    private static ShSwitchView appLogSwitch(DevActivity activity) {
        // The switch is taken as the second child of the app_log row, so reordering that row's
        // children breaks this lookup.
        return (ShSwitchView) ((ViewGroup) activity.findViewById(R.id.app_log)).getChildAt(1);
    }

    @Test
    public void appLogSwitchIsAppliedAndKept() {
        Constants.Debug.flag = true;
        DevActivity activity = Robolectric.buildActivity(DevActivity.class).setup().get();
        assertTrue(appLogSwitch(activity).isOn());

        appLogSwitch(activity).setOn(false);
        assertFalse(Constants.Debug.flag);
        assertFalse(V3_userConfig.getInstance(activity).isAppFlag());

        // A new activity gets the switch state only from what was stored, not from the first
        // screen.
        DevActivity again = Robolectric.buildActivity(DevActivity.class).setup().get();
        assertFalse(appLogSwitch(again).isOn());
    }
}
