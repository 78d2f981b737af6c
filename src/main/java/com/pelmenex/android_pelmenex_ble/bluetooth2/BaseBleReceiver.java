/*
 * Turns BLE broadcast intents into calls on protected hooks whose base versions do nothing, for a
 * subclass to override. onReceive keeps the latest context, then matches the action. Connect and
 * disconnect, and the no-callback action, go to connectStatue. Service discovery with CONNECTED
 * set runs onCharacteristicWriteData. A found device becomes a WristBand, and changed
 * characteristic data goes to dataFromWristband.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.Util;

/**
 * ble bind ,scan and transport data
 */
public class BaseBleReceiver extends BroadcastReceiver {

    protected Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Overwritten on each broadcast for the hooks to use.
        this.context = context;
        final String action = intent.getAction();

        // 板子连接
        if ("com.melsavia.sdk.ble.gatt_connected".equals(action)) {
            connectStatue(true);
        }
        // 板子断开
        else if ("com.melsavia.sdk.ble.gatt_disconnected".equals(action)) {
            connectStatue(false);
        }
        // 板子通讯
        else if ("com.melsavia.sdk.ble.service_discovered".equals(action)) {
            // A missing extra reads as false, so the write hook runs only when the flag is
            // explicitly true.
            boolean connected = intent.getBooleanExtra("CONNECTED", false);
            if(connected) {
                onCharacteristicWriteData();
            }
        }
        // 查找手环
        else if ("com.melsavia.sdk.ble.device_found".equals(action)) {
            //广播扫描到的设备
            Bundle extras = intent.getExtras();
            BluetoothDevice device = extras.getParcelable("DEVICE");
            byte[] scanRecord = extras.getByteArray("SCAN_RECORD");
            int rssi = extras.getInt("RSSI");

            if (device != null) {
                String devName = device.getName();
                // With no advertised name, the name comes from the scan record, with a null record
                // swapped for an empty array first.
                if (TextUtils.isEmpty(devName)) {
                    if (scanRecord == null) {
                        scanRecord = new byte[0];
                    }
                    devName = Util.isDevNameNULl(scanRecord);
                }
                onWristBandFindNewAgreement(new WristBand(devName,device.getAddress(), rssi));
            }

        }
        // ------------------------------数据传送
        else if ("com.melsavia.sdk.ble.characteristic_changed".equals(action)) {
            byte[] datas = intent.getByteArrayExtra("VALUE");
            // Needs at least 4 bytes, so a shorter payload is dropped; the byte at index 2 is
            // passed as the command and sign-extends, so 0xF0 arrives as -16.
            if (datas != null && datas.length > 3) {
                dataFromWristband(datas[2], datas);
            }
        }
        else if ("com.melsavia.sdk.ble.BLE_NO_CALLBACK".equals(action)) {
            connectStatue(false);
        }

    }

    protected void onWristBandFindNewAgreement(WristBand dev){
        //new agreement
    }

    protected void onCharacteristicWriteData() {
        //write data to wristband   new agreement
    }
    protected void connectStatue(boolean isConnect) {
    }

    protected void dataFromWristband(int action, byte[] datas) {
    }

    protected void heartTotalAndCur(int total, int curr) {
    }

}
