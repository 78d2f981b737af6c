/*
 * Saves two APG rows for today through LitePal, opens ApgActivity and checks its header, list and
 * detail fields. The later row, at noon, carries zero bpm and age, and the header starts on it,
 * showing the analysis error text. Clicking the earlier row in the laid-out list moves its values
 * into the header.
 */
package com.pelmenex.sport_module.ui.apg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmenex.data_link.apg.TB_apg_history;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.sport_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The APG page shows the day's stored measurements, newest in the header; a picked row takes the
 * header, a failed analysis shows the error text.
 */
@RunWith(RobolectricTestRunner.class)
public class ApgActivityTest {

    /**
     * Each row is stored under whatever uid UserConfig holds at the moment of the call.
     */
    private static void store(long time, float value, int bpm, int age) {
        TB_apg_history row = new TB_apg_history();
        row.setUid(UserConfig.getInstance().getNewUID());
        row.setTime_stamp(time);
        row.setData_from("I7PR-5A11");
        row.setValue(value);
        row.setBpm(bpm);
        row.setVascular_age(age);
        row.save();
    }

    @Test
    public void todaysMeasurementsAreShown() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // getZeroTime() is divided by 1000, so the stored timestamps are seconds. Noon is midnight
        // plus 43200, and the first row sits 60 seconds earlier.
        long noon = new DateUtil().getZeroTime() / 1000 + 12 * 3600;
        store(noon - 60, 2.5f, 71, 38);
        // Zero bpm and age are what this newest row carries into the header, where the error text
        // is expected.
        store(noon, 9.5f, 0, 0);
        ActivityController<ApgActivity> controller = Robolectric.buildActivity(ApgActivity.class).setup();
        ApgActivity screen = controller.get();
        // Runs the queued main-thread work so the list and header are filled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        String error = screen.getString(R.string.apg_analysis_error);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(error, text(screen, R.id.tv_evaluation));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // A RecyclerView lays out no children until it is measured and laid out, so it gets 1080
        // by 2000 here. Without that, getChildAt(1) would have no view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // The list shows the newest first, so child 1 is the row from a minute before noon, with
        // 71 bpm and age 38.
        list.getChildAt(1).performClick();
        assertEquals(screen.getString(R.string.apg_good), text(screen, R.id.tv_evaluation));
        assertEquals("71", text(screen, R.id.tv_bpm));
        assertEquals("38", text(screen, R.id.tv_age));
        controller.pause().stop().destroy();
    }

    private static String text(ApgActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
