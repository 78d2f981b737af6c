package com.telrevio.healthy.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleRequest;
import com.telrevio.healthy.util.LogUtil;

import java.util.LinkedList;
import java.util.UUID;

/**
 * Hosts the scale's BLE layer (WeightAndroidBle, handed to ScalesHelper) and tells the app what
 * happens on it through local broadcasts com.weight.ble.* (see BaseBleReceiver of this package;
 * the extras are named as the band's BleService names them). Queued GATT requests run one at a
 * time.
 */
public class WeightBleService extends Service {
    private static final String TAG = "WeightBleService";

    public static final UUID DESC_CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final String BLE_NOT_SUPPORTED = "com.weight.ble.not_supported";
    public static final String BLE_NO_BT_ADAPTER = "com.weight.ble.no_bt_adapter";
    public static final String BLE_DEVICE_FOUND = "com.weight.ble.device_found";
    public static final String BLE_START_CONNECT = "com.weight.ble.start_connect";
    public static final String BLE_GATT_CONNECTED = "com.weight.ble.gatt_connected";
    public static final String BLE_GATT_DISCONNECTED = "com.weight.ble.gatt_disconnected";
    public static final String BLE_SERVICE_DISCOVERED = "com.weight.ble.service_discovered";
    public static final String BLE_CHARACTERISTIC_READ = "com.weight.ble.characteristic_read";
    public static final String BLE_CHARACTERISTIC_WRITE = "com.weight.ble.characteristic_write";
    public static final String BLE_CHARACTERISTIC_CHANGED = "com.weight.ble.characteristic_changed";
    public static final String BLE_REQUEST_FAILED = "com.weight.ble.request_failed";
    public static final String BLE_CONNECT_ERROR_257 = "com.weight.ble.connect_error_257";
    public static final String BLE_NO_CALLBACK = "com.melsavia.sdk.ble.BLE_NO_CALLBACK";

    private WeightAndroidBle mBle;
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
        mBle = new WeightAndroidBle(this);
        ScalesHelper.getInstance().initBle(this, mBle);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void broadcast(Intent intent) {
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
        intent.putExtra("DEVICE", device);
        intent.putExtra("RSSI", rssi);
        intent.putExtra("SCAN_RECORD", scanRecord);
        intent.putExtra("SOURCE", source);
        broadcast(intent);
    }

    public void bleStartConnect() {
        broadcast(new Intent(BLE_START_CONNECT));
    }

    public void bleGattConnected(BluetoothDevice device) {
        Intent intent = new Intent(BLE_GATT_CONNECTED);
        intent.putExtra("DEVICE", device);
        intent.putExtra("ADDRESS", device.getAddress());
        broadcast(intent);
        requestProcessed(device.getAddress(), BleRequest.RequestType.CONNECT_GATT, true);
    }

    public void bleGattDisConnected(String address) {
        Intent intent = new Intent(BLE_GATT_DISCONNECTED);
        intent.putExtra("ADDRESS", address);
        broadcast(intent);
        synchronized (mRequestQueue) {
            mRequestQueue.clear();
            mCurrentRequest = null;
        }
    }

    public void bleConnectError257(String address) {
        Intent intent = new Intent(BLE_CONNECT_ERROR_257);
        intent.putExtra("ADDRESS", address);
        broadcast(intent);
    }

    public void bleNoCallback() {
        broadcast(new Intent(BLE_NO_CALLBACK));
    }

    public void bleServiceDiscovered(String address, boolean connected) {
        Intent intent = new Intent(BLE_SERVICE_DISCOVERED);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("CONNECTED", connected);
        broadcast(intent);
    }

    public void bleCharacteristicRead(String address, String uuid, int status, byte[] value) {
        broadcast(valueIntent(BLE_CHARACTERISTIC_READ, address, uuid, status, value));
        requestProcessed(address, BleRequest.RequestType.READ_CHARACTERISTIC, true);
    }

    public void bleCharacteristicWrite(String address, String uuid, int status, byte[] value) {
        broadcast(valueIntent(BLE_CHARACTERISTIC_WRITE, address, uuid, status, value));
        requestProcessed(address, BleRequest.RequestType.WRITE_CHARACTERISTIC, true);
    }

    public void bleCharacteristicChanged(String address, String uuid, byte[] value) {
        broadcast(valueIntent(BLE_CHARACTERISTIC_CHANGED, address, uuid, 0, value));
    }

    private static Intent valueIntent(String action, String address, String uuid, int status, byte[] value) {
        Intent intent = new Intent(action);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("UUID", uuid);
        intent.putExtra("STATUS", status);
        intent.putExtra("VALUE", value);
        return intent;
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
            intent.putExtra("ADDRESS", address);
            intent.putExtra("REQUEST", requestType.name());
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
                started = mBle.characteristicNotification(request.address, request.characteristic);
                if (started) {
                    // the descriptor write ends this request
                    synchronized (mRequestQueue) {
                        mCurrentRequest = null;
                    }
                    processNextRequest();
                }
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
