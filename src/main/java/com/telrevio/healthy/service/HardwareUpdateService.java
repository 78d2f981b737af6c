package com.telrevio.healthy.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telrevio.healthy.activity.device.HardwareUpdateSuccessActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.util.LogUtil;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Runs while a band firmware update goes on (NewHardwareUpdateActivity1 starts it with the DFU
 * service): it follows the DFU service's progress and, when the update ends while the app is in
 * the background, keeps that (MelsaviaApplication.setIsUpdateComplete) so that the success screen
 * shows when the app comes back (updateSuccess). It stops when the update ends or fails.
 */
public class HardwareUpdateService extends Service {

    private final BroadcastReceiver mDfuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DfuBaseService.BROADCAST_ERROR.equals(intent.getAction())) {
                LogUtil.file("固件升级失败 : " + intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0));
                stopSelf();
                return;
            }
            int progress = intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0);
            if (progress == DfuBaseService.PROGRESS_COMPLETED) {
                if (MelsaviaApplication.isBackground) {
                    MelsaviaApplication.getInstance().setIsUpdateComplete(true);
                }
                stopSelf();
            } else if (progress == DfuBaseService.PROGRESS_ABORTED) {
                stopSelf();
            }
        }
    };

    /** The update ended while the app was away: shows its success screen. */
    public static void updateSuccess(Context context) {
        Intent intent = new Intent(context, HardwareUpdateSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DfuBaseService.BROADCAST_PROGRESS);
        filter.addAction(DfuBaseService.BROADCAST_ERROR);
        LocalBroadcastManager.getInstance(this).registerReceiver(mDfuReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDfuReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
