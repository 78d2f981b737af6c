package com.pelmenex.device_module.common.Bluetooth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmenex.awlog.AwLog;
import com.pelmenex.device_module.common.BaseActionUtils;

/**
 * The app-wide receiver of the body scale's events (BaseActionUtils.getLFIntentFilter); it logs
 * the scale's link state and readings.
 */
public class LFBluetoothDataReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActionUtils.LF_CONNECT_STATUE.equals(intent.getAction())
                || BaseActionUtils.LF_WEIGHT_DATA.equals(intent.getAction())) {
            AwLog.i("LFBluetoothData", intent.getAction() + " " + intent.getExtras());
        }
    }
}
