/*
 * Gallery that passes its own item-selected callback on to an OnEndFlingListener, but only after
 * the user has touched it. A touch-down sets mUserScroll and setSelection clears it, so a
 * selection made from code after a touch is not reported, and the next touch turns reporting back
 * on. With scroll cycling on, D-pad right on the last item and D-pad left on the first item wrap
 * round through setSelection, so those wraps are not reported either.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * Gallery that reports, through OnEndFlingListener, when a drag or fling by the user has settled
 * on an item (a selection made by code is not reported). setScrollCycle makes the last item lead
 * on to the first and back.
 */
@SuppressWarnings("deprecation")
public class TosGallery extends Gallery {

    private OnEndFlingListener mOnEndFlingListener;
    private boolean mScrollCycle;
    private boolean mUserScroll;

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With callbacks during fling turned off, Gallery reports a selection only once the motion
        // has settled, not for each item passed on the way.
        setCallbackDuringFling(false);
        // The gallery registers its own item-selected listener, so a caller who calls
        // setOnItemSelectedListener would replace it and stop the end-fling reports.
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mUserScroll && mOnEndFlingListener != null) {
                    mOnEndFlingListener.onEndFling(TosGallery.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setOnEndFlingListener(OnEndFlingListener listener) {
        mOnEndFlingListener = listener;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN sets the flag. It stays set through the drag and the fling until
            // setSelection is called.
            mUserScroll = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setSelection(int position) {
        mUserScroll = false;
        super.setSelection(position);
    }

    public void setScrollCycle(boolean scrollCycle) {
        mScrollCycle = scrollCycle;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A null adapter counts as zero items, which skips wrapping and leaves the key to Gallery.
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        int pos = getSelectedItemPosition();
        if (mScrollCycle && count > 0) {
            if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT && pos == count - 1) {
                // Returning true consumes the key, so Gallery does not also try to move past the
                // end.
                setSelection(0);
                return true;
            }
            if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT && pos == 0) {
                setSelection(count - 1);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnEndFlingListener {
        void onEndFling(TosGallery v);
    }
}
