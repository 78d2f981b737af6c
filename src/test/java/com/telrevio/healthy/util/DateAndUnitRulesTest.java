/*
 * Pins down date arithmetic and formatting in DateUtil, TimeUtil and Util, weight units in
 * UnitUtil, and byte packing in ByteUtil with worked values. It covers round-trips between seconds
 * and milliseconds, day and week boundaries, the results returned for unparsable text, and the
 * phone, email and age checks of the account screens. Results that depend on the current day are
 * compared with values derived from a DateUtil of now, so they hold on any day the tests run.
 */
package com.telrevio.healthy.util;

import com.telrevio.healthy.moldel.DateUtil;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Date, day-range, unit and packet-number rules that the data screens and parsers rest on. */
public class DateAndUnitRulesTest {

    @Test
    public void dateUtilReadsSecondsOrMillisAndComputesDays() throws Exception {
        // The month is given from 1; 23:30 prints with seconds 00.
        DateUtil d = new DateUtil(2017, 2, 28, 23, 30);
        assertEquals("2017-02-28 23:30:00", d.getY_M_D_H_M_S());
        // getUnixTimestamp is in seconds and getTimestamp in milliseconds; the boolean tells the
        // constructor which unit it receives, so both round-trips keep the same instant.
        assertEquals(d.getTimestamp(), new DateUtil(d.getUnixTimestamp(), true).getTimestamp());
        assertEquals(d.getTimestamp(), new DateUtil(d.getTimestamp(), false).getTimestamp());

        // 2017 is not a leap year, so one day after the last of February is the first of March;
        // getZeroTime is that day's midnight in milliseconds.
        d.addDay(1);
        assertEquals("2017-03-01", d.getY_M_D());
        assertEquals("20170301", d.getSyyyyMMddDate());
        assertEquals(new DateUtil(2017, 3, 1).getTimestamp(), d.getZeroTime());
        assertEquals(d.getZeroTime(), d.getZeroTime1());

        assertEquals(new DateUtil(2018, 5, 6).getTimestamp(),
                DateUtil.parse("20180506", DateUtil.DateFormater.yyyyMMdd).getTimestamp());
        assertNull(DateUtil.String2Date("yyyy-MM-dd", "not a date"));
    }

    @Test
    public void weekTabIndexStartsOnSundayOfThisWeek() {
        for (int index = 0; index < 7; index++) {
            DateUtil day = new DateUtil(DateUtil.getDateByWeekMagin(index));
            // Calendar.SUNDAY is 1, so index 0 must land on Sunday (1) and index 6 on Saturday
            // (7), all inside the current week.
            assertEquals(Calendar.SUNDAY + index, day.getDayOfWeek());
            assertEquals(new DateUtil().getWeekOfYear(), day.getWeekOfYear());
        }
        // getDayOfWeek() - 1 turns today into its index, e.g. Wednesday, which is 4, gives 3; that
        // index must map back to today.
        assertTrue(new DateUtil(DateUtil.getDateByWeekMagin(new DateUtil().getDayOfWeek() - 1)).isToday());
    }

    @Test
    public void todaySplitsAtNoonAndDayBoundsAreInSeconds() {
        // TimeUtil works in seconds: midnight plus 43200 is noon and plus 86400 is the next
        // midnight.
        long zero = TimeUtil.getTodayZero();
        assertEquals(new DateUtil().getZeroTime() / 1000, zero);
        assertEquals(zero + 12 * 3600, TimeUtil.getTodayMiddleScend());
        assertEquals(zero + 24 * 3600, TimeUtil.getTodayNightScend());

        long noonMillis = new DateUtil(2017, 3, 8, 12, 0).getTimestamp();
        // From noon of a day, getTimesMorning gives that day's midnight and getTimesNight the next
        // one, both in seconds.
        assertEquals(new DateUtil(2017, 3, 8).getUnixTimestamp(), Util.getTimesMorning(noonMillis));
        assertEquals(new DateUtil(2017, 3, 9).getUnixTimestamp(), Util.getTimesNight(noonMillis));
        // 485 minutes is 8 h 5 min, each padded to two digits.
        assertEquals("08:05", TimeUtil.getFormatedHM(485));
        assertEquals(noonMillis, TimeUtil.parseFormatedDateYMDHMS("2017-03-08 12:00:00"));
        // Unparsable text yields 0 rather than an exception.
        assertEquals(0, TimeUtil.parseFormatedDateYMDHMS("bad"));
    }

    @Test
    public void weightUnitsAndPacketNumbers() {
        assertEquals(60f, UnitUtil.transformUnit(60f, 0), 0.001f);
        // Unit 1 multiplies kilograms by about 2.2046, the pound factor; unit 2 doubles them.
        assertEquals(132.277f, UnitUtil.transformUnit(60f, 1), 0.01f);
        assertEquals(120f, UnitUtil.transformUnit(60f, 2), 0.001f);
        assertEquals(1f, UnitUtil.getUnitScale(9), 0f);

        // Bytes are read little-endian: 0x34 then 0x12 gives 0x1234; a lone 0xff gives 255, so
        // bytes count as unsigned.
        assertEquals(0x1234, ByteUtil.bytesToInt(new byte[]{0x34, 0x12}));
        assertEquals(0xff, ByteUtil.bytesToInt(new byte[]{(byte) 0xff}));
        // hiword is the upper 16 bits and loword the lower 16.
        assertEquals(2, ByteUtil.hiword(0x00020005));
        assertEquals(5, ByteUtil.loword(0x00020005));
        // Each byte becomes two upper-case hex digits, joined by colons.
        assertEquals("0A:FF:00", ByteUtil.byteArrayToString(new byte[]{0x0a, (byte) 0xff, 0}));
    }

    @Test
    public void accountInputsAndAge() {
        assertTrue(Util.isPhoneNumber("13812345678"));
        assertTrue(!Util.isPhoneNumber("1381234567"));
        assertTrue(Util.isEmail("a.b@mail.example"));
        assertTrue(!Util.isEmail("a.b@"));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A birthday on the first of January thirty years back has already passed this year, so
        // the age is 30; unparsable text gives 0.
        assertEquals(30, Util.getAge((year - 30) + "-01-01"));
        assertEquals(0, Util.getAge("unknown"));
    }
}
