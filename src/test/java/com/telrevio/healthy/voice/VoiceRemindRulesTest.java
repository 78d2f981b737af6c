package com.telrevio.healthy.voice;

import static org.junit.Assert.assertEquals;

import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules of a reminder set by voice (IflyDataReply.setRemind, as VoiceUtil.getSchedule calls it for a
 * "remind me" answer): code 14 and no schedule when the band has no schedules, the day is past or the same time is
 * taken; code 15 and a stored schedule otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class VoiceRemindRulesTest {

    @Test
    public void remindersAreRefusedOrStoredByTheScheduleRules() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UserConfig.getInstance().setNewUID(5302);
        IflyDataReply reply = IflyDataReply.getInstance(MelsaviaApplication.getContext());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        int y = next.get(Calendar.YEAR), m = next.get(Calendar.MONTH) + 1, d = next.get(Calendar.DAY_OF_MONTH);

        ScheduleManager.getInstance().setDeviceMode("");
        assertEquals(14, reply.setRemind("开会", y, m, d, 9, 30).getType());

        ScheduleManager.getInstance().setDeviceMode("P1");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(14, reply.setRemind("开会", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1,
                last.get(Calendar.DAY_OF_MONTH), 9, 30).getType());
        assertEquals(0, DataSupport.count(TB_schedulestatue.class));

        assertEquals(15, reply.setRemind("开会", y, m, d, 9, 30).getType());
        assertEquals(1, DataSupport.count(TB_schedulestatue.class));

        assertEquals(14, reply.setRemind("复诊", y, m, d, 9, 30).getType());
        assertEquals(1, DataSupport.count(TB_schedulestatue.class));
    }
}
