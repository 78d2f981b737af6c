package com.telrevio.healthy.bluetooth;

import android.content.Intent;
import android.content.IntentFilter;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.android_pelmenex_ble.bluetooth2.IBleRequestHandler;

/**
 * The band SDK's BleService (request queue, broadcasts) run over the scale's BLE layer
 * (WeightAndroidBle, handed to ScalesHelper): its events go out as com.weight.ble.* (see
 * BaseBleReceiver of this package) and not to the band's WristBandDevice.
 */
public class WeightBleService extends BleService {
    private static final String BAND_PREFIX = "com.melsavia.sdk.ble.";
    private static final String WEIGHT_PREFIX = "com.weight.ble.";

    public static IntentFilter getIntentFilter() {
        IntentFilter band = BleService.getIntentFilter();
        IntentFilter filter = new IntentFilter();
        for (int i = 0; i < band.countActions(); i++) {
            filter.addAction(weightAction(band.getAction(i)));
        }
        return filter;
    }

    /** The scale's name of a band action; the missing-callback one is shared. */
    private static String weightAction(String action) {
        return BLE_NO_CALLBACK.equals(action) ? action : action.replace(BAND_PREFIX, WEIGHT_PREFIX);
    }

    @Override
    protected IBleRequestHandler createBle() {
        WeightAndroidBle ble = new WeightAndroidBle(this);
        ScalesHelper.getInstance().initBle(this, ble);
        return ble;
    }

    @Override
    protected boolean isBand() {
        return false;
    }

    @Override
    protected void broadcast(Intent intent) {
        intent.setAction(weightAction(intent.getAction()));
        super.broadcast(intent);
    }
}
