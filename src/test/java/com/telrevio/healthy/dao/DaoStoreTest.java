/*
 * Exercises the app's SQLite helper and DAOs under Robolectric, where each test gets a fresh
 * application and database; freshDatabase clears the helper's and DaoFactory's singletons so both
 * are rebuilt against them. Tests take DAOs from DaoFactory, insert rows through them and read the
 * rows back through their query methods, while weight builds readings and tables lists table
 * names.
 */
package com.telrevio.healthy.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telrevio.healthy.moldel.HXFriendsEntity;
import com.telrevio.healthy.moldel.NewSportDataEntity;
import com.telrevio.healthy.moldel.SleepDuration;
import com.telrevio.healthy.moldel.TB_weight;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.sqlite.DCSQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old SQLite stores (DCSQLiteOpenHelper and the DAOs of DaoFactory) that the sleep, weight and friend code keeps its rows in. */
@RunWith(RobolectricTestRunner.class)
public class DaoStoreTest {

    /**
     * The application of the current test, set before each one.
     */
    private Application app;

    @Before
    public void freshDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Nulling the static instance fields through reflection keeps a singleton from an earlier
        // test, bound to that test's application, from being reused.
        for (Field f : new Field[]{DaoFactory.class.getDeclaredField("instance"), DCSQLiteOpenHelper.class.getDeclaredField("mInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void openingTheDatabaseCreatesItsTablesAndAnUpgradeKeepsTheirRows() {
        DCSQLiteOpenHelper helper = DCSQLiteOpenHelper.getInstance(app);
        SQLiteDatabase db = helper.getWritableDatabase();
        // removeAll leaves only the expected tables that don't exist, so a failure names them.
        Set<String> missing = new HashSet<String>(Arrays.asList("TB_SLEEP_DATA", "TB_SLEEP_DOWNLOAD", "TB_DIALY_SPORT",
                "TB_HX_FRIENDS", "TB_HX_APPLY", "TB_SOFT_PUSH", "TB_V1", "v3_weight_data", "v3_sport_data", "v3_sleep_data",
                "v3_heartRate_data", "v3_goal_sport_group", "TB_TRACK", "TB_TRACKPOINT"));
        missing.removeAll(tables(db));
        assertEquals(new HashSet<String>(), missing);

        WeightDAO weights = (WeightDAO) DaoFactory.getInstance(app).getDAO(DaoFactory.NEW_WEIGHT_DATA_DAO);
        weights.insert(weight(7L, 1000L, 70.5f));
        // Calling the upgrade from version 1 to 2 directly must keep the inserted weight reading.
        helper.onUpgrade(db, 1, 2);
        assertEquals(70.5f, weights.queryTB_weight_dateMax(7L).getWeight(), 0.001f);
    }

    @Test
    public void weightStoreGivesTheLatestReadingAndMarksReadingsUploaded() {
        WeightDAO weights = (WeightDAO) DaoFactory.getInstance(app).getDAO(30);
        weights.insert(weight(7L, 1000L, 70.5f));
        weights.insert(weight(7L, 2000L, 69.8f));
        weights.insert(weight(8L, 3000L, 90f));

        // uid 7 has readings at 1000 and 2000; the latest, 2000, is returned, and uid 8's reading
        // at 3000 is ignored.
        assertEquals(2000L, weights.queryTB_weight_dateMax(7L).getTime_stamp());
        List<TB_weight> list = weights.getTB_weightList(7L);
        assertEquals(2, list.size());
        // The list for uid 7 comes newest first.
        assertEquals(69.8f, list.get(0).getWeight(), 0.001f);
        // Both readings of uid 7 are not yet uploaded.
        assertEquals(2, weights.query_UPLOAD("7"));

        // Marks uid 7's readings uploaded; only uid 8's reading still has 0 in _uploaded.
        weights.updateExportFlag("7");
        assertEquals(0, weights.query_UPLOAD("7"));
        assertEquals(1, weights.queryByField("_uploaded", 0, null).size());
    }

    @Test
    public void sleepStoreUpdatesTheDayItAlreadyHolds() {
        SleepDuaDAO sleep = (SleepDuaDAO) DaoFactory.getInstance(app).getDAO(DaoFactory.SLEEP_DURATION_DATA);
        SleepDuration night = new SleepDuration();
        night.setEmail("a@b.example");
        night.setYear(2016);
        night.setMonth(3);
        night.setDay(5);
        night.setDeepSleepTime(120);
        night.setLightSleepTime(200);
        sleep.insert(night);
        // One row is stored for that day.
        assertEquals(1, sleep.query_CONVERTED("a@b.example", "2016", "3", "5"));

        night.setDeepSleepTime(150);
        // Updating the day changes its row: total sleep is 150 deep plus 200 light = 350, and one
        // row is still marked not uploaded, so no second row was added.
        sleep.upSleepData("a@b.example", night, "2016", "3", "5");
        assertEquals(350f, sleep.query_TotalSleep("a@b.example", "2016", "3", "5"), 0.001f);
        assertEquals(1, sleep.queryByField("_UPLOADED", 0, null).size());
    }

    @Test
    public void settingsKeepTotalAndDeepSleepApart() {
        UserConfig config = UserConfig.getInstance(app);
        // Total and deep sleep are saved as different values; zeroing the total before the read
        // shows it is restored from storage, not left in memory.
        config.setTotalSleepTime(480);
        config.setDeepSleepTime(120);
        config.save(app);
        config.setTotalSleepTime(0);
        UserConfigDAO.readUserConfig(app, config);
        assertEquals(480f, config.getTotalSleepTime(), 0.001f);
        assertEquals(120f, config.getDeepSleepTime(), 0.001f);
    }

    @Test
    public void friendListKeepsOneRowPerFriendAndUpdatesIt() {
        HxFriendsDAO friends = (HxFriendsDAO) DaoFactory.getInstance(app).getDAO(DaoFactory.HX_FRIENDS_LIST_DATA);
        HXFriendsEntity friend = new HXFriendsEntity();
        friend.setUid(7L);
        friend.setFuid(11L);
        friend.setFnick("Ann");
        friends.insert(friend);
        friend.setFnick("Anna");
        // update returns the number of rows changed, here one.
        assertEquals(1, friends.update(friend));

        // Still one friend after the update.
        assertEquals(1, friends.querySum());
        assertEquals("Anna", friends.queryNickname(11L));
        assertEquals("Anna", friends.query("11").getFnick());
    }

    @Test
    public void sportHistoryKeepsJanuaryTwelfthAndNovemberSecondApart() {
        NewSportDataDao sports = (NewSportDataDao) DaoFactory.getInstance(app).getDAO(DaoFactory.NEW_SPORT_DATA_DAO);
        // Joined unpadded, 2024-1-12 and 2024-11-2 both read 2024112; the test needs them to stay
        // two days with one record each.
        for (int[] date : new int[][]{{1, 12}, {11, 2}}) {
            NewSportDataEntity sport = new NewSportDataEntity();
            sport.setUid(7L);
            sport.setYear(2024);
            sport.setMonth(date[0]);
            sport.setDay(date[1]);
            sport.setDetail_data("{\"step\":100}");
            sports.insertSportData(sport);
        }
        // Each day string returned must find exactly one record.
        List<String> days = sports.query_sporthistory();
        assertEquals(2, days.size());
        for (String day : days) {
            assertEquals(1, sports.query_sport_list(day, app).size());
        }
    }

    private static TB_weight weight(long uid, long time, float kg) {
        TB_weight w = new TB_weight();
        w.setUid(uid);
        w.setTime_stamp(time);
        w.setWeight(kg);
        return w;
    }

    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new HashSet<String>();
        // sqlite_master lists every table of the database; the cursor is closed after reading.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        return names;
    }
}
