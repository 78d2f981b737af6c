package com.pelmenex.android_pelmenex_ble.bluetooth;

import com.pelmenex.android_pelmenex_ble.model.WristBand;

/**
 * Told of each band a scan finds.
 */
public interface IBleScanListener {
    void onWristBandFindNewAgreement(WristBand dev);
}
