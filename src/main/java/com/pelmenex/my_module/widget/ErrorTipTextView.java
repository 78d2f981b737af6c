// Missing my_module widget ErrorTipTextView, written for the layouts and bindings that declare it: a plain TextView.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Error tip shown under a form.
 */
public class ErrorTipTextView extends TextView {

    public ErrorTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
