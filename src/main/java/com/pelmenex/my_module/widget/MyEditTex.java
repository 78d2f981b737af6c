// Missing my_module widget MyEditTex, written for the layouts and bindings that declare it: a plain EditText.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the register and password pages.
 */
public class MyEditTex extends EditText {

    public MyEditTex(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
