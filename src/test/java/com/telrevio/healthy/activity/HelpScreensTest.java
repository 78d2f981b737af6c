/*
 * Runs under MelsaviaApplication so the screens get the app's own start-up. One test clicks the
 * problems row on HelpActivity and checks the HelpWebActivity intent it starts, together with its
 * model extra. The other opens the keep-alive guide and compares two of its text rows with the
 * general strings.
 */
package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.background_setting.MessagePushSettingActivity;
import com.telrevio.healthy.common.MelsaviaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The help screen's rows open the matching help page; the keep-alive guide shows the steps of the
 * phone's brand (a brand it doesn't know gets the general steps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class HelpScreensTest {

    @Test
    public void problemRowOpensTheProblemsPage() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        help.findViewById(R.id.problem_phone).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife's click debounce
        Intent next = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(HelpWebActivity.class.getName(), next.getComponent().getClassName());
        // The page is chosen by the "model" extra; 2 is expected here, and 0 is only the default
        // used when the extra is missing.
        assertEquals(2, next.getIntExtra("model", 0));
    }

    @Test
    public void unknownBrandGetsTheGeneralKeepAliveSteps() {
        MessagePushSettingActivity guide = Robolectric.setupActivity(MessagePushSettingActivity.class);
        // Only the first and third general steps are compared, each read back as plain text from
        // its row.
        assertEquals(guide.getString(R.string.other_setting_1), ((TextView) guide.findViewById(R.id.app_background_setting)).getText().toString());
        assertEquals(guide.getString(R.string.other_setting_3), ((TextView) guide.findViewById(R.id.app_turn_on_set)).getText().toString());
    }
}
