package com.telrevio.healthy.dialog;

import android.app.Activity;

import com.telrevio.healthy.activity.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * 固件升级服务 of the dialog platform: the update screen starts it with the same extras as DfuService
 * (device address, name, file path) and listens to the same progress / error broadcasts.
 * Tapping its notification opens NotificationActivity.
 */
public class NewDfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
