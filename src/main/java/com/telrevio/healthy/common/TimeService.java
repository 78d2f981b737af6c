/*
 * Background service whose worker thread acts on a volatile status: 1 parks on a lock condition, 2
 * checks log upload and refreshes the step notification then sleeps 15 minutes and broadcasts, 3
 * ends the loop, 4 broadcasts every 30 seconds. DeviceStatus events from EventBus change the
 * status and wake a parked thread through modifiThreadStatus. CurrData_0x29 events, and the worker
 * itself in status 2, rebuild or cancel the ongoing notification with id 273. onDestroy sets
 * status 3 and unregisters from EventBus.
 */
package com.telrevio.healthy.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.SystemClock;
import androidx.core.app.NotificationCompat;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.LoadingActivity;
import com.telrevio.healthy.gps_4.eventbus.DeviceStatus;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UploadLog;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.service.UploadLogService;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TimeService extends Service {
    public static final String TAG = TimeService.class.getName();
    /**
     * 900 * 1000 = 900,000 ms, that is 15 minutes between passes of status 2.
     */
    public static final int SLEEP_TIME = 900 * 1000; // 后台检测间隔（15分钟）
    private long mLastTime;
    private int mCount;

    /**
     * Lock and condition serve only to park the worker while status is 1 and to wake it from
     * modifiThreadStatus.
     */
    private Lock mLock = new ReentrantLock();
    private Condition mCondition;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before workThread starts, since the thread awaits on it in its first pass.
        mCondition = mLock.newCondition();
        // Registering lets the two onEventMainThread methods receive posted CurrData_0x29 and
        // DeviceStatus events on the main thread.
        EventBus.getDefault().register(this);
        workThread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    KLog.i("===========================================");
                    if (status == 1) {
                        mLock.lock();
                        try {
                            // Status is checked again under the lock: if it changed after the
                            // outer check, await is skipped; if it changes later, the signaller
                            // must wait for the lock, which await releases, so the signal cannot
                            // be lost. An interrupt is printed and the loop goes on.
                            if (status == 1) mCondition.await();

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            mLock.unlock();
                        }

                    } else if (status == 2) {
                        judgeUploadLog();
                        LogUtil.file("notification State: "+Util.ensureCollectorRunning());
                        //刷新通知栏步数，15分钟后发送广播
                        String step = UserConfig.getInstance().getDailyStep();
                        String calorie = UserConfig.getInstance().getDailycalory();
                        // Called directly rather than posted, so this notification update runs on
                        // the worker thread.
                        onEventMainThread(new CurrData_0x29(step, calorie));
                        // A status change during this sleep is only noticed after it ends, since
                        // no signal reaches a sleeping thread.
                        SystemClock.sleep(SLEEP_TIME);
                        LogUtil.file("后台15分钟检测" + new DateUtil().getYyyyMMdd_HHmmssDate());
                        synchronized (TimeService.this) {
                            // Broadcast only if status is still 2 after the sleep, so switching
                            // status meanwhile suppresses it.
                            if (status == 2) {
                                Intent intent = new Intent("com.kunket.healthy.version_v3.ACTION_TIME_SERVICE");
                                sendBroadcast(intent);
                            }
                        }
                    } else if (status == 3) {
                        // Reached after onDestroy sets status 3; run() returns and the thread
                        // ends.
                        break;
                    } else if (status == 4) {
                        // 30 * 1000 = 30,000 ms between broadcasts in status 4, with the same
                        // recheck before sending.
                        SystemClock.sleep(30 * 1000);
                        LogUtil.i("后台30秒检测" + new DateUtil().getYyyyMMdd_HHmmssDate());
                        synchronized (TimeService.this) {
                            if (status == 4) {
                                Intent intent = new Intent("com.kunket.healthy.version_v3.ACTION_TIME_SERVICE");
                                sendBroadcast(intent);
                            }
                        }
                    }

                }
            }
        };
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Worker starts parked until a DeviceStatus event sets another status.
        status = 1;
        workThread.start();
    }

    /**
     * Starts UploadLogService when UploadLog reports an upload is needed; any exception from
     * startService is swallowed.
     */
    private void judgeUploadLog() {
        LogUtil.d_no("judgeUploadLog");
        if (UploadLog.getInstance().isNeedUpload()) {
            LogUtil.d_no("需要上传日志");
            try {
                Intent eintent = new Intent(this, UploadLogService.class);
                startService(eintent);
            } catch (Exception e) {

            }

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    public Notification notification;
    NotificationManager nm;

    /**
     * With the show flag set, posts notification 273 with the step count unless steps or calories
     * are null or the "gps_status" preference is true; with the flag cleared, cancels notification
     * 273.
     */
    public void onEventMainThread(CurrData_0x29 event) {
        KLog.i("onEventMainThread(CurrData_0x29 event)" + JsonUtil.toJson(event));
        PendingIntent pendingintent;
        if (V3_userConfig.getInstance(this).isShow_flag()) {
            try {
                if (event.getSportSteps() == null || event.getSportCalories() == null) {
                    return;
                }
                if (V3_userConfig.getInstance(this).isShow_flag()){
                    boolean gps_status = PrefUtil.getBoolean(this, "gps_status");
                    if (gps_status){
                        KLog.e("GPS 正在运行");
                        return;
                    }
                }
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
                // Tapping the notification opens LoadingActivity; request code and flags are both
                // 0.
                pendingintent = PendingIntent.getActivity(this, 0, new Intent(this,
                        LoadingActivity.class), 0);
                String title = event.getSportSteps() + "步(点击同步数据)";
                String contentText;
                // Util.ensureCollectorRunning picks the text: 4 gives the no-permission text, 2
                // gives "tap to sync" and drops the suffix, e.g. steps "1200" gives title "1200步";
                // any other value gives the push-service error text.
                if (Util.ensureCollectorRunning()==4){//通知权限未开启的状态
                    contentText = "没有开启消息通知权限";
                }else if (Util.ensureCollectorRunning()==2){
                    contentText = "点击同步数据";
                    title = event.getSportSteps() + "步";
                }else{
                    contentText ="消息推送服务异常,无法消息推送";
                }

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_notification);
                mBuilder.setSmallIcon(R.drawable.icon_pelmenex)
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setContentIntent(pendingintent)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setLargeIcon(bitmap)
                        .setOngoing(true);

                notification = mBuilder.build();
                // FLAG_NO_CLEAR together with setOngoing keeps the notification from being cleared
                // by the user.
                notification.flags |= Notification.FLAG_NO_CLEAR;
                //使用notify() 方法来显示Notification对象
                nm.notify(273, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NotificationManager manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manger.cancel(273);
        }
    }

    private Thread workThread;

    /**
     * DeviceStatus events are the only shown source of status changes other than onDestroy.
     */
    public void onEventMainThread(DeviceStatus deviceStatus) {
        KLog.i("KKK", deviceStatus.status);
        modifiThreadStatus(deviceStatus.status);

    }

    /**
     * Volatile so the worker sees values written on the main thread without taking the lock.
     */
    private volatile int status = 1;

    /**
     * Status is written first, then the condition is signalled under the lock; status 1 sends no
     * signal so a parked worker stays parked.
     */
    private void modifiThreadStatus(int status) {
        this.status = status;
        if (status != 1) {
            mLock.lock();
            try {
                mCondition.signal();
            } finally {
                mLock.unlock();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Status 3 wakes a parked worker so it exits; a sleeping worker exits after its sleep,
        // skipping the broadcast since status is no longer 2 or 4.
        modifiThreadStatus(3);
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
