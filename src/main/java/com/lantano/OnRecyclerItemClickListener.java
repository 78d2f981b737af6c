/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. Every motion event
 * the RecyclerView passes to this touch listener goes to one gesture detector. The detector's
 * listener finds the child view under the tap or press point, looks up that child's ViewHolder and
 * hands it to the RecyclerItemCallBack given at construction.
 */
package com.lantano;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;
    RecyclerItemCallBack recyclerItemCallBack;


    public OnRecyclerItemClickListener(RecyclerView recyclerView, RecyclerItemCallBack recyclerItemCallBack) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener(recyclerItemCallBack));
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false means the listener never takes over the gesture, so the list still
        // scrolls and children still receive their own touches; the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        RecyclerItemCallBack recyclerItemCallBack;

        public ItemTouchHelperGestureListener(RecyclerItemCallBack recyclerItemCallBack) {
            this.recyclerItemCallBack = recyclerItemCallBack;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // When the tap lands outside every child, findChildViewUnder returns null and no
            // callback fires.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && recyclerItemCallBack != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                recyclerItemCallBack.onItemClick(vh);

            }
            // The single tap is reported as consumed whether or not an item was found under it.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && recyclerItemCallBack != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                recyclerItemCallBack.onItemLongClick(vh);

            }
        }
    }


    /**
     * Receives the ViewHolder of the touched item: a single tap calls onItemClick and a long press
     * calls onItemLongClick.
     */
    public static interface RecyclerItemCallBack {
        void onItemClick(RecyclerView.ViewHolder viewHolder);

        void onItemLongClick(RecyclerView.ViewHolder viewHolder);

    }

}
