package com.pelmenex.android_pelmenex_ble.bluetooth;

/**
 * Told when the band connects or disconnects.
 */
public interface IBleConnectStatueListener {
    void connectStatue(boolean isConnect);

    /** The band's write characteristic is ready: commands can be sent. */
    void onCharacteristicWriteData();
}
