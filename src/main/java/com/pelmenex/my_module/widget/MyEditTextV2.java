package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the V2 account pages (email, password, nickname).
 */
public class MyEditTextV2 extends EditText {

    public MyEditTextV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text as typed, untrimmed (passwords keep their spaces). */
    public String getInputText() {
        return getText().toString();
    }
}
