package com.pelmenex.android_pelmenex_ble.bluetooth2;

/**
 * One queued GATT operation for BleService: its kind, the device address, and the characteristic
 * it acts on (none for a connection).
 */
public class BleRequest {

    public enum RequestType {
        CONNECT_GATT, DISCOVER_SERVICE, CHARACTERISTIC_NOTIFICATION, CHARACTERISTIC_INDICATION,
        READ_CHARACTERISTIC, WRITE_CHARACTERISTIC, CHARACTERISTIC_STOP_NOTIFICATION
    }

    public final RequestType type;
    public final String address;
    public final BleGattCharacteristic characteristic;
    public final String remark;

    public BleRequest(RequestType type, String address) {
        this(type, address, null, null);
    }

    public BleRequest(RequestType type, String address, BleGattCharacteristic characteristic) {
        this(type, address, characteristic, null);
    }

    public BleRequest(RequestType type, String address, BleGattCharacteristic characteristic, String remark) {
        this.type = type;
        this.address = address;
        this.characteristic = characteristic;
        this.remark = remark;
    }
}
