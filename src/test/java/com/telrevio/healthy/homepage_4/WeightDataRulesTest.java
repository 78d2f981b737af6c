/*
 * Pins three rules of the weight page under Robolectric: StatusShowUtils writes a status string
 * into a TextView, chosen by BMI or by a bone or calorie reading against the profile kept in the
 * shared UserConfig, and DataTimeUtils builds a seven-entry day list. Each test checks only the
 * text or list that the helper produced.
 */
package com.telrevio.healthy.homepage_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.entity.DataTime;
import com.telrevio.healthy.homepage_4.task_healthy_data.weight.StatusShowUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.moldel.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** Rules of the weight data page: the BMI status bands, a reading equal to its reference, and the 7-day strip ending today. */
@RunWith(RobolectricTestRunner.class)
public class WeightDataRulesTest {

    @Test
    public void bmiBandsKeepTheirEdges() {
        Context context = RuntimeEnvironment.getApplication();
        TextView tv = new TextView(context);
        // The values sit on each side of the edges 18.5, 24 and 28, and a value equal to an edge
        // falls in the upper band: 23.9 stays target while 24 gives higher.
        float[] bmi = {18.4f, 18.5f, 23.9f, 24f, 27.9f, 28f};
        int[] status = {R.string.weight_status_lower, R.string.weight_status_target, R.string.weight_status_target,
                R.string.weight_status_higher, R.string.weight_status_higher2, R.string.weight_status_higher3};
        for (int i = 0; i < bmi.length; i++) {
            StatusShowUtils.setBmiStatus(context, tv, bmi[i]);
            assertEquals("bmi " + bmi[i], context.getString(status[i]), tv.getText().toString());
        }
    }

    @Test
    public void aReadingEqualToItsReferenceIsOnTarget() {
        Context context = RuntimeEnvironment.getApplication();
        TextView tv = new TextView(context);
        // The profile goes into the shared UserConfig before the status calls read it; the test
        // treats 2.9 kg of bone and 1561 kcal as the exact references for this 40-year-old male
        // profile at 70 kg.
        UserConfig.getInstance(context).setGender(context.getString(R.string.activity_personcenter_boy));
        UserConfig.getInstance(context).setAge(40);
        StatusShowUtils.setBoneStatus(context, tv, 2.9f, 70f);
        assertEquals(context.getString(R.string.weight_status_target), tv.getText().toString());
        StatusShowUtils.setCaloStatus(context, tv, 1561f, 70f);
        assertEquals(context.getString(R.string.weight_status_target), tv.getText().toString());
    }

    @Test
    public void sevenDaysEndWithToday() {
        List<DataTime> days = DataTimeUtils.getoldTime7days(0xFFFFFFFF);
        Calendar day = Calendar.getInstance();
        assertEquals(7, days.size());
        // Index 6 is today and index 0 is six days back. Stepping the Calendar back one day per
        // index keeps month ends right: on the 2nd of a month, index 5 holds the 1st and index 4
        // holds the last day of the month before.
        for (int i = 6; i >= 0; i--) {
            assertEquals(day.get(Calendar.DAY_OF_MONTH), days.get(i).value);
            assertFalse(days.get(i).isCheck);
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
    }
}
