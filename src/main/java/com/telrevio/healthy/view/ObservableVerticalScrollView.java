/*
 * ScrollView that reports when vertical scrolling has come to rest. startScrollerTask records the
 * current offset and schedules a runnable that checks the offset again every newCheck
 * milliseconds. While the offset is still changing, the runnable stores the new offset and reposts
 * itself. Once two checks agree, it passes the final offset to the listener.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableVerticalScrollView extends ScrollView {

    public interface OnVerticalScrollStopListner {
        void onVerticalScrollChange(int newScrollPosition);
    }

    private int intitPosition;
    /**
     * Polling interval in milliseconds between position checks.
     */
    private int newCheck = 100;
    private OnVerticalScrollStopListner onVerticalScrollstopListner;
    private Runnable scrollerTask;

    public ObservableVerticalScrollView(Context context) {
        super(context);
    }

    public ObservableVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollerTask = new Runnable() {

            @Override
            public void run() {

                int newPosition = getScrollY();
                // Example: the task starts at offset 0 and sees 240 after 100 ms, so it polls
                // again. The next check also sees 240, the difference is 0, and the listener
                // receives 240. With no listener set, nothing happens and polling stops.
                if (intitPosition - newPosition == 0) {// has stopped

                    if (onVerticalScrollstopListner != null) {
                        onVerticalScrollstopListner.onVerticalScrollChange(getScrollY());
                    }
                } else {
                    intitPosition = getScrollY();
                    ObservableVerticalScrollView.this.postDelayed(scrollerTask, newCheck);
                }
            }
        };
    }

    public ObservableVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnVerticalScrollStopListner(OnVerticalScrollStopListner listner) {
        this.onVerticalScrollstopListner = listner;
    }

    public void startScrollerTask() {
        intitPosition = getScrollY();
        ObservableVerticalScrollView.this.postDelayed(scrollerTask, newCheck);
    }
}
