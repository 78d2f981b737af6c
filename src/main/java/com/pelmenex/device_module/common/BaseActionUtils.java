/*
 * Holds the action strings that the device module's receivers listen for, and builds the
 * IntentFilters used to register those receivers. There are four filters: the eleven re-broadcast
 * band events, the two body-scale events, the phone's Bluetooth adapter and ACL link events, and
 * phone-state changes. Each getter returns a new IntentFilter, so callers can register and
 * unregister independently.
 */
package com.pelmenex.device_module.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * The intent filters of the device module's receivers.
 */
public class BaseActionUtils {
    /**
     * These strings must match exactly on the sending side and in BluetoothCallbackReceiver's
     * comparisons, because a broadcast whose action differs by one character is delivered to
     * nobody.
     */
    public static final String ON_DATA_ARRIVED = "com.pelmenex.app.ON_DATA_ARRIVED";
    public static final String ON_SCAN_RESULT = "com.pelmenex.app.ON_SCAN_RESULT";
    public static final String ON_BLUETOOTH_INIT = "com.pelmenex.app.ON_BLUETOOTH_INIT";
    public static final String BLE_PRE_CONNECT = "com.pelmenex.app.BLE_PRE_CONEECT";
    public static final String ON_CONNECT_STATUE = "com.pelmenex.app.ON_CONNECT_STATUE";
    public static final String ON_DISCOVER_SERVICE = "com.pelmenex.app.ON_DISCOVER_SERVICE";
    public static final String ON_DISCOVER_CHARACTER = "com.pelmenex.app.ON_DISCOVER_CHARACTER";
    public static final String ON_COMMON_SEND = "com.pelmenex.app.ON_COMMON_SEND";
    public static final String ON_CHARACTERISTIC_CHANGE = "com.pelmenex.app.ON_CHARACTERISTIC_CHANGE";
    public static final String BLE_NO_CALLBACK = "com.pelmenex.app.BLE_NO_CALLBACK";
    public static final String ON_BLUETOOTH_ERROR = "com.pelmenex.app.ON_BLUETOOTH_ERROR";

    public static final String LF_CONNECT_STATUE = "com.pelmenex.app.LF_CONNECT_STATUE";
    public static final String LF_WEIGHT_DATA = "com.pelmenex.app.LF_WEIGHT_DATA";

    /** The band SDK's events as MyApplication re-broadcasts them. */
    public static IntentFilter getIntentFilter() {
        // A new filter is made on each call, so adding actions to the returned filter cannot
        // affect other registrations.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ON_DATA_ARRIVED);
        filter.addAction(ON_SCAN_RESULT);
        filter.addAction(ON_BLUETOOTH_INIT);
        filter.addAction(BLE_PRE_CONNECT);
        filter.addAction(ON_CONNECT_STATUE);
        filter.addAction(ON_DISCOVER_SERVICE);
        filter.addAction(ON_DISCOVER_CHARACTER);
        filter.addAction(ON_COMMON_SEND);
        filter.addAction(ON_CHARACTERISTIC_CHANGE);
        filter.addAction(BLE_NO_CALLBACK);
        filter.addAction(ON_BLUETOOTH_ERROR);
        // Every action that BluetoothCallbackReceiver.onReceive handles has to be listed here; an
        // action left out never reaches a receiver registered with this filter.
        return filter;
    }

    /** The body scale's events. */
    public static IntentFilter getLFIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LF_CONNECT_STATUE);
        filter.addAction(LF_WEIGHT_DATA);
        return filter;
    }

    /** The phone's Bluetooth switch and links. */
    public static IntentFilter getDeviceIntentFilter() {
        IntentFilter filter = new IntentFilter();
        // The ACL actions report a link to any Bluetooth device, not only the band.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        return filter;
    }

    /** Incoming calls. */
    public static IntentFilter getCallIntentFilter() {
        IntentFilter filter = new IntentFilter();
        // On Android this broadcast is delivered only if the app holds the READ_PHONE_STATE
        // permission.
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        return filter;
    }
}
