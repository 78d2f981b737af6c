package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Button with text and image. A plain LinearLayout, with no behaviour of its own.
 */
public class TextImageButton extends LinearLayout {

    public TextImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
