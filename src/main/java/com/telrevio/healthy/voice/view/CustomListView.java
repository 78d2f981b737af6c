/*
 * Records the y position where a touch goes down and, on release, checks how far the finger
 * travelled downward. A long enough drag fires the listener while the first row is showing. Every
 * event is still passed to ListView, so ordinary scrolling and clicks work as before.
 */
package com.telrevio.healthy.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled down from its top: the listener runs once per pull until
 * onRefreshComplete.
 */
public class CustomListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    /**
     * Blocks later pulls until the owner calls onRefreshComplete; without that call no second
     * refresh fires.
     */
    private boolean refreshing;
    private float downY;

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing && refreshListener != null
                && getFirstVisiblePosition() == 0 && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            // Reached only on a release after a downward drag of more than 60 dp with row 0
            // visible: at density 2.0 that means over 120 px. The flag is set before the listener
            // runs, so a release handled inside it cannot fire a second refresh.
            refreshing = true;
            refreshListener.onRefresh();
        }
        // The event always reaches ListView too, so scrolling and item clicks keep working during
        // a pull.
        return super.onTouchEvent(ev);
    }
}
