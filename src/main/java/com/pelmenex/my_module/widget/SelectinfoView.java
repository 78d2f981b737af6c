// Missing my_module widget SelectinfoView, written for the layouts and bindings that declare it: a plain LinearLayout.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Selectable info row of the setting pages.
 */
public class SelectinfoView extends LinearLayout {

    public SelectinfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
