/*
 * Wraps the wristband Bluetooth stack behind static calls. System checks go through the Android
 * BluetoothManager, while connecting, scanning, binding and command writes go through SuperBleSDK,
 * which is obtained with createInstance on each call. Almost every SDK call is gated on
 * isIBleNotNull, so until the application holds its IBle object these methods do nothing or report
 * false or null. The device name and address saved in UserConfig drive connect and disconnect, and
 * the SDK's need-reconnect flag is set alongside each connect, disconnect and unbind. Outgoing
 * commands such as heartbeat and unbind are queued as bytes on BackgroundThreadManager rather than
 * written directly.
 */
package com.telrevio.healthy.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

/**
 * 获取当前系统支持的一些方法工具类
 * 
 */
public class BluetoothUtil {
    /**
     * Request code a caller can pass to checkBluetooth so the answer to the enable prompt can be
     * matched in the activity's onActivityResult.
     */
    public static final int REQUEST_BLUETOOTH = 532;
    static Handler mHandler=new Handler(Looper.getMainLooper());
    /**
     * Wall-clock time in milliseconds of the last throttled heartbeat sent by postHeartData.
     * Starting at 0 lets the first throttled call pass the 60-second check.
     */
    private static long sLastTime = 0;

    public static long getLastTime(){
        return sLastTime;
    }

    /**
     * Lets other code move the throttle window; setting 0 lets the next non-1 heartbeat go out at
     * once, if the new protocol is on.
     */
    public static void setLastTime(long lastTime){
        sLastTime = lastTime;
    }

    /**
     * 判断设备是否支持蓝牙4.0且蓝牙已打开
     * 
     * @return true 支持
     */
    public static boolean isEnabledBluetooth() {
        // Delegates to the Context overload, using the application instance as the context.
        return isEnabledBluetooth(MelsaviaApplication.getInstance());
    }
    
    /**
     * 判断设备是否支持蓝牙4.0且蓝牙已打开
     * 
     * @return true 支持
     */
    public static boolean isEnabledBluetooth(Context context) {
        // getSystemService may return null here; that case leaves the adapter null and the method
        // reports false.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter mBluetoothAdapter =
                bluetoothManager == null ? null : bluetoothManager.getAdapter();
        
        // The Bluetooth LE feature check comes first, so a device with only classic Bluetooth
        // reports false even when its adapter is on.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        } else if (mBluetoothAdapter == null) {
            return false;
        } else {
            return mBluetoothAdapter.isEnabled();
        }

    }

    /**
     * 打开系统蓝牙开关
     * @return
     */
    public static boolean checkBluetooth(Activity activity, int requestCode) {

        // Initializes a Bluetooth adapter. For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        // Ensures Bluetooth is available on the device and it is enabled. If not,
        // displays a dialog requesting user permission to enable Bluetooth.
        if (mBluetoothAdapter != null) {
            // When Bluetooth is off, this launches the system enable dialog and returns false
            // right away. The user's choice arrives later through onActivityResult with
            // requestCode, so false here does not mean the user refused.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, requestCode);
                return false;
            } else {
                // Device supports Bluetooth Low Energy.
                return true;
            }
        } else {
            // With no adapter the method returns false without showing any prompt.
            return false;
        }

    }
    
    /**
     * 
     * 说明 ：用户是否已连接手环
     * 
     * @return
     */
    public static boolean isConnected() {
        // Short-circuits, so the SDK is queried only once the application's IBle exists.
        return  isIBleNotNull() && SuperBleSDK.createInstance(MelsaviaApplication.getContext()).isConnected();
    }

    public static boolean isBand(){
        // Checks only the saved device name, unlike isHaveAddress, which needs both name and
        // address.
        return !TextUtils.isEmpty(UserConfig.getInstance().getDerviceName());
    }

    public static void connect() {
        // Both a saved name and address are required; otherwise nothing connects and only the
        // reason is logged.
        if(isHaveAddress() && isIBleNotNull()) {
            // The application's IBle receives a wristband only when it has none, so an existing
            // one is kept. The SDK's wristband, by contrast, is replaced on every call with one
            // built from UserConfig before connect runs.
            if(MelsaviaApplication.getInstance().getIBle().getWristBand() == null){
                LogUtil.file("蓝牙进行重连 : 设置设备");
                MelsaviaApplication.getInstance().getIBle()
                        .setWristBand(new WristBand(UserConfig.getInstance().getDerviceName(),
                                UserConfig.getInstance().getDerviceAddress()));
            }
            SuperBleSDK.createInstance(MelsaviaApplication.getContext()).setWristBand(
                    new WristBand(UserConfig.getInstance().getDerviceName(),
                            UserConfig.getInstance().getDerviceAddress()));
            SuperBleSDK.createInstance(MelsaviaApplication.getContext()).connect();
            // Marks the SDK to reconnect to this saved device.
            setNeedReconnect(true);
        }else{
            LogUtil.file("isHaveAddress : " + isHaveAddress() + "   isIBleNotNull : " + isIBleNotNull());
        }
    }

    /**
     * Connects without building a wristband from UserConfig, so the SDK uses whatever wristband it
     * already holds; the reconnect flag is cleared instead of set.
     */
    public static void connectNoAddress(){
        if (isIBleNotNull()) {
            LogUtil.file("解除绑定后连接");
            SuperBleSDK.createInstance(MelsaviaApplication.getContext()).connect();
            setNeedReconnect(false);
        }
    }

    private static boolean isHaveAddress(){
        return !TextUtils.isEmpty(UserConfig.getInstance().getDerviceName()) && !TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress());
    }


    
    /**
     * 
     * 说明 ：蓝牙SDK实例是否存在
     * 
     * @return
     */
    public static boolean isIBleNotNull() {
        return MelsaviaApplication.getInstance().getIBle() != null;
    }

    /**
     * 
     * 说明 ：是否正在连接，手机蓝牙连接手环
     * 
     * @return
     */
    public static boolean isConnecting() {
        return  isIBleNotNull() && SuperBleSDK.createInstance(MelsaviaApplication.getContext()).isConnecting();
    }

    public static boolean isScanning(){
        return  isIBleNotNull() && SuperBleSDK.createInstance(MelsaviaApplication.getContext()).isScanning();
    }
    
    /**
     * 
     * 说明 ：断开连接
     */
    public static void disconnect() {
        if (isIBleNotNull()) {
            // Disconnects by the address saved in UserConfig rather than by the address of the
            // SDK's current wristband.
            SuperBleSDK.createInstance(MelsaviaApplication.getContext())
                    .disconnect(UserConfig.getInstance().getDerviceAddress(), true);
        }
    }

    public static void disconnect(boolean isNeedReconnect) {
        if (isIBleNotNull()) {
            // The reconnect flag is set before the disconnect is issued. After it, the wristband
            // is cleared and queued writes are dropped, so no pending command goes to the old
            // device.
            setNeedReconnect(isNeedReconnect);
            disconnect();
            setWristBand(null);
            BackgroundThreadManager.getInstance().clearQueue();
        }
    }

    public static void setWristBand(WristBand dev) {
        if (isIBleNotNull()) {
            SuperBleSDK.createInstance(MelsaviaApplication.getContext()).setWristBand(dev);
        }
    }
    
    /**
     * 
     * 说明 ：开始扫描
     */
    public static void startScan() {
        if (isIBleNotNull()) {
            SuperBleSDK.createInstance(MelsaviaApplication.getContext()).startScan(false);
        }
    }

    /**
     * 
     * 说明 ：停止扫描
     */
    public static void stopScan() {
        if (isIBleNotNull()) {
            SuperBleSDK.createInstance(MelsaviaApplication.getContext()).stopScan();
        }
    }

    public static WristBand getWristBand() {
        if (isIBleNotNull()) {
            return SuperBleSDK.createInstance(MelsaviaApplication.getContext()).getWristBand();
        } else
            return null;
    }

    public static String getDeviceAddress() {
        String address = null;
        // Calls getWristBand twice. The result is null when IBle is missing or no wristband is
        // set.
        if (getWristBand() != null) {
            address = getWristBand().getAddress();
        }
        return address;
    }

    public static void unbindDevice() {
        if (isIBleNotNull()) {
            SuperBleSDK.createInstance(MelsaviaApplication.getContext()).unbindDevice();
        }
    }

    public static void unbindDevice(boolean isNeedReconnect) {
        // Acts only while connected; otherwise nothing is sent and the reconnect flag is left
        // unchanged.
        if(isConnected()){
            setNeedReconnect(isNeedReconnect);
            // Pending writes and every data sync are stopped first, so the unbind command is not
            // queued behind earlier traffic.
            BackgroundThreadManager.getInstance().clearQueue();
            SyncData.getInstance().stopSyncDataAll();
            // ZG devices are only disconnected; no unbind command is sent to them.
            if(ZGBaseUtils.isZG()){
                disconnect();
            }else {
                // On the new protocol with no reconnect wanted, a heartbeat with value 1 is queued
                // ahead of the unbind bytes, so the band receives it first.
                if(V3_userConfig.getInstance().isNewProtocol() && !isNeedReconnect){
                    BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), SuperBleSDK.getSDKSendBluetoothCmdImpl(MelsaviaApplication.getContext()).setHeartBeat(1));
                }
                byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(MelsaviaApplication.getContext()).setUnbind();
                BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getContext(), bytes);
            }
        }
    }

    public static void setNeedReconnect(boolean isNeedReconnect){
        if (isIBleNotNull()) {
            SuperBleSDK.createInstance(MelsaviaApplication.getContext()).setNeedReconnect(isNeedReconnect);
        }
    }

    public static void postHeartData(int value){
        // Value 1 is always queued at once, whatever the protocol or throttle, and it leaves
        // sLastTime untouched.
        if(value == 1){
            BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), SuperBleSDK.getSDKSendBluetoothCmdImpl(MelsaviaApplication.getContext()).setHeartBeat(value));
        }else{
            long nowTime =  System.currentTimeMillis();
            // Other values go out only on the new protocol and at most once per 60,000 ms.
            // Example: sLastTime 100,000; a call at 130,000 is dropped (gap 30,000); a call at
            // 160,001 is sent and sets sLastTime to 160,001.
            if(V3_userConfig.getInstance().isNewProtocol() && nowTime - sLastTime > 60 * 1000) {
                sLastTime = nowTime;
                BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), SuperBleSDK.getSDKSendBluetoothCmdImpl(MelsaviaApplication.getContext()).setHeartBeat(value));
            }
        }
    }
}
