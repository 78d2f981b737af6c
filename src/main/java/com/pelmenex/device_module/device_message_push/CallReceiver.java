package com.pelmenex.device_module.device_message_push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.telrevio.healthy.moldel.UserConfig;

/**
 * Tells the band of an incoming call: when the phone rings and call alerts are on (the message
 * alerts page), the caller's number is shown on the band as a call alert (font-library message
 * type 0x01).
 */
public class CallReceiver extends BroadcastReceiver {
    private static final int ALERT_CALL = 0x01;
    private final Context context;

    public CallReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && !TextUtils.isEmpty(number)
                && UserConfig.getInstance(context).isPhoneNotification()) {
            WristBandDevice.getInstance(context).writeWristBandFontLibrary(context, ALERT_CALL, number);
        }
    }
}
