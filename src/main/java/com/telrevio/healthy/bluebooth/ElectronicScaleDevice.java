/*
 * Manages Bluetooth LE access to a body scale: it scans for devices whose name contains "Scale",
 * connects over GATT, and turns the scale's notifications into weight readings for a single
 * listener. The connection runs as a chain of callbacks. onConnectionStateChange schedules service
 * discovery, and onServicesDiscovered stores the main service's characteristics and schedules a
 * write of the user profile. onCharacteristicWrite then enables notifications on the data
 * characteristic, and onCharacteristicChanged parses the frames that follow. The gatt handle, the
 * characteristics list and the scale given to setLeDeviceScale are shared by these steps, so
 * setLeDeviceScale must come before connectScale, and reads or writes find no characteristic until
 * discovery has run.
 */
package com.telrevio.healthy.bluebooth;

import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.telrevio.healthy.moldel.ElectronicScale;
import com.telrevio.healthy.moldel.PersonInfo;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves both as the scan callback passed to adapter.startLeScan and as the GATT callback passed
 * to connectGatt, so one object receives every scan and connection event.
 */
public class ElectronicScaleDevice extends BluetoothGattCallback implements BluetoothAdapter.LeScanCallback {

    /**
     * Shared object built by getInstance; it starts with no listener, so callers attach one
     * through setScaleListener.
     */
    private static ElectronicScaleDevice instance;
    private final String TAG = getClass().getSimpleName();
    private  boolean insertFlag =true;
    /**
     * Static switch for the verbose logging in this class; writeCharacteristic and
     * readCharacteristic shadow it with a local variable and reach it as this.flag.
     */
    private static boolean flag = true;
    private ElectronicScale electronicScale;
    private BluetoothDevice device; // 体重秤
    private BluetoothGatt gatt;
    /**
     * Scan timeout in milliseconds (100 s), used by startLeScan.
     */
    private final int SCAN_PERIOD = 100000;
    private OnElectronicScaleListener scaleListener;
    private Context context;

    /**
     * Characteristics of the main scale service; empty until onServicesDiscovered replaces it, and
     * searched by UUID in getCharacteristic.
     */
    private List<BluetoothGattCharacteristic> characteristics = new ArrayList<BluetoothGattCharacteristic>();


    /**
     * Set by onConnectionStateChange; isConnected() also needs the client, the scale and the
     * characteristics before it reports true.
     */
    private boolean isConnected =false;
    private boolean isScanning=false;
    private boolean isLit=false;

    /**
     * Lowercase hex of the last frame from the data characteristic, kept by
     * onCharacteristicChanged.
     */
    private String deviceResponse;
    /**
     * Runs the scan timeout and the 3 s delayed GATT steps; new Handler() binds to the looper of
     * the thread that constructs this object.
     */
    private Handler mHandler = new Handler();
    private Runnable scanTimeout;

    /**
     * Builds the object on the first call; later calls return it and ignore their context.
     */
    public static ElectronicScaleDevice getInstance(Context context) {
        if (instance == null) {
            instance = new ElectronicScaleDevice(context);
        }
        return instance;
    }

    public ElectronicScaleDevice(Context context){
        this(context,null);
    }


    public ElectronicScaleDevice(Context context, OnElectronicScaleListener scaleListener) {
        this.adapter = ((BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        this.scaleListener = scaleListener;
        this.context = context;
    }

    /**
     * Taken from the system BluetoothManager in the constructor, and fetched again by startLeScan
     * when it is null or disabled.
     */
    private BluetoothAdapter adapter;
    public void startLeScan(){
        if (flag) {
            Log.e(TAG, "+++ START LE SCAN +++");
        }
        if (adapter == null || !adapter.isEnabled()) {
            adapter = ((BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        // 扫描超时后自动停止
        mHandler.removeCallbacks(scanTimeout);
        // Because the previous timeout is removed first, a repeated start restarts the 100 s
        // window, and an older timer cannot stop the new scan early.
        mHandler.postDelayed(scanTimeout = new Runnable() {

            @Override
            public void run() {
                stopLeScan(false);
            }
        }, SCAN_PERIOD);
        this.isScanning = true;
        adapter.startLeScan(this);
    }

    /**
     * The argument only decides whether to log. The posted timeout is not removed, so when it
     * fires it stops the scan again.
     */
    public void stopLeScan(boolean f){
        if (f) {
            Log.e(TAG, "+++ STOP LE SCAN +++");
        }
        this.isScanning = false;
        adapter.stopLeScan(this);
    }

    public void stopLeScan() {
        stopLeScan(false);
    }

    public boolean isScanning() {
        return isScanning;
    }

    @Override
    @SuppressLint("NewApi")
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (flag) {
            Log.e(TAG, "+++ ON LE SCAN +++");
        }
        // Matching uses the advertised name alone, so devices that advertise no name are skipped.
        if(isElectronicScale(device)){
            if (flag) {
                Log.i(TAG,String.format("体重秤设备：%s（%s）", device.getName(),device.getAddress()));
            }
            ElectronicScale electronicScale = new ElectronicScale(device.getName(), device.getAddress());
            // The found scale is reported and saved to UserConfig as the remembered name and
            // address only when a listener is set. The electronicScale field is not changed here,
            // so callers pass the result to setLeDeviceScale.
            if(scaleListener!=null) {
                scaleListener.onElectrronicScaleFind(electronicScale);
                UserConfig.getInstance(context).setWeightName(electronicScale.getName());
                UserConfig.getInstance(context).setWeightAddress(electronicScale.getAddress());
                UserConfig.getInstance(context).save(context);
            }
        }
    }

    private boolean isElectronicScale(BluetoothDevice device){
        return device.getName() != null && device.getName().contains("Scale");
    }

    /**
     * Two uppercase hex digits per byte, e.g. bytes 0x0A, 0xFF give "0AFF"; an empty array gives
     * "".
     */
    public String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public boolean isConnected() {
        // True only when a client exists, a scale was set, discovery filled the characteristics
        // and the last state callback was a connect.
        return gatt !=null && electronicScale !=null && characteristics.size()!=0?isConnected:false;
    }

    private byte[] getUserInfo() {
        int age = 24;
        int height = Integer.parseInt("170");
        byte[] gender = new byte[8];
        String userInfo = UserConfig.getInstance(context).getUserInfo();
        if (userInfo != null && !"".equals(userInfo)) {
            Gson gson = new Gson();
            PersonInfo info = gson.fromJson(userInfo,PersonInfo.class);
            // The year is the text before the first '-' of the birthday, subtracted from the
            // current year. A birthday of four characters or fewer keeps the default age of 24.
            if (info.getBirthday() != null && info.getBirthday().length() > 4) {
                String[] split = info.getBirthday().split("-");
                age = Integer.parseInt(TimeUtil.getDateYear()) - Integer.parseInt(split[0]);
            }
            // Whenever stored profile JSON exists, its height replaces the default 170.
            height = Integer.parseInt(info.getHeight());
        }
        // 获取用户的性别
        String genderValue = UserConfig.getInstance(context).getGender();
        int genderMark = 0x01;

        // A missing gender keeps 0x01; "male" gives 0x01 and any other value gives 0x00.
        if (genderValue != null) {
            if (genderValue.equals("male")) {
                genderMark = 0x01;
            } else {
                genderMark = 0x00;
            }
        }

        int result = 0;
        int name = 0;
        int userType = 0;
        int size = 1;

        // The checksum is the XOR of the six fields. For example, male, height 170, age 24: 1 ^
        // 170 ^ 24 ^ 1 = 0xB2, because the gender and size ones cancel.
        result ^= name;
        result ^= genderMark;
        result ^= userType;
        result ^= height;
        result ^= age;
        result ^= size;

        // Frame layout: 0xFE header, user 0, gender, user type 0, height, age, unit 1, checksum,
        // so the example above becomes FE 00 01 00 AA 18 01 B2. Height and age keep only their low
        // 8 bits.
        gender[0] = (byte) 0xFE;
        gender[1] = 0x00;
        gender[2] = (byte) genderMark;
        gender[3] = 0x00;
        gender[4] = (byte) height;
        gender[5] = (byte) age;
        gender[6] = 0x01;
        gender[7] = (byte) result;
        return gender;

    }

    /**
     * Stops a running scan, closes any earlier client, then connects with autoConnect off, so this
     * object gets the callbacks. The log line reads electronicScale, so setLeDeviceScale must come
     * first. Any exception is printed and ends the attempt.
     */
    public synchronized void connectScale(String addrs) {
        try {
            Log.e(TAG,"==============+++ CONNECT 设备:"+electronicScale.getName()+"==="+addrs);
            if (isScanning) {
                stopLeScan(true);
            }
            BluetoothDevice device = adapter.getRemoteDevice(addrs);
            if (gatt != null) {
                gatt.close();
            }
            gatt = device.connectGatt(context,false,this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Connects the scale set by setLeDeviceScale. */
    public void connectScale() {
        connectScale(electronicScale.getAddress());
    }

    /**
     * Writes the user to the scale's setting characteristic: 0xFE, user id, gender, user type 0, height, age,
     * unit 1 (kg), and the XOR of bytes 1 to 6.
     */
    public void writeScaleUserInfo(int userId, int height, int age, int gender) {
        // Example: user 2, gender 0, height 160, age 30 gives checksum 2 ^ 0 ^ 160 ^ 30 ^ 1 =
        // 0xBD.
        byte[] info = new byte[]{(byte) 0xFE, (byte) userId, (byte) gender, 0x00, (byte) height, (byte) age, 0x01, 0};
        info[7] = (byte) (userId ^ gender ^ height ^ age ^ 1);
        writeCharacteristic(Constants.BAND_CHARACTERISTIC_SCALE_SETTING, info);
    }

    /**
     * Requests the link drop and forgets the client at once. The disconnected callback later
     * closes the client it carries, and delayed profile writes see gatt as null and skip.
     */
    public void disconnect(){
        if (gatt != null) {
            gatt.disconnect();
            gatt = null;
        }
    }

    /**
     * 设置数据上报
     */
    public void setCharacteristicNotify() {// 开始接收数据
        // Runs from onCharacteristicWrite once the profile write succeeds. It turns on local
        // notification for the data characteristic and writes ENABLE_NOTIFICATION_VALUE to its
        // configuration descriptor so the scale starts sending frames. Before discovery
        // getCharacteristic returns null, so it must not run earlier.
        BluetoothGattCharacteristic characteristic = getCharacteristic(Constants.BAND_CHARACTERISTIC_SCALE_DATA);

        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Constants.CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }
    public boolean isWristBandLit() {
        return isLit;
    }

    /**
     * Linear search that returns the first match. It returns null before discovery or when the
     * service lacks the UUID.
     */
    public BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            if(characteristic.getUuid().equals(uuid)){
                return characteristic;
            }
        }
        return null;
    }
    /**
     * A true result from gatt.writeCharacteristic only means the write was queued; the outcome
     * arrives in onCharacteristicWrite. A missing characteristic or a refused write is only
     * logged.
     */
    public void writeCharacteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
        if (characteristic != null) {
            characteristic.setValue(value);
            boolean flag = gatt.writeCharacteristic(characteristic);
            if (flag) {
                if (this.flag) {
                    Log.i(TAG, "将数据"+bytesToString(value)+"写入特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
                }
            } else {
                if (this.flag) {
                    Log.e(TAG, "写入失败！UUID：" + uuid.toString() + "，数据为：" + bytesToString(value));
                }
            }
        } else {
            if (this.flag) {
                Log.w(TAG, "找不到（UUID" + uuid.toString() + "）特征，写入失败");
            }
        }
    }

    /**
     * The value read arrives in onCharacteristicRead, which is empty, so nothing here uses it.
     */
    public void readCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
        if (characteristic != null) {
            boolean flag = gatt.readCharacteristic(characteristic);
            if (flag) {
                if (this.flag) {
                    Log.i(TAG, "读取特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
                }
            } else {
                if (this.flag) {
                    Log.e(TAG, "读取失败！UUID：" + uuid.toString());
                }
            }
        } else {
            if (this.flag) {
                Log.w(TAG, "找不到（UUID" + uuid.toString() + "）特征");
            }
        }
    }

    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
        if (flag) {
            Log.e(TAG, "+++ ON CONNECTION STATE CHANGE +++");
        }
        // Only a success status is handled by state. In the disconnected case the client passed to
        // the callback is closed, which also releases one that disconnect() has already forgotten.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            switch (newState) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    if (flag) {
                        Log.i(TAG,String.format("断开%s：（%s）成功",electronicScale.getName(), electronicScale.getAddress()));
                    }
                    if (scaleListener != null) {
                        scaleListener.onElectronicScaleDisconnected();
                    }
                    isConnected =false;
                    gatt.close();
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    if (flag) {
                        Log.i(TAG,String.format("连接%s：（%s）成功", electronicScale.getName(),electronicScale.getAddress()));
                    }
                    // Stores the callback's client, then waits 3 s before discovering services.
                    // The listener hears of the connection at once, but isConnected() stays false
                    // until discovery fills the characteristics.
                    ElectronicScaleDevice.this.gatt = gatt;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gatt.discoverServices();
                        }
                    },3000);

                    if (scaleListener != null) {
                        scaleListener.onElectronicScaleConnected();
                    }
                    isConnected =true;

                    break;
            }
        } else {
            // A failed status clears the flag and releases the client. The listener is not told about it.
            isConnected =false;
            gatt.close();
        }
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
        if (flag) {
            Log.e(TAG, "+++ ON SERVICES DISCOVERED +++");
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (flag) {
                Log.i(TAG,String.format("%s：（%s）发现并连接服务成功", electronicScale.getName(),electronicScale.getAddress()));
            }
            // Without the main scale service the link is dropped, and the later disconnected
            // callback closes the client.
            BluetoothGattService service = gatt.getService(Constants.BAND_CHARACTERISTIC_SCALE_SERVICE_MAIN);
            if (service == null) {
                gatt.disconnect();
                return;
            }
            // Replaces the whole list, so characteristics from an earlier connection are
            // discarded.
            characteristics = service.getCharacteristics();

            if (scaleListener != null) {
                scaleListener.onElectronicScaleServicesDiscovered();
            }
            // Each setting characteristic found schedules the profile write 3 s later. The write
            // is skipped if disconnect() has cleared gatt in the meantime.
            for (int i = 0; i < characteristics.size(); i++) {
                if(characteristics.get(i).getUuid().equals(Constants.BAND_CHARACTERISTIC_SCALE_SETTING)){
                    Log.i(TAG,"发现特征值:"+Constants.BAND_CHARACTERISTIC_SCALE_SETTING);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ElectronicScaleDevice.this.gatt != null) {
                                writeCharacteristic(Constants.BAND_CHARACTERISTIC_SCALE_SETTING, getUserInfo());
                            }
                        }
                    },3000);
                }
            }
        } else {
            // Gives up on a failure status and disconnects.
            gatt.disconnect();
            if (flag) {
                Log.w(TAG,String.format("%s：（%s）发现并连接服务失败，状态%d，断开连接", electronicScale.getName(),electronicScale.getAddress(), status));
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    /**
     * Uses descriptor BAND_DES_UUID, not the one setCharacteristicNotify writes. When enabling, it
     * picks indication if the characteristic supports it and notification otherwise; disabling
     * writes 00 00. It returns false without a client or adapter, and otherwise whether the
     * descriptor write was queued.
     */
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        boolean rst = false;
        if(adapter == null || gatt == null) {
            LogUtil.w(TAG, "BluetoothAdapter not initialized");
            return rst;
        }
        gatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Constants.BAND_DES_UUID);
        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : new byte[] { 0x00, 0x00 });
        } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[] { 0x00, 0x00 });
        } else {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[] { 0x00, 0x00 });
        }
        rst = gatt.writeDescriptor(descriptor);
        if (rst) {
            LogUtil.i(TAG, "特征（UUID:" + characteristic.getUuid().toString() + "）设置成notify成功，等待回调响应...");
        }
        return rst;
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (flag) {
            Log.e(TAG, "+++ ON CHARACTERISTIC WRITE +++");
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Only a successful write to the setting characteristic moves on to enabling
            // notifications. Other writes and failed writes end the chain here.
            if(Constants.BAND_CHARACTERISTIC_SCALE_SETTING.equals(characteristic.getUuid())) {
                if (flag) {
                    Log.i(TAG, "写入用户信息成功！");
                }

                setCharacteristicNotify();
            }
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Only frames from the fff4 characteristic are handled; others are ignored.
        if("0000fff4-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(characteristic.getUuid().toString())) {
            byte[] byteValue = characteristic.getValue();
            String stringBuf="";
            // Builds lowercase hex and pads single digits with 0, e.g. bytes 0x0F, 0xCF give
            // "0fcf". The case matters because the fixed replies below are compared as lowercase
            // text.
            for(int i=0;i<byteValue.length;i++){
                int v = byteValue[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    stringBuf+=0;;
                }
                stringBuf += hv;
            }
            deviceResponse = stringBuf;
            System.out.println("终端回复数据:"+stringBuf);
            // Frames are parsed only when they contain a 0xCF byte and are not one of the three
            // listed fixed replies. Those replies never reach the listener.
            if(!"fd31000000000031".equals(stringBuf) && !"fd31000000000033".equals(stringBuf) && !"af03080000000000000000000000".equals(stringBuf) && hasByte(byteValue, (byte) 0xCF)) {
                // Parsing of the raw bytes is left to ScaleOnceData.parse.
                ScaleOnceData scale = ScaleOnceData.parse(byteValue,context);

                if (scaleListener != null) {
                    scaleListener.onElectronicScaleWeightData(scale);
                }
                LogUtil.i("=====体重秤上报", bytesToString(byteValue));
                LogUtil.i(TAG, "=====体重秤上报" + scale.toString());
            }
        }
    }


    /**
     * Linear scan; an empty array gives false.
     */
    private boolean hasByte(byte[] bytes, byte value) {
        for (byte b : bytes) {
            if (b == value) {
                return true;
            }
        }
        return false;
    }

    public ElectronicScale getLeDeviceScale() {
        return this.electronicScale;
    }

    /**
     * connectScale() and the connection log lines read this scale, so it must be set before
     * connecting.
     */
    public void setLeDeviceScale(ElectronicScale mElectronicScale) {
        this.electronicScale = mElectronicScale;
    }

    /**
     * Replaces the listener. With no listener, scan results are not saved and events are dropped.
     */
    public void setScaleListener(OnElectronicScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    /**
     * 体重秤设备接口，可做设备连接的相关回调处理
     */
    public interface OnElectronicScaleListener {
        void onElectrronicScaleFind(ElectronicScale electronicScale);
        void onElectronicScaleConnected();
        void onElectronicScaleDisconnected();
        void onElectronicScaleServicesDiscovered();
        /**
         * Receives each parsed frame that passed the filter in onCharacteristicChanged.
         */
        void onElectronicScaleWeightData(ScaleOnceData scaleOnceData);
    }
}
