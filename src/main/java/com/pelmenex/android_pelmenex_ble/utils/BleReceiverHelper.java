/*
 * Registers and unregisters a BaseBleReceiver with LocalBroadcastManager, so it gets only
 * broadcasts sent inside this app's process.
 */
package com.pelmenex.android_pelmenex_ble.utils;

import android.content.Context;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BaseBleReceiver;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;

public class BleReceiverHelper {


    public static void registerBleReceiver(Context context, BaseBleReceiver bleReceiver) {
        // Uses the action filter supplied by BleService.
        registerBleReceiver(context,bleReceiver,BleService.getIntentFilter());
    }

    public static void registerBleReceiver(Context context, BaseBleReceiver bleReceiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(bleReceiver, filter);
    }

    public static void unregisterBleReceiver(Context context, BaseBleReceiver bleReceiver) {
        // Pass the same receiver instance that was registered earlier, since that instance is what
        // gets removed.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(bleReceiver);
    }
}
