/*
 * Exercises GpsMainActivity's two buttons against real LitePal rows. One sport in
 * TB_location_history and one point in TB_location are saved first, so the records button has
 * something to list and the clear button has something to delete. The records click is checked by
 * the screen it starts. The plain and long clicks on clear are checked by the row counts they
 * leave.
 */
package com.telrevio.healthy.gps_new;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.data.TB_location;
import com.telrevio.healthy.gps_new.data.TB_location_history;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * GPS home: "Records" opens the sport list, a plain tap on clear keeps the recorded sports, a long press
 * wipes them.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsMainActivityTest {

    @Test
    public void recordsOpenAndLongPressClears() throws Exception {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        TB_location_history run = new TB_location_history();
        run.setSport_type(0);
        run.setDistance(1200);
        run.save();
        new TB_location().save();

        GpsMainActivity activity = Robolectric.setupActivity(GpsMainActivity.class);
        // ButterKnife drops a click while an earlier one (another test's) waits on its re-enable post.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is the target; setting it to true lets the next click
        // through.
        enabled.set(null, true);
        activity.findViewById(R.id.gps_main_btn).performClick();
        // Runs work posted by the click before the started intent is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GpsDetailActivity.class.getName(), next.getComponent().getClassName());

        activity.findViewById(R.id.clear_btn).performClick();
        // A plain click deletes nothing: the one history row saved above is still there.
        assertEquals(1, DataSupport.count(TB_location_history.class));
        activity.findViewById(R.id.clear_btn).performLongClick();
        // The long press empties both tables, the history row and the point row alike.
        assertEquals(0, DataSupport.count(TB_location_history.class));
        assertEquals(0, DataSupport.count(TB_location.class));
    }
}
