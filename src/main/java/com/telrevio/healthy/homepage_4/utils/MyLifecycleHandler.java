/*
 * Derives the app's foreground and background state from activity lifecycle events and uses it to
 * drive the band's Bluetooth connection and data sync; it acts only once registered as the
 * application's activity lifecycle callbacks. The created/destroyed counters mark when the first
 * activity is created and when the last is destroyed, and the result is persisted as the "visible"
 * preference. The started counter marks foreground and background transitions, which are mirrored
 * into MelsaviaApplication.isBackground and this instance's isBackground. Coming to the foreground
 * starts the weight service, broadcasts ACTION_CONNECT_TIMEOUT locally, and either reconnects or
 * syncs. Going to the background sends the same local broadcast plus an app-wide
 * "upload_today_data" broadcast.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.telrevio.healthy.bluetooth.WeightBleService;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.service.HardwareUpdateService;
import com.telrevio.healthy.task.BLEInitTask;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * The gap between these two counters is the number of activities currently alive.
     */
    private int createed;
    private int destoryed;
    private long updateTime;
    private Handler mHandler = new Handler();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createed++;
        // This check passes on every creation as long as destroys never outnumber creates. It is
        // the persisted "visible" flag that confines the wake-up work to the first activity after
        // none were alive. For example, with created 1, destroyed 0 and visible false the work
        // runs; on the next creation visible is already true.
        if (createed > destoryed) {
            boolean lastVisible = PrefUtil.getBoolean(activity, "visible", false);
            // The flag is read with a default of false, so the first launch on a device counts as
            // "was not visible".
            if (!lastVisible && BaseUtils.isBand(activity)) {
                KLog.e("发送数据");
                BackgroundThreadManager.getInstance().removeUnbindTask();
                SyncData.getInstance().setIsSyncDataInfo(false);
                MelsaviaApplication.isBackground = false;
                if (BluetoothUtil.isConnected()) {
                    BackgroundThreadManager.getInstance().wakeUp();
                }
            }
            PrefUtil.save(activity, "visible", true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // started is the number of started minus stopped activities. isBackground begins true, so
        // the first start in a process is handled as a return to the foreground.
        started++;
        if (started > 0) {
            if (isBackground) {
                ZGBaseUtils.progress_date = 0;
                isBackground = false;
                MelsaviaApplication.isBackground = false;
                // the scale's BLE layer (ScalesHelper) for the weight screens: a process launched in the background
                // (a push, a broadcast) may not start a service, so it starts when the app comes to the foreground
                activity.startService(new Intent(activity, WeightBleService.class));
                // The flag is cleared before reporting, so a completed hardware update is reported
                // only once.
                if (MelsaviaApplication.getInstance().isUpdateComplete()) {
                    MelsaviaApplication.getInstance().setIsUpdateComplete(false);
                    HardwareUpdateService.updateSuccess(activity);
                }

                Intent intent = new Intent("com.telrevio.healthy.ACTION_CONNECT_TIMEOUT");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                Log.e("test", "application status : " + (started > 0 ? true : false));
                BackgroundThreadManager.getInstance().removeUnbindTask();
                // A reconnect or sync is attempted only when Bluetooth is enabled and both a
                // device address and a device name are stored.
                if (BluetoothUtil.isEnabledBluetooth(activity) && !TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress()) && !TextUtils.isEmpty(UserConfig.getInstance().getDerviceName())) {
                    if (!BluetoothUtil.isConnected()) {
                        LogUtil.file("蓝牙进行重连");
                        // The connect call is posted to BLEInitTask rather than run on the
                        // lifecycle callback's thread.
                        BLEInitTask.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                BluetoothUtil.connect();
                                setLongConnect();
                            }
                        });
                    } else {
                        KLog.e("-----------onActivityStarted-------------");
                        setLongConnect();
                        if (ZGBaseUtils.isZG()) {
                            // On ZG devices a foreground return syncs at most once every 3 minutes
                            // (3*60*1000 = 180000 ms), and not at all while noRefreshDataOnStart
                            // is set. Because updateTime starts at 0, the first return always
                            // passes. Other devices sync on every return.
                            if (!MelsaviaApplication.getInstance().noRefreshDataOnStart && System.currentTimeMillis() - updateTime > 3 * 60 * 1000) {
                                SyncData.getInstance().syncDataInfo();
                                updateTime = System.currentTimeMillis();
                            }

                        } else {
                            SyncData.getInstance().syncDataInfo();
                        }
                    }
                }
            }
        }
    }

    private void setLongConnect() {
    }

    private void setShortConnect() {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        // The isBackground guard ensures the background transition runs once, even if started
        // drops below zero.
        if (started <= 0) {
            if (!isBackground) {
                isBackground = true;
                MelsaviaApplication.isBackground = true;
                Intent intent = new Intent("com.telrevio.healthy.ACTION_CONNECT_TIMEOUT");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                Log.e("test", "application status : " + (started > 0 ? true : false));
                setShortConnect();
                // Unlike the local connect-timeout broadcast, this one goes through the Context
                // and so can reach receivers outside LocalBroadcastManager.
                activity.sendBroadcast(new Intent("upload_today_data"));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        destoryed++;
        // This is true once every created activity has been destroyed. If the app had been marked
        // visible on a band device, it is flagged as background and any sync is stopped while
        // connected. "visible" is then reset so the next creation runs the wake-up branch again.
        if (createed <= destoryed) {
            boolean lastVisible = PrefUtil.getBoolean(activity, "visible", false);
            if (lastVisible && BaseUtils.isBand(activity)) {
                MelsaviaApplication.isBackground = true;
                if (BluetoothUtil.isConnected()) {
                    SyncData.getInstance().stopSyncDataAll();
                }
            }
            PrefUtil.save(activity, "visible", false);
        }

    }

    /**
     * Starts true so that the first onActivityStarted counts as entering the foreground.
     */
    private boolean isBackground = true;

    public boolean isBackground() {
        return isBackground;
    }

    private int resumed;
    private int paused;
    private int started;
    private int stopped;
    private int activityCount;
    private int reConnectCount;
}
