package com.pelmenex.device_module.device_alarm_schedule.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * The device pages' count picker from min to max: the app's count picker, which closes itself
 * once a choice is confirmed.
 */
public class ShakeNumDialog extends com.telrevio.healthy.widgets.dialog.ShakeNumDialog {

    public ShakeNumDialog(Context context, int min, int max) {
        super(context, min, max);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        dismiss();
    }
}
