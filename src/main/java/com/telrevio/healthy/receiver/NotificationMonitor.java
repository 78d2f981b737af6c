/*
 * Relays posted status-bar notifications to the NotificationBiz singleton and keeps the band link
 * alive while the notification listener runs. In onCreate the service registers itself as the
 * singleton's send listener, and onDestroy clears it again. Each posted notification is saved in
 * the sbn field, and the full active list is then handed to updateCurrentNotifications. When
 * NotificationBiz calls send2DeviceListener, it acts on whichever notification was saved most
 * recently. Both startup and teardown post a CurrData_0x29 event built from the daily step and
 * calorie values in UserConfig.
 */
package com.telrevio.healthy.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;

import de.greenrobot.event.EventBus;

public class NotificationMonitor extends NotificationListenerService implements NotificationBiz.SendListener{
    /**
     * Set in onCreate and used as the context for every NotificationBiz.getInstance call; it is
     * null until onCreate has run.
     */
    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.file("onCreate");

        mContext = this;
        // Registering here lets NotificationBiz call back into send2DeviceListener; onDestroy
        // undoes this.
        NotificationBiz.getInstance(mContext).setListener(this);


        // If a band is already linked, a heart packet with argument 0 goes out as soon as the
        // listener starts.
        if (BluetoothUtil.isConnected()){
            BluetoothUtil.postHeartData(0);
        }
        String step = UserConfig.getInstance().getDailyStep();
        String calorie = UserConfig.getInstance().getDailycalory();
        EventBus.getDefault().post( new CurrData_0x29(step,calorie));
    }

    @Override
    public void onDestroy() {
        LogUtil.file("onDestroy");
        // The listener is cleared before the service is torn down, so the singleton no longer
        // holds or calls a destroyed service.
        NotificationBiz.getInstance(mContext).setListener(null);
        super.onDestroy();
        String step = UserConfig.getInstance().getDailyStep();
        String calorie = UserConfig.getInstance().getDailycalory();
        EventBus.getDefault().post(new CurrData_0x29(step,calorie));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            LogUtil.i("此处打印所有消息入口：","ID :" + sbn.getId() + "\t" + sbn.getNotification().tickerText + "\t" + sbn.getPackageName()
                            + "\t postTime : " + sbn.getPostTime() + "\t when :" + sbn.getNotification().when
                            + "\t isOngoing :" + sbn.isOngoing());

            // Kept in the field because send2DeviceListener has no notification argument and reads
            // this one instead.
            this.sbn=sbn;

            // A notification with id 563027 works as a keep-alive. It reconnects only when no band
            // is connected and both the saved device name and address are non-empty; when
            // disconnected with either one empty, nothing happens.
            if (sbn.getId() == 563027){
                LogUtil.file("收到自己的通知");
                if (!BluetoothUtil.isConnected() && !TextUtils.isEmpty(UserConfig.getInstance().getDerviceName()) && !TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress())){
                    BluetoothUtil.connect();
                }else if (BluetoothUtil.isConnected()){
                    LogUtil.file("收到自己的通知 发送心跳包");
                    BluetoothUtil.postHeartData(0);
                }
            }

            //需要实时监控是否有通知栏消息
            NotificationBiz.getInstance(mContext).updateCurrentNotifications(getActiveNotifications());

        } catch (Exception e) {
            e.printStackTrace();
            // If anything above throws, the notification is stored directly, so it is not dropped.
            NotificationBiz.getInstance(mContext).storeNotification(sbn);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("消息服务 onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Null until the first notification is posted; it is overwritten on each post.
     */
    StatusBarNotification sbn;

    /**
     * 通知存进集合回调
     * @param type 通知类型
     */
    @Override
    public void send2DeviceListener(int type) {
        // Type 10 is ignored; any other type stores the notification saved by the last
        // onNotificationPosted call.
        if (type != 10) {

            LogUtil.d("id = " + sbn.getId() + " package" + sbn.getPackageName() + " type : " + type + " isOngoing" + sbn.isOngoing() + "  tickerText : " + sbn.getNotification().tickerText);

            NotificationBiz.getInstance(mContext).storeNotification(sbn);
        }
    }
}
