package com.telrevio.healthy.scanner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrevio.healthy.util.Constants;

import org.junit.Test;

/** The firmware update screen tells a band in DFU mode by the DFU service UUID in its advertising record. */
public class ScannerServiceParserTest {

    /** flags field, then a complete list of 128-bit services holding uuid (little-endian), then zero padding. */
    private static byte[] record(java.util.UUID uuid) {
        byte[] r = new byte[31];
        r[0] = 2; r[1] = 0x01; r[2] = 0x06;
        r[3] = 17; r[4] = 0x07;
        long lsb = uuid.getLeastSignificantBits(), msb = uuid.getMostSignificantBits();
        for (int i = 0; i < 8; i++) {
            r[5 + i] = (byte) (lsb >>> (8 * i));
            r[13 + i] = (byte) (msb >>> (8 * i));
        }
        return r;
    }

    @Test
    public void findsTheDfuServiceOnlyWhenAdvertised() {
        assertTrue(ScannerServiceParser.decodeDeviceAdvData(record(Constants.UPDATE_SERVICE_MAIN_), Constants.UPDATE_SERVICE_MAIN_));
        assertFalse(ScannerServiceParser.decodeDeviceAdvData(record(java.util.UUID.randomUUID()), Constants.UPDATE_SERVICE_MAIN_));
        byte[] cut = java.util.Arrays.copyOf(record(Constants.UPDATE_SERVICE_MAIN_), 10);
        assertFalse(ScannerServiceParser.decodeDeviceAdvData(cut, Constants.UPDATE_SERVICE_MAIN_));
    }
}
