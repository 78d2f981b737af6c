package com.pelmenex.android_pelmenex_ble;

import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
