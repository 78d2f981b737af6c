package com.melsavia.blemidautumn.bluetooth.impl;

import com.melsavia.blemidautumn.bean.WristBand;

/**
 * What an SDK implementation offers for the band it drives: scanning, the band to connect to, the
 * connection itself and whether to reconnect after a loss.
 */
public abstract class AbsBle {
    protected WristBand mWristBand;

    public WristBand getWristBand() {
        return mWristBand;
    }

    public void setWristBand(WristBand wristBand) {
        mWristBand = wristBand;
    }

    public abstract void startScan(boolean stopFirst);

    public abstract void stopScan();

    public abstract boolean isScanning();

    public abstract boolean connect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    /** Drops the link to the band at address; closeGatt also closes its GATT client. */
    public abstract void disconnect(String address, boolean closeGatt);

    public abstract void setNeedReconnect(boolean needReconnect);

    /** Forgets the band: no more connecting or reconnecting to it. */
    public abstract void unbindDevice();
}
