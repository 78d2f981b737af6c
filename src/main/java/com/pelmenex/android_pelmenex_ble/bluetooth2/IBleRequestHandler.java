package com.pelmenex.android_pelmenex_ble.bluetooth2;

/**
 * Requests to a BLE device, each naming its target by device address. Every method returns a
 * boolean whose meaning is left to the implementation. Characteristics are passed as
 * BleGattCharacteristic, not as the platform's own characteristic class.
 */
public interface IBleRequestHandler {
    /**
     * Enables or disables notification on a give characteristic.
     *
     * @param address The device address of the destination device.
     * @param characteristic Characteristic to act on.
     */
    boolean characteristicNotification(String address,
                                                      BleGattCharacteristic characteristic);

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     */
    boolean connect(String address);

    /**
     * Discovers the services of a connected device.
     *
     * @param address The device address of the destination device.
     */
    boolean discoverServices(String address);

    /**
     * Read a given <code>BleGattCharacteristic</code>.
     *
     * @param address The device address of the destination device.
     * @param characteristic The characteristic to read from.
     */
    boolean readCharacteristic(String address,
                                              BleGattCharacteristic characteristic);

    /**
     * Write information to the device on a given <code>BleGattCharacteristic</code>.
     *
     * @param address The device address of the destination device.
     * @param characteristic The characteristic to write to.
     */
    boolean writeCharacteristic(String address,
                                               BleGattCharacteristic characteristic);

}
