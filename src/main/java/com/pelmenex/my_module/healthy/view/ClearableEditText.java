// Missing my_module healthy view ClearableEditText, written for the layouts and bindings that declare it: a plain EditText.
package com.pelmenex.my_module.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the BBS register page.
 */
public class ClearableEditText extends EditText {

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
