/*
 * Listens on one local broadcast receiver for the band service's actions and turns each received
 * intent into one or more calls on the given IBluetoothListener. init builds and registers that
 * receiver, and dispatch reads the action and its extras to choose the listener method. Found
 * devices are wrapped as WristBand objects. Notifications longer than three bytes also reach
 * onDataArrived, with the byte at index 2 as the reply type and the whole frame as a trimmed hex
 * string.
 */
package com.pelmenex.device_module.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.android_pelmenex_ble.common.Constants;
import com.pelmenex.android_pelmenex_ble.utils.Util;
import com.pelmenex.ble_module.pelmenex.bean.WristBand;

/**
 * Connects the app's listener to the band SDK: each event that BleService broadcasts reaches one
 * method of the IBluetoothListener.
 */
public class BluetoothDeviceCallback {
    /** SDK type of the band protocol (0x21/0x23 frames). */
    public static final int SDK_TYPE_PELMENEX = 1;

    /**
     * The receiver from the last init call, kept so that the next init can unregister it before it
     * registers a new one.
     */
    private static BroadcastReceiver sReceiver;

    /**
     * Call this before any event is expected; only the listener from the latest call hears events.
     * It is synchronized so that two concurrent calls cannot leave two receivers registered.
     */
    public static synchronized void init(Context context, final IBluetoothListener listener) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        // Without this step, each repeated init would add another receiver, and every event would
        // be dispatched once per registration.
        if (sReceiver != null) {
            manager.unregisterReceiver(sReceiver);
        }
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                dispatch(intent, listener);
            }
        };
        manager.registerReceiver(sReceiver, BleService.getIntentFilter());
    }

    /**
     * Actions that match no branch produce no call. The address extra is read for every action but
     * passed on only for characteristic changes.
     */
    static void dispatch(Intent intent, IBluetoothListener listener) {
        String action = intent.getAction();
        String address = intent.getStringExtra(BleService.EXTRA_ADDR);
        if (BleService.BLE_DEVICE_FOUND.equals(action)) {
            Bundle extras = intent.getExtras();
            BluetoothDevice device = extras.getParcelable(BleService.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String name = device.getName();
            // A device that reports no name gets one derived from its scan record by
            // Util.isDevNameNULl; a missing record is passed as an empty array rather than null.
            if (TextUtils.isEmpty(name)) {
                byte[] record = extras.getByteArray(BleService.EXTRA_SCAN_RECORD);
                name = Util.isDevNameNULl(record == null ? new byte[0] : record);
            }
            listener.onScanResult(new WristBand(name, device.getAddress(), extras.getInt(BleService.EXTRA_RSSI)));
        } else if (BleService.BLE_START_CONNECT.equals(action)) {
            listener.onPreConnect();
        } else if (BleService.BLE_GATT_CONNECTED.equals(action)) {
            listener.connectStatue(true);
        } else if (BleService.BLE_GATT_DISCONNECTED.equals(action)) {
            listener.connectStatue(false);
        } else if (BleService.BLE_SERVICE_DISCOVERED.equals(action)) {
            listener.onDiscoverService(Constants.BAND_SERVICE_MAIN_NEW.toString());
            // onDiscoverService is reported on every discovery, but the characteristic and init
            // callbacks fire only when EXTRA_CONNECTED is true.
            if (intent.getBooleanExtra(BleService.EXTRA_CONNECTED, false)) {
                listener.onDiscoverCharacter(Constants.BAND_CHARACTERISTIC_NEW_WRITE.toString());
                // the band takes commands now: the app sets it up and syncs its data
                listener.onBluetoothInit();
            }
        } else if (BleService.BLE_CHARACTERISTIC_WRITE.equals(action)) {
            listener.onCommonSend(intent.getByteArrayExtra(BleService.EXTRA_VALUE));
        } else if (BleService.BLE_CHARACTERISTIC_CHANGED.equals(action)) {
            listener.onCharacteristicChange(address);
            byte[] value = intent.getByteArrayExtra(BleService.EXTRA_VALUE);
            // onCharacteristicChange has already fired, even for frames of three bytes or fewer.
            // For the frame {0x21, 0x05, 0x8A, 0x01}, dataType is 0x8A & 0xff = 138; without the
            // mask the signed byte would give -118.
            if (value != null && value.length > 3) {
                listener.onDataArrived(SDK_TYPE_PELMENEX, value[2] & 0xff, Util.bytesToString(value).trim());
            }
        } else if (BleService.BLE_NO_CALLBACK.equals(action)) {
            listener.noCallBack();
        } else if (BleService.BLE_NOT_SUPPORTED.equals(action) || BleService.BLE_NO_BT_ADAPTER.equals(action)
                || BleService.BLE_REQUEST_FAILED.equals(action) || BleService.BLE_CONNECT_ERROR_257.equals(action)) {
            // Four distinct failure actions collapse into this one callback, which carries no
            // detail about which failure it was.
            listener.onBluetoothError();
        }
    }
}
