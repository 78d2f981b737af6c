package com.pelmenex.my_module.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * One step line of the V2 background-permission guide: tapped, it opens the setting; it shows
 * whether the setting is on (selected, green) or off (grey).
 */
public class AppBackgroundTextViewV2 extends TextView {

    public AppBackgroundTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSettingClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setState(boolean on) {
        setSelected(on);
        setTextColor(on ? Color.rgb(0x2E, 0x9E, 0x4F) : Color.GRAY);
    }
}
