package com.telrevio.healthy.receiver;

import android.app.Application;

import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.receiver.parse_data_handle.PelmenexDataParsePresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the data sync rests on: when the band's sync info counts, how a kind of records ends,
 * and how a record packet decodes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class BandRecordRulesTest {

    @After
    public void dropQueuedRequests() {
        BackgroundThreadManager.getInstance().clearQueue();
    }

    @Test
    public void syncInfoCountsOnlyWhileAwaitedAndAnEndRecordClosesItsKind() {
        Application app = RuntimeEnvironment.getApplication();
        // no sync asked for: an answer changes nothing
        SyncData.getInstance().stopSyncDataAll();
        PelmenexDataParsePresenter.parseProtoclData(app, 0x08, "23 FF 08 07 28 00 00 00 00 00 00");
        assertEquals(0, (int) SyncData.getInstance().getProgress());

        // 3 sport/sleep records at 5..7, nothing else; a trailing partial entry is dropped
        SyncData.getInstance().setIsSyncDataInfo(true);
        PelmenexDataParsePresenter.parseProtoclData(app, 0x08,
                "23 FF 08 0A 28 03 00 05 00 07 00 51 09 00");
        assertFalse(SyncData.getInstance().isSyncDataInfo());
        assertEquals(0, (int) SyncData.getInstance().getProgress());
        // a heart-rate record was never asked for
        PelmenexDataParsePresenter.parseProtoclData(app, 0x51, "23 FF 51 05 01 00 18 0B 10");
        assertEquals(0, (int) SyncData.getInstance().getProgress());
        PelmenexDataParsePresenter.parseProtoclData(app, 0x28, "23 FF 28 06 05 00 18 0B 10 81");
        assertEquals(33, (int) SyncData.getInstance().getProgress());
        // the end record (dated FF FF FF) ends the kind though a record went missing
        PelmenexDataParsePresenter.parseProtoclData(app, 0x28, "23 FF 28 06 FF FF FF FF FF FF");
        assertEquals(100, (int) SyncData.getInstance().getProgress());
    }

    @Test
    public void recordPacketsDecodeLowByteFirstAndTheRunningSportIsLive() {
        Application app = RuntimeEnvironment.getApplication();
        // index 2, 2024-12-17, type 0x81, 08:00-09:00, 185.0 kcal, 4200 steps, 3100 m, 12 times, 45 min
        byte[] sport = {0x23, -1, 0x28, 23, 2, 0, 24, 11, 16, (byte) 0x81, (byte) 0xE0, 1, 0x1C, 2, 0x3A, 7,
                0x68, 0x10, 0, 0, 0x1C, 0x0C, 0, 0, 12, 0, 45};
        TB_v3_sport_data entity = TB_v3_sport_data.parse(sport, app, 370);
        assertEquals(2, entity.getIndex());
        assertFalse(entity.isLive());
        assertEquals(2024, entity.getYear());
        assertEquals(12, entity.getMonth());
        assertEquals(17, entity.getDay());
        assertEquals(480, entity.getStart_time());
        assertEquals(540, entity.getEnd_time());
        assertEquals(185.0f, entity.getCalorie(), 0.01f);
        assertEquals(4200, entity.getSteps());
        assertEquals("50", entity.getComplete_progress());
        // a cut packet decodes as zeros rather than failing; FF FF is the sport still running
        TB_v3_sport_data running = TB_v3_sport_data.parse(new byte[]{0x23, -1, 0x28, 6, -1, -1, 24, 11, 16, 1}, app, 0);
        assertTrue(running.isLive());
        assertEquals(0, running.getSteps());
        assertEquals("0", running.getComplete_progress());

        byte[] sleep = {0x23, -1, 0x28, 13, 3, 0, 24, 11, 16, 0, 60, 0, (byte) 150, 0, 3, 90, 0};
        TB_v3_sleep_data night = TB_v3_sleep_data.parse(sleep, app);
        assertEquals(3, night.getSleep_type());
        assertEquals(90, night.getActivity());
        assertEquals("2024-12-17_60_150_3", night.getUnique_id());
    }
}
