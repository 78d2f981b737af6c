package com.pelmenex.android_pelmenex_ble;

import android.util.SparseBooleanArray;

import com.melsavia.blemidautumn.bluetooth.SendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The band protocol's frames as the SDK builds them and the name it reads from an advertisement.
 */
@RunWith(RobolectricTestRunner.class)
public class BandProtocolTest {

    @Test
    public void userProfileFrameCarriesBodyAgeAndTwoByteGoal() {
        byte[] frame = SuperBleSDK.getSDKSendBluetoothCmdImpl(RuntimeEnvironment.getApplication())
                .setUserProfile(175, 70, false, 30, 10000);
        // 0x21 to the band, 0xFF first packet, header group 2 command 0, 6 bytes
        assertArrayEquals(new byte[]{0x21, (byte) 0xFF, 0x20, 6, (byte) 175, 70, 1, 30, 0x10, 0x27}, frame);
    }

    @Test
    public void timeFrameCountsYearFrom2000AndMonthAndDayFromZero() {
        Calendar before = Calendar.getInstance();
        byte[] frame = SuperBleSDK.getSDKSendBluetoothCmdImpl(RuntimeEnvironment.getApplication()).setTime();
        assertEquals(0x10, frame[2]);
        assertEquals(6, frame[3]);
        assertEquals(before.get(Calendar.YEAR) - 2000, frame[4]);
        assertEquals(before.get(Calendar.MONTH), frame[5]);
        assertEquals(before.get(Calendar.DAY_OF_MONTH) - 1, frame[6]);
        assertEquals(before.get(Calendar.HOUR_OF_DAY), frame[7]);
    }

    @Test
    public void advertisedNameComesFromTheCompleteLocalNameRecord() {
        // flags record, then name "I7PR" (even length: pairs arrive swapped)
        byte[] even = {2, 0x01, 0x06, 5, 0x09, '7', 'I', 'R', 'P', 0};
        assertEquals("I7PR", ProcessDataImpl.isDevNameNULl(even));
        byte[] odd = {4, 0x09, 'L', '0', '3', 0};
        assertEquals("L03", ProcessDataImpl.isDevNameNULl(odd));
        assertEquals("Bracelet-XXXX", ProcessDataImpl.isDevNameNULl(new byte[]{2, 0x01, 0x06, 0}));
    }

    @Test
    public void commandsWithoutAnOldEncodingExtendTheFramesTheyBuildOn() {
        SendBluetoothCmdImpl cmd = SuperBleSDK.getSDKSendBluetoothCmdImpl(RuntimeEnvironment.getApplication());
        // the clock, then weather code and the temperature low byte first (-5: FB FF)
        byte[] timeAndWeather = cmd.setTimeAndWeather(7, -5);
        assertEquals(0x10, timeAndWeather[2]);
        assertEquals(9, timeAndWeather[3]);
        assertArrayEquals(new byte[]{7, (byte) 0xFB, (byte) 0xFF}, Arrays.copyOfRange(timeAndWeather, 10, 13));
        // out-of-range weather codes go as 0, as setWeather sends them
        assertEquals(0, cmd.setTimeAndWeather(12, 20)[10]);
        // the 11 switch bytes of the old command, then flag 8, the wrist light flag and hours, flags 10-13
        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(9, true);
        flags.put(13, true);
        byte[] switches = cmd.setWristBandGestureAndLight(flags, 8, 22, 1, 7, 21);
        assertEquals(0x18, switches[2]);
        assertEquals(19, switches[3]);
        assertArrayEquals(new byte[]{0, 1, 7, 21, 0, 0, 0, 1}, Arrays.copyOfRange(switches, 15, 23));
        // sedentary threshold low byte first; heart warning bounds upper first
        assertArrayEquals(new byte[]{0x21, (byte) 0xFF, 0x16, 7, 1, 0x3E, 14, 18, 60, 0x2C, 0x01},
                cmd.setSedentary((byte) 1, (byte) 0x3E, (byte) 14, (byte) 18, (byte) 60, 300));
        assertArrayEquals(new byte[]{0x21, (byte) 0xFF, 0x54, 5, 1, (byte) 160, 110, 30, 2},
                cmd.setHeartRateWarming(true, 160, 110, 30, 2));
    }
}
