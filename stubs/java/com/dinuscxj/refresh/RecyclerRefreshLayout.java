// Stand-in for RecyclerRefreshLayout (com.dinuscxj.refresh, not served): pull-to-refresh around one scrolling child.
// Dragging down while the child is at its top moves it by the converted distance and uncovers the refresh view above
// it; releasing past the refresh view's height starts refreshing and calls the listener; setRefreshing(false) closes it.
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class RecyclerRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private View target, refreshView;
    /**
     * The library's default converter is a material-style curve, not this straight half of the
     * drag distance.
     */
    private IDragDistanceConverter converter = new IDragDistanceConverter() {
        @Override
        public float convert(float scrollDistance, float refreshDistance) {
            return scrollDistance / 2f;
        }
    };
    private OnRefreshListener listener;
    private boolean refreshing, dragging;
    private float downY;
    private int offset;
    private final int touchSlop;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDragDistanceConverter(IDragDistanceConverter converter) {
        this.converter = converter;
    }

    public void setRefreshView(View view, LayoutParams params) {
        if (refreshView != null) removeView(refreshView);
        refreshView = view;
        addView(view, params);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The offset jumps here at once. The library instead animates the content to and from its
        // refreshing position.
        offset = refreshing ? refreshDistance() : 0;
        requestLayout();
    }

    private int refreshDistance() {
        int h = refreshView == null ? 0 : refreshView.getMeasuredHeight();
        return h > 0 ? h : (int) (64 * getResources().getDisplayMetrics().density);
    }

    private View target() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != refreshView) target = getChildAt(i);
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target() != null) {
            target.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        if (refreshView != null) measureChild(refreshView, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (target() != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
        }
        if (refreshView != null) {
            int rl = (getWidth() - refreshView.getMeasuredWidth()) / 2;
            refreshView.layout(rl, top + offset - refreshView.getMeasuredHeight(), rl + refreshView.getMeasuredWidth(), top + offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || target() == null || target.canScrollVertically(-1)) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, (int) converter.convert(ev.getY() - downY, refreshDistance()));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= refreshDistance() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh();
                } else {
                    setRefreshing(false);
                }
                return true;
            default:
                return false;
        }
    }
}
