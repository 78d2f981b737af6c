package com.pelmenex.android_pelmenex_ble.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelmenex.android_pelmenex_ble.model.WristBand;

/**
 * Turns the band layer's messages into callbacks on the main thread: what 1 a band found
 * ({WristBand}), 2 the write characteristic found, 3 the connection state ({Boolean}), 4 a reply
 * ({Byte type, byte[] frame}) or heart-rate update progress ({Integer total, Integer current}).
 * Subclasses override the callbacks they need.
 */
public class CallbackHandler extends Handler {

    public CallbackHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] objs = msg.obj instanceof Object[] ? (Object[]) msg.obj : new Object[0];
        switch (msg.what) {
            case 1:
                onWristBandFindNewAgreement((WristBand) objs[0]);
                break;
            case 2:
                onCharacteristicWriteData();
                break;
            case 3:
                connectStatue((Boolean) objs[0]);
                break;
            case 4:
                if (objs.length == 2 && objs[1] instanceof byte[]) {
                    dataFromWristband(((Number) objs[0]).intValue(), (byte[]) objs[1]);
                } else if (objs.length == 2) {
                    heartTotalAndCur(((Number) objs[0]).intValue(), ((Number) objs[1]).intValue());
                }
                break;
            default:
                break;
        }
    }

    public void onWristBandFindNewAgreement(WristBand dev) {
    }

    public void onCharacteristicWriteData() {
    }

    public void connectStatue(boolean isConnect) {
    }

    public void dataFromWristband(int dataType, byte[] datas) {
    }

    public void heartTotalAndCur(int total, int curr) {
    }
}
