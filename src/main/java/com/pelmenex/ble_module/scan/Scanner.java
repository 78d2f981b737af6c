package com.pelmenex.ble_module.scan;

import android.content.Context;
import android.content.Intent;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;

/**
 * The band scanner of the v5 modules. The first getInstance starts the SDK's BleService, which
 * holds the BLE layer; its events reach the app through
 * BluetoothDeviceCallback.
 */
public class Scanner {
    private static Scanner instance;
    private final Context context;

    private Scanner(Context context) {
        this.context = context.getApplicationContext();
        this.context.startService(new Intent(this.context, BleService.class));
    }

    public static synchronized Scanner getInstance(Context context) {
        if (instance == null) {
            instance = new Scanner(context);
        }
        return instance;
    }
}
