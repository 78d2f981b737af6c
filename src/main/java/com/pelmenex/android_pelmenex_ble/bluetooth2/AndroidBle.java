/*
 * Drives one wristband over Android BLE: it scans, connects with a one-minute timeout and retries,
 * discovers the band's main service, turns on its notify and indicate characteristics, rebuilds
 * framed replies from notification chunks and writes commands back. A connection runs connect() →
 * mConnectRunnable → connect(address) → connectGatt, then mGattCallback.onConnectionStateChange →
 * discoverServices → onServicesDiscovered → searchCharactericByUUid, which reports success to the
 * BleService and wakes the write-task queue. The flags mIsConnecting, mIsConnected and
 * mIsDisconnecting, the gatt map and the characteristics list are shared between GATT callback
 * threads and runnables posted to the main-looper handler. setWristBand must be called before
 * connect(), since most paths read the band's address. The request* methods only queue a
 * BleRequest on the service, while their plain counterparts act on the BluetoothGatt at once.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth2;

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
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;

import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;
import com.pelmenex.android_pelmenex_ble.common.Constants;
import com.pelmenex.android_pelmenex_ble.model.DateUtil;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.BluetoothUtils;
import com.pelmenex.android_pelmenex_ble.utils.LogUtil;
import com.pelmenex.android_pelmenex_ble.utils.ThreadUtils;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves both as the IBle API and as the IBleRequestHandler that carries out queued BleRequests;
 * the constructor publishes the static instance only when the device reports BLE support.
 */
public class AndroidBle implements IBle, IBleRequestHandler {
    /**
     * Monitor for waitFor and notifyMyAll: the connected callback waits on it for up to 2 s before
     * service discovery, and the failure and disconnect callbacks call notifyAll on it, which ends
     * that wait early.
     */
    private static final Object mLock = new Object();
    protected static final String TAG = "pelmenex";
    /**
     * With zero delay the refresh-and-close runnables still go through the main handler, so they
     * run after the current main-looper message instead of inside the caller.
     */
    private static final int GATT_CLOSE_DELAY_MILLIS = 0;
    /**
     * Open GATT connections keyed by device address; the map is synchronized because the GATT
     * callbacks and the main handler both change it. It is created only when the device has BLE.
     */
    private Map<String, BluetoothGatt> mBluetoothGatts;
    /**
     * Set true on STATE_CONNECTED, but isConnected() also needs the gatt in the map and a
     * non-empty characteristics list, so it stays false until service discovery succeeds.
     */
    private boolean mIsConnected;
    private BluetoothAdapter mBtAdapter;
    private boolean mIsScanning;
    private BleService mService;
    /**
     * startScan posts mStopScanRunnable after this period, so each scan ends after 10 s unless it
     * is stopped earlier.
     */
    private static final long SCAN_PERIOD = 10000;  // 10s
    /**
     * Gap between the scan that reconnect() starts at once and the delayed mReconnectRunnable
     * connect attempt.
     */
    private static final long CONNECT_DELAY_MILLIS = 5 * 1000;  //  5s
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by a constructor that found BLE support; getInstance returns null before that.
     */
    private static AndroidBle instance;
    /**
     * Frame reassembly state: dataLength == -1 with isDataOver true means no frame is in progress;
     * clearDataState sets both, and connect(address) calls it so every connection starts idle.
     */
    private boolean isDataOver;
    /**
     * Chunks of the frame being rebuilt; byte 3 of its first chunk is the payload length, and the
     * 4 bytes before the payload are not counted in it.
     */
    private byte[] datas;
    private int dataLength; // ff   长度
    /**
     * Position in lineLists of the heart-rate line being sent; parseData advances it on each 0x52
     * reply.
     */
    private int index;
    /**
     * Lines read by startHeartrateUpdate; each line is sent as one heart-rate update, the next one
     * only after the band replies to the previous.
     */
    ArrayList<String> lineLists = new ArrayList<String>();
    /**
     * When true, writeDataToWristBand writes only frames whose byte 2 is 0x52; parseData clears it
     * when byte 4 of a 0x52 reply is 0x02, 0x00 or 0x06.
     */
    private boolean heartrate_flag;
    private ProcessDataImpl mProcessData; // 新协议
    private boolean mIsConnecting; // 是否正在进行连接
    private boolean mIsDisconnecting; // 是否正在进行断开连接
    /**
     * Raised by connect(String) and again by mReconnectRunnable before it calls connect();
     * mReconnectRunnable stops retrying once it reaches 3, and finding the write characteristic
     * sets it back to 0.
     */
    private int mConnectTime;       // 连接次数(一次连接三次不成功，就断开)
    /**
     * Counts failed writeCharacteristic starts since the last connect(String); the tenth one
     * disconnects.
     */
    private int mWriteErrorCount;   // 写入错误的次数
    private WristBand mWristBand;
    /**
     * reconnect() schedules a scan and a retry only while this is true and the write manager is
     * not unbinding; otherwise it drops mWristBand.
     */
    private boolean isNeedReconnect; // 是否去进行重连
    private long mLastConnectTime; // 上一次进行连接的时间
    /**
     * onLeScan compares against this: results more than 15 s after startScan stop the scan instead
     * of being reported.
     */
    private long mLastScanTime;    // 上一次进行扫描的时间
    /**
     * scanCount is only logged; mStopCount caps the stopScan calls made from onLeScan at 11 per
     * scan, since it is tested with <= 10 before being raised.
     */
    private long scanCount = 0;
    private int mStopCount = 0;


    public boolean isNeedReconnect() {
        return isNeedReconnect;
    }

    public void setNeedReconnect(boolean needReconnect) {
        isNeedReconnect = needReconnect;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    public WristBand getWristBand() {
        return mWristBand;
    }

    /**
     * Must be set before connect(), disconnect(), setCharacteristicNotification, parseData and
     * searchCharactericByUUid, which all read the band's address.
     */
    public void setWristBand(WristBand wristBand) {
        mWristBand = wristBand;
    }

    /**
     * Characteristics of the main service, stored in onServicesDiscovered and nulled by every
     * disconnect; isConnected and getCharacteristic depend on it.
     */
    private List<BluetoothGattCharacteristic> characteristics;
    private List<BluetoothGattCharacteristic> characteristicsHid;

    /**
     * Without BLE it only reports bleNotSupported and leaves the adapter, the gatt map and the
     * data processor null; a missing adapter is reported but the map and processor are still
     * created.
     */
    public AndroidBle(BleService bleService) {
        mService = bleService;
        if (!mService.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            mService.bleNotSupported();
        } else {
            instance = this;
            final BluetoothManager bluetoothManager = (BluetoothManager) mService
                    .getSystemService(Context.BLUETOOTH_SERVICE);
            mBtAdapter = bluetoothManager.getAdapter();
            if (mBtAdapter == null) {
                mService.bleNoBtAdapter();
            }
            mBluetoothGatts = Collections.synchronizedMap(new HashMap<String, BluetoothGatt>());
            mProcessData = new ProcessDataImpl();
        }
    }

    /**
     * Results are forwarded with a last argument of 0 while they arrive within 15 s of startScan;
     * later results call stopScan instead, at most 11 times per scan.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            scanCount ++;
            long nowTime = System.currentTimeMillis();
            if (nowTime - mLastScanTime > 15000) {
                if (mStopCount <= 10) {
                    mStopCount ++;
                    stopScan();
                }
            } else {
                mService.bleDeviceFound(device, rssi, scanRecord, 0);
            }
        }
    };
    /**
     * Armed for 60 s after discoverServices starts; onConnectionStateChange and
     * onServicesDiscovered cancel it, otherwise it disconnects the band.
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
        public void onConnectionStateChange(final BluetoothGatt gatt,
                                            int status, int newState) {
            String address = gatt.getDevice().getAddress();
            // Any state change ends the wait for a callback, so both the connect timeout and the
            // discovery timeout are cancelled first.
            mHandler.removeCallbacks(mTimeoutRunnable);
            ThreadUtils.cancel(mDiscoverServiceTimeoutRunnable);
            LogUtil.file("address " + address + " status " + status + " newState " + newState);
            // A failed status tears down the link: notifyMyAll wakes a waiting callback,
            // disconnect(address, false) removes the gatt and calls gatt.disconnect without
            // closing, and the posted runnable refreshes the cache, closes the gatt and clears
            // mIsDisconnecting.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                notifyMyAll();
                mIsConnected = false;
                disconnect(address, false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceCache(gatt);
                        gatt.close();
                        mIsDisconnecting = false;
                    }
                }, GATT_CLOSE_DELAY_MILLIS);
                mService.bleGattDisConnected(address);
                // Status 257 (GATT_FAILURE) is reported through bleConnectError257 and starts no
                // reconnect; every other failure status goes to reconnect().
                if (status == BluetoothGatt.GATT_FAILURE) {
                    mService.bleConnectError257(address);
                } else {
                    reconnect();
                }
            } else {
                // Waits up to 2 s before discoverServices; a false start disconnects and closes at
                // once, while a true start arms the 60 s discovery timeout.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    mIsConnected = true;
                    mHandler.removeCallbacks(mReconnectRunnable);
                    mService.bleGattConnected(gatt.getDevice());
                    waitFor(2000);
                    boolean result = gatt.discoverServices();
                    LogUtil.file("discoverServices : " + result);
                    if (result) {
                        ThreadUtils.postDelay(mDiscoverServiceTimeoutRunnable, 60 * 1000);
                    } else {
                        disconnect();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    mIsConnected = false;
                    notifyMyAll();
                    mService.bleGattDisConnected(address);
                    disconnect(address, false);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshDeviceCache(gatt);
                            gatt.close();
                            mIsDisconnecting = false;
                        }
                    }, GATT_CLOSE_DELAY_MILLIS);
                    reconnect();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            String address = gatt.getDevice().getAddress();
            ThreadUtils.cancel(mDiscoverServiceTimeoutRunnable);
            LogUtil.file("address " + address + " status " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mIsConnecting = false;
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService bluetoothGattService : services) {
                    if (bluetoothGattService.getUuid().equals(Constants.BAND_SERVICE_MAIN_NEW)) {
                        LogUtil.i("====走新协议===" + bluetoothGattService.getUuid());
                        characteristics = bluetoothGattService.getCharacteristics();
                        searchCharactericByUUid();
                        return;
                    }
                }
                disconnect();
            } else {    // 失败
                disconnect();
                mService.requestProcessed(address, BleRequest.RequestType.DISCOVER_SERVICE,
                        false);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            // pelmenex:must attention, it's gatt, not mGatt, please prohibit in
            // the future
            String address = gatt.getDevice().getAddress();
            LogUtil.d(TAG, "onCharacteristicRead " + address + " status "
                    + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                mService.requestProcessed(address,
                        BleRequest.RequestType.READ_CHARACTERISTIC, false);
            } else {
                mService.bleCharacteristicRead(gatt.getDevice().getAddress(),
                        characteristic.getUuid().toString(), status,
                        characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            String address = gatt.getDevice().getAddress();
            LogUtil.d(TAG, "onCharacteristicChanged " + address);
            // notify接口回调
            if (Constants.BAND_CHARACTERISTIC_NEW_NOTIFY.equals(characteristic.getUuid()) ||
                    Constants.BAND_CHARACTERISTIC_NEW_INDICATE.equals(characteristic.getUuid())) {
                // 新发现服务 和 新特征
                byte[] data = characteristic.getValue();
                // Each raw chunk is appended to a per-day notify.txt under Melsavia/ before any
                // checks; a logging failure is swallowed and processing goes on.
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = Calendar.getInstance().getTime();
                    String str = formatter.format(curDate);
                    Util.write2SDFromString("Melsavia/", new DateUtil().getYyyyMMddDate() + "notify.txt", str + " : " + Util.bytesToString(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null or empty chunks are dropped after being logged and never touch the
                // reassembly state.
                if (data == null || data.length == 0) {
                    return;
                }
                LogUtil.i("接收原始数据 未处理 datas--->" + Util.bytesToString(data));
                // When idle, a chunk starting with 0x23 or 0x22 opens a frame; any other idle
                // chunk leaves dataLength at -1 and is dropped. The & 0xFF reads the length
                // unsigned, so a byte of 0xC8 gives 200.
                if (isDataOver && dataLength == -1) {  //第一次进入
                    if (data[0] == 0x23 || data[0] == 0x22) {
                        dataLength = data[3] & 0xFF;
                        datas = new byte[]{};
                    }
                } else {
                    // In the middle of a frame, a chunk with a header byte, 0xFF (-1) at byte 1
                    // and more than 3 bytes discards the partial frame and starts a new one; any
                    // other chunk is appended.
                    if ((data[0] == 0x23 || data[0] == 0x22) && data.length > 3 && data[1] == -1) {
                        datas = new byte[]{};
                        dataLength = data[3] & 0xFF;
                    }
                }
                if (dataLength != -1) {
                    datas = Util.concat(datas, data);
                }

                try {
                    // The state is reset before parseData, so the next chunk begins a new frame
                    // even if the frame being parsed queues further writes.
                    if (dataLength != -1 && datas.length - 4 >= dataLength) {
                        LogUtil.i("接收数据长度 datas--->" + (datas.length - 4) + "    ff = " + datas[1]);
                        LogUtil.i("接收原始数据 datas--->" + Util.bytesToString(datas));
                        clearDataState();
                        parseData(characteristic.getUuid(), datas);

                        // Frames with command byte 0x51, 0x53 or 0x28 are also saved to the heart
                        // and sleep log when Constants.Debug.DEBUG is set.
                        if (datas[2] == 0x51 || datas[2] == 0x53 || datas[2] == 0x28) {
                            Util.bytesToString(datas);
                            if (Constants.Debug.DEBUG)
                                Util.saveHeartSleepLog(datas);
                        }
                    } else if (dataLength != -1) {  //获取的数据小于dataLength时只能等待下一次
                        isDataOver = false;
                    }
                } catch (Exception e) {
                    clearDataState();
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            String address = gatt.getDevice().getAddress();
            LogUtil.d(TAG, "onCharacteristicWrite " + address + " status "
                    + status + " datas " + Util.bytesToString(characteristic.getValue()));
            NewAgreementBackgroundThreadManager.getInstance().removeTask();

            if (status != BluetoothGatt.GATT_SUCCESS) {
                mService.requestProcessed(address,
                        BleRequest.RequestType.WRITE_CHARACTERISTIC, false);
            } else {
                mService.bleCharacteristicWrite(gatt.getDevice().getAddress(),
                        characteristic.getUuid().toString(), status,
                        characteristic.getValue());
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            mService.bleDescriptorWrite(gatt.getDevice().getAddress(), descriptor, status);
        }

    };

    /**
     * Marks the reassembly state idle; called on connect, disconnect, frame completion and parse
     * errors.
     */
    private void clearDataState() {
        isDataOver = true;
        dataLength = -1;
    }

    /*新协议使用*/
    public void searchCharactericByUUid() {
        for (BluetoothGattCharacteristic c : characteristics) {
            // 通过uuid判读那些通道属于需要开启的
            if (Constants.BAND_CHARACTERISTIC_NEW_INDICATE.equals(c.getUuid())) { // 支持indicate
                boolean status = setCharacteristicNotification(c, true);
                if (status) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WristBandDevice.getInstance().setBLUETOOTH_LIB_VERSION(3);
                        }
                    }, 0);
                } else {
                    setCharacteristicNotification(c, true);
                    LogUtil.file("UUID:" + c.getUuid().toString() + "）set notify failure");
                }

            } else if (Constants.BAND_CHARACTERISTIC_NEW_NOTIFY.equals(c.getUuid())) { // 支持notify
                boolean status = setCharacteristicNotification(c, true);
                if (status) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WristBandDevice.getInstance().setBLUETOOTH_LIB_VERSION(2);
                        }
                    }, 0);
                } else {
                    setCharacteristicNotification(c, true);
                    LogUtil.file("UUID:" + c.getUuid().toString() + "）set notify failure");
                }
            } else if (Constants.BAND_CHARACTERISTIC_NEW_WRITE.equals(c.getUuid())) {
                mConnectTime = 0;
                LogUtil.file("connect success（UUID:" + c.getUuid().toString() + "）");
                // mWristBand must still be set here; a disconnect that also cleared it through
                // reconnect() would make this throw.
                mService.bleServiceDiscovered(mWristBand.getAddress(), true);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewAgreementBackgroundThreadManager.getInstance().wakeUp();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Enables notification on the HID characteristic found in characteristicsHid, ignoring the
     * result.
     */
    public void searchHidCharactericByUUid() {
        for (BluetoothGattCharacteristic c : characteristicsHid) {
            // 通过uuid判读那些通道属于需要开启的

            if (Constants.HID_CHARACTERISTIC_UUID.equals(c.getUuid())) {
                LogUtil.i("===hid======" + c.getUuid() + "===============");
                setCharacteristicNotification(c, true);
            }
        }
    }

    private void parseData(UUID uuid, byte[] datas) {
        if (datas.length >= 3) {
            mService.bleCharacteristicChanged(mWristBand.getAddress(), uuid.toString(), datas);
            if (datas[2] == 0x52) {
                index++;
                if (index == lineLists.size()) {
                    byte[] data5 = ProcessDataImpl.openOrcloseHeartRate(0x02);
                    WriteOneDataTask mWriteOne5 = new WriteOneDataTask(mService, data5);

                    NewAgreementBackgroundThreadManager.getInstance().addTask(mWriteOne5);
                    mService.bleCharacteristicChanged(mWristBand.getAddress(), uuid.toString(), datas);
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

                // Reads byte 4, so a 0x52 frame shorter than 5 bytes throws here, and the caller's
                // catch resets the reassembly state.
                if (datas[4] == 0x02 || datas[4] == 0x00 || datas[4] == 0x06) {
                    heartrate_flag = false;
                }
                LogUtil.i("============>" + index);
            }
        }
    }

    /**
     * Payload is 0x01 followed by the line's UTF-8 bytes, framed under header form_Header(0x05,
     * 0x02). If encoding fails the payload is just 0x01.
     */
    public void updateHeartRate(String update) {
        ArrayList<Byte> datas = new ArrayList<Byte>();
        datas.add((byte) 0x01);
        byte header = Util.form_Header(0x05, 0x02);
        byte[] cc;
        try {
            cc = update.getBytes("utf-8");
            for (byte b : cc) {
                datas.add(b);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] data = ProcessDataImpl.writeWristBandDataByte(true, header,
                datas);
        // Cuts the frame into chunks of at most 20 bytes in order, each queued as its own task
        // with setFlag(false). Example: a 45-byte frame gives chunks 0–20, 20–40 and 40–45.
        for (int j = 0; j < data.length; j += 20) {
            byte[] writeData;
            if (j + 20 > data.length) {
                writeData = Arrays.copyOfRange(data, j, data.length);
            } else {
                writeData = Arrays.copyOfRange(data, j, j + 20);
            }
            WriteOneDataTask mWriteOne3 = new WriteOneDataTask(mService, writeData);
            mWriteOne3.setFlag(false);
            NewAgreementBackgroundThreadManager.getInstance().addTask(mWriteOne3);
        }
    }

    /**
     * The path is resolved under external storage. Only the first line is sent here; the rest go
     * out one by one as parseData sees 0x52 replies.
     */
    public void startHeartrateUpdate(String path) {
        index = 0;
        File fir = new File(Environment.getExternalStorageDirectory(), path);
        try {
            FileInputStream fis = new FileInputStream(fir.getPath());
            try {
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                // The list is cleared only once the file has opened; if it is missing, nothing
                // is sent.
                lineLists.clear();
                String line = "";
                while ((line = br.readLine()) != null) {
                    lineLists.add(line);
                }
                br.close();
                isr.close();
                fis.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // An empty file leaves lineLists empty, and then nothing is sent.
        if (!lineLists.isEmpty()) {
            updateHeartRate(lineLists.get(0));
        }
    }

    /**
     * Works on the gatt of the current band. The descriptor value follows the characteristic's
     * properties: indication when PROPERTY_INDICATE is set, otherwise notification, and 0x0000
     * when disabling. The return value only says the descriptor write started; its completion
     * comes through onDescriptorWrite.
     */
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        boolean result = false;
        BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
        if (gatt == null || characteristic == null) {
            return result;
        }
        if (mBtAdapter == null || gatt == null) {
            LogUtil.w(TAG, "BluetoothAdapter not initialized");
            return result;
        }
        gatt.setCharacteristicNotification(characteristic, enabled);

        BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(Constants.BAND_DES_UUID);
        int properties = characteristic.getProperties();
        LogUtil.d("properties = " + properties);
        // 判断支持的属性:notify or indicate
        if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : new byte[]{0x00, 0x00});
        } else if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00});
        } else {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00});
        }

        result = gatt.writeDescriptor(descriptor);
        if (result) {
            LogUtil.file("UUID:" + characteristic.getUuid().toString() + "set notify success");
        }
        return result;
    }

    @Override
    public void startScan() {
        LogUtil.file(" lastScanCount = " + scanCount);
        scanCount = 0;
        mStopCount = 0;
        mLastScanTime = System.currentTimeMillis();
        if (BluetoothUtils.isEnabledBluetooth(mService)) {
            if (mIsScanning) {
                stopScan();
            }
            mHandler.removeCallbacks(mStopScanRunnable);
            mHandler.postDelayed(mStopScanRunnable, SCAN_PERIOD);
            mIsScanning = true;
            LogUtil.d_no("mLeScanCallback == null :" + (mLeScanCallback == null));
            mBtAdapter.startLeScan(mLeScanCallback);
        }
    }

    Runnable mStopScanRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    @Override
    public void stopScan() {
        LogUtil.file("lastScanCount = " + scanCount);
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
     * Tries again while mConnectTime is below 3; at 3 or more it sets the count back to 0 and
     * stops.
     */
    private Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mConnectTime < 3) {
                LogUtil.file("reconnect times : " + mConnectTime);
                mConnectTime++;
                connect();
            } else {
                mConnectTime = 0;
            }
        }
    };

    /**
     * Does nothing while connecting or connected, and always returns false; results arrive through
     * the service callbacks. Pending reconnect and connect runnables are cancelled first so only
     * one attempt is queued, and the attempt is delayed 500 ms while an earlier gatt may still be
     * closing.
     */
    public synchronized boolean connect() {
        LogUtil.file("mIsConnecting : " + mIsConnecting + "  mIsConnected : " + mIsConnected + " mWristBand" + mWristBand);
        if (!isConnecting() && !isConnected()) {
            mHandler.removeCallbacks(mReconnectRunnable);
            mHandler.removeCallbacks(mConnectRunnable);
            if (mWristBand != null) {
                if (mIsDisconnecting) {
                    LogUtil.file("延迟2.5s进行连接");
                    mHandler.postDelayed(mConnectRunnable, 500);
                } else {
                    mHandler.post(mConnectRunnable);
                }
            }
        }
        return false;
    }

    /**
     * Runs connect(String) on the main thread; any exception it throws, such as from
     * getRemoteDevice on a malformed address, clears mIsConnecting and mConnectTime so a later
     * connect() is not blocked.
     */
    private Runnable mConnectRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                connect(mWristBand.getAddress());
            } catch (Exception e) {
                LogUtil.file("connect error : " + e.toString());
                mIsConnecting = false;
                mConnectTime = 0;
            }
        }
    };

    /**
     * Fires when no onConnectionStateChange came within 60 s of connectGatt: it clears the
     * connecting flag, disconnects, tells the service and then tries reconnect().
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

    @Override
    public boolean connect(String address) {
        // Clearing the unbind flag lets reconnect() schedule retries again for this connection.
        NewAgreementBackgroundThreadManager.getInstance().setWriteUnbind(false);
        clearDataState();
        boolean status = true;
        mIsConnecting = true;
        if (!BluetoothUtils.isEnabledBluetooth(mService)) {
            status = false;
            LogUtil.file("蓝牙不可用");
            mIsConnecting = false;
        } else {
            mLastConnectTime = System.currentTimeMillis();
            mService.bleStartConnect();
            stopScan();
            mConnectTime ++;
            mWriteErrorCount = 0;
            // Holds the write-task manager while there is no link; searchCharactericByUUid calls
            // wakeUp once the write characteristic is found.
            NewAgreementBackgroundThreadManager.getInstance().needWait();
            LogUtil.file("connect threadId = " + Thread.currentThread().getId() + "   name" + Thread.currentThread().getName() + "  +++ CONNECT 设备:" + (mWristBand == null ? "" : mWristBand.getName()) + "   address : " + address
            );
            mHandler.removeCallbacks(mTimeoutRunnable);
            mHandler.postDelayed(mTimeoutRunnable, 1 * 60 * 1000);
            BluetoothDevice device = mBtAdapter.getRemoteDevice(address);
            // autoConnect false asks Android for a direct connection attempt. When connectGatt
            // returns null the 60 s timeout stays armed, and it later clears mIsConnecting and
            // calls reconnect().
            BluetoothGatt gatt = device.connectGatt(mService, false,
                    mGattCallback);
            if (gatt == null) {
                LogUtil.file("gatt = null");
                mBluetoothGatts.remove(address);
                status = false;
            } else {
                LogUtil.file("gatt != null");
                mBluetoothGatts.put(address, gatt);
            }
        }
        return status;
    }

    /**
     * When reconnecting is allowed it starts a scan right away and a connect attempt 5 s later;
     * otherwise it forgets the band, so connect() does nothing until setWristBand is called again.
     */
    private void reconnect() {
        if (!NewAgreementBackgroundThreadManager.getInstance().isWriteUnbind() && isNeedReconnect) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 开始扫描
                    startScan();
                }
            });
            mHandler.removeCallbacks(mReconnectRunnable);
            mHandler.postDelayed(mReconnectRunnable, CONNECT_DELAY_MILLIS);
        } else {
            mWristBand = null;
        }
    }

    /**
     * Closes the current band's gatt too; does nothing when no band is set.
     */
    public void disconnect() {
        if (mWristBand != null) {
            disconnect(mWristBand.getAddress(), true);
        }
    }

    @Override
    public void disconnect(final String address, boolean needCloseGatt) {
        LogUtil.file("---disconnect---" + needCloseGatt);
        mIsConnecting = false;
        clearDataState();
        mIsConnected = false;
        characteristics = null;
        mIsDisconnecting = true;
        if (mBluetoothGatts.containsKey(address)) {
            if (BluetoothUtils.isEnabledBluetooth(mService)) {
                NewAgreementBackgroundThreadManager.getInstance().needWait();
                final BluetoothGatt gatt = mBluetoothGatts
                        .remove(address);
                if (gatt != null) {
                    gatt.disconnect();
                    if (needCloseGatt) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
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
    }

    /**
     * Makes the stack drop its cached service table for the device, so the next connection
     * discovers services again; any failure is logged and gives false.
     */
    boolean refreshDeviceCache(BluetoothGatt gatt) {
        // BluetoothGatt.refresh() is hidden, so it is called through reflection
        try {
            Method refreshMethod = BluetoothGatt.class.getMethod(
                    "refresh");
            if (refreshMethod != null) {
                boolean res = ((Boolean) refreshMethod
                        .invoke(gatt));
                LogUtil.file("Refreshing result: " + res);
                return res;
            }
        } catch (Exception exception) {
            LogUtil.file("An exception occured while refreshing device "
                    + exception.toString());
        }
        return false;
    }

    @Override
    public ArrayList<BleGattService> getServices(String address) {
        ArrayList<BleGattService> list = null;
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null) {
            return list;
        }
        list = new ArrayList<BleGattService>();
        List<BluetoothGattService> services = gatt.getServices();
        for (BluetoothGattService s : services) {
            BleGattService service = new BleGattService(s);
            list.add(service);
        }
        return list;
    }

    @Override
    public boolean requestReadCharacteristic(String address,
                                             BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(
                BleRequest.RequestType.READ_CHARACTERISTIC, gatt.getDevice()
                .getAddress(), characteristic));
        return true;
    }

    @Override
    public boolean readCharacteristic(String address,
                                      BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null) {
            return false;
        }
        return gatt.readCharacteristic(characteristic
                .getGattCharacteristicA());
    }

    @Override
    public boolean discoverServices(String address) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null) {
            return false;
        }
        boolean result = gatt.discoverServices();
        if (!result) {
            disconnect(address, true);
        }
        return result;
    }

    @Override
    public BleGattService getService(String address, UUID uuid) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(uuid);
            if (service != null) {
                return new BleGattService(service);
            }
        }
        return null;
    }

    @Override
    public boolean requestCharacteristicNotification(String address,
                                                     BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(
                BleRequest.RequestType.CHARACTERISTIC_NOTIFICATION, gatt.getDevice()
                .getAddress(), characteristic));
        return true;
    }

    @Override
    public boolean characteristicNotification(String address,
                                              BleGattCharacteristic characteristic) {
        boolean r = false;
        BleRequest request = mService.getCurrentRequest();
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        boolean en = true;
        if (request.type == BleRequest.RequestType.CHARACTERISTIC_STOP_NOTIFICATION) {
            en = false;
        }
        BluetoothGattCharacteristic c = characteristic
                .getGattCharacteristicA();
        if (gatt.setCharacteristicNotification(c, en)) {
            BluetoothGattDescriptor descriptor = c
                    .getDescriptor(BleService.DESC_CCC);
            if (descriptor != null) {
                byte[] val_set;
                if (request.type == BleRequest.RequestType.CHARACTERISTIC_NOTIFICATION) {
                    val_set = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                } else if (request.type == BleRequest.RequestType.CHARACTERISTIC_INDICATION) {
                    val_set = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                } else {
                    val_set = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                }
                if (descriptor.setValue(val_set)) {
                    r = gatt.writeDescriptor(descriptor);
                }
            }
        }
        return r;
    }

    @Override
    public boolean requestWriteCharacteristic(String address,
                                              BleGattCharacteristic characteristic, String remark) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(
                BleRequest.RequestType.WRITE_CHARACTERISTIC, gatt.getDevice()
                .getAddress(), characteristic, remark));
        return true;
    }

    @Override
    public boolean isScanning() {
        return mIsScanning;
    }

    @Override
    public boolean writeCharacteristic(String address,
                                       BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null) {
            return false;
        }
        return gatt.writeCharacteristic(characteristic
                .getGattCharacteristicA());
    }

    @Override
    public boolean requestConnect(String address) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt != null && gatt.getServices().size() == 0) {
            return false;
        }
        mService.addBleRequest(new BleRequest(
                BleRequest.RequestType.CONNECT_GATT, address));
        return true;
    }

    @Override
    public String getBTAdapterMacAddr() {
        return mBtAdapter != null ? mBtAdapter.getAddress() : null;
    }

    @Override
    public boolean requestIndication(String address,
                                     BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(
                BleRequest.RequestType.CHARACTERISTIC_INDICATION, gatt.getDevice()
                .getAddress(), characteristic));
        return true;
    }

    @Override
    public boolean requestStopNotification(String address,
                                           BleGattCharacteristic characteristic) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null || characteristic == null) {
            return false;
        }
        mService.addBleRequest(new BleRequest(
                BleRequest.RequestType.CHARACTERISTIC_STOP_NOTIFICATION, gatt.getDevice()
                .getAddress(), characteristic));
        return true;
    }

    @Override
    public boolean isConnected() {
        boolean r = false;
        try {
            if (mWristBand == null) return false;
            BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
            if (gatt != null && characteristics != null && characteristics.size() != 0) {
                r = mIsConnected;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return r;
    }

    /**
     * 写入数据到手环
     *
     * @param data
     */
    public void writeDataToWristBand(byte[] data) {
        if (heartrate_flag) {
            if (data[2] == 0x52) {
                writeCharacteristicNewAPI(
                        Constants.BAND_CHARACTERISTIC_NEW_WRITE, data);
            }
        } else {
            writeCharacteristicNewAPI(Constants.BAND_CHARACTERISTIC_NEW_WRITE,
                    data);
        }
    }

    /**
     * Linear search by UUID; returns null when nothing matches or when characteristics is null,
     * since that exception is caught.
     */
    BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = null;
        try {
            for (BluetoothGattCharacteristic c : characteristics) {
                if (c.getUuid().equals(uuid)) {
                    characteristic = c;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return characteristic;
    }


    /**
     * 写入操作
     *
     * @param uuid
     * @param data
     */
    public void writeCharacteristicNewAPI(UUID uuid, byte[] data) {
        BluetoothGattCharacteristic characteristic;
        try {
            if (!BluetoothUtils.isEnabledBluetooth(mService) || mWristBand == null) {
                return;
            }
            characteristic = getCharacteristic(uuid);
            BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
            if (gatt == null || characteristic == null) {
                return;
            }
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristic.setValue(data);
            if (gatt.writeCharacteristic(characteristic)) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = Calendar.getInstance().getTime();
                    String str = formatter.format(curDate);
                    Util.write2SDFromString("Melsavia/", new DateUtil().getYyyyMMddDate() + "write.txt", str + " : " + Util.bytesToString(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Constants.Debug.flag) {
                    LogUtil.i(TAG, "将数据"
                            + Util.bytesToString(data)
                            + "写入特征（UUID:" + uuid.toString()
                            + "）成功，等待回调响应...");
                }
            } else {
                if (Constants.Debug.flag) {
                    LogUtil.file("ThreadId = " + Thread.currentThread().getId() + "  --写入失败！UUID："
                            + uuid.toString() + "，数据为："
                            + Util.bytesToString(data));
                }
                mWriteErrorCount++;
                if (mWriteErrorCount >= 10) {
                    LogUtil.file("写入失败10次判断为断连");
                    disconnect();
                }
                ITask task = NewAgreementBackgroundThreadManager.getInstance().getNowTask();
                if (task instanceof WriteOneDataTask) {
                    WriteOneDataTask writeTask = ((WriteOneDataTask) task);
                    if (writeTask.getRetryCount() < 5) {
                        writeTask.setNeedRetry(true);
                    } else {
                        writeTask.setNeedRetry(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last instance built on a device with BLE, or null.
     */
    @Nullable
    public static AndroidBle getInstance() {
        return instance;
    }

    public void writeWristBandFontLibrary(Context context,int type,String displayName) {
        writeAlertFontLibrary(context,type,displayName);
    }
    /**
     * Payload is the type's low 8 bits, then 0xFF, then the UTF-8 name, framed under header
     * form_Header(0x03, 0x01). It is cut into chunks of at most 20 bytes, e.g. 47 bytes give 20,
     * 20 and 7, and all chunks are queued in one addAllTask call so they stay together and in
     * order.
     */
    private void writeAlertFontLibrary(Context context,int type,String displayName){
        ArrayList<Byte> datas = new ArrayList<Byte>();
        byte[] carray;
        datas.add((byte) type);

        datas.add((byte) 0xff);
        try {
            carray = displayName.getBytes("utf-8");
            for (byte b : carray) {
                datas.add(b);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte header = Util.form_Header(0x03, 0x01);
        byte[] data = ProcessDataImpl.writeWristBandDataByte(
                true, header, datas);

        byte[] writeData;
        List<ITask> taskList = new ArrayList<>();
        for (int j = 0; j < data.length; j += 20) {
            if (j + 20 > data.length) {
                writeData = Arrays.copyOfRange(data, j, data.length);
                WriteOneDataTask mWriteOne2 = new WriteOneDataTask(context, writeData);
                taskList.add(mWriteOne2);
            } else {
                writeData = Arrays.copyOfRange(data, j, j + 20);
                WriteOneDataTask mWriteOne2 = new WriteOneDataTask(context, writeData);
                taskList.add(mWriteOne2);
            }
        }
        NewAgreementBackgroundThreadManager.getInstance().addAllTask(taskList);
    }

    /**
     * Cancels queued connect and reconnect runnables; an attempt still in progress is disconnected
     * and its timeout cancelled, while an established link (mIsConnecting false) is not
     * disconnected here.
     */
    public void unbindDevice() {
        mHandler.removeCallbacks(mReconnectRunnable);
        mHandler.removeCallbacks(mConnectRunnable);
        if (isConnecting()) {
            // 断开连接
            disconnect();
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
        mIsConnecting = false;
    }

    /**
     * Blocks the calling thread on mLock for up to the given time; notifyMyAll or an interrupt
     * ends it early, and an interrupt is only logged.
     */
    private void waitFor(long time) {
        synchronized (mLock) {
            try {
                mLock.wait(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wakes any thread blocked in waitFor.
     */
    private void notifyMyAll() {
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }
}
