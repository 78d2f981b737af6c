/*
 * Registers a new account on the server, keeps its uid and password in UserConfig, and round-trips
 * one heart rate day through UploadHeartrateDataTask and DownLoadHeartRateDataTask. The upload is
 * polled: each 20 ms round drains the main looper and re-reads the row until its _uploaded flag is
 * 1. The download is checked right after task() returns, so the day must already be saved by then.
 * A second test checks locally, with no server, that the pending-day queries keep year, month and
 * day apart rather than comparing their joined digits.
 */
package com.telrevio.healthy.task.v3_task;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.biz.V3HeartRateDataBiz.V3_HeartRateData_biz;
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
 * A past day's heart rate not yet uploaded goes to the old service (UploadHeartrateDataTask) and is marked uploaded;
 * once gone from the phone, DownLoadHeartRateDataTask brings it back.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartRateDataSyncTest {

    @Test
    public void pastHeartRateDaysAreUploadedAndDownloadedAgain() throws Exception {
        StandInServer.startInProcess();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // nanoTime modulo 10^8 is added to 13600000000, giving an 11-digit account such as
        // 13612345678 that differs from run to run, so register is not handed an account that
        // already exists.
        String phone = String.valueOf(13600000000L + System.nanoTime() % 100000000L);
        long uid = new JSONObject(Caller.doPost(Constants.COMMON_URL_TEST_VERSION_USER + "user/register",
                "{\"account\":\"" + phone + "\",\"password\":\"pass123\",\"type\":1}")).getLong("uid");
        UserConfig config = UserConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setNewUID(uid);
        config.setPassword("pass123");
        TB_heartrate_data day = new TB_heartrate_data();
        day.setUid(uid);
        day.setYear(2016);
        day.setMonth(12);
        day.setDay(15);
        day.setDetail_data("[72,75,80]");
        day.save();

        new UploadHeartrateDataTask(RuntimeEnvironment.getApplication()).task();
        TB_heartrate_data kept = null;
        // Up to 500 rounds of 20 ms, about 10 s; the row is re-read each round because the upload
        // marks the stored row, not the object saved above.
        for (int i = 0; i < 500 && (kept == null || kept.get_uploaded() == 0); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            kept = DataSupport.where("uid=?", uid + "").findFirst(TB_heartrate_data.class);
        }
        assertEquals(1, kept.get_uploaded());
        Thread.sleep(500);

        // Deleting the user's rows first means any row found next can only have come from the
        // download.
        DataSupport.deleteAll(TB_heartrate_data.class, "uid=?", uid + "");
        new DownLoadHeartRateDataTask(RuntimeEnvironment.getApplication()).task();
        TB_heartrate_data downloaded = DataSupport.where("uid=?", uid + "").findFirst(TB_heartrate_data.class);
        assertEquals(15, downloaded.getDay());
        assertEquals("[72,75,80]", downloaded.getDetail_data());
    }

    @Test
    public void aPastDayWhoseDigitsRunLikeTheExcludedDayIsStillPending() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        TB_heartrate_data day = new TB_heartrate_data();
        day.setUid(7L);
        day.setYear(2016);
        day.setMonth(11);
        day.setDay(2);
        day.save();
        // 2016-1-12 and 2016-11-2 both run 2016112
        assertEquals(1, V3_HeartRateData_biz.query_UPLOAD("7", "2016", "1", "12"));
        assertEquals(1, V3_HeartRateData_biz.query_UPLOAD1("7", "2016", "1", "12").size());
    }
}
