/*
 * getItemOffsets reserves mDividerHeight pixels below or to the right of every child, including
 * the last, and onDraw paints the line into that gap beneath the items. The constructor that ran
 * decides the painter: the first leaves mPaint null and uses the theme drawable, and the second
 * leaves mDivider null and fills with the paint.
 */
package net.bravevel.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the rows of a RecyclerView. HORIZONTAL draws a horizontal line below each row
 * (for a vertical list), VERTICAL a vertical line right of each column. The line is the theme's
 * list divider, or a line of the given height and colour.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private Paint mPaint;
    /**
     * Kept when the theme drawable reports no intrinsic height, as a plain colour drawable does.
     */
    private int mDividerHeight = 2;
    private int mOrientation;

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // When the theme has no divider at all, the space is still reserved but drawLine paints
        // nothing.
        if (mDivider != null && mDivider.getIntrinsicHeight() > 0) {
            mDividerHeight = mDivider.getIntrinsicHeight();
        }
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayoutManager.HORIZONTAL, including VERTICAL, puts the
        // gap on the right.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Example: a child whose bottom is 300, with an 8px bottom margin and height 2,
                // gets a line from 308 to 310 that spans the list inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                drawLine(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight);
            } else {
                int left = child.getRight() + params.rightMargin;
                // The vertical line runs the full height inside the list's top and bottom padding,
                // starting just past the child's right margin.
                drawLine(c, left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom());
            }
        }
    }

    private void drawLine(Canvas c, int left, int top, int right, int bottom) {
        // The drawable wins if both were present, but each constructor sets only one of the two.
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        } else if (mPaint != null) {
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
