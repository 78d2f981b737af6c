package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar under the sport tabs that follows the pager: its width is one tab's, and setMoveOffset(page + fraction)
 * slides it, e.g. 1.5 puts it halfway between the second and third tab.
 */
public class SlideVpIndicator extends View {
    private static final int TABS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float moveOffset;

    public SlideVpIndicator(Context context) {
        this(context, null);
    }

    public SlideVpIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setMoveOffset(float moveOffset) {
        this.moveOffset = moveOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float tab = getWidth() / (float) TABS;
        float left = tab * moveOffset;
        canvas.drawRect(left, 0, left + tab, getHeight(), paint);
    }
}
