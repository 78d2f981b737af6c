/*
 * getItemOffsets reserves one pixel on the right and bottom of every cell, and onDraw fills that
 * gap with a strip under each visible child and a strip to its right, in the colour passed in.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel lines of one colour below and right of every cell of a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mDividerSize = 1;

    public DividerGridItemDecoration(int color) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs one pixel past the child's right edge so it meets the right
            // strip and fills the corner.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mDividerSize, child.getBottom() + mDividerSize, mPaint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom(), mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including those in the last row and the last column.
        outRect.set(0, 0, mDividerSize, mDividerSize);
    }
}
