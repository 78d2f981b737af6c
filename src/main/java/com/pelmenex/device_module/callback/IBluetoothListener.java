package com.pelmenex.device_module.callback;

import com.pelmenex.ble_module.pelmenex.bean.WristBand;

/**
 * Every event of the band SDK, as the app hears it (MyApplication re-broadcasts each one locally
 * as com.pelmenex.app.ON_*).
 */
public interface IBluetoothListener {
    /** A complete reply of the band: SDK type, reply type (its header byte) and the frame as hex. */
    void onDataArrived(int sdkType, int dataType, String data);

    void onScanResult(WristBand wristBand);

    void onBluetoothInit();

    void onPreConnect();

    void connectStatue(boolean isConnect);

    void onDiscoverService(String serviceUuid);

    void onDiscoverCharacter(String characterUuid);

    void onCommonSend(byte[] data);

    void onCharacteristicChange(String address);

    void noCallBack();

    void onBluetoothError();
}
