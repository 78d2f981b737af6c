package com.pelmenex.device_module.device_firmware_upgrade.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Progress of a firmware upgrade. A plain ProgressBar, with no behaviour of its own.
 */
public class ProgressBar extends android.widget.ProgressBar {

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
