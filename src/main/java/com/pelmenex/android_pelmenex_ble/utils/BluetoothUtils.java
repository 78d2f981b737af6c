package com.pelmenex.android_pelmenex_ble.utils;

/**
 * The SDK's Bluetooth checks: the same static checks as com.melsavia.blemidautumn.utils.BluetoothUtils.
 */
public class BluetoothUtils extends com.melsavia.blemidautumn.utils.BluetoothUtils {
}
