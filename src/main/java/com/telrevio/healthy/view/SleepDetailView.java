/*
 * Shows one sleep segment as three texts, its type, start time and end time, which callers fill
 * through the setters after construction.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class SleepDetailView extends LinearLayout {

    private TextView sleepType,sleepStart,sleepEnd;

    public SleepDetailView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout. The one-argument constructor delegates to it.
     */
    public SleepDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached directly to this view, so the three TextViews are found among its
        // own children.
        LayoutInflater.from(context).inflate(R.layout.view_sleep_detail, this);
        sleepType = (TextView) findViewById(R.id.sleep_type);
        sleepStart = (TextView) findViewById(R.id.sleep_type_startTime);
        sleepEnd = (TextView) findViewById(R.id.sleep_type_endTime);
    }

    public void setSleepType(String text){
        // Text is shown as given; any time formatting is left to the caller.
        sleepType.setText(text);
    }

    public void setSleepStart(String text){
        sleepStart.setText(text);
    }

    public void setSleepEnd(String text){
        sleepEnd.setText(text);
    }
}
