package com.telrevio.healthy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.moldel.DateUtil;

import java.util.Calendar;

import de.greenrobot.event.EventBus;

/**
 * The home page's clock (registered by HomePagePresnter for ACTION_TIME_TICK, once a minute): when the day
 * changes it asks the home page to reload everything for the new day.
 */
public class TimeReceiver extends BroadcastReceiver {
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            return;
        }
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (today != day) {
            day = today;
            EventBus.getDefault().post(new HomeMoveUpdateHealthyScore(HomeMoveUpdateHealthyScore.UPDATEALL, new DateUtil()));
        }
    }
}
