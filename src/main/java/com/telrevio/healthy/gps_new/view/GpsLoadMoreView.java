package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The "load more" footer view of the GPS list.
 */
public class GpsLoadMoreView extends LinearLayout {
    public GpsLoadMoreView(Context context) {
        super(context);
    }

    public GpsLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
