/*
 * Turns Bluetooth broadcasts and callbacks from the BluetoothCallbackReceiver base into app
 * behaviour. It keeps a background auto-disconnect countdown, hands arriving data to a
 * protocol-specific parser, and queues the first commands when a band becomes ready. Each
 * background broadcast of sent or received data restarts the countdown, so the link is dropped
 * only after the timeout passes with no traffic. The static setConnectTimeout picks
 * mConnectTimeout on connect, and judgeDisconnect reads it. mHandler posts mDisconnectRunnable on
 * the main looper, and the runnable re-arms itself through judgeDisconnect while the app stays in
 * the background.
 */
package com.telrevio.healthy.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.utils.MyLifecycleHandler;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.receiver.parse_data_handle.PelmenexDataParsePresenter;
import com.telrevio.healthy.receiver.parse_data_handle.ZGDataParsePresenter;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.WriteDataUtils;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;
import com.melsavia.blemidautumn.task.ITask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class BluetoothDataParseReceiver extends BluetoothCallbackReceiver {

    private static final String TAG = "BluetoothDataParseReceiver";
    private static final String TAG_HeartRate = "心率数据";

    private static ArrayList<Integer> indexs = new ArrayList<Integer>();

    private int[] suportTypes = new int[]{128, 129, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 142, 143, 144, 145};
    private int[] indexTypes = new int[]{1, 2, 3, 4, 5, 6};

    /**
     * 1 * 60 * 60 * 1000 = 3,600,000 ms, which is one hour. It equals CONNECT_TIME_OUT, so both
     * branches of setConnectTimeout give the same delay.
     */
    private static final int I5PLUS_CONNECT_TIME_OUT = 1 * 60 * 60 * 1000;

    private static final int CONNECT_TIME_OUT = 1 * 60 * 60 * 1000;

    /**
     * Static so that the value chosen by the static setConnectTimeout is seen by every receiver
     * instance. It starts at one hour.
     */
    private static int mConnectTimeout = CONNECT_TIME_OUT;

    /**
     * Broadcast action that onReceive uses to start or cancel the countdown when the app changes
     * between foreground and background.
     */
    private static final String INTENT_CONNECT_TIME_OUT = "com.telrevio.healthy.ACTION_CONNECT_TIMEOUT";

    /**
     * Bound to the main looper, so the disconnect and reconnect runnables run on the UI thread
     * whichever thread delivers the broadcast.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Fires after mConnectTimeout with no traffic. ZG bands and bracelet type 2 are disconnected
     * directly with reconnect switched off. Every other band is sent a queued unbind command
     * instead.
     */
    private Runnable mDisconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (MelsaviaApplication.isBackground && BluetoothUtil.isConnected()) {
                LogUtil.file("后台" + getTimeout() + "分钟断开连接");
                if (ZGBaseUtils.isZG() || Util.bracelet_type(UserConfig.getInstance().getDerviceName()) == 2 || Util.bracelet_type_bymodel(UserConfig.getInstance().getDeviceModel()) == 2) {
                    BluetoothUtil.setNeedReconnect(false);
                    BluetoothUtil.disconnect();
                    BluetoothUtil.setWristBand(null);
                } else {
                    byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(MelsaviaApplication.getContext()).setUnbind();
                    BleWriteDataTask task = new BleWriteDataTask(MelsaviaApplication.getInstance(), bytes, true);
                    // If the newest queued task is already an unbind, this returns early. That
                    // also skips postReconnect and the re-arm at the end, so no new countdown is
                    // set.
                    if (BackgroundThreadManager.getInstance().getQueueSize() > 0) {
                        ITask lastTask = BackgroundThreadManager.getInstance().getLastTask();
                        if (lastTask instanceof BleWriteDataTask) {
                            if (((BleWriteDataTask) lastTask).isUnbind()) {
                                return;
                            }
                        }
                    }
                    BackgroundThreadManager.getInstance().addTask(task);
                }
                // Reconnect is only turned back on after a 5 s delay, because the ZG branch
                // switched it off.
                postReconnect();
            } else if (MelsaviaApplication.isBackground && !BluetoothUtil.isConnected()) {
                postReconnect();
            }
            // While the app is still in the background, this posts the runnable again, so it
            // repeats once per timeout period. In the foreground nothing is posted.
            judgeDisconnect();
        }
    };

    private int getTimeout() {
        // Timeout in whole minutes, used only in log text: 3,600,000 / 60,000 = 60.
        return mConnectTimeout / (60 * 1000);
    }

    /**
     * Removing before posting keeps at most one pending copy, so each call restarts the countdown
     * from now instead of stacking timers.
     */
    private void judgeDisconnect() {
        if (MelsaviaApplication.isBackground) {
            mHandler.removeCallbacks(mDisconnectRunnable);
            mHandler.postDelayed(mDisconnectRunnable, mConnectTimeout);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        initData();
        super.onReceive(context, intent);
        if ("com.pelmenex.app.BLE_COMMON_SEND".equals(intent.getAction())) {
            //发送了数据 重新计时断开连接
            if (MelsaviaApplication.isBackground) {
                judgeDisconnect();
            }
        } else if ("com.pelmenex.app.ON_CHARACTERISTIC_CHANGE".equals(intent.getAction())) {
            //接收到数据 重新计时断开连接
            if (MelsaviaApplication.isBackground) {
                judgeDisconnect();
            }
        } else if (INTENT_CONNECT_TIME_OUT.equals(intent.getAction())) {
            // One action serves both transitions. isBackground at delivery decides whether to
            // start the countdown, which happens only while connected, or to cancel it.
            if (MelsaviaApplication.isBackground) {
                LogUtil.d_no("进入后台 : " + getTimeout() + "分钟后断开连接");
                if (BluetoothUtil.isConnected()) {
                    judgeDisconnect();
                } else {
                    removeDisconnectRunnable();
                }
            } else {
                LogUtil.d_no("进入前台 : 移除" + getTimeout() + "分钟后断开连接");
                removeDisconnectRunnable();
            }
        } else if ("com.pelmenex.app.ON_BLUETOOTH_ERROR".equals(intent.getAction())) {
            //提示用户257错误
            if (!MelsaviaApplication.isBackground) {
                LogUtil.file("出现257错误提示用户 isBackground : " + MelsaviaApplication.isBackground);
                MelsaviaApplication.showToast(R.string.connect_error_257);
            }
        } else if ("com.pelmenex.app.BLE_CONNECT_STAUE".equals(intent.getAction())) {
            EventBus.getDefault().post(new BleConnectStatue(0));
        }
    }

    private void removeDisconnectRunnable() {
        mHandler.removeCallbacks(mDisconnectRunnable);
    }

    /**
     * Each call posts a fresh, untracked runnable that removeDisconnectRunnable cannot cancel.
     * After 5000 ms it re-enables reconnect and starts a connect.
     */
    private void postReconnect() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BluetoothUtil.setNeedReconnect(true);
                BluetoothUtil.connect();
            }
        }, 5000);
    }

    private void initData() {
    }

    @Override
    public void connectStatue(boolean isConnect) {
        super.connectStatue(isConnect);

        EventBus.getDefault().post(new BleConnectStatue(isConnect));

        if (!isConnect) {
            SyncData.getInstance().stopSyncDataAll();
            BluetoothUtil.setLastTime(0);
        } else {
            MyLifecycleHandler myLifecycleHandler = MelsaviaApplication.getInstance().getMyLifecycleHandler();
            if (myLifecycleHandler != null) {
                LogUtil.file("background : "+myLifecycleHandler.isBackground());
            }

            setConnectTimeout();
        }
    }

    @Override
    public void onDataArrived(Context context, int ble_sdk_type, int dataType, String data) {
        super.onDataArrived(context, ble_sdk_type, dataType, data);
        switch (ble_sdk_type) {
            case 1:
                PelmenexDataParsePresenter.parseProtoclData(context, dataType, data);
                break;
            case 3:
                ZGDataParsePresenter.parseProtoclData(context, dataType, data);
                break;
        }
    }

    /**
     * The device model is preferred, and the device name is used only when the model is null or
     * empty. For example, an empty model and a name that bracelet_type maps to 1 give
     * I5PLUS_CONNECT_TIME_OUT; every other result gives CONNECT_TIME_OUT.
     */
    public static void setConnectTimeout() {

        int type = 0;

        String deviceModel = UserConfig.getInstance().getDeviceModel();

        if (TextUtils.isEmpty(deviceModel)) {
            String derviceName = UserConfig.getInstance().getDerviceName();
            type = Util.bracelet_type(derviceName);

        } else {
            type = Util.bracelet_type_bymodel(deviceModel);
        }

        if (type == 1) {
            mConnectTimeout = I5PLUS_CONNECT_TIME_OUT;
        } else {
            mConnectTimeout = CONNECT_TIME_OUT;
        }
    }

    @Override
    public void onBluetoothInit() {
        super.onBluetoothInit();
        KLog.i("onBluetoothInit");

        // If either the saved name or the saved address is empty, both are copied from the
        // connected wristband and saved. The wristband name is stored as both the name and the
        // second name.
        if (TextUtils.isEmpty(UserConfig.getInstance().getDerviceName()) || TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress())) {
            WristBand wristBand = BluetoothUtil.getWristBand();
            if (wristBand != null) {
                UserConfig.getInstance().setDerviceName(wristBand.getName());
                UserConfig.getInstance().setDerviceTwo(wristBand.getName());
                UserConfig.getInstance().setDerviceAddress(wristBand.getAddress());
                UserConfig.getInstance().save(InnerAPI.context);
            }
        }
        EventBus.getDefault().post(new BleConnectStatue(true));

        byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setTime();
        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), bytes);

        byte[] power = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getBattery();
        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), power);

        String deviceModel = UserConfig.getInstance().getDeviceModel();

        WriteDataUtils.updateWeather();

        if (!SuperBleSDK.isZG(InnerAPI.context)) {
            WriteDataUtils.writeUserInfo();
        }

        KLog.e("Receiver " + MelsaviaApplication.isBackground + "    " + TextUtils.isEmpty(V3_userConfig.getInstance().getLastDeviceAddress()));
        // A background reconnect to a band whose last address is already stored skips the settings
        // and data sync. A foreground connection, or one with no stored last address, always
        // syncs.
        if (!MelsaviaApplication.isBackground || TextUtils.isEmpty(V3_userConfig.getInstance().getLastDeviceAddress())) {
            KLog.e("-------------");
            syncSetting();
            SyncData.getInstance().syncDataInfo();
        }


        // Only new-protocol bands get the heart-data post at the end of initialisation.
        if(V3_userConfig.getInstance().isNewProtocol()) {
            BluetoothUtil.postHeartData(0);
        }
    }


    /**
     * Rewrites the band's settings when 30 minutes have passed since the last sync or when a
     * different band is connected. Otherwise it queues nothing.
     */
    private void syncSetting(){
        long lastSyncTime = UserConfig.getInstance().getLastSynchronizedTime();
        long nowTime = System.currentTimeMillis();
        LogUtil.d(BluetoothUtil.getDeviceAddress() + "===" + V3_userConfig.getInstance().getLastDeviceAddress());
        // A stored time in the future is treated as 0. For example, if last = now + 10 min, the
        // elapsed time is negative and would never reach 30 min until the clock caught up.
        if (nowTime < lastSyncTime) {
            lastSyncTime = 0;
        }

        // 如果当前时间距离上次同步时间大于半小时,同步绑定信息 或者 此手环不是上次连接的手环
        if ((nowTime - lastSyncTime >= 30 * 60 * 1000 || !TextUtils.equals(BluetoothUtil.getDeviceAddress(), V3_userConfig.getInstance().getLastDeviceAddress()))) {
            boolean isZg = SuperBleSDK.isZG(InnerAPI.context);
            if (isZg) {
                WriteDataUtils.setTimeWeather(InnerAPI.context);

                SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setStride(InnerAPI.context, 55, 85);

                byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getHardwareFeatures();
                BackgroundThreadManager.getInstance().addWriteData(InnerAPI.context, data);

                TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
                // Step and calorie targets are sent only when a plan target exists for the current
                // user.
                if (planTarget != null) {
                    //同步目标
                    SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setStepsTarget(InnerAPI.context, planTarget.getStep_target());
                    SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setKcalTarget(InnerAPI.context, planTarget.getDayConsume());
                }

                ZGBaseUtils.clearExtraAlarmSchedule();
            } else {
                // Non-ZG bands get the shake mode, then queued requests for firmware information,
                // BLE, sport type and heart-rate parameters, in that order.
                WriteDataUtils.writeShakeModeToWrist(InnerAPI.context);
                byte[] data7 = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getFirmwareInformation();
                BleWriteDataTask task7 = new BleWriteDataTask(InnerAPI.context, data7);
                BackgroundThreadManager.getInstance().addTask(task7);

                byte[] data8 = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getBle();
                BackgroundThreadManager.getInstance().addWriteData(InnerAPI.context, data8);

                byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).getSportType();
                BleWriteDataTask task = new BleWriteDataTask(InnerAPI.context, data);
                BackgroundThreadManager.getInstance().addTask(task);

                byte[] datas = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setHeartRateParams(0, 0, 1);
                BleWriteDataTask task10 = new BleWriteDataTask(InnerAPI.context, datas);
                BackgroundThreadManager.getInstance().addTask(task10);
            }
        }
    }

    /**
     * Acts only for new-protocol bands. It queues setWristBandBle with all-zero arguments and then
     * posts heart data 0, the same final step that onBluetoothInit runs.
     */
    public static void setNewConnectProtocol() {

        if (V3_userConfig.getInstance().isNewProtocol()) {
            LogUtil.d_no("设置新的连接协议");
            LogUtil.e("设置新的连接协议");
            byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(InnerAPI.context).setWristBandBle(0, 0, 0, 0, 0, 0);
            BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(),bytes);

            BluetoothUtil.postHeartData(0);
        }
    }
}
