/*
 * Checks ScheduleUtil's week-byte rules, the text shown for a byte, the expiry of one-time alarms,
 * and the edit screen's past-day and past-minute checks against a Calendar the caller passes in.
 * The tests run under MelsaviaApplication, and the past-time checks use a fixed Calendar so their
 * results do not depend on the current time.
 */
package com.telrevio.healthy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.common.MelsaviaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * The schedule and alarm rules: week bits (Sun 0x01, Mon 0x40 ... Sat 0x02, 0x80 repeat), their
 * text, when a one-time alarm has expired, and the past-time checks of the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class ScheduleUtilTest {

    @Test
    public void weekBitsAndTheirText() {
        assertEquals(0x01, ScheduleUtil.getWeekByte(0, true));
        assertEquals(0x40, ScheduleUtil.getWeekByte(1, true));
        // Saturday's 0x02 with 0x80 set makes 0x82, above the signed byte range, so the expected
        // value is cast to byte (-126).
        assertEquals((byte) 0x82, ScheduleUtil.getWeekByte(6, false));
        assertEquals("Never", ScheduleUtil.getStringAlarmWeek((byte) 0));
        assertEquals("Every day", ScheduleUtil.getStringAlarmWeek((byte) 0xFF));
        // 0xFC is 0x80 plus Mon to Fri (0x40 down to 0x04); 0x83 is 0x80 plus Sat and Sun; 0xC5 is
        // 0x80 plus Mon, Fri and Sun.
        assertEquals("Working days", ScheduleUtil.getStringAlarmWeek((byte) 0xFC));
        assertEquals("Weekend", ScheduleUtil.getStringAlarmWeek((byte) 0x83));
        assertEquals("Mon Fri Sun", ScheduleUtil.getStringAlarmWeek((byte) 0xC5));
    }

    @Test
    public void oneTimeAlarmsExpireRepeatingOnesDoNot() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        TB_Alarmstatue alarm = new TB_Alarmstatue();
        alarm.setYear(yesterday.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, while the alarm's month counts from 1.
        alarm.setMonth(yesterday.get(Calendar.MONTH) + 1);
        alarm.setDay(yesterday.get(Calendar.DAY_OF_MONTH));
        alarm.setAc_Hour(7);
        // 0x40 is Monday alone without 0x80, so a time already past counts as expired; 0xC0 adds
        // 0x80 and does not.
        alarm.setAc_Conf((byte) 0x40);
        assertTrue(ScheduleUtil.checkAlarmExpired(alarm));
        alarm.setAc_Conf((byte) 0xC0);
        assertFalse(ScheduleUtil.checkAlarmExpired(alarm));
    }

    @Test
    public void pastDaysAndTimesAreRefused() {
        Calendar now = Calendar.getInstance();
        now.set(2026, Calendar.MARCH, 10, 9, 30);
        // Against the fixed now, the day before and the last day of the previous year are before
        // today; the same day is not.
        assertTrue(ScheduleUtil.isBeforeToday(2026, 3, 9, now));
        assertFalse(ScheduleUtil.isBeforeToday(2026, 3, 10, now));
        assertTrue(ScheduleUtil.isBeforeToday(2025, 12, 31, now));
        assertTrue(ScheduleUtil.isToday(2026, 3, 10, now));
        // An equal minute is not before the current time; one minute earlier is.
        assertTrue(ScheduleUtil.isBeforeCurrentTime(9, 29, now));
        assertFalse(ScheduleUtil.isBeforeCurrentTime(9, 30, now));
        // Hour and minute are padded to two digits.
        assertEquals("2026-03-10 09:05", ScheduleUtil.getStringTime(2026, 3, 10, 9, 5));
    }
}
