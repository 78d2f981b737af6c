/*
 * Checks SleepScoreHandler.calSleepScore, given total minutes, deep minutes, waking minutes and
 * the onset in Unix seconds, against scores worked by hand from the onset, length, deep share and
 * waking share.
 */
package com.pelmenex.data_link;

import com.pelmenex.data_link.sleep_data.SleepScoreHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/**
 * The sleep score: onset (20), length against 8 hours (60), deep share against 25 % (20), less the
 * waking share.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepScoreHandlerTest {

    /**
     * Unix seconds at the given local hour and minute on one fixed day, so the scores do not
     * depend on when the test runs; the milliseconds left over from now are dropped by the
     * division.
     */
    private static long unixAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 7, hour, minute, 0);
        return c.getTimeInMillis() / 1000;
    }

    @Test
    public void eveningOnsetGetsFullOnsetPoints() {
        // 480 minutes with 120 deep gives 20 + 60 + 20 = 100.
        assertEquals(100, SleepScoreHandler.calSleepScore(480, 120, 0, unixAt(22, 0)));
        // 6 h, no deep sleep: 20 + 45 + 0
        assertEquals(65, SleepScoreHandler.calSleepScore(360, 0, 0, unixAt(18, 30)));
    }

    @Test
    public void onsetAfterMidnightLosesPointsUntilEight() {
        // 02:00 is 120 of 480 minutes into the night: 15 onset points
        assertEquals(95, SleepScoreHandler.calSleepScore(480, 120, 0, unixAt(2, 0)));
        // 08:00 is 480 of 480 minutes into the night, so there are no onset points: 0 + 60 + 20 =
        // 80.
        assertEquals(80, SleepScoreHandler.calSleepScore(480, 120, 0, unixAt(8, 0)));
    }

    @Test
    public void wakingIsDeductedAndTheScoreNeverGoesBelowZero() {
        // 48 of 480 minutes awake is a 10 % waking share, which takes 10 points off 100.
        assertEquals(90, SleepScoreHandler.calSleepScore(480, 120, 48, unixAt(23, 0)));
        // One hour, all of it awake, at noon: the full waking share outweighs whatever the rest
        // earns, and the score is held at 0.
        assertEquals(0, SleepScoreHandler.calSleepScore(60, 0, 60, unixAt(12, 0)));
    }
}
