package com.pelmenex.device_module.device_firmware_upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of the firmware upgrade state. A plain TextView, with no behaviour of its own.
 */
public class UpdateTextView extends TextView {

    public UpdateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
