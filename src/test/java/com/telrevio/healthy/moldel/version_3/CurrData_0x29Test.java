/*
 * Builds a 24-byte current-data packet by hand and checks how CurrData_0x29.parse reads it. The
 * parser should treat only a packet dated today as live, decode the step, calorie and distance
 * fields low byte first, and flag a packet too short to hold those fields as error data.
 */
package com.telrevio.healthy.moldel.version_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class CurrData_0x29Test {

    /**
     * Fills fields low byte first: year minus 2000 at 6, Calendar's zero-based month at 7, day of
     * month minus one at 8, sport type at 9, steps at 10 and 11, calories in tenths at 14 and 15,
     * distance at 18 and 19, count at 22; all other bytes stay zero.
     */
    private static byte[] packet(Calendar day, int steps, int caloriesTenths) {
        byte[] d = new byte[24];
        d[3] = 20;
        d[6] = (byte) (day.get(Calendar.YEAR) - 2000);
        d[7] = (byte) day.get(Calendar.MONTH);
        d[8] = (byte) (day.get(Calendar.DAY_OF_MONTH) - 1);
        d[9] = 1;
        d[10] = (byte) steps;
        d[11] = (byte) (steps >> 8);
        d[14] = (byte) caloriesTenths;
        d[15] = (byte) (caloriesTenths >> 8);
        // 0xE8 and 0x03 read low byte first give 0x03E8 = 1000, the distance the first test
        // expects.
        d[18] = (byte) 0xE8;
        d[19] = 0x03;
        d[22] = 2;
        return d;
    }

    @Test
    public void todaysPacketIsLiveWithItsTotals() {
        CurrData_0x29 data = CurrData_0x29.parse(packet(Calendar.getInstance(), 1234, 567), null);
        assertTrue(data.isLive());
        assertFalse(data.errorData());
        assertEquals("1234", data.getSportSteps());
        // 567 tenths of a kilocalorie must come back as the string "56.7".
        assertEquals("56.7", data.getSportCalories());
        assertEquals("1000", data.getSportDistances());
        assertEquals(1, data.getSportType());
        assertEquals(2, data.getCount());
    }

    @Test
    public void anotherDayOrShortPacketIsNotLive() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The same layout dated one day earlier must not count as live.
        assertFalse(CurrData_0x29.parse(packet(yesterday, 10, 10), null).isLive());
        // A 5-byte array stops before the date and totals, so parse marks it as error data and not
        // live.
        CurrData_0x29 shortOne = CurrData_0x29.parse(new byte[5], null);
        assertFalse(shortOne.isLive());
        assertTrue(shortOne.errorData());
    }
}
