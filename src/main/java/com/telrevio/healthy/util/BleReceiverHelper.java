/*
 * Both calls use the context's LocalBroadcastManager, so a receiver added here is removed with
 * unregisterBleReceiver.
 */
package com.telrevio.healthy.util;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelmenex.device_module.common.BaseActionUtils;
import com.telrevio.healthy.receiver.BluetoothCallbackReceiver;

/**
 * Registers a screen's BluetoothCallbackReceiver for the band SDK's events, which MyApplication
 * re-broadcasts in-process (LocalBroadcastManager).
 */
public class BleReceiverHelper {

    public static void registerBleReceiver(Context context, BluetoothCallbackReceiver receiver) {
        // The filter comes from BaseActionUtils on each call, so the receiver gets every action
        // that filter lists.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, BaseActionUtils.getIntentFilter());
    }

    public static void unregisterBleReceiver(Context context, BluetoothCallbackReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
