package com.pelmenex.android_pelmenex_ble.bluetooth2;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.LogUtil;
import com.pelmenex.android_pelmenex_ble.utils.Util;

import java.util.LinkedList;
import java.util.UUID;

/**
 * Hosts the band's BLE layer (AndroidBle) and tells the app what happens on it through local
 * broadcasts (see BaseBleReceiver). Queued GATT requests run one at a time.
 */
public class BleService extends Service {
    private static final String TAG = "BleService";

    public static final UUID DESC_CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final String BLE_NOT_SUPPORTED = "com.melsavia.sdk.ble.not_supported";
    public static final String BLE_NO_BT_ADAPTER = "com.melsavia.sdk.ble.no_bt_adapter";
    public static final String BLE_DEVICE_FOUND = "com.melsavia.sdk.ble.device_found";
    public static final String BLE_START_CONNECT = "com.melsavia.sdk.ble.start_connect";
    public static final String BLE_GATT_CONNECTED = "com.melsavia.sdk.ble.gatt_connected";
    public static final String BLE_GATT_DISCONNECTED = "com.melsavia.sdk.ble.gatt_disconnected";
    public static final String BLE_SERVICE_DISCOVERED = "com.melsavia.sdk.ble.service_discovered";
    public static final String BLE_CHARACTERISTIC_READ = "com.melsavia.sdk.ble.characteristic_read";
    public static final String BLE_CHARACTERISTIC_WRITE = "com.melsavia.sdk.ble.characteristic_write";
    public static final String BLE_CHARACTERISTIC_CHANGED = "com.melsavia.sdk.ble.characteristic_changed";
    public static final String BLE_REQUEST_FAILED = "com.melsavia.sdk.ble.request_failed";
    public static final String BLE_CONNECT_ERROR_257 = "com.melsavia.sdk.ble.connect_error_257";
    public static final String BLE_NO_CALLBACK = "com.melsavia.sdk.ble.BLE_NO_CALLBACK";

    public static final String EXTRA_DEVICE = "DEVICE";
    public static final String EXTRA_RSSI = "RSSI";
    public static final String EXTRA_SCAN_RECORD = "SCAN_RECORD";
    public static final String EXTRA_SOURCE = "SOURCE";
    public static final String EXTRA_ADDR = "ADDRESS";
    public static final String EXTRA_CONNECTED = "CONNECTED";
    public static final String EXTRA_STATUS = "STATUS";
    public static final String EXTRA_UUID = "UUID";
    public static final String EXTRA_VALUE = "VALUE";
    public static final String EXTRA_REQUEST = "REQUEST";
    public static final String EXTRA_REASON = "REASON";

    private IBleRequestHandler mBle;
    private final LinkedList<BleRequest> mRequestQueue = new LinkedList<BleRequest>();
    private BleRequest mCurrentRequest;

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BLE_NOT_SUPPORTED);
        filter.addAction(BLE_NO_BT_ADAPTER);
        filter.addAction(BLE_DEVICE_FOUND);
        filter.addAction(BLE_START_CONNECT);
        filter.addAction(BLE_GATT_CONNECTED);
        filter.addAction(BLE_GATT_DISCONNECTED);
        filter.addAction(BLE_SERVICE_DISCOVERED);
        filter.addAction(BLE_CHARACTERISTIC_READ);
        filter.addAction(BLE_CHARACTERISTIC_WRITE);
        filter.addAction(BLE_CHARACTERISTIC_CHANGED);
        filter.addAction(BLE_REQUEST_FAILED);
        filter.addAction(BLE_CONNECT_ERROR_257);
        filter.addAction(BLE_NO_CALLBACK);
        return filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBle = createBle();
    }

    /** The GATT layer that runs the queued requests: the band's AndroidBle (the scale's in WeightBleService). */
    protected IBleRequestHandler createBle() {
        return new AndroidBle(this);
    }

    /** Whether this service's events are the band's (WristBandDevice hears them). */
    protected boolean isBand() {
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public IBle getBle() {
        return (IBle) mBle;
    }

    protected void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void bleNotSupported() {
        broadcast(new Intent(BLE_NOT_SUPPORTED));
    }

    public void bleNoBtAdapter() {
        broadcast(new Intent(BLE_NO_BT_ADAPTER));
    }

    public void bleDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord, int source) {
        Intent intent = new Intent(BLE_DEVICE_FOUND);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_RSSI, rssi);
        intent.putExtra(EXTRA_SCAN_RECORD, scanRecord);
        intent.putExtra(EXTRA_SOURCE, source);
        broadcast(intent);
        if (!isBand()) {
            return;
        }
        String name = device.getName();
        if (name == null || name.isEmpty()) {
            name = Util.isDevNameNULl(scanRecord == null ? new byte[0] : scanRecord);
        }
        WristBandDevice.getInstance().onWristBandFound(new WristBand(name, device.getAddress(), rssi));
    }

    public void bleStartConnect() {
        broadcast(new Intent(BLE_START_CONNECT));
    }

    public void bleGattConnected(BluetoothDevice device) {
        Intent intent = new Intent(BLE_GATT_CONNECTED);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_ADDR, device.getAddress());
        broadcast(intent);
        if (isBand()) WristBandDevice.getInstance().onConnectStatue(true);
        requestProcessed(device.getAddress(), BleRequest.RequestType.CONNECT_GATT, true);
    }

    public void bleGattDisConnected(String address) {
        Intent intent = new Intent(BLE_GATT_DISCONNECTED);
        intent.putExtra(EXTRA_ADDR, address);
        broadcast(intent);
        if (isBand()) WristBandDevice.getInstance().onConnectStatue(false);
        // what was queued for the lost link can't be done any more
        synchronized (mRequestQueue) {
            mRequestQueue.clear();
            mCurrentRequest = null;
        }
    }

    public void bleConnectError257(String address) {
        Intent intent = new Intent(BLE_CONNECT_ERROR_257);
        intent.putExtra(EXTRA_ADDR, address);
        broadcast(intent);
    }

    public void bleNoCallback() {
        broadcast(new Intent(BLE_NO_CALLBACK));
    }

    public void bleServiceDiscovered(String address, boolean connected) {
        Intent intent = new Intent(BLE_SERVICE_DISCOVERED);
        intent.putExtra(EXTRA_ADDR, address);
        intent.putExtra(EXTRA_CONNECTED, connected);
        broadcast(intent);
        if (connected && isBand()) {
            WristBandDevice.getInstance().onWriteCharacteristicFound();
        }
        requestProcessed(address, BleRequest.RequestType.DISCOVER_SERVICE, true);
    }

    public void bleCharacteristicRead(String address, String uuid, int status, byte[] value) {
        Intent intent = new Intent(BLE_CHARACTERISTIC_READ);
        intent.putExtra(EXTRA_ADDR, address);
        intent.putExtra(EXTRA_UUID, uuid);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_VALUE, value);
        broadcast(intent);
        requestProcessed(address, BleRequest.RequestType.READ_CHARACTERISTIC, true);
    }

    public void bleCharacteristicWrite(String address, String uuid, int status, byte[] value) {
        Intent intent = new Intent(BLE_CHARACTERISTIC_WRITE);
        intent.putExtra(EXTRA_ADDR, address);
        intent.putExtra(EXTRA_UUID, uuid);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_VALUE, value);
        broadcast(intent);
        requestProcessed(address, BleRequest.RequestType.WRITE_CHARACTERISTIC, true);
    }

    /** The descriptor write of the current notification request is done: the request ends. */
    public void bleDescriptorWrite(String address, BluetoothGattDescriptor descriptor, int status) {
        BleRequest request = mCurrentRequest;
        if (request != null && request.characteristic != null
                && request.characteristic.getGattCharacteristicA() == descriptor.getCharacteristic()) {
            requestProcessed(address, request.type, status == BluetoothGatt.GATT_SUCCESS);
        }
    }

    public void bleCharacteristicChanged(String address, String uuid, byte[] value) {
        Intent intent = new Intent(BLE_CHARACTERISTIC_CHANGED);
        intent.putExtra(EXTRA_ADDR, address);
        intent.putExtra(EXTRA_UUID, uuid);
        intent.putExtra(EXTRA_VALUE, value);
        broadcast(intent);
        if (isBand()) WristBandDevice.getInstance().onDataArrived(value);
    }

    public void addBleRequest(BleRequest request) {
        synchronized (mRequestQueue) {
            mRequestQueue.add(request);
        }
        processNextRequest();
    }

    public BleRequest getCurrentRequest() {
        return mCurrentRequest;
    }

    /**
     * Ends the current request if it is of this kind on this device; a failure is broadcast. Then
     * the next queued request starts.
     */
    public void requestProcessed(String address, BleRequest.RequestType requestType, boolean success) {
        synchronized (mRequestQueue) {
            if (mCurrentRequest == null || mCurrentRequest.type != requestType
                    || !mCurrentRequest.address.equals(address)) {
                return;
            }
            mCurrentRequest = null;
        }
        if (!success) {
            Intent intent = new Intent(BLE_REQUEST_FAILED);
            intent.putExtra(EXTRA_ADDR, address);
            intent.putExtra(EXTRA_REQUEST, requestType.name());
            broadcast(intent);
        }
        processNextRequest();
    }

    private void processNextRequest() {
        BleRequest request;
        synchronized (mRequestQueue) {
            if (mCurrentRequest != null || mRequestQueue.isEmpty()) {
                return;
            }
            request = mRequestQueue.removeFirst();
            mCurrentRequest = request;
        }
        LogUtil.d(TAG, "process request " + request.type + " " + request.address);
        boolean started;
        switch (request.type) {
            case CONNECT_GATT:
                started = mBle.connect(request.address);
                break;
            case DISCOVER_SERVICE:
                started = mBle.discoverServices(request.address);
                break;
            case CHARACTERISTIC_NOTIFICATION:
            case CHARACTERISTIC_INDICATION:
            case CHARACTERISTIC_STOP_NOTIFICATION:
                // the descriptor write's callback ends this request (bleDescriptorWrite)
                started = mBle.characteristicNotification(request.address, request.characteristic);
                break;
            case READ_CHARACTERISTIC:
                started = mBle.readCharacteristic(request.address, request.characteristic);
                break;
            case WRITE_CHARACTERISTIC:
                started = mBle.writeCharacteristic(request.address, request.characteristic);
                break;
            default:
                started = false;
                break;
        }
        if (!started) {
            requestProcessed(request.address, request.type, false);
        }
    }
}
