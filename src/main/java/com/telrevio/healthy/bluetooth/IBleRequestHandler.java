/*
 * Extends the library's request-handler interface with operations keyed by device address:
 * connect, and enable notification on, write or read a characteristic, each returning a boolean.
 */
package com.telrevio.healthy.bluetooth;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattCharacteristic;

public interface IBleRequestHandler extends com.pelmenex.android_pelmenex_ble.bluetooth2.IBleRequestHandler {

    boolean connect(String address);

    boolean characteristicNotification(String address, BleGattCharacteristic characteristic);

    boolean writeCharacteristic(String address, BleGattCharacteristic characteristic);

    boolean readCharacteristic(String address, BleGattCharacteristic characteristic);

}
