package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Selectable info row of the setting pages. A plain LinearLayout, with no behaviour of its own.
 */
public class SelectinfoView extends LinearLayout {

    public SelectinfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
