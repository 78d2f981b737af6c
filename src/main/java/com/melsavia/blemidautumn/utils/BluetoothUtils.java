/*
 * Answers two device questions with static checks: whether Bluetooth LE is present and switched
 * on, and whether the platform level is Lollipop or later.
 */
package com.melsavia.blemidautumn.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class BluetoothUtils {

    /***
     * 判断是否开启蓝牙
     *
     * @param context
     * @return
     */
    public static boolean isEnabledBluetooth(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing BluetoothManager leaves the adapter null, and the null branch below then
        // returns false instead of dereferencing it.
        BluetoothAdapter mBluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // The LE feature is checked first, so a device with a classic-only adapter reports false
        // even if that adapter is on.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        } else if (mBluetoothAdapter == null) {
            return false;
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 设备是否是5.0以上
     *
     * @return
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


}
