package com.pelmenex.android_pelmenex_ble.bluetooth2;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A service of a connected device with its characteristics wrapped for the SDK.
 */
public class BleGattService {
    private final BluetoothGattService mGattServiceA;

    public BleGattService(BluetoothGattService service) {
        mGattServiceA = service;
    }

    public UUID getUuid() {
        return mGattServiceA.getUuid();
    }

    public List<BleGattCharacteristic> getCharacteristics() {
        List<BleGattCharacteristic> list = new ArrayList<BleGattCharacteristic>();
        for (BluetoothGattCharacteristic c : mGattServiceA.getCharacteristics()) {
            list.add(new BleGattCharacteristic(c));
        }
        return list;
    }

    /** Null when the service has no characteristic with this UUID. */
    public BleGattCharacteristic getCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic c = mGattServiceA.getCharacteristic(uuid);
        return c == null ? null : new BleGattCharacteristic(c);
    }
}
