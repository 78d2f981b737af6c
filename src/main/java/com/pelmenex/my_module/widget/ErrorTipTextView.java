package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Error tip shown under a form. A plain TextView, with no behaviour of its own.
 */
public class ErrorTipTextView extends TextView {

    public ErrorTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
