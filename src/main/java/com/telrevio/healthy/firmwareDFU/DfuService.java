/*
 * Firmware update service built on the DFU library's base service. Tapping its notification opens
 * NotificationActivity.
 */
package com.telrevio.healthy.firmwareDFU;

import android.app.Activity;

import com.telrevio.healthy.activity.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
