/*
 * Registers an account, keeps its uid and password in UserConfig, and saves a sport total of 8421
 * steps dated from the current DateUtil. UploadSportDataTask is polled: each 20 ms round drains
 * the main looper and re-reads the row until _uploaded is 1. After the user's rows are deleted,
 * DownLoadSportDataTask must have saved the day again by the time task() returns, with the same
 * day and step count.
 */
package com.telrevio.healthy.task.v3_task;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;
import com.telrevio.healthy.moldel.DateUtil;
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
 * Today's sport total not yet uploaded goes to the old service (UploadSportDataTask) and is marked uploaded; once
 * gone from the phone, DownLoadSportDataTask brings it back.
 */
@RunWith(RobolectricTestRunner.class)
public class SportDataSyncTest {

    @Test
    public void todaysSportTotalIsUploadedAndDownloadedAgain() throws Exception {
        StandInServer.startInProcess();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Adding nanoTime modulo 10^8 to 13500000000 gives an 11-digit account that differs from
        // run to run, so register is not handed an existing account.
        String phone = String.valueOf(13500000000L + System.nanoTime() % 100000000L);
        long uid = new JSONObject(Caller.doPost(Constants.COMMON_URL_TEST_VERSION_USER + "user/register",
                "{\"account\":\"" + phone + "\",\"password\":\"pass123\",\"type\":1}")).getLong("uid");
        UserConfig config = UserConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setNewUID(uid);
        config.setPassword("pass123");
        TB_v3_sport_total_data day = new TB_v3_sport_total_data();
        day.setUid(uid);
        // The row's year, month and day come from one DateUtil of now, and the downloaded day is
        // compared with that same object's day.
        DateUtil today = new DateUtil();
        day.setYear(today.getYear());
        day.setMonth(today.getMonth());
        day.setDay(today.getDay());
        day.setTotal_steps(8421);
        day.save();

        new UploadSportDataTask(RuntimeEnvironment.getApplication()).task();
        TB_v3_sport_total_data kept = null;
        for (int i = 0; i < 500 && (kept == null || kept.get_uploaded() == 0); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            kept = DataSupport.where("uid=?", uid + "").findFirst(TB_v3_sport_total_data.class);
        }
        assertEquals(1, kept.get_uploaded());
        Thread.sleep(500);

        // Deleting the user's rows first means the row found next can only have come from the
        // download.
        DataSupport.deleteAll(TB_v3_sport_total_data.class, "uid=?", uid + "");
        new DownLoadSportDataTask(RuntimeEnvironment.getApplication()).task();
        TB_v3_sport_total_data downloaded = DataSupport.where("uid=?", uid + "").findFirst(TB_v3_sport_total_data.class);
        assertEquals(today.getDay(), downloaded.getDay());
        assertEquals(8421, downloaded.getTotal_steps());
    }
}
