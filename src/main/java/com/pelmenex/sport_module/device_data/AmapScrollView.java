package com.pelmenex.sport_module.device_data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the sport map pages (run and swim analysis), below the map.
 */
public class AmapScrollView extends ScrollView {
    public AmapScrollView(Context context) {
        super(context);
    }

    public AmapScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
