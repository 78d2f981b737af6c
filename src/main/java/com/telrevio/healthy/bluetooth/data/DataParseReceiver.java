/*
 * Protocol-layer receiver between the shared BLE receiver and the device parsers; connection
 * status changes are passed straight to the parent class.
 */
package com.telrevio.healthy.bluetooth.data;

import com.telrevio.healthy.bluetooth.BaseBleReceiver;

/**
 * 处理蓝牙底层协议解析
 */
public class DataParseReceiver extends BaseBleReceiver {

    private int dataLength;
    private byte[] datas;
    private boolean isDataOver;

    @Override
    protected void connectStatue(boolean isConnect) {
        super.connectStatue(isConnect);
    }
}
