/*
 * Lays out the group's radio buttons left to right in rows, starting a new row when the next
 * button no longer fits. onMeasure and onLayout apply the same wrapping rule to the children's
 * measured widths, so the rows that layout places match the height that measure reported; changing
 * the rule in one method and not the other would push buttons outside the measured area. Buttons
 * sit edge to edge, with no margins counted, and GONE buttons take no room.
 */
package com.pelmenex.lib_common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons flow left to right and wrap onto new rows when a row is full.
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width, as inside a horizontal scroll, sets no limit, so every button
        // stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int rowWidth = getPaddingLeft();
        int rowHeight = 0;
        int height = getPaddingTop();
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps when this child plus the right padding would pass the width, but never for the
            // first child of a row, so a child wider than the group still gets its own row; e.g.
            // width 300, no padding, children 120, 120 and 120: the third sees 240 + 120 = 360 >
            // 300 and starts row two.
            if (bounded && rowWidth + w + getPaddingRight() > maxWidth && rowWidth > getPaddingLeft()) {
                height += rowHeight;
                rowWidth = getPaddingLeft();
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            widest = Math.max(widest, rowWidth);
        }
        // The loop only adds a row's height when the next row starts, so the last row is added
        // here.
        height += rowHeight + getPaddingBottom();
        // EXACTLY takes the given width, AT_MOST the widest row plus right padding capped at the
        // limit, and UNSPECIFIED the widest row plus right padding.
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? maxWidth : Math.min(widest + getPaddingRight(), bounded ? maxWidth : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same rule as onMeasure, tested against the laid-out width r - l.
            if (x + w + getPaddingRight() > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
