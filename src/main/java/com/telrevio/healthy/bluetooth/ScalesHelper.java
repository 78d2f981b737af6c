/*
 * A single process-wide helper that drives a weighing scale over BLE through the WeightAndroidBle
 * given to initBle. Until initBle runs, every operation does nothing and isConnected returns
 * false. Scans stop themselves after SCAN_TIME through a main-looper handler, and connect and
 * setDevice stop any running scan first. A registered ScalesDataParseReceiver posts
 * ScalesConnectEvent(0) on the EventBus once service discovery reports a real connection. Writes
 * are queued on WeightBackgroundThreadManager instead of being sent here.
 */
package com.telrevio.healthy.bluetooth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattCharacteristic;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattService;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.telrevio.healthy.bluetooth.data.ScalesDataParseReceiver;
import com.telrevio.healthy.bluetooth.task.WeightBackgroundThreadManager;
import com.telrevio.healthy.moldel.eventbus.ScalesConnectEvent;
import com.telrevio.healthy.util.BleHelper;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Description: 体重秤辅助类
 */
public class ScalesHelper {

    /**
     * Scan timeout in milliseconds (15 s), after which mScanTimeoutRunnable calls stopScan.
     */
    private static final int SCAN_TIME = 15000;

    private WeightAndroidBle mIBle;

    private Context mContext;

    /**
     * Set only by connect(String). The no-argument isConnected and setNotifyCharacteristics read
     * it, so after only connect() it is null or still holds an earlier address.
     */
    private String mAddress;

    private BleGattService mBleGattService;
    private List<BleGattCharacteristic> mCharacteristics;

    /**
     * True when the scale-specific main service was found, and false after falling back to the
     * other main service. It selects which indicate characteristic is requested.
     */
    private boolean mIsScale;

    private ScalesHelper() {
    }

    private static ScalesHelper sInstance;

    /**
     * The instance is created lazily on first use; the lock keeps two threads that arrive together
     * from both constructing one.
     */
    public static ScalesHelper getInstance() {
        if(sInstance == null){
            synchronized (ScalesHelper.class){
                if(sInstance == null){
                    sInstance = new ScalesHelper();
                }
            }
        }
        return sInstance;
    }

    private ScalesDataParseReceiver mReceiver = new ScalesDataParseReceiver(){
        @Override
        protected void onCharacteristicWriteData() {
            super.onCharacteristicWriteData();
            EventBus.getDefault().post(new ScalesConnectEvent(0));
        }
    };

    private Runnable mScanTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };
    /**
     * Bound to the main looper, so the timeout runs on the UI thread whichever thread calls
     * startScan.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public void initBle(Context context, WeightAndroidBle iBle){
        mContext = context.getApplicationContext();
        mIBle = iBle;
        // Unregistering first lets initBle run again without the same receiver being added a
        // second time.
        BleHelper.unregisterReceiver(mContext, mReceiver);
        BleHelper.registerReceiver(mContext, mReceiver, WeightBleService.getIntentFilter());

    }
    public void startScan(){
        if(checkIBleNotNull()) {
            // Any pending timeout is dropped first, so a repeated startScan gets a full new 15 s
            // window instead of ending at the earlier deadline.
            mHandler.removeCallbacks(mScanTimeoutRunnable);
            mHandler.postDelayed(mScanTimeoutRunnable, SCAN_TIME);
            mIBle.startScan();
        }
    }

    public void stopScan(){
        if(checkIBleNotNull()) {
            mIBle.stopScan();
            mHandler.removeCallbacks(mScanTimeoutRunnable);
        }
    }
    public void setDevice(WristBand item){
        if(checkIBleNotNull()) {
            stopScan();
            mIBle.setWristBand(item);
        }
    }
    public void connect(){
        if(checkIBleNotNull()) {
            stopScan();
            mIBle.connect();
        }
    }
    public void connect(String address){
        if(checkIBleNotNull()) {
            stopScan();
            mAddress = address;
            mIBle.connect(address);
        }
    }

    private boolean checkIBleNotNull() {
        return mIBle!=null;
    }

    public void disconnect(String address){
        if(checkIBleNotNull()) {
            mIBle.disconnect(address);
            // The cached service and characteristics are cleared so that the next
            // setNotifyCharacteristics looks them up again.
            mBleGattService = null;
            mCharacteristics = null;
        }
    }

    public void write(byte[] data) {
        write(data,true);
    }

    public void write(byte[] data, boolean isScale) {
        if(checkIBleNotNull()) {
            // The data is queued with the application context saved by initBle; the write itself
            // happens on the manager's side.
            WeightBackgroundThreadManager.getInstance().addWriteData(mContext, data);
        }
    }

    public void reset() {
        // Only the receiver is removed. mIBle and mAddress stay set, so later calls still reach
        // the BLE object.
        BleHelper.unregisterReceiver(mContext,mReceiver);
    }
    public boolean isConnected() {
        return checkIBleNotNull() && mIBle.isConnected(mAddress);
    }
    public boolean isConnected(String address) {
        return checkIBleNotNull() && mIBle.isConnected(address);
    }

    /**
     * Tries the scale service first and then the general main service. If neither exists, or the
     * service has no characteristic list, it disconnects and stops. Otherwise it requests
     * indication on the indicate characteristic that belongs to the service it found.
     */
    private void setNotifyCharacteristics() {
        mBleGattService = mIBle.getService(mAddress, Constants.WEIGHT_UUID.BAND_SERVICE_SCALE_MAIN_NEW);
        mIsScale = true;
        if (mBleGattService == null) {
            mIsScale = false;
            mBleGattService = mIBle.getService(mAddress, Constants.WEIGHT_UUID.BAND_SERVICE_MAIN_NEW);
            if(mBleGattService == null) {
                LogUtil.file("没有发现服务 断开连接");
                disconnect(mAddress);
                return;
            }
        }
        mCharacteristics = mBleGattService.getCharacteristics();
        if(mCharacteristics == null) {
            LogUtil.file("没有发现特征值 断开连接");
            disconnect(mAddress);
        } else {
            LogUtil.file("开始设置notify");
            BleGattCharacteristic characteristic;
            if (mIsScale) {
                characteristic = mBleGattService.getCharacteristic(
                        Constants.WEIGHT_UUID.BAND_CHARACTERISTIC_SCALE_NEW_INDICATE);
            } else {
                characteristic = mBleGattService.getCharacteristic(
                        Constants.WEIGHT_UUID.BAND_CHARACTERISTIC_NEW_INDICATE);
            }
            mIBle.requestIndication(mAddress, characteristic);
        }
    }
}
