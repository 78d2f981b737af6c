/*
 * Checks the static queries of V3_sport_goalSportGroup_biz and V3_downSleepData_biz over rows
 * saved through LitePal. setUp switches LitePal to the named default database and saves four
 * goals, three for uid 7 and one for uid 8, which every goal test reads.
 */
package com.telrevio.healthy.biz.V3SportDataBiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrevio.healthy.SQLiteTable.TB_SLEEP_DOWNLOAD_DATA;
import com.telrevio.healthy.SQLiteTable.TB_v3_goal_sport_group;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The weekly sport-plan goals and the downloaded sleep days as stored through LitePal in the app's shared database. */
@RunWith(RobolectricTestRunner.class)
public class V3SportGoalStoreTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        LitePal.use(LitePalDB.fromDefault("healthy_all_in_5.0"));
        goal(7, 1, 100.7, 50, 11);
        goal(7, 1, 40, 0, 12);
        goal(7, 2, 30, 20, 13);
        goal(8, 1, 999, 999, 14);
    }

    /**
     * All goals repeat with week value 3 and carry distinct goal ids 11 to 14; assertTrue fails
     * setup if a save is refused.
     */
    private static TB_v3_goal_sport_group goal(long uid, int type, double cal, double monday, long goalId) {
        TB_v3_goal_sport_group g = new TB_v3_goal_sport_group();
        g.setUid(uid);
        g.setSport_type(type);
        g.setGoal_calorie(cal);
        g.setMon_goal_cal(monday);
        g.setWeek_repeat(3);
        g.setGoal_id(goalId);
        assertTrue(g.save());
        return g;
    }

    @Test
    public void goalsAreReadBackPerUserAndType() {
        List<Map<String, Integer>> calAndWeek = V3_sport_goalSportGroup_biz.queryCalAndWeek(7, 1);
        assertEquals(2, calAndWeek.size());
        // The 100.7 goal comes back as the integer 100.
        assertEquals(100, (int) calAndWeek.get(0).get("goal_cal"));
        assertEquals(3, (int) calAndWeek.get(1).get("week"));
        assertEquals(Arrays.asList(1, 2), V3_sport_goalSportGroup_biz.query_sport_types("7"));
        assertEquals(3, V3_sport_goalSportGroup_biz.getGoalSportList("7").size());
        // Monday (position 1): types with a nonzero goal that day, from the app's raw SQL
        assertEquals(2, V3_sport_goalSportGroup_biz.query_count("7", 1));
        // Uid 9 has no goals, so this is the fallback value, the 100000 that
        // BluetoothDataParseBizTest adds per type.
        assertEquals(100000, V3_sport_goalSportGroup_biz.query_goal("9", 1, "goal_calorie"));
    }

    @Test
    public void sumsRunOverTheUsersRows() {
        // 100.7 + 40 + 30 = 170.7, inside the 1.0 tolerance of 170; uid 8's 999 is left out.
        assertEquals(170.0, V3_sport_goalSportGroup_biz.query_totalCal("goal_calorie", "7"), 1.0);
        // Monday: 50 + 0 + 20 = 70.
        assertEquals(70.0, V3_sport_goalSportGroup_biz.query_totalCal("mon_goal_cal", "7"), 0.0);
    }

    @Test
    public void updateWritesOnlyChangedFieldsAndDeleteRemovesTheGoal() {
        TB_v3_goal_sport_group change = new TB_v3_goal_sport_group();
        change.setWeek_repeat(5);
        // Only week_repeat is set on the change; goal 13 is the type 2 goal, saved third, which is
        // why index 2 is read back.
        V3_sport_goalSportGroup_biz.updateSportPlanData("7", change, 13);
        TB_v3_goal_sport_group stored = V3_sport_goalSportGroup_biz.getGoalSportList("7").get(2);
        assertEquals(5, stored.getWeek_repeat());
        assertEquals(30.0, stored.getGoal_calorie(), 0.0);
        assertEquals(2, stored.getSport_type());

        assertEquals(1, V3_sport_goalSportGroup_biz.deleteDatabyId(13));
        assertEquals(Arrays.asList(1), V3_sport_goalSportGroup_biz.query_sport_types("7"));
        // Removes uid 8's single goal, 14.
        assertEquals(1, V3_sport_goalSportGroup_biz.deleteAllByUid(8));
    }

    @Test
    public void aSecondGoalWithTheSameGoalIdIsRefused() {
        TB_v3_goal_sport_group copy = new TB_v3_goal_sport_group();
        copy.setUid(7);
        copy.setGoal_id(11);
        // Refused because goal id 11 is taken, even with no other field set.
        assertFalse(copy.save());
        assertEquals(3, V3_sport_goalSportGroup_biz.getGoalSportList("7").size());
    }

    @Test
    public void downloadedSleepUpdateLeavesOtherAccountsOnTheSameDate() {
        for (String email : new String[]{"a@x.example", "b@x.example"}) {
            TB_SLEEP_DOWNLOAD_DATA night = new TB_SLEEP_DOWNLOAD_DATA();
            night.setEmail(email);
            night.setDate("20240312");
            night.setDeepSleepTime(100);
            assertTrue(night.save());
        }
        TB_SLEEP_DOWNLOAD_DATA change = new TB_SLEEP_DOWNLOAD_DATA();
        change.setEmail("a@x.example");
        change.setDeepSleepTime(250);
        // Updates that date where the change names account a; b's row on the same date must keep
        // 100.
        new V3_downSleepData_biz().updateDownData(change, "20240312");
        assertEquals(250, DataSupport.where("email=?", "a@x.example").findFirst(TB_SLEEP_DOWNLOAD_DATA.class).getDeepSleepTime());
        assertEquals(1, DataSupport.where("email=? and deepSleepTime=100", "b@x.example").count(TB_SLEEP_DOWNLOAD_DATA.class));
    }
}
