package com.telrevio.healthy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telrevio.healthy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sleep score the sleep screen and home list show, and the sport table the sport plan, the
 * sport records and the home heart chart read (types, names, icons, calorie goals).
 */
@RunWith(RobolectricTestRunner.class)
public class SportAndSleepRulesTest {

    @Test
    public void sleepScoreIsFullAtEightHoursWithAQuarterDeep() {
        assertEquals(100, Utils.getSleepScore(480, 120));
        // half the length and the right deep share: 40 + 20
        assertEquals(60, Utils.getSleepScore(240, 60));
        assertEquals(0, Utils.getSleepScore(0, 0));
        // far too long and no deep sleep never goes below 0
        assertEquals(0, Utils.getSleepScore(1000, 0));
    }

    @Test
    public void sportNamesMapToTheirTypesAndOthersToZero() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(131, Utils.getSporyType(context, "游泳"));
        assertEquals(4, Utils.getSporyType(context, "户外骑行"));
        assertEquals(0, Utils.getSporyType(context, "冲浪"));
        assertTrue(Utils.getSameSportName(context, "户外骑行").equals(Utils.getSameSportName(context, "骑行")));
        assertEquals(R.string.sport_name_other, Utils.getSporyImgOrName(0, 0));
        // an unknown type has no icon
        assertEquals(1, Utils.getSporyImgOrName(2, 0));
        assertEquals(context.getString(R.string.sport_plan_walking), context.getString(Utils.getSporyImgOrName(0, 1)));
        assertTrue(Utils.sportList.contains(131));
    }

    @Test
    public void countedSportsAndCalorieGoals() {
        assertTrue(Utils.isTime(23));
        assertFalse(Utils.isTime(131));
        // the sport plan's daily goal: MET x weight x 100 minutes; football at 60 kg burns 800 kcal
        assertEquals(800, Math.floor(Utils.getCal(8) * 60 * 1.6666666666666667), 0.001);
        assertEquals(0, Utils.getCal(0), 0);
    }
}
