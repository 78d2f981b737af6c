/*
 * Builds a TempView with line drawing turned on, gives it two chart entries half an hour apart,
 * and measures it twice at a fixed 720 by 400 size. The test then checks that the entries still
 * hold 60 and 80, so any sizing work done on the list must not write back into the caller's
 * entries.
 */
package com.pelmenex.lib_common.views.chartView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.pelmenex.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

/** The chart draws from the entries it is given and leaves them as they were. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TempViewTest {

    @Test
    public void hourBarsLeaveTheReadingsAsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TempView view = new TempView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.temper_draw_line, "true").build());
        Calendar nine = Calendar.getInstance();
        nine.set(Calendar.HOUR_OF_DAY, 9);
        nine.set(Calendar.MINUTE, 10);
        // Timestamps are in seconds, so the millisecond time is divided by 1000. The second entry
        // adds 1800 s, which puts it 30 minutes later, at 9:40 against 9:10.
        ChartEntity first = new ChartEntity(nine.getTimeInMillis() / 1000, 60f);
        ChartEntity second = new ChartEntity(nine.getTimeInMillis() / 1000 + 1800, 80f);
        view.setTempValueList(Arrays.asList(first, second));
        // Measuring twice runs the sizing code again on the same list, so a change made on the
        // first pass would be applied a second time.
        for (int i = 0; i < 2; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        }
        // The delta of 0 demands the exact values, not values close to them.
        assertEquals(60f, first.getValue(), 0f);
        assertEquals(80f, second.getValue(), 0f);
    }
}
