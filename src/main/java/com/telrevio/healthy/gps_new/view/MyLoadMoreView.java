/*
 * A LinearLayout subtype with no added behavior; its constructors only pass their arguments to
 * LinearLayout for creation in code or from layout XML.
 */
package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLoadMoreView extends LinearLayout{
    public MyLoadMoreView(Context context) {
        super(context);
    }

    public MyLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
