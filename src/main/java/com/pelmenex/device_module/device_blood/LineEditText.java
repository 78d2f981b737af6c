// Missing device_module view LineEditText, written for the layouts that declare it: a plain EditText.
package com.pelmenex.device_module.device_blood;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input line of the blood pressure calibration pages.
 */
public class LineEditText extends EditText {

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
