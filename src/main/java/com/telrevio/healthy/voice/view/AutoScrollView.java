/*
 * Gates every touch on one flag: while scrolled is false the view neither intercepts nor consumes
 * touches, so events pass on as if it were a plain container.
 */
package com.telrevio.healthy.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 语音页标题的滚动区：文字超过一行时才允许滚动（setScrolled(true)），并滚到最后一行
 */
public class AutoScrollView extends ScrollView {

    private boolean scrolled;

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
        if (scrolled) {
            // Posted so the scroll runs after the pending layout, when the new content's height is
            // known.
            post(new Runnable() {
                @Override
                public void run() {
                    fullScroll(FOCUS_DOWN);
                }
            });
        } else {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so with scrolled false the superclass never sees the event and builds up
        // no drag state.
        return scrolled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrolled && super.onTouchEvent(ev);
    }
}
