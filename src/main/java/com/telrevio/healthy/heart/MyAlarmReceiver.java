package com.telrevio.healthy.heart;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Stands in for the missing heart.MyAlarmReceiver, written from HeartService: the alarm's receiver, which
 * starts HeartService holding a wake lock; HeartService releases it through completeWakefulIntent when done.
 */
public class MyAlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, new Intent(context, HeartService.class));
    }
}
