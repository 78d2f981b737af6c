package com.melsavia.blemidautumn.bluetooth;

import android.content.Context;

import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;
import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;

/**
 * The band SDK's entry: the SDK type chosen for the bound band (its model list gives it; kept in
 * the app's preferences), the BLE link to the band (over the band layer in BleService) and the
 * command builder of the band protocol.
 */
public class SuperBleSDK {
    /**
     * SDK types, as the server's model list names them (the band data receiver takes 1 as the
     * band protocol's data and 3 as a ZG band's).
     */
    public static final int Pelmenex = 1;
    public static final int S2Wifi = 2;
    public static final int ZG = 3;

    private static final String PREFS = "super_ble_sdk";
    private static final String KEY_SDK_TYPE = "sdk_type";

    private static AbsBle sBle;
    private static SendBluetoothCmdImpl sCmd;

    public static synchronized AbsBle createInstance(Context context) {
        if (sBle == null) {
            sBle = new BandBle();
        }
        return sBle;
    }

    public static synchronized SendBluetoothCmdImpl getSDKSendBluetoothCmdImpl(Context context) {
        if (sCmd == null) {
            sCmd = new SendBluetoothCmdImpl();
        }
        return sCmd;
    }

    public static void setSDKType(Context context, int sdkType) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_SDK_TYPE, sdkType).apply();
    }

    public static int getSDKType(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_SDK_TYPE, Pelmenex);
    }

    /** Whether the bound band is a ZG one. */
    public static boolean isZG(Context context) {
        return getSDKType(context) == ZG;
    }

    /** The link to the band over the band layer (AndroidBle); without it nothing happens. */
    private static class BandBle extends AbsBle {

        @Override
        public void setWristBand(WristBand wristBand) {
            super.setWristBand(wristBand);
            AndroidBle ble = AndroidBle.getInstance();
            if (ble != null) {
                ble.setWristBand(wristBand == null ? null
                        : new com.pelmenex.android_pelmenex_ble.model.WristBand(wristBand.getName(), wristBand.getAddress(), wristBand.getRssi()));
            }
        }

        @Override
        public void startScan(boolean stopFirst) {
            AndroidBle ble = AndroidBle.getInstance();
            if (ble != null) {
                if (stopFirst && ble.isScanning()) {
                    ble.stopScan();
                }
                ble.startScan();
            }
        }

        @Override
        public void stopScan() {
            AndroidBle ble = AndroidBle.getInstance();
            if (ble != null) {
                ble.stopScan();
            }
        }

        @Override
        public boolean isScanning() {
            AndroidBle ble = AndroidBle.getInstance();
            return ble != null && ble.isScanning();
        }

        @Override
        public boolean connect() {
            AndroidBle ble = AndroidBle.getInstance();
            if (ble == null || mWristBand == null) {
                return false;
            }
            if (ble.getWristBand() == null) {
                setWristBand(mWristBand);
            }
            ble.connect();
            return true;
        }

        @Override
        public boolean isConnected() {
            AndroidBle ble = AndroidBle.getInstance();
            return ble != null && ble.isConnected();
        }

        @Override
        public boolean isConnecting() {
            AndroidBle ble = AndroidBle.getInstance();
            return ble != null && ble.isConnecting();
        }

        @Override
        public void disconnect(String address, boolean closeGatt) {
            AndroidBle ble = AndroidBle.getInstance();
            if (ble != null) {
                ble.disconnect(address, closeGatt);
            }
        }

        @Override
        public void setNeedReconnect(boolean needReconnect) {
            AndroidBle ble = AndroidBle.getInstance();
            if (ble != null) {
                ble.setNeedReconnect(needReconnect);
            }
        }

        @Override
        public void unbindDevice() {
            AndroidBle ble = AndroidBle.getInstance();
            if (ble != null) {
                // An open link stays: the unbind command queued just before is still to be written,
                // and the band drops the link once it has it (the device page waits for that).
                ble.setNeedReconnect(false);
                ble.unbindDevice();
            }
            mWristBand = null;
        }
    }
}
