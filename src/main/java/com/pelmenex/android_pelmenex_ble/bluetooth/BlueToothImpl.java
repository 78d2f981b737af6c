/*
 * Scans for Bluetooth LE wristbands, follows the GATT connection to the device set with
 * setLeDevice, and exchanges framed byte commands with it. Scan results, write-characteristic
 * discovery, connection changes and complete received frames reach the CallbackHandler as Messages
 * with what 1, 2, 3 and 4. After a connection, services are discovered, notify or indicate is
 * enabled through a queue of descriptor writes, and five seconds later a start-up command set is
 * queued as WriteOneDataTask items on the shared NewAgreementBackgroundThreadManager. Each
 * onCharacteristicWrite callback calls removeTask on that manager. Incoming notifications are put
 * back together into length-prefixed frames before parseData handles them. A wristband must be set
 * before connecting, because writes and notification setup look up the gatt by its address.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;
import com.pelmenex.android_pelmenex_ble.common.Constants;
import com.pelmenex.android_pelmenex_ble.model.DateUtil;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.BluetoothUtils;
import com.pelmenex.android_pelmenex_ble.utils.LogUtil;
import com.pelmenex.android_pelmenex_ble.utils.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 手环蓝牙扫描、连接及数据收发的实现
 */
class BlueToothImpl extends BluetoothGattCallback implements BluetoothAdapter.LeScanCallback {
    private final String TAG = getClass().getSimpleName();

    private BluetoothAdapter adapter;
    private Context context;

    /**
     * Handler on the main looper, so the timed scan stop, the delayed service discovery, the
     * delayed close and the five-second start-up all run on the main thread.
     */
    private Handler mHandler;
    private Runnable mStopScanRunnable;
    /**
     * Scan length in milliseconds. startLeScan posts stopLeScan to run this long after the scan
     * starts.
     */
    private final int SCAN_PERIOD = 10000;

    private CallbackHandler callbackHandler;
    /**
     * GATT connections keyed by device address. Every read, write and notification call looks up
     * the entry for the current wristband's address, and disconnect removes that entry.
     */
    private Map<String, BluetoothGatt> mBluetoothGatts;
    /**
     * Characteristics of the main service, replaced on each successful discovery.
     * getCharacteristic searches only this list, and isConnected reports false while it is empty.
     */
    private List<BluetoothGattCharacteristic> characteristics = new ArrayList<>();
    /**
     * Characteristics of the HID service. They are used only to enable notification on the HID
     * characteristic.
     */
    private List<BluetoothGattCharacteristic> characteristicsHid = new ArrayList<>();
    private boolean isConnected = false;
    private boolean isScanning = false;
    private int mDataCount;
    /**
     * Counts every scan callback since the last startLeScan, repeated sightings of the same device
     * included.
     */
    private int mDevCount;

    private WristBand wristband;

    //设备管理
    private final WristBandDevice wristBandDevice;

    // 分包数据处理
    private static final int MAX_DATA_COUNT = 1000;
    /**
     * Reassembly state for incoming notifications. isDataOver is false only while a started frame
     * still lacks bytes. dataLength is the expected payload length, or -1 when no frame is open.
     * datas holds the bytes gathered so far.
     */
    private boolean isDataOver = true;

    private byte[] datas = null;
    private int dataLength = -1;

    /**
     * Protocol generation. It stays 0 until notification setup succeeds. Five seconds later it
     * becomes 3 if the indicate characteristic was enabled, or 2 if the notify one was.
     */
    public int BLUETOOTH_LIB_VERSION = 0;// 默认手环的版本为0
    /**
     * While true, writeDataToWristBand passes only frames whose byte 2 is 0x52 and drops every
     * other command. parseData clears it when a 0x52 reply carries 0x00, 0x02 or 0x06 at byte 4.
     */
    private boolean heartrate_flag = false;

    /**
     * Devices already reported in the current scan. contains relies on WristBand equality, and
     * only a device not yet listed produces a what=1 message.
     */
    private ArrayList<WristBand> mList = new ArrayList<>();

    /**
     * Created only on Lollipop and later. The matching scanner field is filled in startLeScan, and
     * older platforms use this class's own onLeScan instead.
     */
    private MyScanCallback callback;
    BluetoothLeScanner mBluetoothLeScanner;

    /**
     * Descriptor writes in order: the first is pending, the rest wait for its callback, since the
     * stack refuses another GATT operation until then.
     */
    private final List<BluetoothGattDescriptor> mDescriptorWrites = new ArrayList<>();

    /**
     * Takes the adapter from the system BluetoothManager and creates a Handler on the main looper.
     * callbackHandler and the wristband are given later through their setters.
     */
    BlueToothImpl(Context context, WristBandDevice wristBandDevice) {
        this.wristBandDevice = wristBandDevice;
        mHandler = new Handler(Looper.getMainLooper());
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager.getAdapter();
        this.context = context;

        mBluetoothGatts = new HashMap<>();
        if (hasLollipop()) {
            callback = new MyScanCallback();
        }
    }

    public boolean isHeartrate_flag() {
        return heartrate_flag;
    }

    public void setHeartrate_flag(boolean heartrate_flag) {
        this.heartrate_flag = heartrate_flag;
    }


    public int getBLUETOOTH_LIB_VERSION() {
        return BLUETOOTH_LIB_VERSION;
    }

    CallbackHandler getCallbackHandler() {
        return callbackHandler;
    }

    void setCallbackHandler(CallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    /**
     * 开始扫描设备
     */
    void startLeScan() {
        // Each scan starts with an empty seen-list, so devices found in an earlier scan are
        // reported again.
        mList.clear();
        mDevCount = 0;
        try {
            // While Bluetooth is reported off, nothing happens here, not even the timed stop.
            if(BluetoothUtils.isEnabledBluetooth(context)) {
                if (Constants.Debug.flag) LogUtil.e(TAG, "+++ START LE SCAN +++");
                // The adapter is fetched again from the system service, but only when the stored
                // one exists and is already on.
                if (adapter != null && adapter.isEnabled()) {
                    BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                    adapter = manager.getAdapter();
                }
                // Each call posts its own stop after SCAN_PERIOD milliseconds. A pending stop from
                // an earlier call is removed first.
                if (mStopScanRunnable != null) mHandler.removeCallbacks(mStopScanRunnable);
                mStopScanRunnable = new Runnable() {
                    @Override
                    public void run() {
                        stopLeScan();
                    }
                };
                mHandler.postDelayed(mStopScanRunnable, SCAN_PERIOD);

                // isScanning is set before the platform call. If that call throws, the flag stays
                // true until the stop posted above runs.
                isScanning = true;
                if (hasLollipop()) {
                    // stopLeScan uses this same field. A stop before any Lollipop scan has started
                    // dereferences a null scanner, and the catch there absorbs the exception.
                    mBluetoothLeScanner = adapter.getBluetoothLeScanner();
                    mBluetoothLeScanner.startScan(callback);
                } else {
                    adapter.startLeScan(this);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    void stopLeScan() {

        try {
            if (Constants.Debug.flag) LogUtil.e(TAG, "+++ STOP LE SCAN +++");
            // When Bluetooth is off, the scan is not stopped and isScanning is not cleared.
            if(BluetoothUtils.isEnabledBluetooth(context)) {
                isScanning = false;
                if (hasLollipop()) {
                    mBluetoothLeScanner.stopScan(callback);
                } else {
                    adapter.stopLeScan(this);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    boolean isScanning() {
        return isScanning;
    }

    @Override
    @SuppressLint("NewApi")
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        try {
            WristBand wristband;
            if (TextUtils.isEmpty(device.getName())) {
                wristband = new WristBand(isDevNameNULl(scanRecord), device.getAddress(), rssi);
            } else {
                wristband = new WristBand(device.getName(), device.getAddress(), rssi);
            }
            mDevCount++;
            if (Constants.Debug.flag) LogUtil.i(TAG, "+++ ON LE SCAN +++");
            if (Constants.Debug.flag) {
                if (!mList.contains(wristband))
                    LogUtil.i(TAG, String.format("手环设备：%s（%s）" + rssi,
                            device.getName(), device.getAddress()));
            }
            // Sends what=1 with the WristBand as the only element of obj, only for a device not
            // yet in mList. The device is then recorded, so later advertisements from it are only
            // counted.
            if (callbackHandler != null && !mList.contains(wristband)) {
                Message msg = Message.obtain();
                msg.obj = new Object[]{wristband};
                msg.what = 1;
                callbackHandler.sendMessage(msg);
            }
            if (!mList.contains(wristband)) {
                mList.add(wristband);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    private String isDevNameNULl(byte[] scanReord) {
        return wristBandDevice.isDevNameNULl(scanReord);
    }

    private String bytesToString(byte[] bytes) {
        return wristBandDevice.bytesToString(bytes);
    }

    void setBLUETOOTH_LIB_VERSION(int BLUETOOTH_LIB_VERSION) {
        this.BLUETOOTH_LIB_VERSION = BLUETOOTH_LIB_VERSION;
    }

    /**
     * True only when a wristband is set, a gatt is mapped under its address, main-service
     * characteristics have been found, and the flag from the last connection callback is true. Any
     * exception reads as false.
     */
    public boolean isConnected() {
        try {
            if (wristband != null) {
                BluetoothGatt gatt = mBluetoothGatts.get(wristband.getAddress());
                if (null != gatt) {
                    if (0 != characteristics.size()) {
                        return isConnected;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns true without starting any connection.
     */
    public boolean connect() {
        return true;
    }

    /**
     * 清除手机系统蓝牙缓存
     */
    boolean refreshDeviceCache(BluetoothGatt gatt) {
        // Calls BluetoothGatt.refresh by reflection, because it is not part of the public API, and
        // returns its boolean. Any exception gives false, including the NullPointerException from
        // invoking on a null gatt.
        try {
            Method localMethod = BluetoothGatt.class.getMethod("refresh", new Class[0]);
            if (localMethod != null) {
                boolean bool = ((Boolean) localMethod.invoke(gatt, new Object[0])).booleanValue();
                LogUtil.i(TAG, "Refreshing result: " + bool);
                return bool;
            }
        } catch (Exception localException) {
            Log.e(TAG, "An exception occured while refreshing device", localException);
        }
        return false;
    }

    public void disconnect() {
        LogUtil.d("--on bluetooth  disconnect--");
        try {
            // Acts only when the current wristband's address is a key of the map. A null address
            // is tested as "". The entry is then removed and disconnected, the flag is cleared,
            // what=3 with false is reported and the cache is refreshed. The gatt is not closed
            // here.
            if (wristband != null && mBluetoothGatts.containsKey(wristband.getAddress() == null?"":wristband.getAddress())) {
                BluetoothGatt gatt = mBluetoothGatts.remove(wristband.getAddress());
                if (gatt != null) gatt.disconnect();
                isConnected = false;
                if (callbackHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = new Object[]{false};
                    msg.what = 3;
                    callbackHandler.sendMessage(msg);
                }
                refreshDeviceCache(gatt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void writeWristBandFontLibrary(Context context, int lib_id, String name) {
        // Forwards to writeAlertFontLibrary.
        writeAlertFontLibrary(context, lib_id, name);
    }

    /**
     * 根据字库里的字库编号和消息内容，手环弹窗显示消息
     */
    private void writeAlertFontLibrary(Context context, int lib_id, String name) {
        // The payload is the font library number, then a 0xff byte, then the name's UTF-8 bytes.
        // If encoding fails, only the first two bytes are framed.
        ArrayList<Byte> datas = new ArrayList<>();
        datas.add((byte) lib_id);
        datas.add((byte) 0xff);
        try {
            byte[] cc = name.getBytes("utf-8");
            for (byte aCc : cc) {
                datas.add(aCc);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // form_Header(0x03, 0x01) gives 0x31.
        byte header = form_Header(0x03, 0x01);
        byte[] data = wristBandDevice.writeWristBandDataByte(true, header, datas);
        List<ITask> tasks = new ArrayList<>();
        // Splits the framed bytes into 20-byte writes. A 45-byte frame becomes slices 0–20, 20–40
        // and 40–45, which are added as three tasks in one call, in order.
        for (int i = 0; i < data.length; i += 20) {
            byte[] writeData;
            if (i + 20 > data.length) {
                writeData = Arrays.copyOfRange(data, i, data.length);
                WriteOneDataTask task = new WriteOneDataTask(context, writeData);
                tasks.add(task);
            } else {
                writeData = Arrays.copyOfRange(data, i, i + 20);
                WriteOneDataTask task = new WriteOneDataTask(context, writeData);
                tasks.add(task);
            }
        }
        NewAgreementBackgroundThreadManager.getInstance().addAllTask(tasks);
    }

    /**
     * 根据特征UUID找到手环所支持的特征列表里的特定特征
     */
    BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        // Returns the first characteristic in the main-service list whose UUID matches. It returns
        // null when none matches or discovery has not filled the list yet.
        BluetoothGattCharacteristic characteristic = null;
        try {
            for (BluetoothGattCharacteristic cha : characteristics) {
                if (cha.getUuid().equals(uuid)) {
                    characteristic = cha;
                    break;
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
        return characteristic;
    }

    /**
     * 向手环写数据
     */
    void writeCharacteristic(UUID uuid, byte[] data) {
        // Keeps whatever write type the characteristic had last, which differs from
        // writeCharacteristicNewAPI. A true result from the gatt only means the write was started,
        // and a refused write is only logged.
        try {
            if(BluetoothUtils.isEnabledBluetooth(context)) {
                BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
                if (null != characteristic) {
                    // A null wristband throws here. The catch below prints the exception.
                    BluetoothGatt gatt = mBluetoothGatts.get(wristband.getAddress());
                    if (gatt != null && characteristic != null) {
                        characteristic.setValue(data);
                        if (gatt.writeCharacteristic(characteristic)) {
                            if (Constants.Debug.flag)
                                LogUtil.i(TAG, "将数据" + bytesToString(data) + "写入特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
                        } else if (Constants.Debug.flag) {
                            LogUtil.e(TAG, "写入失败！UUID：" + uuid.toString() + "，数据为：" + bytesToString(data));
                        }
                    }
                } else if (Constants.Debug.flag) LogUtil.w(TAG, "找不到（UUID" + uuid.toString() + "）特征，写入失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从手环读数据
     */
    void readCharacteristic(UUID uuid) {
        try {
            // The read result is delivered later to onCharacteristicRead.
            BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
            if (null != characteristic) {
                BluetoothGatt gatt = mBluetoothGatts.get(wristband.getAddress());
                if (gatt != null && characteristic != null) {
                    if (gatt.readCharacteristic(characteristic)) {
                        if (Constants.Debug.flag) LogUtil.i(TAG, "读取特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
                    } else if (Constants.Debug.flag) {
                        LogUtil.e(TAG, "读取失败！UUID：" + uuid.toString());
                    }
                }
            } else if (Constants.Debug.flag) LogUtil.w(TAG, "找不到（UUID" + uuid.toString() + "）特征");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
        try {
            if (Constants.Debug.flag) LogUtil.e(TAG, "+++ ON CONNECTION STATE CHANGE +++");
            String address = gatt.getDevice().getAddress();
            LogUtil.d(TAG, "onConnectionStateChange "+ address +" status " + status + " newState " + newState);
            // Any non-success status is treated as a lost link, whatever newState says. Reassembly
            // is reset, disconnect() drops the mapped gatt, and this gatt is refreshed and closed
            // two seconds later on the main looper.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                //连接异常，通知连接断开
                mDataCount = 0;
                isConnected = false;
                clearDataState();
                disconnect();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceCache(gatt);
                        gatt.close();
                    }
                }, 2000);
                if (callbackHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = new Object[]{false};
                    msg.what = 3;
                    callbackHandler.sendMessage(msg);
                }
            } else if (newState == BluetoothGatt.STATE_CONNECTED) {
                //连接成功
                if (Constants.Debug.flag && null != wristband)
                    LogUtil.i(TAG, String.format("连接%s：（%s）成功", wristband.getName(), wristband.getAddress()));
                //连接成功后，开始请求发现服务
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gatt.discoverServices();
                    }
                }, 2000);
                isConnected = true;
                clearDataState();
                // A descriptor write left pending from an earlier link never gets its callback on
                // this one. Without emptying the queue, setCharacteristicNotification would only
                // queue its writes and never issue them.
                mDescriptorWrites.clear();
                if (callbackHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = new Object[]{true};
                    msg.what = 3;
                    callbackHandler.sendMessage(msg);
                }
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                //连接断开
                if (Constants.Debug.flag)
                    LogUtil.i(TAG, String.format("断开%s：（%s）成功", wristband.getName(), wristband.getAddress()));
                // A clean disconnect reports false, then refreshes and closes this gatt. The entry
                // in mBluetoothGatts is left in place.
                if (callbackHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = new Object[]{false};
                    msg.what = 3;
                    callbackHandler.sendMessage(msg);
                }
                isConnected = false;
                if (gatt != null) {
                    try {
                        refreshDeviceCache(gatt);
                        gatt.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    clearDataState();
                }
            } else {
                //其它如连接设备等状态
                isConnected = false;
                // Any other state, such as connecting or disconnecting, is torn down like a
                // failure, but the gatt is closed at once rather than two seconds later.
                clearDataState();
                disconnect();
                refreshDeviceCache(gatt);
                gatt.close();
                if (callbackHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = new Object[]{false};
                    msg.what = 3;
                    callbackHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            // If handling throws, the flag is cleared, the cache is refreshed, a broadcast with a
            // fixed action is sent and false is reported.
            isConnected = false;
            e.printStackTrace();
            refreshDeviceCache(gatt);
            Intent intent = new Intent("com.kunket.healthy.version_v3.ACTION_TIME_SERVICE");
            context.sendBroadcast(intent);
            if (callbackHandler != null) {
                Message msg = Message.obtain();
                msg.obj = new Object[]{false};
                msg.what = 3;
                callbackHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        try {
            if (Constants.Debug.flag) LogUtil.e(TAG, "+++ ON SERVICES DISCOVERED +++");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> services = gatt.getServices();
                //遍历服务列表
                for (BluetoothGattService ser : services) {
                    // The main service's characteristics replace the stored list before
                    // notification setup, because setup and later writes look characteristics up
                    // there. The HID service gets the same treatment with its own list.
                    if (ser.getUuid().equals(Constants.BAND_SERVICE_MAIN_NEW)) {
                        LogUtil.i("=======================走新协议============================="+ser.getUuid());
                        characteristics = ser.getCharacteristics();
                        searchCharactericByUUid();
                    }
                    if (ser.getUuid().equals(Constants.HID_SERVICE_UUID)) {
                        characteristicsHid = ser.getCharacteristics();
                        searchHidCharactericByUUid();
                    }
                }

            } else {
                // On failure, the callback thread sleeps two seconds and requests discovery again.
                // This repeats for every failed discovery, with no limit.
                Thread.sleep(2000);
                gatt.discoverServices();
                if (Constants.Debug.flag) {
                    LogUtil.w(TAG, String.format("%s：（%s）发现并连接服务失败，状态%d，正在重新发现并连接...", wristband.getName(), wristband.getAddress(), status));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Enables notify or indicate on the main-service characteristics. Five seconds after a
     * successful enable, it runs the start-up for that generation: the indicate characteristic
     * leads to version 3, the notify one to version 2, and both run if both are present.
     */
    public void searchCharactericByUUid() {
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            // 设置 indicate notify
            if (Constants.BAND_CHARACTERISTIC_NEW_INDICATE.equals(characteristic.getUuid())) {
                boolean flag = setCharacteristicNotification(characteristic, true);
                if (flag) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            { // 3B设备初始化
                                setBLUETOOTH_LIB_VERSION(3);
                                writeDataToWristBandThreeVersion();
                            }
                        }
                    }, 5000);
                } else {
                    // On failure the enable is tried once more and its result ignored, so no
                    // start-up is scheduled for this characteristic.
                    setCharacteristicNotification(characteristic, true);
                    LogUtil.i(TAG, "特征（UUID:" + characteristic.getUuid().toString() + "）设置成notify失败");
                }
                continue;
            }
            // 设置 notify
            if (Constants.BAND_CHARACTERISTIC_NEW_NOTIFY.equals(characteristic.getUuid())) {
                boolean flag = setCharacteristicNotification(characteristic, true);
                if (flag) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            {
                                setBLUETOOTH_LIB_VERSION(2);
                                writeDataToWristBandTwoVersion();
                            }
                        }
                    }, 5000);
                } else {
                    setCharacteristicNotification(characteristic, true);
                    LogUtil.i(TAG, "特征（UUID:" + characteristic.getUuid().toString() + "）设置成notify失败");
                }
                continue;
            }
            if (Constants.BAND_CHARACTERISTIC_NEW_WRITE.equals(characteristic.getUuid())) {
                // Sends what=2 with no payload when the write characteristic is present.
                // writeDataToWristBand sends commands to this characteristic.
                if (callbackHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    callbackHandler.sendMessage(msg);
                }
            }

        }
    }

    /**
     * Enables notification on the HID characteristic only. onCharacteristicChanged accepts just
     * the two main-service UUIDs, so HID notifications are not parsed there.
     */
    public void searchHidCharactericByUUid() {
        for (BluetoothGattCharacteristic characteristic : characteristicsHid) {
            if (Constants.HID_CHARACTERISTIC_UUID.equals(characteristic.getUuid())) {
                LogUtil.i("===hid======" + characteristic.getUuid() + "===============");
                setCharacteristicNotification(characteristic, true);
            }
        }
    }


    public boolean createBond(Class btClass, BluetoothDevice btDevice)
            throws Exception {
        // Looks up createBond on the given class and invokes it on btDevice. Lookup and invocation
        // exceptions go to the caller.
        Method createBondMethod = btClass.getMethod("createBond");
        return (Boolean) createBondMethod.invoke(btDevice);
    }

    /**
     * 2B设备初始化
     */
    private void writeDataToWristBandTwoVersion() {
        // 读取版本信息
        byte[] data5 = wristBandDevice.getFmVersionInfo();
        // Queues the firmware version request and then the battery request, in that order.
        WriteOneDataTask task6 = new WriteOneDataTask(context, data5);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task6);

        // 读取手环电量
        byte[] data7 = wristBandDevice.getPower();
        WriteOneDataTask task7 = new WriteOneDataTask(context, data7);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task7);
    }

    /**
     * 3B设备初始化
     */
    protected void writeDataToWristBandThreeVersion() {
        // 写入手环时间
        byte[] data6 = wristBandDevice.writeWristBandDateNew();
        // The time is written first, followed by the version and power requests.
        WriteOneDataTask task6 = new WriteOneDataTask(context, data6);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task6);

        // 读取版本信息
        byte[] data7 = wristBandDevice.getFmVersionInfo();
        WriteOneDataTask task7 = new WriteOneDataTask(context, data7);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task7);

        // 读取手环电量
        byte[] data8 = wristBandDevice.getPower();
        WriteOneDataTask task8 = new WriteOneDataTask(context, data8);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task8);

        // When Util.isApplicationBroughtToBackground reports the app in the background, only the
        // time, version and power commands are queued.
        if (!Util.isApplicationBroughtToBackground(context)) {
            // 日常数据设置
            byte[] data4 = wristBandDevice.setWristBand_3BVersion_Dialydata(1, true, 0);
            WriteOneDataTask task4 = new WriteOneDataTask(context, data4);
            NewAgreementBackgroundThreadManager.getInstance().addTask(task4);
            // 获取设备支持的运动列表
            byte[] data = wristBandDevice.get3VersionSupportSports();
            WriteOneDataTask task = new WriteOneDataTask(context, data);
            NewAgreementBackgroundThreadManager.getInstance().addTask(task);
            // 当前日常数据
            byte[] data5 = wristBandDevice.setWristBand_3BVersion_DialydataCurr(1);
            WriteOneDataTask task5 = new WriteOneDataTask(context, data5);
            NewAgreementBackgroundThreadManager.getInstance().addTask(task5);

            LogUtil.d("设备 : " + (wristband == null ? "null" : wristband.toString()));
            // 设置设备心率相关功能
            if (wristband != null && wristband.getName() != null && getIsSupport(wristband.getName().toUpperCase())) {
                LogUtil.d("设备支持");
                // 同步手环心率数据
                byte[] data9 = wristBandDevice.syncHeartRateData(1);
                WriteOneDataTask task9 = new WriteOneDataTask(context, data9);
                NewAgreementBackgroundThreadManager.getInstance().addTask(task9);

                // 心率参数 0 0 1
                byte[] datas = wristBandDevice.setHeartRate_params(0, 0, 1);
                WriteOneDataTask task10 = new WriteOneDataTask(context, datas);
                NewAgreementBackgroundThreadManager.getInstance().addTask(task10);

                // 同步分时心率数据
                byte[] data11 = wristBandDevice.syncHeartRateHoursData(1);
                WriteOneDataTask task11 = new WriteOneDataTask(context, data11);
                NewAgreementBackgroundThreadManager.getInstance().addTask(task11);
            }
        }

    }

    public boolean getIsSupport(String deviceName) {
        LogUtil.d("设备支持", "deviceName:" + deviceName);
        boolean isSupport = false;
        // Case-sensitive substring match, which is why the caller upper-cases the name. For
        // example, "ABC-L05" contains "L05" and is supported.
        if (deviceName.contains("I7") || deviceName.contains("I5PR")
                || deviceName.contains("V6") ||
                deviceName.contains("L03")
                || deviceName.contains("L04")
                || deviceName.contains("L05")
                || deviceName.contains("L13")) {
            isSupport = true;
            LogUtil.d("设备支持", "isSupportSchedule = true");
        }
        return isSupport;
    }

    private void parseData(byte[] datas) {
        // Frames shorter than three bytes are ignored. Every other complete frame is reported as
        // what=4 with its byte 2 and the whole frame, and only byte 2 equal to 0x52 gets further
        // handling.
        if (datas.length < 3) return;
        if (callbackHandler != null) {
            Message msg = Message.obtain();
            msg.obj = new Object[]{ datas[2] , datas};
            msg.what = 4;
            callbackHandler.sendMessage(msg);
        }
        switch (datas[2]) {
            // 心率数据更新应答
            case 0x52:
                index++;
                if (index == lineLists.size()) {
                    byte[] data5 = wristBandDevice.openOrcloseHeartRate(2);
                    WriteOneDataTask task5 = new WriteOneDataTask(context, data5);

                    NewAgreementBackgroundThreadManager.getInstance()
                            .addTask(task5);
                    if (callbackHandler != null) {
                        Message msg = Message.obtain();
                        msg.obj = new Object[]{ datas[2] , datas};
                        msg.what = 4;
                        callbackHandler.sendMessage(msg);
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            index = 0;
                        }
                    }, 15 * 1000);
                }
                if (index < lineLists.size()) {
                    updateHeartRate(lineLists.get(index));
                }
                // Progress message, what=4 with the line count and the current index.
                if (callbackHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = new Object[]{ lineLists.size() ,index};
                    msg.what = 4;
                    callbackHandler.sendMessage(msg);
                }
                // Reads byte 4, so a 0x52 frame shorter than five bytes throws here, and the catch
                // in onCharacteristicChanged takes it. On 0x00, 0x02 or 0x06 the flag is cleared
                // and other commands may be written again.
                if (datas[4] == 0x02 || datas[4] == 0x00 || datas[4] == 0x06) {
                    heartrate_flag = false;
                }
                LogUtil.i("============>"+index);
                break;

            default:
                break;
        }
    }

    /**
     * 更新心率数据
     */
    public void updateHeartRate(String update) {
        // The payload is a byte 1 followed by the line's UTF-8 bytes. The header form_Header(0x05,
        // 0x02) is 0x52, the value parseData and writeDataToWristBand test at byte 2. It goes out
        // in 20-byte tasks, each with setFlag(false).
        ArrayList<Byte> datas = new ArrayList<Byte>();
        datas.add((byte) 1);
        byte header = form_Header(0x05, 0x02);
        try {
            byte[] cc = update.getBytes("utf-8");
            for (byte aCc : cc) {
                datas.add(aCc);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] data = wristBandDevice.writeWristBandDataByte(true, header, datas);
        for (int i = 0; i < data.length; i += 20) {
            byte[] writeData;
            if (i + 20 > data.length) {
                writeData = Arrays.copyOfRange(data, i, data.length);
            } else {
                writeData = Arrays.copyOfRange(data, i, i + 20);
            }
            WriteOneDataTask task = new WriteOneDataTask(context, writeData);
            task.setFlag(false);
            NewAgreementBackgroundThreadManager.getInstance().addTask(task);
        }
    }

    /**
     * Position in lineLists of the line last sent. startHeartrateUpdate resets it, and so does the
     * timer fifteen seconds after the final reply.
     */
    int index = 0;

    public void startHeartrateUpdate(String path) {
        index = 0;
        // The path is relative to the external storage root. The opening command is queued before
        // the file is read, so it goes out even when the file is missing.
        byte[] data5 = wristBandDevice.openOrcloseHeartRate(0);
        WriteOneDataTask task5 = new WriteOneDataTask(context, data5);
        task5.setFlag(false);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task5);
        File fir = new File(Environment.getExternalStorageDirectory(), path);
        FileInputStream fis;
        try {
            fis = new FileInputStream(fir.getPath());
            try {
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                // The list is cleared only after the file has opened. If opening fails, nothing
                // is sent.
                lineLists.clear();
                String line = null;
                while ((line = br.readLine()) != null) {
                    lineLists.add(line);
                }
                br.close();
                isr.close();
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Only the first line is sent here; each later line waits for a 0x52 reply in parseData.
        // If reading fails partway, the lines read so far are kept and the first is still sent.
        if (!lineLists.isEmpty()) updateHeartRate(lineLists.get(0));
    }

    /**
     * Lines of the last update file, filled by startHeartrateUpdate and stepped through by
     * parseData.
     */
    ArrayList<String> lineLists = new ArrayList<>();

    @Override
    public void onCharacteristicChanged(final BluetoothGatt gatt,
                                        BluetoothGattCharacteristic characteristic) {
        // Only the main notify and indicate characteristics are handled. Notifications from any
        // other characteristic are ignored.
        if (Constants.BAND_CHARACTERISTIC_NEW_NOTIFY.equals(characteristic.getUuid())
                || Constants.BAND_CHARACTERISTIC_NEW_INDICATE.equals(characteristic.getUuid())) {
            final byte[] data = characteristic.getValue();

            // Debug builds append each packet, with a timestamp, to a daily notify file through
            // Util.
            if (Constants.Debug.DEBUG) {
                String d;
                try {
                    d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
                    Util.write2SDFromInput("Melsavia/", new DateUtil().getYyyyMMddDate() + "notify.txt",
                            Util.StringTOInputStream("\n" + d + ":" + bytesToString(data)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (data != null && data.length != 0) {
                {
                    LogUtil.i("接收原始数据 未处理 datas--->" + bytesToString(data));
                    // A frame starts only on a first byte of 0x22 or 0x23, with the unsigned byte
                    // 3 as payload length. While no frame is open, any other packet is dropped.
                    if (isDataOver && dataLength == -1) {
                        // 如果是一个新的数据
                        if (data[0] == 0x23 || data[0] == 0x22) {
                            dataLength = data[3] & 0xFF;
                            datas = new byte[0];
                        }
                    } else if ((data[0] == 0x23 || data[0] == 0x22)
                            && data.length > 3 && data[1] == -1) {
                        // 首包，重新开始接收
                        datas = new byte[0];
                        dataLength = data[3] & 0xFF;
                    }

                    // Worked example: a 20-byte first packet with byte 3 equal to 30 counts 16
                    // payload bytes (20 − 4), fewer than 30, so isDataOver becomes false. A
                    // following 14-byte packet makes 34 bytes, 30 of them payload, and the frame
                    // completes.
                    if (dataLength != -1) {
                        datas = Util.concat(datas, data);
                    }
                    try {
                        // 收到的有效数据超过dataLength个
                        if (dataLength != -1
                                && (datas.length - 4) >= dataLength) {
                            LogUtil.i("接收数据长度 datas--->" + (datas.length - 4) + "    ff = "
                                    + datas[1]);
                            LogUtil.i("接收原始数据 datas--->" + bytesToString(datas));
                            // State is cleared before parsing, so whatever parseData does, the
                            // next packet has to start a new frame.
                            clearDataState();

                            parseData(datas);
                            // In debug builds, frames with byte 2 equal to 0x51, 0x53 or 0x28 are
                            // also saved through wristBandDevice.
                            if (datas[2] == 0x51 || datas[2] == 0x53 || datas[2] == 0x28) {
                                bytesToString(datas);
                                if (Constants.Debug.DEBUG) {
                                    saveHeartSleepLog(datas);
                                }
                            }

                        } else if (dataLength != -1) {
                            // 虽然正在接收一个命令，但数据不完整
                            isDataOver = false;
                        }
                    } catch (Exception e) {
                        clearDataState();
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Marks no frame as open. datas is kept and replaced when the next frame starts.
     */
    private void clearDataState() {
        isDataOver = true;
        dataLength = -1;
    }

    private void saveHeartSleepLog(byte[] data) {
        wristBandDevice.saveHeartSleepLog(data);
    }

    public byte form_Header(int grp, int cmd) {
        // Puts the low four bits of grp in the high nibble and the low four bits of cmd in the low
        // nibble. grp 0x03 and cmd 0x01 give 0x31, and any higher bits of either are dropped.
        return (byte) ((((byte) grp & 0x0F) << 4) | ((byte) cmd & 0x0F));
    }


    public void writeDataToWristBand(byte[] data) {

        // While heartrate_flag is set, frames without 0x52 at byte 2 are dropped without notice.
        // The frame then needs at least three bytes.
        if (heartrate_flag) {
            if (data[2] == 0x52)
                writeCharacteristicNewAPI(Constants.BAND_CHARACTERISTIC_NEW_WRITE, data);
        } else {
            writeCharacteristicNewAPI(Constants.BAND_CHARACTERISTIC_NEW_WRITE, data);
        }
    }


    /**
     * Forces WRITE_TYPE_NO_RESPONSE. A write the gatt refuses ends the link: disconnect runs when
     * isConnected() is true, and the flag is cleared either way. Debug builds append each accepted
     * write to a daily file.
     */
    public void writeCharacteristicNewAPI(UUID uuid, byte[] data) {
        try {
            if(BluetoothUtils.isEnabledBluetooth(context)) {
                if (null != wristband) {
                    BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
                    BluetoothGatt gatt = mBluetoothGatts.get(wristband.getAddress());
                    if (gatt != null && characteristic != null) {
                        if (characteristic != null && gatt != null) {
                            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                            characteristic.setValue(data);
                            if (gatt.writeCharacteristic(characteristic)) {
                                if (Constants.Debug.DEBUG) {
                                    String d;
                                    try {
                                        d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
                                        Util.write2SDFromInput("Melsavia/", new DateUtil().getYyyyMMddDate() + "write.txt",
                                                Util.StringTOInputStream("\n" + d + ":" + bytesToString(data)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (Constants.Debug.flag)
                                    LogUtil.i(TAG, "将数据" + bytesToString(data) + "写入特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
                            } else {
                                if (Constants.Debug.flag)
                                    LogUtil.e(TAG, "ThreadId = " + Thread.currentThread().getId() + "  --写入失败！UUID：" + uuid.toString() + "，数据为：" + bytesToString(data));
                                if (isConnected()) {
                                    disconnect();
                                }
                                isConnected = false;
                            }
                        } else if (Constants.Debug.flag) LogUtil.w(TAG, "找不到（UUID" + uuid.toString() + "）特征，写入失败");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 向Characteristic的Descriptor设置通知状态
     */
    public boolean setCharacteristicNotification(
            BluetoothGattCharacteristic characteristic, boolean enabled) {
        boolean rst = false;
        // Looks up the gatt under the current wristband's address. It returns false when the gatt
        // or the characteristic is missing.
        BluetoothGatt gatt = mBluetoothGatts.get(wristband.getAddress());
        if(gatt != null && characteristic != null) {
            if (adapter == null || gatt == null) {
                LogUtil.w(TAG, "BluetoothAdapter not initialized");
            } else {
                // The local call only routes incoming values to this callback; the descriptor
                // write below switches them on at the device.
                gatt.setCharacteristicNotification(characteristic, enabled);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Constants.BAND_DES_UUID);
                int properties = characteristic.getProperties();
                LogUtil.d("properties = " + properties);
                // Indicate wins when both property bits are set. Disabling writes two zero bytes in
                // every case.
                if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {//Indicate
                    descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : new byte[]{0x00, 0x00});
                } else if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {//Notify
                    descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00});
                } else {
                    descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00});
                }
                // true means only that the descriptor write was queued; the outcome arrives in a
                // later callback. While another one is pending, it waits for that one's callback.
                mDescriptorWrites.add(descriptor);
                rst = mDescriptorWrites.size() > 1 || gatt.writeDescriptor(descriptor);
                if (!rst) mDescriptorWrites.remove(descriptor);
                if (rst)
                    LogUtil.i(TAG, "特征（UUID:" + characteristic.getUuid().toString() + "）设置成notify成功，等待回调响应...");
            }
        }
        return rst;
    }


    /** The pending descriptor write is answered: the next waiting one is written now. */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // The status of the answered write is not checked. If the device refuses the next queued
        // descriptor, that one is dropped and the following one tried. For example, with A
        // answered and B, C waiting, a refused B leaves C as the pending write.
        mDescriptorWrites.remove(descriptor);
        while (!mDescriptorWrites.isEmpty() && !gatt.writeDescriptor(mDescriptorWrites.get(0))) {
            mDescriptorWrites.remove(0);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic, int status) {
        try {
            if (Constants.Debug.flag) LogUtil.i(TAG, "+++ ON CHARACTERISTIC WRITE +++");
            if (BluetoothGatt.GATT_SUCCESS == status)
                LogUtil.w(TAG, "写入Characteristic成功：" + status);
            else {
                if (Constants.Debug.flag) LogUtil.w(TAG, "写入Characteristic失败：" + status);
            }
            // removeTask runs once for each write callback, whatever the status, and also when
            // logging throws.
            NewAgreementBackgroundThreadManager.getInstance().removeTask();
        } catch (Exception e) {
            NewAgreementBackgroundThreadManager.getInstance().removeTask();
            e.printStackTrace();
        }
    }

    public WristBand getLeDevice() {
        return wristband;
    }

    /**
     * The device set here supplies the address for every gatt lookup, so it has to be set before
     * connecting.
     */
    public void setLeDevice(WristBand mLeDevice) {
        wristband = mLeDevice;
    }

    public void writePowerToDevice() {

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Unlike onLeScan, the count is raised before the WristBand is built. A missing scan
            // record passes an empty array to the name lookup.
            mDevCount++;
            try {
                WristBand wristband;
                if (TextUtils.isEmpty(result.getDevice().getName())) {
                    ScanRecord scanRecord = result.getScanRecord();
                    wristband = new WristBand(isDevNameNULl(scanRecord != null ? scanRecord.getBytes() : new byte[]{}), result.getDevice().getAddress(), result.getRssi());
                } else {
                    wristband = new WristBand(result.getDevice().getName(), result.getDevice().getAddress(), result.getRssi());
                }
                if (Constants.Debug.flag) LogUtil.i(TAG, "+++ ON LE SCAN +++");
                if (Constants.Debug.flag) {
                    if (!mList.contains(wristband))
                        LogUtil.i(TAG, String.format("5.0后扫描手环设备：%s（%s）" + wristband.getRssi(),
                                result.getDevice().getName(), result.getDevice().getAddress()));
                }
                if (callbackHandler != null && !mList.contains(wristband)) {
                    Message msg = Message.obtain();
                    msg.obj = new Object[]{wristband};
                    msg.what = 1;
                    callbackHandler.sendMessage(msg);
                }
                if (!mList.contains(wristband)) {
                    mList.add(wristband);
                }
            } catch (Exception E) {
                E.printStackTrace();
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    }
}
