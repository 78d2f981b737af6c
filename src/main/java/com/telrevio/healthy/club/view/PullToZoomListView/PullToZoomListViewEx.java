/*
 * Wraps a ListView whose first header is a frame holding a centre-cropped picture. While the list
 * sits at its top, a downward drag stretches that frame by half the finger's travel; on release or
 * cancel the frame snaps back to the size set in setHeaderViewSize. Zooming works only after a
 * positive header height has been set and while the header has not been removed. Scroll state
 * changes are watched so that the listener is told once the list comes to rest with its last row
 * showing.
 */
package com.telrevio.healthy.club.view.PullToZoomListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The club page's list with a picture header (the club logo's blurred background) that grows while the list is
 * pulled down at its top and springs back on release. It tells when the list is scrolled to its bottom
 * (OnScrollBootomListener), where the page loads more posts.
 */
public class PullToZoomListViewEx extends LinearLayout implements IPullToZoom<ListView>, AbsListView.OnScrollListener {

    public interface OnScrollBootomListener {
        void onScrollBootom();
    }

    private final ListView listView;
    private final FrameLayout headerContainer;
    private final ImageView zoomView;
    /**
     * Resting height of the header; it stays 0, and zooming stays off, until setHeaderViewSize is
     * called.
     */
    private int headerHeight;
    private boolean hideHeader;
    private boolean zooming;
    /**
     * -1 means no previous touch position, so a first move event only records its Y and does not
     * resize the header.
     */
    private float lastY = -1;
    private OnScrollBootomListener onScrollBootomListener;

    public PullToZoomListViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        listView.setId(View.generateViewId());
        headerContainer = new FrameLayout(context);
        zoomView = new ImageView(context);
        zoomView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headerContainer.addView(zoomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The header is added here in the constructor, so it is always in place before any adapter
        // is set.
        listView.addHeaderView(headerContainer);
        listView.setOnScrollListener(this);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderViewSize(int width, int height) {
        headerHeight = height;
        // AbsListView layout params are used because the frame is a list header, not a child of
        // this layout.
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(width, height));
    }

    public void setZoomViewImageBg(Bitmap bitmap) {
        zoomView.setImageBitmap(bitmap);
    }

    public void addFooterView(View view, boolean isSelectable) {
        listView.addFooterView(view, null, isSelectable);
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /** Hides the picture header; the list starts with its first row. */
    public void removeHeaderView() {
        hideHeader = true;
        // Sets the flag first, so isPullToZoomEnabled turns false and touch handling stops
        // resizing the header.
        listView.removeHeaderView(headerContainer);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnScrollBootomListener(OnScrollBootomListener listener) {
        onScrollBootomListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and any footers. The listener fires only on the idle state,
        // so a fling notifies once when it stops, not on every scroll frame.
        if (scrollState == SCROLL_STATE_IDLE && onScrollBootomListener != null
                && view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
            onScrollBootomListener.onScrollBootom();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isPullToZoomEnabled()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // At the top means the first adapter position is showing and its row is not
                    // scrolled up past the list's edge; an empty list also counts as at the top.
                    boolean atTop = listView.getFirstVisiblePosition() == 0
                            && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0);
                    // A zoom starts only on a downward move. Once zooming, upward moves are taken
                    // too, so the header can shrink back before it is released.
                    if (lastY >= 0 && atTop && (zooming || ev.getY() > lastY)) {
                        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
                        // Grows by half the finger's travel and never drops below the resting
                        // height. For example, with a resting height of 300, a 40 px drag down
                        // gives 320; a later 100 px move up gives max(300, 270) = 300, which ends
                        // the zoom.
                        lp.height = Math.max(headerHeight, lp.height + (int) ((ev.getY() - lastY) / 2));
                        headerContainer.setLayoutParams(lp);
                        zooming = lp.height > headerHeight;
                    }
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (zooming) {
                        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
                        lp.height = headerHeight;
                        headerContainer.setLayoutParams(lp);
                        zooming = false;
                    }
                    break;
                default:
                    // Down and any other action record the start Y that the next move measures
                    // from.
                    lastY = ev.getY();
                    break;
            }
        }
        // The event always goes on to the list as well, so it scrolls normally while the header
        // zooms.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return !hideHeader && headerHeight > 0;
    }

    @Override
    public View getHeaderView() {
        return headerContainer;
    }

    @Override
    public boolean isParallax() {
        return false;
    }

    @Override
    public boolean isHideHeader() {
        return hideHeader;
    }

    @Override
    public ListView getPullRootView() {
        return listView;
    }

    @Override
    public boolean isZooming() {
        return zooming;
    }

    /** The club pages set everything in code; no attributes are read. */
    @Override
    public void handleStyledAttributes(TypedArray arg) {
    }

    @Override
    public View getZoomView() {
        return zoomView;
    }
}
