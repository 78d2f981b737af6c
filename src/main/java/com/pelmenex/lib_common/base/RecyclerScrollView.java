/*
 * A ScrollView that claims a touch gesture from its children once the finger has moved vertically
 * farther than the platform touch slop. Every constructor reads that slop from ViewConfiguration
 * before any event can arrive. onInterceptTouchEvent then records the screen Y on press and
 * compares each later move against it.
 */
package com.pelmenex.lib_common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {
    private int slop;
    private int downY;

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);

    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw (screen) Y is used, so the anchor stays valid while this view scrolls its
                // own content.
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction does not matter. With a slop of 8, moving from raw Y 100 to 109 gives
                // 9 and is intercepted. Moving to 108 gives 8 and falls through to ScrollView's
                // own handling.
                if (Math.abs((int) ev.getRawY() - downY) > slop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    private void setSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        slop = configuration.getScaledTouchSlop();
    }
}
