/*
 * Coordinates a pull-to-refresh layout with an AppBarLayout so refresh can start only while the
 * app bar is fully expanded and no refresh is running. The app bar listener keeps isOpen current.
 * onInterceptTouchEvent enables or disables refresh on touch down, disables it on upward moves
 * while collapsed, and intercepts downward pulls past the touch slop. Both layouts must be set
 * through their setters; until then touches get the default handling.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.socks.library.KLog;

public class DCoordinatorLayout extends CoordinatorLayout {

    private RecyclerRefreshLayout swipeRefreshLayout;
    private boolean isRefreshing;
    private AppBarLayout appBarLayout;
    /**
     * isOpen is true only when the app bar's offset is 0, that is, fully expanded.
     */
    private boolean isOpen = false;
    private int oldY;
    private int size;
    private int mTouchSlop;

    public DCoordinatorLayout(Context context) {
        super(context);

    }

    public DCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwipeRefreshLayout(RecyclerRefreshLayout layout) {
        swipeRefreshLayout = layout;
        // mTouchSlop stays 0 until a refresh layout is set.
        mTouchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    isOpen = true;
                } else {
                    isOpen = false;
                }
            }
        });
    }

    /**
     * While a drag is flagged, refresh is disabled and the final interception check never returns
     * true.
     */
    public void setISDownDrag(boolean isDownDrag) {
        this.drag = isDownDrag;
        swipeRefreshLayout.setEnabled(!isDownDrag);

        KLog.e("禁止刷新 开始拖拽");
    }

    public void setRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    private boolean drag;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeRefreshLayout != null && appBarLayout != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int y = (int) ev.getY();
                    // size is the vertical change since the last event. A positive value means the
                    // finger moved down.
                    size = y - oldY;
                    if (!isOpen && size < 0 && swipeRefreshLayout.isEnabled()) {
                        //禁止刷新
                        KLog.e("向上");
                        swipeRefreshLayout.setEnabled(false);
                    } else if (size > mTouchSlop && swipeRefreshLayout.isEnabled()) {
                        //允许刷新
                        swipeRefreshLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    oldY = y;

                    break;

                case MotionEvent.ACTION_DOWN:
                    oldY = (int) ev.getY();
                    if (isOpen && !isRefreshing) {
                        //允许刷新
                        swipeRefreshLayout.setEnabled(true);
                        break;
                    }
                    // A touch down while the bar is collapsed, or while refreshing, disables
                    // refresh for this gesture.
                    swipeRefreshLayout.setEnabled(false);
                    break;
            }
        } else {
            return super.onInterceptTouchEvent(ev);
        }
        // Interception needs all of these: no refresh running, no drag flagged, the bar expanded,
        // a downward move past the slop and refresh disabled. When it happens, this layout takes
        // the gesture itself.
        if (!isRefreshing && !drag && isOpen && size > mTouchSlop && !swipeRefreshLayout.isEnabled()) {
            //拦截滑出来的事件
            KLog.e("拦截");
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }


}
