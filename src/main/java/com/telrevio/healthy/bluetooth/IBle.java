/*
 * The BLE operations the scale side relies on. Every connection-level call is keyed by the
 * peripheral's address string: adapter state and scanning, connect and disconnect, service
 * discovery and lookup, and per-characteristic read, notify, indicate, stop-notify and write
 * requests, each returning a boolean.
 */
package com.telrevio.healthy.bluetooth;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattCharacteristic;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattService;

import java.util.ArrayList;
import java.util.UUID;

/**
 * What the scale's BLE layer (WeightAndroidBle) offers: scanning, connections by address, services,
 * and queued GATT requests.
 */
public interface IBle {
    void startScan();

    void stopScan();

    boolean adapterEnabled();

    boolean isConnected(String address);

    void disconnect(String address);

    ArrayList<BleGattService> getServices(String address);

    BleGattService getService(String address, UUID uuid);

    /**
     * In Android's GATT model a device's services are known only after discovery, so getServices
     * and getService depend on it having run for that address.
     */
    boolean discoverServices(String address);

    boolean requestConnect(String address);

    boolean requestReadCharacteristic(String address, BleGattCharacteristic characteristic);

    boolean requestCharacteristicNotification(String address, BleGattCharacteristic characteristic);

    boolean requestIndication(String address, BleGattCharacteristic characteristic);

    boolean requestStopNotification(String address, BleGattCharacteristic characteristic);

    /**
     * Besides the address and characteristic, takes a remark string that is passed through with
     * the write.
     */
    boolean requestWriteCharacteristic(String address, BleGattCharacteristic characteristic, String remark);

    String getBTAdapterMacAddr();
}
