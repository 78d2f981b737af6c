// Missing my_module widget SAutoBgButton, written for the layouts and bindings that declare it: a plain Button.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the change-password page.
 */
public class SAutoBgButton extends Button {

    public SAutoBgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
