package com.telrevio.healthy.scanner;

import java.util.UUID;

/**
 * Reads a BLE advertising record (length, type, data fields) to tell whether the device
 * advertises a given 128-bit service UUID, e.g. the DFU service of a band in bootloader mode.
 */
public class ScannerServiceParser {

    private static final int SERVICES_MORE_AVAILABLE_128_BIT = 0x06;
    private static final int SERVICES_COMPLETE_LIST_128_BIT = 0x07;

    public static boolean decodeDeviceAdvData(byte[] data, UUID requiredUUID) {
        if (data == null || requiredUUID == null) {
            return false;
        }
        int index = 0;
        while (index < data.length) {
            int length = data[index] & 0xFF;
            if (length == 0 || index + length >= data.length) {
                break;
            }
            int type = data[index + 1] & 0xFF;
            if (type == SERVICES_MORE_AVAILABLE_128_BIT || type == SERVICES_COMPLETE_LIST_128_BIT) {
                for (int i = index + 2; i + 16 <= index + 1 + length; i += 16) {
                    if (requiredUUID.equals(decodeUuid128(data, i))) {
                        return true;
                    }
                }
            }
            index += length + 1;
        }
        return false;
    }

    /** A 128-bit UUID as the record holds it: little-endian. */
    private static UUID decodeUuid128(byte[] data, int start) {
        long lsb = 0;
        long msb = 0;
        for (int i = 7; i >= 0; i--) {
            lsb = (lsb << 8) | (data[start + i] & 0xFF);
        }
        for (int i = 15; i >= 8; i--) {
            msb = (msb << 8) | (data[start + i] & 0xFF);
        }
        return new UUID(msb, lsb);
    }
}
