// Missing device_module view UpdateTextView, written for the layouts that declare it: a plain TextView.
package com.pelmenex.device_module.device_firmware_upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of the firmware upgrade state.
 */
public class UpdateTextView extends TextView {

    public UpdateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
