package com.pelmenex.device_module.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder of the tags of the heart guidance page. A plain LinearLayout, with no behaviour of its
 * own.
 */
public class TagFlowLayout extends LinearLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
