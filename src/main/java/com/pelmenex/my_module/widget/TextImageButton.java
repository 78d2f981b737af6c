// Missing my_module widget TextImageButton, written for the layouts and bindings that declare it: a plain LinearLayout.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Button with text and image.
 */
public class TextImageButton extends LinearLayout {

    public TextImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
