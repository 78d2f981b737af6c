package com.telrevio.healthy.util;

import java.util.Locale;

/**
 * Numbers in the band's packets: multi-byte values are little-endian (low byte first).
 */
public class ByteUtil {

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /** A firmware version field: the same little-endian number. */
    public static int bytesToIntForVersion(byte[] bytes) {
        return bytesToInt(bytes);
    }

    /** Upper 16 bits (the major part of a packed version). */
    public static int hiword(int value) {
        return (value >> 16) & 0xffff;
    }

    public static int loword(int value) {
        return value & 0xffff;
    }

    /** An address as AA:BB:CC:DD:EE:FF. */
    public static String byteArrayToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format(Locale.ENGLISH, "%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }
}
