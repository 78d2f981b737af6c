/*
 * Returns true only when the primary ABI string equals one of the two listed ARM values; any
 * other, including armeabi-v7a, gives false.
 */
package com.telrevio.healthy.gps_4.utils;

import android.os.Build;

public class LocationManagerUtils {
    public static boolean isSuport() {
        boolean isFlag = false;
        // 仅 armeabi 与 arm64-v8a 指令集的设备视为支持
        if (Build.CPU_ABI.equals("armeabi") || Build.CPU_ABI.equals("arm64-v8a")) {
            isFlag = true;
        }

        return isFlag;
    }
}
