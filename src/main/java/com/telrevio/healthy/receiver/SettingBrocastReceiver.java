/*
 * Handles four broadcast actions. A timer action asks the connected band for its battery level at
 * most once an hour. Boot starts the timer service if it is not running. A package change disables
 * and re-enables the NotificationMonitor component. A custom action saves today's phone-step day
 * in UserConfig. The state is held in static fields, because each broadcast gets a fresh receiver
 * instance.
 */
package com.telrevio.healthy.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.ServiceUtil;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import java.util.Date;

public class SettingBrocastReceiver extends BroadcastReceiver {
    private static boolean flag = true;
    /**
     * This starts at 0, so the first timer broadcast after the process starts sends a request at
     * once.
     */
    private static long lastTime;

    private static boolean timeFlag = true;


    private static boolean wristbandFlag = true;

    //开启同步
    public static boolean openSync = true;
    //开始uplod
    public static boolean datasync = true;
    public static boolean needConnect = true;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("com.kunket.healthy.version_v3.ACTION_TIME_SERVICE")) { // 获取电量
            if (BluetoothUtil.isConnected()) {
                // lastTime moves forward only when a request is actually sent, so the hour is
                // measured from the last real request rather than from the last broadcast.
                long nowTime = System.currentTimeMillis();
                // The battery is requested at most once per hour while connected.
                if (nowTime - lastTime > 1 * 60 * 60 * 1000) { // 每小时获取一次
                    // timeFlag is false when a battery request has just been sent, and true when
                    // the request was held back.
                    timeFlag = false;
                    lastTime = nowTime;
                    SuperBleSDK.getSDKSendBluetoothCmdImpl(context).getBattery();
                } else {
                    timeFlag = true;
                }
            }

        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {// 在手机开机的时候就启动后台服务
            // The service is looked up by this name string, so it must match the running service's
            // name for the check to work.
            if (!ServiceUtil.isServiceRunning(context, "com.telrevio.healthy.timeservice")) {
                ServiceUtil.invokeTimerPOIService(context);
            }

        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(intent.getAction())) { // 通知栏相关
            KLog.i("通知服务器进程触发");
            // The component is first disabled and then enabled, so it ends up enabled. Toggling a
            // listener's component state like this is the usual way to make the system bind to it
            // again.
            toggleNotificationListenerService(context);

        } else if ("com.telrevio.healthy.ACTION_SERVICE_PHONE_STEPZERONER".equals(intent.getAction())) { // 记录手机计步日期
            UserConfig.getInstance(context).setPhoneStepTime(new DateUtil(new Date()).getDay());
            // The day is stored first and then explicitly saved, so that it persists.
            UserConfig.getInstance(context).save(context);
        }
    }


    private void scan(Context context, int num) {
    }


    private void connect(Context context, int num) {
    }


    /**
     * 打开隐藏的通知栏服务的方法
     *
     * @param context 上下文参数
     */
    private void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, NotificationMonitor.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(context, NotificationMonitor.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }


}
