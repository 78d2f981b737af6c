package com.telrevio.healthy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrevio.healthy.util.LogUtil;

/**
 * Home 键监听: the home screen registers it for ACTION_CLOSE_SYSTEM_DIALOGS and logs when the user
 * leaves the app with the home or the recent-apps key.
 */
public class HomeReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            LogUtil.i("HomeReceiver reason: " + intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY));
        }
    }
}
