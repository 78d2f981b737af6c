package com.telrevio.healthy.receiver;

import com.melsavia.blemidautumn.bean.WristBand;

/**
 * The band SDK's events for the older screens: the device module's receiver, with scan results
 * handed on as the SDK's band (com.melsavia.blemidautumn.bean.WristBand) that these screens use.
 * Registered through BleReceiverHelper.
 */
public class BluetoothCallbackReceiver extends com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothCallbackReceiver {

    @Override
    public void onScanResult(com.pelmenex.ble_module.pelmenex.bean.WristBand dev) {
        onScanResult((WristBand) dev);
    }

    public void onScanResult(WristBand dev) {
    }
}
