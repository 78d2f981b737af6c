package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the register and password pages. A plain EditText, with no behaviour of its own.
 */
public class MyEditTex extends EditText {

    public MyEditTex(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
