/*
 * Runs one Bluetooth LE weighing device through the Android GATT API. It scans with timed stops,
 * connects to one address, discovers one specific service, turns on indications for its receive
 * characteristic and writes commands to its write characteristic. The owning WeightBleService gets
 * every outcome (device found, connected, disconnected, data received, descriptor written) through
 * its callback methods. Connection state lives in flags and a map of gatt handles keyed by
 * address, shared by main-thread Handler runnables and the GATT callbacks. The usual order is
 * connect, a connected state callback, service discovery 2 s later, then searchCharactericByUUid,
 * which wakes the background write thread. Incoming indication packets are joined into frames
 * through dataLength, isDataOver and datas before they go to the service.
 */
package com.telrevio.healthy.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask;
import com.pelmenex.android_pelmenex_ble.model.DateUtil;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.BluetoothUtils;
import com.pelmenex.android_pelmenex_ble.utils.Util;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattCharacteristic;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattService;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleRequest;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleRequest.RequestType;
import com.pelmenex.android_pelmenex_ble.utils.ThreadUtils;
import com.telrevio.healthy.bluetooth.task.WeightBackgroundThreadManager;
import com.telrevio.healthy.bluetooth.task.WeightWriteTask;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The static instance is set only when the device supports BLE, so getInstance returns null until
 * such a construction has run.
 */
public class WeightAndroidBle implements IBle, IBleRequestHandler {
    protected static final String TAG = "pelmenex";
    /**
     * Time in milliseconds after startScan at which mStopScanRunnable ends the scan.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * connect() waits a tenth of this, 500 ms, when a disconnect is still pending.
     */
    private static final long CONNECT_DELAY_MILLIS = 5000;
    /**
     * With 0, the close runnables still run on a later main-looper turn, after the current
     * callback or method has returned.
     */
    private static final int GATT_CLOSE_DELAY_MILLIS = 0;

    /**
     * Frame reassembly state: dataLength -1 means no frame is open, and datas holds the header
     * packet plus any packets that follow it.
     */
    private int dataLength;
    /**
     * True together with dataLength -1 marks the idle state, the only state in which any 0x33
     * packet may open a frame.
     */
    private boolean isDataOver;
    private byte[] datas;

    private long mLastConnectTime;
    /**
     * Set at the start of connect(String) so that connect() and unbindDevice can tell an attempt
     * is running.
     */
    private boolean mIsConnecting;
    private boolean mIsConnected;
    private boolean mIsScanning;
    /**
     * Set by disconnect and cleared only when a gatt close runnable runs; while set, connect()
     * waits 500 ms before trying.
     */
    private boolean mIsDisconnecting;

    /**
     * Counts connect attempts; reset to 0 once the write characteristic is found, and
     * mReconnectRunnable allows at most 3.
     */
    private int mConnectTime;
    private Handler mHandler;

    private BluetoothAdapter mBtAdapter;
    /**
     * ConcurrentHashMap because the main-thread runnables and the GATT binder callbacks both read
     * and change it; an entry exists from a successful connectGatt until disconnect removes it.
     */
    private Map<String, BluetoothGatt> mBluetoothGatts;

    private static WeightAndroidBle instance;
    private boolean isNeedReconnect;
    private WeightBleService mService;
    /**
     * Characteristics of the discovered scale service; disconnect sets it to null, and isConnected
     * needs it to be non-empty.
     */
    private List<BluetoothGattCharacteristic> characteristics;
    private List<BluetoothGattCharacteristic> characteristicsHid;
    private WristBand mWristBand;

    /**
     * Reset on each connect; ten failed writes in a row count as a lost link.
     */
    private int mWriteErrorCount;

    public WeightAndroidBle(WeightBleService service) {
        // Every posted runnable (scan stop, connect, timeout, gatt close, discovery start) runs on
        // the main thread.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mService = service;
        // Without the BLE feature the service is told, and the constructor ends with no adapter,
        // no gatt map and no static instance.
        if (!this.mService.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            this.mService.bleNotSupported();
        } else {
            instance = this;
            BluetoothManager bluetoothManager = (BluetoothManager) this.mService.getSystemService(Context.BLUETOOTH_SERVICE);
            this.mBtAdapter = bluetoothManager.getAdapter();
            // A missing adapter is reported, but the instance and the gatt map are still set up.
            if (this.mBtAdapter == null) {
                this.mService.bleNoBtAdapter();
            }

            this.mBluetoothGatts = new ConcurrentHashMap<>();

        }
    }


    public boolean isNeedReconnect() {
        return this.isNeedReconnect;
    }

    public void setNeedReconnect(boolean needReconnect) {
        this.isNeedReconnect = needReconnect;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    public WristBand getWristBand() {
        return mWristBand;
    }

    public void setWristBand(WristBand wristBand) {
        mWristBand = wristBand;
    }

    /**
     * 根据uuid查找特征
     */
    public void searchCharactericByUUid() {
        // Needs characteristics to be set by onServicesDiscovered first. Every characteristic is
        // checked: the receive one gets indications enabled, and the write one marks the link as
        // ready.
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            if (Constants.WEIGHT_UUID.BAND_CHARACTERISTIC_SCALE_NEW_INDICATE.equals(characteristic.getUuid())) {//接收
                boolean flag = setCharacteristicNotification(characteristic, true);
                // One retry is made; its result is not checked, and the log line records the first
                // failure.
                if (!flag) {
                    setCharacteristicNotification(characteristic, true);
                    LogUtil.file("特征（UUID:" + (characteristic.getUuid().toString()) + "）设置成notify失败");
                }
            } else if (Constants.WEIGHT_UUID.BAND_CHARACTERISTIC_SCALE_NEW_WRITE.equals(characteristic.getUuid())) { //写入
                // A link that reached the write characteristic restarts the attempt count.
                mConnectTime = 0;
                LogUtil.file("连接成功特征（UUID:" + characteristic.getUuid().toString() + "）");
                if (mWristBand != null)
                    mService.bleServiceDiscovered(mWristBand.getAddress(), true);

                // The write thread was paused with needWait in connect; this resumes it one second
                // after the link is ready.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WeightBackgroundThreadManager.getInstance().wakeUp();
                    }
                }, 1000);

            }
        }
    }

    /**
     * Returns reassembly to idle. It is called on connect, on disconnect, after a complete frame,
     * and when parsing throws.
     */
    private void clearDataState() {
        this.isDataOver = true;
        this.dataLength = -1;
    }

    /**
     * Needs mWristBand to be non-null; the frame goes to the service with the device address and
     * the characteristic UUID as a string.
     */
    private void parseData(UUID uuid, byte[] datas) {
        if (datas.length >= 3) {
            mService.bleCharacteristicChanged(mWristBand.getAddress(), uuid.toString(), datas);
        }
    }


    /**
     * 设置特征的Notify
     */
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        boolean result = false;

        // The gatt is looked up by the current device's address, so mWristBand must be set.
        BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
        if (gatt != null && characteristic != null) {
            if (mBtAdapter == null || gatt == null) {
                LogUtil.w(TAG, "BluetoothAdapter not initialized");
                return false;
            }

            // Registers the characteristic locally so onCharacteristicChanged fires; the
            // descriptor write below asks the device itself to send.
            gatt.setCharacteristicNotification(characteristic, enabled);
            // The client-configuration descriptor found under Constants.BAND_DES_UUID.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Constants.BAND_DES_UUID);
            int properties = characteristic.getProperties();
            LogUtil.d("properties = " + properties);
            // Indicate wins when both bits are set: properties 0x30 has PROPERTY_INDICATE (0x20),
            // so the indication value is written. Disabling always writes two zero bytes.
            if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : new byte[]{0x00, 0x00});
            } else if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00});
            } else {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00});
            }
            // True only means the descriptor write was started; the device's answer arrives in
            // onDescriptorWrite and is passed to the service.
            result = gatt.writeDescriptor(descriptor);
            if (result) {
                LogUtil.file("特征（UUID:" + (characteristic.getUuid().toString()) + "）设置成notify成功，等待回调响应...");
            }

        } else {
            result = false;
        }
        return result;
    }


    @Override
    public void startScan() {
        LogUtil.file("++startScan++ lastScanCount = " + scanCount);
        // The counters restart for every scan, and mLastScanTime is the start time used by the
        // 15-second check in mLeScanCallback.
        scanCount = 0;
        mStopCount = 0;
        mLastScanTime = System.currentTimeMillis();
        if (BluetoothUtils.isEnabledBluetooth(mService)) {
            // A running scan is stopped first, so the stop timer and the callback start fresh.
            if (mIsScanning) {
                stopScan();
            }
            // Removing before posting keeps a single pending stop timer.
            mHandler.removeCallbacks(mStopScanRunnable);
            mHandler.postDelayed(mStopScanRunnable, SCAN_PERIOD);
            mIsScanning = true;
            LogUtil.d_no("mLeScanCallback == null :" + (mLeScanCallback == null));
            // Results arrive on mLeScanCallback.
            mBtAdapter.startLeScan(mLeScanCallback);
        }
    }


    private long scanCount = 0;
    private long mLastScanTime;
    private int mStopCount = 0;
    /**
     * Results within 15 s of startScan go to the service with a last argument of 0. Later results
     * call stopScan instead, at most 11 times per scan, since mStopCount runs from 0 to 10.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            scanCount++;
            long nowTime = System.currentTimeMillis();
            if (nowTime - mLastScanTime > 15000) {
                if (mStopCount <= 10) {
                    mStopCount++;
                    stopScan();
                }
            } else {
                mService.bleDeviceFound(device, rssi, scanRecord, 0);
            }

        }
    };


    /**
     * Posted by startScan to end the scan after SCAN_PERIOD.
     */
    Runnable mStopScanRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };


    @Override
    public void stopScan() {
        LogUtil.file("++stopScan++  lastScanCount = " + scanCount);
        // The flag is cleared even when Bluetooth is off, where stopLeScan is not called.
        mIsScanning = false;
        if (BluetoothUtils.isEnabledBluetooth(mService)) {
            mBtAdapter.stopLeScan(mLeScanCallback);
            mHandler.removeCallbacks(mStopScanRunnable);
        }
    }

    @Override
    public boolean adapterEnabled() {
        return mBtAdapter != null ? mBtAdapter.isEnabled() : false;
    }

    /**
     * Always returns false. The real attempt runs later on the main thread through
     * mConnectRunnable, and nothing is posted when an attempt is running, the link is up, or no
     * device is set.
     */
    public synchronized boolean connect() {

        LogUtil.file("mIsConnecting : " + mIsConnecting + "  mIsConnected : " + mIsConnected + " mWristBand" + mWristBand);
        if (isConnecting() || (isConnected())) {
            return false;
        }

        // Pending runnables are removed so only one attempt is queued.
        mHandler.removeCallbacks(mReconnectRunnable);
        mHandler.removeCallbacks(mConnectRunnable);
        if (mWristBand != null) {
            // While a previous gatt has not yet closed, the attempt waits 500 ms.
            if (mIsDisconnecting) {
                LogUtil.file("延迟2.5s进行连接");
                mHandler.postDelayed(mConnectRunnable, CONNECT_DELAY_MILLIS / 10);
            } else {
                mHandler.post(mConnectRunnable);
            }
        }

        return false;
    }

    public boolean isConnected() {
        return mWristBand == null ? false : isConnected(mWristBand.getAddress());
    }

    @Override
    public boolean connect(String address) {
        WeightBackgroundThreadManager.getInstance().setWriteUnbind(false);
        // Drops any partial frame left from the previous link.
        clearDataState();
        // mIsConnecting is set before anything else so a concurrent connect() backs off. It is
        // cleared again on the Bluetooth-off path, when a gatt is already stored, by disconnect,
        // by a timeout, or after services are discovered.
        mIsConnecting = true;
        if (!BluetoothUtils.isEnabledBluetooth(mService)) {
            LogUtil.file("蓝牙不可用");
            mIsConnecting = false;
            return false;
        }
        mLastConnectTime = System.currentTimeMillis();
        mService.bleStartConnect();
        // Scanning is stopped before the GATT connection is opened.
        stopScan();
        mConnectTime++;
        mWriteErrorCount = 0;

        // A new connection is made only when no gatt is stored for the address; otherwise the
        // method returns false.
        BluetoothGatt gatt = this.mBluetoothGatts.get(address);
        if (gatt == null) {
            // Pauses the background write thread until searchCharactericByUUid wakes it.
            WeightBackgroundThreadManager.getInstance().needWait();
            LogUtil.file("connect threadId = " + (Thread.currentThread().getId()) + " name" + Thread.currentThread().getName() + "  +++ CONNECT " + "设备:" + (mWristBand == null ? "" : mWristBand.getName()) + " address : " + address);
            mHandler.removeCallbacks(mTimeoutRunnable);
            // If no connection-state callback arrives within 20 s, mTimeoutRunnable disconnects
            // and reports it.
            mHandler.postDelayed(mTimeoutRunnable, 20000);
            BluetoothDevice device = this.mBtAdapter.getRemoteDevice(address);
            // autoConnect is false, so this is one direct attempt; results come to mGattCallback.
            gatt = device.connectGatt(this.mService, false, this.mGattCallback);
            if (gatt == null) {
                LogUtil.file("gatt = null");
                // mIsConnecting stays set here; the 20-second timeout posted above clears it.
                mBluetoothGatts.remove(address);
                return false;
            } else {
                LogUtil.file("gatt != null");
                mBluetoothGatts.put(address, gatt);
                return true;
            }
        }
        mIsConnecting = false;
        return false;
    }


    /**
     * Runs on the main thread only if onConnectionStateChange has not removed it first.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {

            mIsConnecting = false;
            disconnect();
            LogUtil.file("没有收到系统onConnectionStateChange回调");
            mService.bleNoCallback();
            reconnect();
        }
    };

    /**
     * Posted for 60 s once discoverServices starts; it disconnects and then runs the base TimeTask
     * behaviour.
     */
    private ThreadUtils.TimeTask mDiscoverServiceTimeoutRunnable = new ThreadUtils.TimeTask() {
        @Override
        public void run() {
            LogUtil.file("discoverService timeout");
            disconnect();
            super.run();
        }
    };

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            // Any state callback, success or error, ends both pending timeouts.
            mHandler.removeCallbacks(mTimeoutRunnable);
            ThreadUtils.cancel(mDiscoverServiceTimeoutRunnable);
            LogUtil.file("onConnectionStateChange " + address + " status " + status + " newState " + newState);

            // A non-zero status is an error whatever newState says, and it is handled before the
            // state checks.
            if (status != 0) {
                mIsConnected = false;
                // Passing false removes the map entry and calls gatt.disconnect without posting a
                // close, because the runnable below closes this gatt after refreshing its cache.
                disconnect(address, false);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        // Clearing the cached services before close makes the next connection
                        // discover them again.
                        refreshDeviceCache(gatt);
                        gatt.close();
                        mIsDisconnecting = false;
                    }
                }, GATT_CLOSE_DELAY_MILLIS);
                mService.bleGattDisConnected(address);
                // GATT_FAILURE (257) gets its own report to the service; other error codes go to
                // reconnect.
                if (status == BluetoothGatt.GATT_FAILURE) {
                    mService.bleConnectError257(address);
                } else {
                    reconnect();
                }
            } else if (newState == 2) {
                //连接设备
                mHandler.removeCallbacks(mReconnectRunnable);
                mService.bleGattConnected(gatt.getDevice());
                mIsConnected = true;
                // Discovery starts 2 s after connecting; if it cannot start, the link is dropped
                // at once, and if it starts, a 60-second timeout is armed.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        boolean discoverServices = gatt.discoverServices();
                        LogUtil.file("discoverServices : " + discoverServices);
                        if (discoverServices) {
                            ThreadUtils.postDelay(mDiscoverServiceTimeoutRunnable, 60000);
                        } else {
                            disconnect();
                        }
                    }
                }, 2000);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mIsConnected = false;
                mService.bleGattDisConnected(address);
                disconnect(address, false);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        refreshDeviceCache(gatt);
                        gatt.close();
                        mIsDisconnecting = false;
                    }
                }, GATT_CLOSE_DELAY_MILLIS);
                reconnect();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            String address = gatt.getDevice().getAddress();
            // Any discovery result, good or bad, cancels the 60-second timeout.
            ThreadUtils.cancel(mDiscoverServiceTimeoutRunnable);
            LogUtil.file("onServicesDiscovered " + address + " status " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The connecting flag is cleared once discovery succeeds, even if the scale
                // service turns out to be absent.
                mIsConnecting = false;
                List<BluetoothGattService> services = gatt.getServices();
                // The first service with the scale UUID wins; if none matches, the loop ends and
                // the link is dropped.
                for (BluetoothGattService bluetoothGattService : services) {
                    if (bluetoothGattService.getUuid().equals(Constants.WEIGHT_UUID.BAND_SERVICE_SCALE_MAIN_NEW)) {
                        LogUtil.i("=======================走新协议=============================" + bluetoothGattService.getUuid());
                        characteristics = bluetoothGattService.getCharacteristics();
                        searchCharactericByUUid();
                        return;
                    }
                }
                disconnect();
            } else {
                disconnect();
                // A failed discovery is reported as a finished DISCOVER_SERVICE request.
                mService.requestProcessed(address, RequestType.DISCOVER_SERVICE, false);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String address = gatt.getDevice().getAddress();
            LogUtil.d(TAG, "onCharacteristicRead " + address + " status " + status);
            // A failed read is reported as a finished request with false; a successful one passes
            // the value on.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                mService.requestProcessed(address, RequestType.READ_CHARACTERISTIC, false);
            } else {
                mService.bleCharacteristicRead(gatt.getDevice().getAddress(), characteristic.getUuid().toString(), status, characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String address = gatt.getDevice().getAddress();
            LogUtil.d(TAG, "onCharacteristicWrite " + address + " status " + status + " datas " + Util.bytesToString(characteristic.getValue()));

            // The current task is removed on every write callback, success or not, so the write
            // thread can move on.
            WeightBackgroundThreadManager.getInstance().removeTask();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                mService.requestProcessed(address, RequestType.WRITE_CHARACTERISTIC, false);
            } else {
                mService.bleCharacteristicWrite(gatt.getDevice().getAddress(), characteristic.getUuid().toString(), status, characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final String address = gatt.getDevice().getAddress();
            LogUtil.d(TAG, "onCharacteristicChanged " + address);
            // Only packets from the receive characteristic are reassembled; other UUIDs are
            // ignored.
            if (Constants.WEIGHT_UUID.BAND_CHARACTERISTIC_SCALE_NEW_INDICATE.equals(characteristic.getUuid())) {
                byte value[] = characteristic.getValue();
                if (Constants.Debug.DEBUG) {
                    try {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar cal = Calendar.getInstance();
                        String time = sf.format(cal.getTime());
                        Util.write2SDFromString("Melsavia/", new DateUtil().getYyyyMMddDate() + "notify.txt", time + " : " + Util.bytesToString(value));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Empty packets leave the reassembly state unchanged.
                if (value == null || value.length == 0) {
                    return;
                }

                LogUtil.i("接收原始数据 未处理 datas--->" + Util.bytesToString(value));
                // 0x33 marks the header packet; byte 3 holds the payload length
                if (isDataOver && dataLength == -1) {
                    if (value[0] == 0x33) {
                        // value[3] is read as an unsigned length from 0 to 255. Only
                        // a 0x33 packet can start a frame while idle; any other packet leaves
                        // dataLength at -1 and is dropped.
                        dataLength = value[3] & 0xFF;
                        datas = new byte[0];
                    }
                } else if (value[0] == 0x33 && value.length > 3 && value[1] == (byte) 0xff) {
                    datas = new byte[0];
                    dataLength = value[3] & 0xFF;
                }

                // Packets are appended only while a frame is open, and the header packet itself is
                // included.
                if (dataLength != -1) {
                    datas = Util.concat(datas, value);
                }

                try {
                    // The 4 header bytes do not count toward dataLength. Example: header
                    // [0x33,a,b,0x05,c,d] gives dataLength 5 and 6-4=2 bytes; a 3-byte packet
                    // makes it 9-4=5, so the frame is complete. Extra bytes stay in the frame.
                    if ((dataLength != -1) && (datas.length - 4) >= dataLength) {
                        LogUtil.i("接收原始数据 datas--->" + Util.bytesToString(datas));
                        // State is reset before parseData, so a new header is accepted right after
                        // this frame.
                        clearDataState();
                        parseData(characteristic.getUuid(), datas);
                        // In debug builds only, frames whose third byte is one of these three
                        // values are also saved to a log.
                        if ((datas[2] == (byte) 0x51) || (datas[2] == (byte) 0x53) || datas[2] == (byte) 0x28) {
                            Util.bytesToString(datas);
                            if (Constants.Debug.DEBUG) {
                                Util.saveHeartSleepLog(datas);
                            }
                        }
                    } else {
                        if (dataLength != -1) {
                            // An open frame leaves the idle state, so from here only a 0x33 packet
                            // with 0xff can restart it.
                            isDataOver = false;
                        }
                    }
                } catch (Exception e) {
                    clearDataState();
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // This also carries the answer to the descriptor write made by
            // setCharacteristicNotification.
            mService.bleDescriptorWrite(gatt.getDevice().getAddress(), descriptor, status);
        }
    };


    /**
     * Tries connect() while fewer than 3 attempts have been counted; after that it resets the
     * count to 0 without trying.
     */
    private Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mConnectTime < 3) {
                LogUtil.file("重新连接 times : " + mConnectTime);
                mConnectTime++;
                connect();
            } else {
                mConnectTime = 0;
            }
        }
    };

    private void reconnect() {
    }

    /**
     * Runs connect(String) for the current device on the main thread; an exception, such as a bad
     * address from getRemoteDevice, clears the connecting flag and the attempt count.
     */
    private Runnable mConnectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (mWristBand == null) {
                    LogUtil.d("没有设置设备");
                } else {
                    connect(mWristBand.getAddress());
                }
            } catch (Exception e) {
                LogUtil.file("蓝牙连接出错 : " + e.toString());
                mIsConnecting = false;
                mConnectTime = 0;
            }
        }
    };


    /**
     * Does nothing when no device is set.
     */
    public void disconnect() {
        if (mWristBand != null) {
            disconnect(mWristBand.getAddress());
        }
    }

    /**
     * This form also closes the gatt after refreshing its cache.
     */
    @Override
    public void disconnect(final String address) {
        disconnect(address, true);
    }

    /**
     * The state flags are cleared before the Bluetooth check, so they are reset even when
     * Bluetooth is off. In that case the gatt is removed from the map, and closed at once when
     * needCloseGatt is set.
     */
    public void disconnect(final String address, boolean needCloseGatt) {
        LogUtil.file("---disconnect---" + needCloseGatt);
        mIsConnecting = false;
        clearDataState();
        mIsConnected = false;
        characteristics = null;
        // If no gatt is stored for the address, only the flags change; mIsDisconnecting then stays
        // set, so the next connect() waits 500 ms.
        mIsDisconnecting = true;
        if (this.mBluetoothGatts.containsKey(address)) {
            if (!BluetoothUtils.isEnabledBluetooth(mService)) {
                final BluetoothGatt offGatt = this.mBluetoothGatts.remove(address);
                if (needCloseGatt && offGatt != null) {
                    offGatt.close();
                    mIsDisconnecting = false;
                }
                return;
            }

            // Pauses the background write thread while the link goes down.
            WeightBackgroundThreadManager.getInstance().needWait();
            final BluetoothGatt gatt = this.mBluetoothGatts.remove(address);
            if (gatt != null) {
                // The resulting state change is handled by mGattCallback.
                gatt.disconnect();
                if (needCloseGatt) {
                    // Closing is posted rather than done inline, and the flag is cleared only once
                    // the close has run.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            LogUtil.file("gatt close");
                            refreshDeviceCache(gatt);
                            gatt.close();
                            mIsDisconnecting = false;
                        }
                    }, GATT_CLOSE_DELAY_MILLIS);
                }
            }
        }
    }

    /**
     * 作用:清除BluetoothGatt设备缓存;
     *
     * @param gatt gatt
     * @return boolean
     */
    boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            // refresh is a hidden BluetoothGatt method reached through reflection; if it is
            // missing or fails, the exception is logged and false is returned.
            Method refresh = BluetoothGatt.class.getMethod("refresh");
            if (refresh != null) {
                boolean result = (Boolean) refresh.invoke(gatt);
                LogUtil.file("Refreshing result: " + result);
                return result;
            }
        } catch (Exception e) {
            LogUtil.file("An exception occured while refreshing device " + e.toString());
        }
        return false;
    }


    @Override
    public ArrayList<BleGattService> getServices(String address) {
        // Null, not an empty list, when no gatt is stored for the address.
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null) {
            return null;
        }
        ArrayList<BleGattService> serviceList = new ArrayList<>();
        List<BluetoothGattService> services = gatt.getServices();
        for (BluetoothGattService service : services) {
            BleGattService s = new BleGattService(service);
            serviceList.add(s);
        }
        return serviceList;
    }

    @Override
    public boolean requestReadCharacteristic(String address, BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }

        // The request* methods only queue a BleRequest on the service and return true once it is
        // queued; the service runs it later through readCharacteristic and the similar methods
        // below.
        mService.addBleRequest(new BleRequest(RequestType.READ_CHARACTERISTIC, gatt.getDevice().getAddress(), characteristic));
        return true;
    }

    @Override
    public boolean readCharacteristic(String address, BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null) {
            return false;
        }
        // Starts the read now; the value arrives in onCharacteristicRead.
        return gatt.readCharacteristic(characteristic.getGattCharacteristicA());
    }

    @Override
    public boolean discoverServices(String address) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null) {
            return false;
        } else {
            boolean discoverServices = gatt.discoverServices();
            // If discovery cannot start, the gatt is disconnected and closed.
            if (!discoverServices) {
                disconnect(address, true);
            }
            return discoverServices;
        }
    }

    @Override
    public BleGattService getService(String address, UUID uuid) {
        BleGattService service = null;
        BluetoothGatt gatt = this.mBluetoothGatts.get(address);
        if (gatt != null) {
            BluetoothGattService bluetoothGattService = gatt.getService(uuid);
            if (bluetoothGattService != null) {
                service = new BleGattService(bluetoothGattService);
            }
        }

        return service;
    }

    @Override
    public boolean requestCharacteristicNotification(String address, BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(RequestType.CHARACTERISTIC_NOTIFICATION, gatt.getDevice().getAddress(), characteristic));
        return true;
    }

    @Override
    public boolean characteristicNotification(String address, BleGattCharacteristic characteristic) {
        boolean result = false;
        // The service's current request picks the action: CHARACTERISTIC_STOP_NOTIFICATION
        // disables and writes the disable value, CHARACTERISTIC_NOTIFICATION or
        // CHARACTERISTIC_INDICATION enables and writes the matching value, and any other type
        // enables locally but writes the disable value. Needs a current request.
        BleRequest currentRequest = mService.getCurrentRequest();
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt != null && characteristic != null) {
            boolean enable = true;
            byte[] valueToSet = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
            if (currentRequest.type == RequestType.CHARACTERISTIC_STOP_NOTIFICATION) {
                enable = false;
            }
            BluetoothGattCharacteristic char_ = characteristic.getGattCharacteristicA();
            if (gatt.setCharacteristicNotification(char_, enable)) {
                // Without the descriptor, the result stays false even though local notification
                // was set.
                BluetoothGattDescriptor descriptor = char_.getDescriptor(WeightBleService.DESC_CCC);
                if (descriptor != null) {
                    if (currentRequest.type == RequestType.CHARACTERISTIC_NOTIFICATION) {
                        valueToSet = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                    } else if (currentRequest.type == RequestType.CHARACTERISTIC_INDICATION) {
                        valueToSet = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                    }
                    if (descriptor.setValue(valueToSet)) {
                        result = gatt.writeDescriptor(descriptor);
                    }
                }
            }
        }
        return result;
    }


    @Override
    public boolean requestWriteCharacteristic(String address, BleGattCharacteristic characteristic, String remark) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(RequestType.WRITE_CHARACTERISTIC, gatt.getDevice().getAddress(), characteristic, remark));
        return true;
    }

    @Override
    public boolean writeCharacteristic(String address, BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = this.mBluetoothGatts.get(address);
        // Writes now with whatever value and write type the characteristic already holds.
        return gatt == null ? false : gatt.writeCharacteristic(characteristic.getGattCharacteristicA());
    }

    @Override
    public boolean requestConnect(String address) {
        BluetoothGatt gatt = this.mBluetoothGatts.get(address);
        // Queues a connect when no gatt is stored, or when the stored one already lists services;
        // a stored gatt with no services yet gets false.
        if ((gatt == null) || ((gatt != null) && (gatt.getServices().size() != 0))) {
            mService.addBleRequest(new BleRequest(RequestType.CONNECT_GATT, address));
            return true;
        }
        return false;
    }

    @Override
    public String getBTAdapterMacAddr() {
        // Null when there is no adapter.
        return this.mBtAdapter != null ? mBtAdapter.getAddress() : null;
    }

    @Override
    public boolean requestIndication(String address, BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = this.mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(RequestType.CHARACTERISTIC_INDICATION, gatt.getDevice().getAddress(), characteristic));
        return true;
    }

    @Override
    public boolean requestStopNotification(String address, BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = this.mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(RequestType.CHARACTERISTIC_STOP_NOTIFICATION, gatt.getDevice().getAddress(), characteristic));
        return true;
    }

    @Override
    public boolean isConnected(String address) {
        try {
            if (mWristBand != null) {
                BluetoothGatt gatt = this.mBluetoothGatts.get(mWristBand.getAddress());
                // The check uses the current device's gatt: connected means a stored gatt,
                // discovered characteristics and the mIsConnected flag together.
                return (gatt != null && characteristics != null && characteristics.size() != 0) ? mIsConnected : false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both overloads write to the current device's write characteristic.
     */
    public void writeDataToWristBand(byte[] data) {
        writeCharacteristicNewAPI(Constants.WEIGHT_UUID.BAND_CHARACTERISTIC_SCALE_NEW_WRITE, data);
    }

    public void writeDataToWristBand(String address, byte[] data) {
        writeCharacteristicNewAPI(Constants.WEIGHT_UUID.BAND_CHARACTERISTIC_SCALE_NEW_WRITE, data);
    }

    private BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        //搜索已经发现的service
        try {
            // With characteristics null, the exception is caught and null is returned.
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if (characteristic.getUuid().equals(uuid)) {
                    return characteristic;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 向特征中写入数据
     *
     * @param uuid uuid
     * @param data data
     */
    public void writeCharacteristicNewAPI(UUID uuid, final byte[] data) {
        // Does nothing when Bluetooth is off or no device is set, and does nothing when the gatt
        // or the characteristic is missing.
        try {
            if (!BluetoothUtils.isEnabledBluetooth(mService) || mWristBand == null) {
                return;
            }
            BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);

            BluetoothGatt gatt = this.mBluetoothGatts.get(mWristBand.getAddress());
            if ((gatt != null) && (characteristic != null)) {
                // No-response writes: a true result means only that the write was started, and the
                // write callback then removes the task.
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                characteristic.setValue(data);
                boolean writeTrigger = gatt.writeCharacteristic(characteristic);
                if (writeTrigger) {//写入成功
                    if (Constants.Debug.DEBUG) {
                        try {
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Calendar cal = Calendar.getInstance();
                            String time = sf.format(cal.getTime());
                            Util.write2SDFromString("Melsavia/", new DateUtil().getYyyyMMddDate() + "write.txt", time + " : " + Util.bytesToString(data));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    if (Constants.Debug.DEBUG) {
                        LogUtil.i("pelmenex", "将数据" + Util.bytesToString(data) + "写入特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
                    }

                } else {//写入失败
                    if (Constants.Debug.DEBUG) {
                        LogUtil.file("ThreadId = " + Thread.currentThread().getId() + "  --写入失败！UUID：" + uuid.toString() + "，数据为：" + Util.bytesToString(data));
                    }
                    // Example: the tenth failure since the last connect reaches the count of 10
                    // and forces a disconnect.
                    mWriteErrorCount++;
                    if (mWriteErrorCount >= 10) {

                        LogUtil.file("写入失败10次判断为断连");
                        disconnect();
                    }
                    ITask nowTask = WeightBackgroundThreadManager.getInstance().getNowTask();
                    // A write task is retried while its retry count is below 5; at 4 it is
                    // retried, at 5 it is not.
                    if (nowTask instanceof WeightWriteTask) {
                        WeightWriteTask weightWriteTask = (WeightWriteTask) nowTask;
                        if (weightWriteTask.getRetryCount() < 5) {
                            weightWriteTask.setNeedRetry(true);
                        } else {
                            weightWriteTask.setNeedRetry(false);
                        }
                    }
                    // Whatever the count, a failed write on a link that still counts as connected
                    // also disconnects it, and the flag is cleared.
                    if (isConnected(mWristBand.getAddress())) {
                        disconnect();
                    }
                    mIsConnected = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static WeightAndroidBle getInstance() {
        // Null until a constructor has run on a device with BLE support.
        return instance;
    }

    /**
     * Cancels queued connects; a running attempt is disconnected and its 20-second timeout
     * removed, while a link that is already up is left as is.
     */
    public void unbindDevice() {
        mHandler.removeCallbacks(mReconnectRunnable);
        mHandler.removeCallbacks(mConnectRunnable);
        if (isConnecting()) {
            disconnect();
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
        mIsConnecting = false;
    }
}
