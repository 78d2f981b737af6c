/*
 * A row layout that places its children side by side and reveals those after the first by
 * scrolling itself horizontally. onMeasure sizes the first child to the full width and adds the
 * widths of the rest into menuWidth. The touch methods turn horizontal drags into a scroll offset
 * clamped between 0 (closed) and menuWidth (open). The down-event state recorded in
 * onInterceptTouchEvent (downX, downY, downScroll) is reused by onTouchEvent for the same gesture.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row that slides left to show its menu: the first child fills the row, the others (the
 * menu buttons) sit past its right edge. A drag opens the menu when pulled over half its width;
 * with swipe disabled the row stays closed.
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean swipeEnable = true;
    /**
     * The sum of the menu children's measured widths, which is also the largest scroll offset.
     */
    private int menuWidth;
    private float downX, downY;
    private int downScroll;
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            scrollTo(0, 0);
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            // The height is left unspecified so the first child picks its own; that height becomes
            // the row's height.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (i == 0) {
                height = child.getMeasuredHeight();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // A second pass gives each menu child its measured width and forces it to the row height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed left to right from 0, so the menu children start at the row's
            // right edge and appear only as scrollX grows.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downScroll = getScrollX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // From this point the parent may not take the gesture away.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        // The offset is the scroll at touch-down plus the finger's leftward travel, clamped to
        // 0..menuWidth. For example, with menuWidth 200, a 120 px leftward drag from closed gives
        // 120.
        int x = (int) Math.max(0, Math.min(menuWidth, downScroll + downX - ev.getX()));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(x, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open if the offset is past half the menu width, otherwise closed: 120 >
                // 100 opens to 200, while 80 closes to 0.
                scrollTo(x > menuWidth / 2 ? menuWidth : 0, 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
