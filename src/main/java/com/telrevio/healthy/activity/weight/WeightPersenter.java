/*
 * Connects the weight screen to an electronic scale over Bluetooth LE and keeps its weight records
 * in sync with a server. Scale discovery, connection and readings come in through
 * ElectronicScaleDevice listener callbacks, and each reading is re-posted on EventBus as an
 * EventScan. A second path opens its own GATT connection: it writes an 8-byte user profile packet,
 * turns on notifications and answers the scale's replies; this path is driven by mHandler messages
 * and mGattcallback. Uploading sends unexported local rows, and a successful upload marks them
 * exported, records the sync time and then downloads fresh data.
 */
package com.telrevio.healthy.activity.weight;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_httprequest;
import com.telrevio.healthy.SQLiteTable.TB_weight;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_weight_biz;
import com.telrevio.healthy.biz.httprequest.HttpRequestBiz;
import com.telrevio.healthy.bluebooth.ElectronicScaleDevice;
import com.telrevio.healthy.moldel.ElectronicScale;
import com.telrevio.healthy.moldel.PersonInfo;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.EventScan;
import com.telrevio.healthy.moldel.eventbus.EventWeight;
import com.telrevio.healthy.moldel.version_3.DownloadWeightData;
import com.telrevio.healthy.moldel.version_3.DownloadWeightDataEntity;
import com.telrevio.healthy.moldel.version_3.UploadWeightData;
import com.telrevio.healthy.moldel.version_3.UploadWeightDataEntity;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import quarero.redo.ble8.readwrite2.BleReceiveData;
import quarero.redo.ble8.readwrite2.LefuBluetoothController;

public class WeightPersenter implements WeightContract.Presenter,BluetoothAdapter.LeScanCallback, LefuBluetoothController.CommandObtian, ElectronicScaleDevice.OnElectronicScaleListener{
    private final WeightContract.View mWeightView;
    private Context mContext;
    private V3_weight_biz v3_weight_biz;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothAdapter mBTAdapter;
    private BluetoothDevice mDevice;
    /**
     * Set only in the handler when mConnGatt is null, so it doubles as the guard against opening a
     * second GATT connection.
     */
    private BluetoothGatt mConnGatt; //GATT client

    private BluetoothGattCharacteristic writeCharacter = null;

    /**
     * Standard Client Characteristic Configuration descriptor (0x2902); writing it is what makes
     * the scale push notifications.
     */
    protected static final UUID CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Hex form of the last notification from characteristic fff4, two lowercase hex digits per
     * byte, compared against fixed reply strings in onCharacteristicChanged.
     */
    private String deviceResponse;//接收手机发送命令后,终端设备的回复

    /**
     * Last GATT connection state seen by mGattcallback; starts at 0 and is compared with
     * BluetoothGatt.STATE_CONNECTED so a repeated connected event does not start a second service
     * discovery.
     */
    private int state = 0;

    private LefuBluetoothController mBluetoothController;

    /**
     * Scales already reported by onElectrronicScaleFind; membership is decided by List.contains,
     * so it depends on ElectronicScale's equals.
     */
    private List<ElectronicScale> list = new ArrayList<>();

    /**
     * Shared completion listener for upload tasks; downloads reuse the same task class with no
     * listener.
     */
    private QueryNetworkDataAsyncTask.OnTaskEndedListener uploadWeightDataListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {
        @Override
        public void onTaskEnded(int result) {
            // Result 0 counts as success; any other result leaves the export flags untouched, so
            // those rows are sent again on the next upload. On success the rows are flagged
            // exported, the download sync time is recorded, and then downloadWeightData pulls the
            // server copy.
            if (result == 0) {
                v3_weight_biz.updateExportFlag("" + UserConfig.getInstance(mContext).getNewUID());
                TB_httprequest request = new TB_httprequest();
                request.setUid(UserConfig.getInstance(mContext).getNewUID());
                request.setServerName("v3weightdata#download");
                request.setTime(System.currentTimeMillis());
                request.setUpload(0);
                request.setToDefault("upload");
                // Updates the existing "v3weightdata#download" time record for this user if one
                // exists, otherwise saves a new row, so each user keeps one record rather than one
                // per sync.
                if (HttpRequestBiz.getInstance().queryServerExists(UserConfig.getInstance(mContext).getNewUID(), "v3weightdata#download", 1)) {
                    HttpRequestBiz.getInstance().uploadServerTime(UserConfig.getInstance(mContext).getNewUID(), request);
                } else {
                    request.save();
                }
                //从服务器获取最新数据
                downloadWeightData();
            }
        }
    };

    /**
     * Registers itself as the scale listener at once, so callbacks can arrive before the view has
     * done anything else; onDestory undoes this.
     */
    public WeightPersenter(Context context, WeightContract.View control) {
        System.out.println("进入WeightPersenter初始化ing");
        this.mContext  = context;
        this.mWeightView = control;
        state =0;
        v3_weight_biz = new V3_weight_biz();
        initBlueTooth();
    }

    /**
     * Builds the request as JSON holding uid and password, Base64-encodes it and runs it
     * asynchronously under "downloadweightdata"; nothing here handles the reply because the task
     * gets a null listener.
     */
    @Override
    public void downloadWeightData() {
        QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
                R.string.message_login_logining,
                R.string.message_login_success, false,
                null);
        DownloadWeightData data = new DownloadWeightData();
        data.setUid(UserConfig.getInstance(mContext).getNewUID());
        data.setPassword(UserConfig.getInstance(mContext).getPassword());
        DownloadWeightDataEntity entitiy = new DownloadWeightDataEntity();
        entitiy.setUid(UserConfig.getInstance(mContext).getNewUID());
        data.setContent(entitiy);
        String dlLoad = Base64.encode(data.toJson().getBytes());
        HashMap<String, Object> requestParams = Utils.getRequestMap("v3weightdata#download", dlLoad);

        QueryNetworkDataAsyncTask.QueryNetworkDataParam params = new QueryNetworkDataAsyncTask.QueryNetworkDataParam(
                "downloadweightdata", requestParams);
        task.execute(params);

    }

    /**
     * Sends nothing when query_UPLOAD reports zero pending rows, so calling it repeatedly without
     * new data costs no network request.
     */
    @Override
    public void upLoadWeightData() {
        LogUtil.i("进入上传体重");
        if (v3_weight_biz.query_UPLOAD("" + UserConfig.getInstance(mContext).getNewUID()) > 0) {
            QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
                    R.string.message_login_loading,
                    R.string.message_login_success, false,
                    uploadWeightDataListener);
            UploadWeightData data = new UploadWeightData();
            data.setUid(UserConfig.getInstance(mContext).getNewUID());
            data.setPassword(UserConfig.getInstance(mContext).getPassword());
            ArrayList<TB_weight> list = new ArrayList<TB_weight>();
            UploadWeightDataEntity entity = new UploadWeightDataEntity();
            // Every row returned by getWeightDataList is copied into the payload;
            // uploadWeightDataListener later calls updateExportFlag so those rows are not counted
            // as pending again.
            List<TB_weight> duas = v3_weight_biz.getWeightDataList();
            for (TB_weight dua : duas) {
                list.add(dua);
            }
            entity.setData(list);
            data.setContent(entity);
            String str = Base64.encode(data.toJson().getBytes());

            HashMap<String, Object> requestParams = Utils.getRequestMap("v3weightdata#upload", str);
            QueryNetworkDataAsyncTask.QueryNetworkDataParam params = new QueryNetworkDataAsyncTask.QueryNetworkDataParam(
                    "uploadweightdata", requestParams);
            task.execute(params);
        }
    }

    /**
     * Starts a scale scan only while no scale is connected; once the scale scan is running, the
     * wristband's scan is stopped.
     */
    @Override
    public void startScan() {
        if (!ElectronicScaleDevice.getInstance(mContext).isConnected()) {
            ElectronicScaleDevice.getInstance(mContext).startLeScan();
        }
        if (ElectronicScaleDevice.getInstance(mContext).isScanning()) {
            WristBandDevice.getInstance(mContext).stopLeScan();
        }
    }

    /**
     * Restarts the scale scan and then stops it with false whenever it reports scanning.
     */
    @Override
    public void onPause() {
        ElectronicScaleDevice.getInstance(mContext).startLeScan();
        if (ElectronicScaleDevice.getInstance(mContext).isScanning()) {
            ElectronicScaleDevice.getInstance(mContext).stopLeScan(false);
        }
    }

    /**
     * When disconnected, any running scan is stopped before starting a new one, so resuming always
     * begins a fresh scan; a connected scale is left alone.
     */
    @Override
    public void onResume() {
        if (!ElectronicScaleDevice.getInstance(mContext).isConnected()) {
            if (ElectronicScaleDevice.getInstance(mContext).isScanning()) {
                ElectronicScaleDevice.getInstance(mContext).stopLeScan(false);
            }
            ElectronicScaleDevice.getInstance(mContext).startLeScan();
        }
    }

    /**
     * Clears the listener set in initBlueTooth so the scale singleton no longer calls back into
     * this presenter after the screen goes away.
     */
    @Override
    public void onDestory() {
        ElectronicScaleDevice.getInstance(mContext).setScaleListener(null);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

    private void initBlueTooth() {
        ElectronicScaleDevice.getInstance(mContext).setScaleListener(this);
    }

    /**
     * 发送身体信息
     */
    private byte[] getUserInfo() {
        // Packet layout: 0xFE, user id, gender, user type, height, age, weight unit, and an XOR
        // checksum of bytes 1 to 6. Height 170 and age 24 are defaults used when no profile is
        // stored.
        byte[] bytes = new byte[8];
        int height = 170;
        int age = 24;
        String personInfo = UserConfig.getInstance(mContext).getUserInfo();
        if (personInfo != null && !"".equals(personInfo)) {
            Gson json = new Gson();
            PersonInfo info = json.fromJson(personInfo, PersonInfo.class);
            // Age is the current year minus the first "-"-separated field of the birthday; for a
            // birthday of 1990-05-01 in 2014 it gives 24. Birthdays of four characters or fewer
            // keep the default.
            if (info.getBirthday() != null && info.getBirthday().length() > 4) {
                String[] strArray = info.getBirthday().split("-");
                age = Integer.parseInt(TimeUtil.getDateYear()) - Integer.parseInt(strArray[0]);
            }
            // Integer.parseInt throws NumberFormatException when the stored height is not a plain
            // integer, which ends the packet build.
            height = Integer.parseInt(info.getHeight());
        }

        /**
         * 性别：0/1, 0=woman, 1=men
         */
        int gender = 1;
        // A null gender keeps the default 1, "male" gives 1, and any other value gives 0.
        if (UserConfig.getInstance(mContext).getGender() != null) {
            if (UserConfig.getInstance(mContext).getGender().equals("male")) {
                gender = 1;
            } else {
                gender = 0;
            }
        }

        int userId = 0;

        int userType = 0;

        int weightUnit = 1;

        /**
         * 做异或运算生成check
         */
        int checkSum = userId ^ gender ^ userType ^ height ^ age ^ weightUnit;

        // Each value is cut to its low 8 bits, so height 170 goes out as 0xAA. With the defaults
        // and gender 1, the checksum is 0^1^0^170^24^1 = 178 (0xB2); with gender 0 it is 179.
        bytes[0] = (byte) 0xFE;
        bytes[1] = (byte) userId;
        bytes[2] = (byte) gender;
        bytes[3] = (byte) userType;
        bytes[4] = (byte) height;
        bytes[5] = (byte) age;
        bytes[6] = (byte) weightUnit;
        bytes[7] = (byte) checkSum;

        return bytes;
    }

    /**
     * Created with no explicit Looper, so it runs on the looper of the thread that builds the
     * presenter. Returning false lets Handler's own handleMessage run after this callback.
     */
    private Handler mHandler  = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 59:
                    // 扫描到的设备
                    mDevice = (BluetoothDevice) msg.getData().getParcelable("device");
                    System.out.println("设备：" + mDevice.getName() + "," + mDevice.getAddress());
                    // Only a device named exactly "Electronic Scale" is acted on; other devices in
                    // message 59 are just printed.
                    if (mDevice.getName() != null && mDevice.getName().equals("Electronic Scale")) {
                        System.out.println("进入");
                        mBluetoothController.scanLeDevice(false);
                        System.out.println("进入00000");
                        if (mDevice != null) {
                            // Connects only once; later scan results for the same scale hit the
                            // else branch while mConnGatt is set. connectGatt uses autoConnect
                            // true, so the platform connects whenever the device becomes
                            // available.
                            if (mConnGatt == null) {
                                System.out.println("进入11111111");
                                mBluetoothController.connectBluetoothDevice(mDevice);
                                BluetoothDevice btDevice = mBTAdapter.getRemoteDevice(mDevice.getAddress());
                                mConnGatt = btDevice.connectGatt(mContext, true, mGattcallback);
                            } else {
                                System.out.println("进入222222222");
                            }
                        } else {
                            Toast.makeText(mContext, "没有发现设备", Toast.LENGTH_LONG).show();
                        }
                    }

                    break;

                case 52:
                    System.out.println("收到脂肪称报告数据");
                    BleReceiveData bleReceive = (BleReceiveData) msg.obj;
                    String[] rec = bleReceive.rec;
                    LogUtil.d("脂肪秤报告数据 = " + rec.toString());

                    break;

                case 91:
                    System.out.println("MSG_BLUETOOTH_FAT_FAILURED");
                    break;

                case 53:
                    System.out.println("ACTION_FOUND");
                    break;

                case 54:
                    System.out.println("ACTION_ACL_DISCONNECTED");
                    break;

                case 55:
                    System.out.println("ACTION_BIND_DEVICE_SUCCESS");
                    break;

                case 56:
                    System.out.println("ACTION_BIND_DEVICE_FAILURED");
                    break;

                case 57:
                    System.out.println("开始扫描设备");
                    break;

                case 58:
                    System.out.println("停止扫描设备");
                    break;

                case 50:
                    System.out.println("检测 Gatt");
                    break;

                case 51:
                    System.out.println("检测 Gatt service");
                    break;

                // Same connection step as message 59, but without the name check or stopping the
                // scan; with mDevice still null it shows a toast instead.
                case 0:
                    System.out.println("进入00000");
                    if (mDevice != null) {
                        if (mConnGatt == null) {
                            System.out.println("进入11111111");
                            mBluetoothController.connectBluetoothDevice(mDevice);
                            BluetoothDevice btDevice = mBTAdapter.getRemoteDevice(mDevice.getAddress());
                            mConnGatt = btDevice.connectGatt(mContext, true, mGattcallback);
                        } else {
                            System.out.println("进入222222222");
                        }
                    } else {
                        Toast.makeText(mContext, "没有发现设备", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * Call order on this path: connected, then discoverServices, then write the user packet to
     * fff1, then enable fff4 notifications from the write callback, then handle the scale's
     * replies in onCharacteristicChanged.
     */
    private BluetoothGattCallback mGattcallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            System.out.println("进入onConnectionStateChange方法ing----" + state);
            // The state check drops duplicate connected events; a disconnect resets state, so the
            // next connection discovers services again.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                if (state != BluetoothGatt.STATE_CONNECTED) {
                    state = BluetoothGatt.STATE_CONNECTED;//标势设备已连接状态
                    System.out.println("设备连接成功");
                    mConnGatt.connect();
                    // Service discovery is delayed 1000 ms through mHandler, so it runs on the
                    // handler's thread and not inside this callback.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mConnGatt.discoverServices();
                        }
                    }, 1000);
                }
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                System.out.println("设备断开连接");
                state = BluetoothGatt.STATE_DISCONNECTED;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            System.out.println("发现服务:" + gatt.getServices().size());
            // Only service fff0 is used. Its characteristic fff1 carries the user packet, and the
            // write result shows only whether the write was queued.
            for (BluetoothGattService str : gatt.getServices()) {
                if (str != null && str.getUuid() != null && "0000fff0-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(str.getUuid().toString())) {
                    writeCharacter = str.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                    //发送数据
                    writeCharacter.setValue(getUserInfo());
                    if (mConnGatt.writeCharacteristic(writeCharacter)) {
                        System.out.println("数据发送成功");
                    }
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            System.out.println("读取数据");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            System.out.println("写入数据");
            // Runs after every completed write, including resends of the user packet, so
            // notification setup on fff4 is repeated each time.
            setCharacteristicNotification(mDevice, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                    UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"), true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications from characteristics other than fff4 are ignored.
            if ("0000fff4-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(characteristic.getUuid().toString())) {
                //收到来自终端设备的数据回复
                byte[] resultByte = characteristic.getValue();
                int v = 0;
                StringBuilder result = new StringBuilder("");

                // Masks each byte to 0..255 and pads it to two hex digits: 0x0A gives "0a" and
                // 0xFD (-3 as a Java byte) gives "fd", so the whole string can be compared with
                // fixed replies.
                for (int j = 0; j < resultByte.length; j++) {
                    v = resultByte[j] & 0xFF;
                    String hv = Integer.toHexString(v);
                    if (hv.length() < 2) {
                        result.append(0);
                    }
                    result.append(hv);
                }
                // One reply rebuilds the user packet from current settings and writes it again;
                // another shows a toast; any other reply is only printed.
                deviceResponse = result.toString();
                System.out.println("终端回复数据:" + deviceResponse);
                //比较终端回复的数据
                if("fd31000000000031".equals(deviceResponse)) {
                    //重新发送身体信息
                    writeCharacter.setValue(getUserInfo());
                    if (mConnGatt.writeCharacteristic(writeCharacter)) {
                        System.out.println("重新写入数据发送成功");
                    }
                } else if ("fd31000000000033".equals(deviceResponse)) {
                    Toast.makeText(mContext, "脂肪错误", Toast.LENGTH_LONG).show();
                }
            }
        }
    };



    /**
     * 显示测量结果数据
     *
     * @param result
     */
    void showResult(ScaleOnceData result) {
        // A null result is only printed; a non-null one is posted as an EventScan for EventBus
        // subscribers.
        if(result == null) {
            System.out.println("showResult无数据");
            return;
        } else {
            System.out.println("showResult有数据");
            EventBus.getDefault().post(new EventScan(result));
        }

    }

    /**
     * 开启或关闭终端设备的特征通知
     *
     * @param device
     * @param dataId
     * @param dataCharacteristicId
     * @param enable
     * @return
     */
    @SuppressLint("NewApi")
    public boolean setCharacteristicNotification(BluetoothDevice device, UUID dataId, UUID dataCharacteristicId, boolean enable) {

        // Set the local notification state
        BluetoothGattCharacteristic characteristic = mConnGatt.getService(dataId).getCharacteristic(
                dataCharacteristicId);

        // Enabling a notification locally is not enough for the scale to send values; the
        // descriptor write below turns it on at the device.
        mConnGatt.setCharacteristicNotification(characteristic, enable);

        // the "Client Characteristic Configuration" descriptor
        BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID);

        // Writes ENABLE_NOTIFICATION_VALUE to switch notifications on, or two zero bytes to switch
        // them off.
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00});

        // Returns whether the descriptor write was started; the outcome arrives later through
        // BluetoothGattCallback.
        return mConnGatt.writeDescriptor(descriptor);
    }

    @Override
    public String getCommand() {
        // Returns null every time, so the controller gets no command from this presenter.
        System.out.println("getCommand");
        return null;
    }


    @Override
    public void onElectrronicScaleFind(ElectronicScale scale) {
        // Acts only on the first sighting of a scale: it stops scanning, stores that scale as the
        // current one, connects by address and posts EventWeight("weight").
        if (!list.contains(scale)) {
            list.add(scale);
            LogUtil.i("===============体重秤：" + scale.toString());
            ElectronicScaleDevice.getInstance(mContext).stopLeScan(true);
            ElectronicScaleDevice.getInstance(mContext).setLeDeviceScale(new ElectronicScale(scale.getName(), scale.getAddress()));
            ElectronicScaleDevice.getInstance(mContext).connectScale(scale.getAddress());
            EventBus.getDefault().post(new EventWeight("weight"));
        }
    }


    @Override
    public void onElectronicScaleServicesDiscovered() {
        LogUtil.i("体重秤发现服务");
    }

    @Override
    public void onElectronicScaleWeightData(ScaleOnceData scaleOnceData) {
        // Hands the reading to showResult, which posts it to EventBus.
        showResult(scaleOnceData);
        LogUtil.i("体重秤数据：" + scaleOnceData.toString());
    }

    @Override
    public void onElectronicScaleConnected() {
        LogUtil.i("体重秤连接上了ing");
    }

    @Override
    public void onElectronicScaleDisconnected() {
        LogUtil.i("体重秤断开了ing");
    }
}
