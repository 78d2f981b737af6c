/*
 * On every broadcast it receives, it starts HeartService while holding a wake lock, so the device
 * stays awake until the service completes the wakeful intent.
 */
package com.telrevio.healthy.heart;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class MyAlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, new Intent(context, HeartService.class));
    }
}
