/*
 * Receives broadcasts about the weighing BLE link and turns each action into a call to an empty
 * protected hook for subclasses to override. Connect, disconnect and the no-callback action all go
 * to connectStatue. Service discovery calls onCharacteristicWriteData only when the CONNECTED
 * extra is true. A found device becomes a WristBand with its name, address and RSSI. Changed
 * characteristic values go through parseData to dataFromWristband.
 */
package com.telrevio.healthy.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.Util;

/**
 *
 * 数据分发接收  蓝牙连接状态 扫描到的设备和收到的数据
 */
public class BaseBleReceiver extends BroadcastReceiver {

    /**
     * Holds the context of the most recent broadcast so that overriding hooks can use it; it is
     * null until the first onReceive.
     */
    protected Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();

        if("com.weight.ble.gatt_connected".equals(action)){// 连接成功的状态判断
            connectStatue(true);
        } else if ("com.weight.ble.gatt_disconnected".equals(action)){
            connectStatue(false);
        } else if ("com.weight.ble.service_discovered".equals(action)){
            boolean connected = intent.getBooleanExtra("CONNECTED", false);
            if(connected){//真实连上
                onCharacteristicWriteData();
            }
        } else if ("com.weight.ble.device_found".equals(action)){
            Bundle extras = intent.getExtras();
            BluetoothDevice device = extras.getParcelable("DEVICE");
            byte[] scanRecord = extras.getByteArray("SCAN_RECORD");
            int rssi = extras.getInt("RSSI");
            if(device!=null) {
                String name = device.getName();
                // When the device advertises no name, the name is taken from the scan record by
                // the library helper. A missing record is passed as an empty array rather than
                // null.
                if (TextUtils.isEmpty(name)) {
                    if (scanRecord == null) {
                        scanRecord = new byte[0];
                    }
                    name = Util.isDevNameNULl(scanRecord);
                }
                onWristBandFindNewAgreement(new WristBand(name ,device.getAddress(), rssi));
            }
        } else if ("com.weight.ble.characteristic_changed".equals(action)){
            byte[] data = intent.getByteArrayExtra("VALUE");
            parseData(data);
        } else if ("com.melsavia.sdk.ble.BLE_NO_CALLBACK".equals(action)){
            connectStatue(false);
        }
    }


    /**
     * Values of three bytes or fewer are dropped; otherwise the byte at index 2 is the type. For
     * example, {0x01, 0x02, 0x05, 0x00} calls dataFromWristband(5, data). Because Java bytes are
     * signed, type bytes 0x80 and above arrive as negative ints.
     */
    protected void parseData(byte[] data) {
        if(data!=null && data.length >3){
            dataFromWristband(data[2],data);
        }
    }

    /**
     * 发现一个设备
     * @param dev
     */
    protected void onWristBandFindNewAgreement(WristBand dev) {}

    /**
     * 可以向手表写数据
     */
    protected void onCharacteristicWriteData() {}

    /**
     * 生理参数
     * @param total
     * @param curr
     */
    protected void heartTotalAndCur(int total,int curr){};

    /**
     * 跟手表连接状态
     * @param isConnect
     */
    protected void connectStatue(boolean isConnect) {}

    /**
     *
     * @param dataType
     * @param datas
     */
    protected void dataFromWristband(int dataType,byte[] datas){
    }



}
