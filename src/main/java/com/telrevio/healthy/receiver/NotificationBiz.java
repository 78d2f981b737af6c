package com.telrevio.healthy.receiver;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.telrevio.healthy.SQLiteTable.TB_PUSH_SOFT;
import com.telrevio.healthy.activity.PackageAllpushActivity;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_pushsoft_biz;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

/**
 * 消息提醒：把推送或通知的文字发到手环上显示（字库消息，类型 0x02 为消息、0x01 为来电），以及屏幕状态的判断
 * （推送只在手机屏幕关闭或锁屏时转发到手环）
 */
public class NotificationBiz {

    private static final String TAG = "NotificationBiz";

    /** Type given to a notification whose app the user has not chosen for band alerts: it is not stored. */
    public static final int TYPE_NONE = 10;

    private static NotificationBiz instance;
    private final Context context;
    private SendListener listener;

    /** Told the type of each new notification (NotificationMonitor then stores it). */
    public interface SendListener {
        void send2DeviceListener(int type);
    }

    private NotificationBiz(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationBiz getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationBiz(context);
        }
        return instance;
    }

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    /** Tells the listener the type of the newest of the active notifications: 2 message, 10 for an app not chosen. */
    public void updateCurrentNotifications(StatusBarNotification[] active) {
        if (listener == null || active == null || active.length == 0) {
            return;
        }
        StatusBarNotification newest = active[0];
        for (StatusBarNotification sbn : active) {
            if (sbn.getPostTime() > newest.getPostTime()) {
                newest = sbn;
            }
        }
        listener.send2DeviceListener(isChosen(newest.getPackageName()) ? 0x02 : TYPE_NONE);
    }

    /**
     * The apps the message screen switched on (QQ, WeChat, Weibo, DingTalk, the SMS app while SMS alerts are on, the
     * other apps ticked in PackageAllpushActivity).
     */
    private boolean isChosen(String packageName) {
        UserConfig config = UserConfig.getInstance(context);
        return packageName.equals(config.getQqPackageName()) || packageName.equals(config.getWeiChatPackageName())
                || packageName.equals(config.getWeiBoPackageName()) || packageName.equals(config.getDingTalkPackageName())
                || MelsaviaApplication.smsAlert && packageName.equals(config.getApkPackage())
                || PackageAllpushActivity.isPushed(context, packageName);
    }

    /**
     * Keeps a notification (app, id, MD5 of its text) and sends its text to the band, unless the same one came
     * within the hour or the screen setting holds it back (alerts only while the screen is off or locked).
     */
    public void storeNotification(StatusBarNotification sbn) {
        CharSequence ticker = sbn.getNotification().tickerText;
        String uid = "" + UserConfig.getInstance(context).getNewUID();
        if (ticker == null || new V3_sport_pushsoft_biz().queryMessagePush(sbn.getId(), uid, ticker.toString(), sbn.getPackageName(), sbn.getPostTime()) == 1
                || UserConfig.getInstance(context).isScreenOn() && isScreenOn() && !isScreenLock()) {
            return;
        }
        TB_PUSH_SOFT soft = new TB_PUSH_SOFT();
        soft.setMessage(Util.encodeByMD5(ticker.toString()));
        soft.set(uid, sbn.getPackageName(), sbn.getId(), sbn.getPostTime());
        soft.save();
        addMsg(0x02, ticker.toString(), System.currentTimeMillis() + 3 * 60 * 60 * 1000L, false);
    }

    /**
     * Sends msg to the band as an alert of the given type while it is connected and the message is not past its
     * time (milliseconds; pushes pass now plus three hours). The last argument (false at every caller) is not
     * read. Returns whether the message went out.
     */
    public static boolean addMsg(int type, String msg, long time, boolean flag) {
        if (msg == null || time < System.currentTimeMillis() || !BluetoothUtil.isConnected()) {
            LogUtil.d(TAG, "消息未发送到手环: " + msg);
            return false;
        }
        Context context = MelsaviaApplication.getContext();
        WristBandDevice.getInstance(context).writeWristBandFontLibrary(context, type, msg);
        return true;
    }

    public static boolean isScreenOn() {
        PowerManager pm = (PowerManager) MelsaviaApplication.getContext().getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }

    public static boolean isScreenLock() {
        KeyguardManager km = (KeyguardManager) MelsaviaApplication.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
