/*
 * Registers an account, keeps its uid, password and user name in UserConfig, and saves one sleep
 * day whose email is that user name. UploadSleepDataTask is polled until the row's _uploaded flag
 * is 1. Then the user name is switched while uid and password stay. DownloadSleepDataTask must
 * have saved the day under the new name by the time task() returns.
 */
package com.telrevio.healthy.task.v3_task;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.telrevio.healthy.SQLiteTable.TB_v2_sleep_data;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The sleep days not yet uploaded go to the old service (UploadSleepDataTask) and are marked uploaded; another phone
 * of the same account gets them back (DownloadSleepDataTask).
 */
@RunWith(RobolectricTestRunner.class)
public class SleepDataSyncTest {

    @Test
    public void sleepDaysAreUploadedAndDownloadedAgain() throws Exception {
        StandInServer.startInProcess();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        String phone = String.valueOf(13900000000L + System.nanoTime() % 100000000L);
        long uid = new JSONObject(Caller.doPost(Constants.COMMON_URL_TEST_VERSION_USER + "user/register",
                "{\"account\":\"" + phone + "\",\"password\":\"pass123\",\"type\":1}")).getLong("uid");
        UserConfig config = UserConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setNewUID(uid);
        config.setPassword("pass123");
        // Sleep rows are looked up by email, and the test keeps the user name equal to the email
        // of the saved day.
        config.setUserName(phone);
        TB_v2_sleep_data day = new TB_v2_sleep_data();
        day.setEmail(phone);
        day.setYear(2016);
        day.setMonth(12);
        day.setDay(15);
        // time holds the same day as year, month and day, written as yyyyMMddHHmm at midnight.
        day.setTime("201612150000");
        day.setDeepSleepTime(90);
        day.setLightSleepTime(300);
        day.save();

        new UploadSleepDataTask(RuntimeEnvironment.getApplication()).task();
        TB_v2_sleep_data kept = null;
        // Up to 500 rounds of 20 ms, about 10 s, each draining the main looper before the row is
        // read again.
        for (int i = 0; i < 500 && (kept == null || kept.get_uploaded() == 0); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            kept = DataSupport.where("email=?", phone).findFirst(TB_v2_sleep_data.class);
        }
        assertEquals(1, kept.get_uploaded());

        // The new user name leaves the uploaded row under the old email, so the lookup below by
        // the new name finds only what the download saved.
        config.setUserName(phone + "@other.example");
        new DownloadSleepDataTask(RuntimeEnvironment.getApplication()).task();
        TB_v2_sleep_data downloaded = DataSupport.where("email=?", phone + "@other.example").findFirst(TB_v2_sleep_data.class);
        assertEquals(15, downloaded.getDay());
        assertEquals(90, downloaded.getDeepSleepTime());
        assertEquals(300, downloaded.getLightSleepTime());
    }
}
