package com.pelmenex.device_module.common.Bluetooth.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;

/**
 * Follows the phone's Bluetooth switch: when it goes off the band link is dropped, when it comes
 * back on the SDK connects to the band it knows again.
 */
public class BluetoothDeviceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        AndroidBle ble = AndroidBle.getInstance();
        if (ble == null) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_OFF) {
            ble.disconnect();
        } else if (state == BluetoothAdapter.STATE_ON && ble.getWristBand() != null) {
            ble.connect();
        }
    }
}
