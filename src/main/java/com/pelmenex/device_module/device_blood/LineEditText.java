package com.pelmenex.device_module.device_blood;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input line of the blood pressure calibration pages. A plain EditText, with no behaviour of its
 * own.
 */
public class LineEditText extends EditText {

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
