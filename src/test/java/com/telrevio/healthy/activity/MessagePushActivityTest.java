package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
 * Message alerts: switching call alerts on is kept and turns the app's call alert on; switching
 * QQ on keeps QQ's package, the one whose notifications go to the band; switching SMS on shows its app row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class MessagePushActivityTest {

    @Test
    public void switchesAreKept() {
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        MessagePushActivity activity = Robolectric.buildActivity(MessagePushActivity.class).setup().get();

        ((ShSwitchView) activity.findViewById(R.id.settings_phone).findViewById(R.id.check_switch_view)).setOn(true);
        assertTrue(UserConfig.getInstance().isPhoneNotification());
        assertTrue(MelsaviaApplication.phoneAlert);

        ((ShSwitchView) activity.findViewById(R.id.settings_qq).findViewById(R.id.check_switch_view)).setOn(true);
        assertEquals("com.tencent.mobileqq", UserConfig.getInstance().getQqPackageName());

        // switching SMS alerts on shows the row of the SMS app they follow
        ((ShSwitchView) activity.findViewById(R.id.settings_message).findViewById(R.id.check_switch_view)).setOn(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_apk_mms).getVisibility());
    }
}
