package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The sedentary reminder's repeat days, as the label shown to the user and the day bits
 * written to the band (0x80, Mon 0x40 ... Sat 0x02, Sun 0x01).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class WeekRepeatActivityTest {

    /** The screen starts from the stored choice of the process-wide UserConfig: none here. */
    @Before
    public void noStoredChoice() {
        com.telrevio.healthy.moldel.UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
    }

    private static ShadowActivity save(int... days) {
        WeekRepeat_activity activity = Robolectric.buildActivity(WeekRepeat_activity.class).setup().get();
        for (int day : days) {
            activity.findViewById(day).performClick();
        }
        activity.findViewById(R.id.ok_btn).performClick();
        // ButterKnife's click debounce is re-enabled by a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity);
    }

    @Test
    public void weekdaysCollapseIntoWorkingDaysAndUncheckingClearsOnlyItsBit() {
        ShadowActivity result = save(R.id.repeat_mon, R.id.repeat_tue, R.id.repeat_wes, R.id.repeat_thir,
                R.id.repeat_fir, R.id.repeat_sun);
        Intent data = result.getResultIntent();
        assertEquals(20, result.getResultCode());
        assertEquals("Working days Sun ", data.getStringExtra("week"));
        assertEquals((byte) 0xFD, data.getByteExtra("weekByte", (byte) 0));

        result = save(R.id.repeat_mon, R.id.repeat_sat, R.id.repeat_mon);
        assertEquals("Sat ", result.getResultIntent().getStringExtra("week"));
        assertEquals((byte) 0x82, result.getResultIntent().getByteExtra("weekByte", (byte) 0));
    }
}
