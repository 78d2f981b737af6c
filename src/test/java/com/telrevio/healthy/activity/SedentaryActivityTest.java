package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.widgets.ShSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 17: the sedentary reminder starts from 08:00-18:00 on working days; switching it on is
 * kept and handed back to the device page (result 50, openOrClose).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class SedentaryActivityTest {

    @Test
    public void switchingOnIsKeptAndReturned() {
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        SedentaryActivity activity = Robolectric.buildActivity(SedentaryActivity.class).setup().get();
        assertEquals("08:00-18:00", UserConfig.getInstance().getSedentaryTime());
        assertEquals(8, UserConfig.getInstance().getStartHour());
        assertEquals(18, UserConfig.getInstance().getEndHour());
        assertEquals(activity.getString(R.string.activity_weekrepeat_working_day), UserConfig.getInstance().getStrWeekrepeat());

        ((ShSwitchView) activity.findViewById(R.id.settings_sedentary).findViewById(R.id.check_switch_view)).setOn(true);
        assertTrue(UserConfig.getInstance().isSendaryOpenorclose());
        assertEquals(50, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("openOrClose", false));
    }
}
