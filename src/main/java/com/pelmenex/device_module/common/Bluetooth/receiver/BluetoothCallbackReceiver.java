/*
 * Base receiver that reads each of the eleven band actions, pulls out that action's extra and
 * passes it to one hook method. Every hook does nothing here, so a subclass overrides only the
 * events it handles and silently ignores the rest. The extra keys read here must match the keys
 * used by whoever sends the broadcasts.
 */
package com.pelmenex.device_module.common.Bluetooth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmenex.ble_module.pelmenex.bean.WristBand;
import com.pelmenex.device_module.common.BaseActionUtils;

/**
 * Turns the band events that MyApplication re-broadcasts (com.pelmenex.app.ON_*, see
 * BaseActionUtils.getIntentFilter) back into callbacks; subclasses override the ones they need.
 */
public class BluetoothCallbackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An action outside the eleven known ones falls through every branch and is ignored.
        String action = intent.getAction();
        if (BaseActionUtils.ON_DATA_ARRIVED.equals(action)) {
            // Missing extras arrive as sdk type 0, data type -1 and null data, so an override
            // should treat -1 as meaning that no type was sent.
            onDataArrived(context, intent.getIntExtra("com.pelmenex.app.BLE_SDK_TYPE", 0),
                    intent.getIntExtra("com.pelmenex.app.BLE_DATA_TYPE", -1),
                    intent.getStringExtra("com.pelmenex.app.BLE_ARRIVED_DATA"));
        } else if (BaseActionUtils.ON_SCAN_RESULT.equals(action)) {
            // If the extra is absent, getSerializableExtra returns null, and onScanResult receives
            // null rather than failing.
            onScanResult((WristBand) intent.getSerializableExtra("com.pelmenex.app.BLE_SCAN_RESULT_DEVICE"));
        } else if (BaseActionUtils.ON_BLUETOOTH_INIT.equals(action)) {
            onBluetoothInit();
        } else if (BaseActionUtils.BLE_PRE_CONNECT.equals(action)) {
            onPreConnect();
        } else if (BaseActionUtils.ON_CONNECT_STATUE.equals(action)) {
            // A broadcast with no status extra reads as disconnected.
            connectStatue(intent.getBooleanExtra("com.pelmenex.app.BLE_CONNECT_STAUE", false));
        } else if (BaseActionUtils.ON_DISCOVER_SERVICE.equals(action)) {
            onDiscoverService(intent.getStringExtra("com.pelmenex.app.BLE_SERVICE_UUID"));
        } else if (BaseActionUtils.ON_DISCOVER_CHARACTER.equals(action)) {
            onDiscoverCharacter(intent.getStringExtra("com.pelmenex.app.CHARACTER_UUID"));
        } else if (BaseActionUtils.ON_COMMON_SEND.equals(action)) {
            onCommonSend(intent.getByteArrayExtra("com.pelmenex.app.BLE_COMMON_SEND"));
        } else if (BaseActionUtils.ON_CHARACTERISTIC_CHANGE.equals(action)) {
            onCharacteristicChange(intent.getStringExtra("com.pelmenex.app.BLE_BLUETOOTH_ADDRESS"));
        } else if (BaseActionUtils.BLE_NO_CALLBACK.equals(action)) {
            noCallBack();
        } else if (BaseActionUtils.ON_BLUETOOTH_ERROR.equals(action)) {
            onBluetoothError();
        }
    }

    /**
     * This is the only hook that receives the Context. All hooks run inside onReceive, so slow
     * work in an override holds up the receiver's thread.
     */
    public void onDataArrived(Context context, int ble_sdk_type, int dataType, String data) {
    }

    public void onScanResult(WristBand dev) {
    }

    public void onBluetoothInit() {
    }

    public void onPreConnect() {
    }

    public void connectStatue(boolean isConnect) {
    }

    public void onDiscoverService(String serviceUuid) {
    }

    public void onDiscoverCharacter(String characterUuid) {
    }

    public void onCommonSend(byte[] data) {
    }

    public void onCharacteristicChange(String address) {
    }

    public void noCallBack() {
    }

    public void onBluetoothError() {
    }
}
