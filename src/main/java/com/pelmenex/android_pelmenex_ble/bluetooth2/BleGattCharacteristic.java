package com.pelmenex.android_pelmenex_ble.bluetooth2;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

/**
 * A characteristic of a connected device, as handed through the SDK's request queue.
 */
public class BleGattCharacteristic {
    private final BluetoothGattCharacteristic mGattCharacteristicA;

    public BleGattCharacteristic(BluetoothGattCharacteristic characteristic) {
        mGattCharacteristicA = characteristic;
    }

    public BluetoothGattCharacteristic getGattCharacteristicA() {
        return mGattCharacteristicA;
    }

    public UUID getUuid() {
        return mGattCharacteristicA.getUuid();
    }
}
