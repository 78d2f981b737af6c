package com.pelmenex.android_pelmenex_ble.bluetooth2;

import java.util.ArrayList;
import java.util.UUID;

/**
 * What the band SDK's BLE layer offers: scanning, connections, services, and queued GATT requests.
 */
public interface IBle {
    void startScan();

    void stopScan();

    boolean adapterEnabled();

    boolean isScanning();

    boolean isConnected();

    boolean connect(String address);

    void disconnect(String address, boolean needCloseGatt);

    boolean discoverServices(String address);

    ArrayList<BleGattService> getServices(String address);

    BleGattService getService(String address, UUID uuid);

    boolean requestConnect(String address);

    boolean requestReadCharacteristic(String address, BleGattCharacteristic characteristic);

    boolean requestCharacteristicNotification(String address, BleGattCharacteristic characteristic);

    boolean requestIndication(String address, BleGattCharacteristic characteristic);

    boolean requestStopNotification(String address, BleGattCharacteristic characteristic);

    boolean requestWriteCharacteristic(String address, BleGattCharacteristic characteristic, String remark);

    String getBTAdapterMacAddr();
}
