/*
 * Feeds band frames to BluetoothDataParseBiz.dataFromWristband, command 0x28 for stored records
 * and 0x29 for live totals, and reads back what LitePal holds for the current UserConfig uid.
 * Dates in the frames come from today's Calendar: the year less 2000, the zero-based month and the
 * day less one. Each test first deletes the tables it counts.
 */
package com.telrevio.healthy.biz;

import android.app.Application;

import com.telrevio.healthy.SQLiteTable.TB_v3_goal_sport_group;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_type_data;
import com.telrevio.healthy.moldel.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The band records' storage rules of the parse biz (the band's callback handler). */
@RunWith(RobolectricTestRunner.class)
public class BluetoothDataParseBizTest {

    @Test
    public void aRecordSentAgainIsStoredOnceAndLiveTotalsReplaceTodaysRow() {
        Application app = RuntimeEnvironment.getApplication();
        // The rows are keyed by this uid as a string, so the counts below query with it.
        String uid = String.valueOf(UserConfig.getInstance(app).getNewUID());
        DataSupport.deleteAll(TB_v3_sleep_data.class);
        DataSupport.deleteAll(TB_v3_sport_data.class);
        DataSupport.deleteAll(TB_v3_sport_type_data.class);
        BluetoothDataParseBiz biz = BluetoothDataParseBiz.getInstance(app);
        Calendar c = Calendar.getInstance();
        byte y = (byte) (c.get(Calendar.YEAR) - 2000), m = (byte) c.get(Calendar.MONTH), d = (byte) (c.get(Calendar.DAY_OF_MONTH) - 1);

        byte[] sleep = {0x23, -1, 0x28, 13, 3, 0, y, m, d, 0, 60, 0, (byte) 150, 0, 3, 90, 0};
        byte[] sport = {0x23, -1, 0x28, 23, 4, 0, y, m, d, (byte) 0x81, (byte) 0xE0, 1, 0x1C, 2, 0x3A, 7,
                0x68, 0x10, 0, 0, 0x1C, 0x0C, 0, 0, 12, 0, 45};
        // Each record is sent twice, so the biz must recognize the repeat rather than add a second
        // row.
        for (int i = 0; i < 2; i++) {
            biz.dataFromWristband(0x28, sleep);
            biz.dataFromWristband(0x28, sport);
        }
        assertEquals(1, DataSupport.where("uid=?", uid).count(TB_v3_sleep_data.class));
        assertEquals(1, DataSupport.where("uid=?", uid).count(TB_v3_sport_data.class));

        // today's running totals: 1000 then 1200 steps of type 0x81
        biz.dataFromWristband(0x29, new byte[]{0x23, -1, 0x29, 20, 0, 0, y, m, d, (byte) 0x81,
                (byte) 0xE8, 3, 0, 0, 100, 0, 0, 0, 0x20, 3, 0, 0, 5, 0});
        biz.dataFromWristband(0x29, new byte[]{0x23, -1, 0x29, 20, 0, 0, y, m, d, (byte) 0x81,
                (byte) 0xB0, 4, 0, 0, 120, 0, 0, 0, (byte) 0xE8, 3, 0, 0, 6, 0});
        // The second live frame replaces the first rather than adding a row, and its steps also
        // become the UserConfig daily step.
        List<TB_v3_sport_type_data> today = DataSupport.where("uid=?", uid).find(TB_v3_sport_type_data.class);
        assertEquals(1, today.size());
        assertEquals(1200, today.get(0).getSteps());
        assertEquals("1200", UserConfig.getInstance(app).getDailyStep());
    }

    @Test
    public void aDaysSecondRecordGivesItsTotalEachPlansDailyGoalAndLeavesOtherUsersAlone() {
        Application app = RuntimeEnvironment.getApplication();
        long uid = UserConfig.getInstance(app).getNewUID();
        DataSupport.deleteAll(TB_v3_sport_data.class);
        DataSupport.deleteAll(TB_v3_sport_total_data.class);
        DataSupport.deleteAll(TB_v3_goal_sport_group.class);
        // the sport plan as NewSportPlanActivity saves it: steps (10000 a day) and type 2 (300 a day), every weekday
        for (int[] plan : new int[][]{{1, 10000}, {2, 300}}) {
            TB_v3_goal_sport_group group = new TB_v3_goal_sport_group();
            group.setUid(uid);
            group.setSport_type(plan[0]);
            group.setGoal_id(plan[0]);
            group.setWeek_repeat(-1);
            // Goals are stored for the whole week: 10000 × 7 = 70000 and 300 × 7 = 2100, so each
            // plan's share of one day is 10000 and 300.
            group.setGoal_calorie(plan[1] * 7.0);
            group.save();
        }
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
        // another user of the phone whose day key is the same as this user's today
        TB_v3_sport_total_data other = new TB_v3_sport_total_data();
        other.setUid(uid + 1);
        // Built as y × m + d + uid with m counted from 1 and this user's uid, not uid + 1, so it
        // collides with this user's key for today; the biz must still leave the row alone.
        other.setTime_stamp(y * m + d + uid);
        other.setDay_goal_calo(500);
        other.save();

        BluetoothDataParseBiz biz = BluetoothDataParseBiz.getInstance(app);
        for (int i = 0; i < 2; i++) {
            // Two records for the same day that differ in several bytes, so the second is not
            // dropped as a repeat.
            biz.dataFromWristband(0x28, new byte[]{0x23, -1, 0x28, 23, (byte) (6 + i), 0, (byte) (y - 2000), (byte) (m - 1),
                    (byte) (d - 1), (byte) 0x81, (byte) (0x60 + i), 1, (byte) (0x6A + i), 1, 0x3A, 7, 0x68, 0x10, 0, 0,
                    0x1C, 0x0C, 0, 0, 12, 0, 10});
        }
        List<TB_v3_sport_total_data> mine = DataSupport.where("uid=?", uid + "").find(TB_v3_sport_total_data.class);
        assertEquals(1, mine.size());
        // query_goal's fallback for each of the 17 types without a day goal, then each plan's share of the day
        assertEquals(17 * 100000 + 10000 + 300, mine.get(0).getDay_goal_calo());
        List<TB_v3_sport_total_data> others = DataSupport.where("uid=?", (uid + 1) + "").find(TB_v3_sport_total_data.class);
        assertEquals(1, others.size());
        // Still its own 500, so the update matched this user's rows only.
        assertEquals(500, others.get(0).getDay_goal_calo());
    }
}
