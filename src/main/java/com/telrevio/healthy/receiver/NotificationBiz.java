package com.telrevio.healthy.receiver;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;

/**
 * 消息提醒：把推送或通知的文字发到手环上显示（字库消息，类型 0x02 为消息、0x01 为来电），以及屏幕状态的判断
 * （推送只在手机屏幕关闭或锁屏时转发到手环）
 */
public class NotificationBiz {

    private static final String TAG = "NotificationBiz";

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
