package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * SeekBar whose track is drawn as coloured segments (the BMI bands), each ProgressItem taking its
 * percentage of the width in its colour resource; the thumb shows the progress on top.
 */
public class CustomSeekBar extends SeekBar {

    private ArrayList<ProgressItem> mProgressItemsList = new ArrayList<ProgressItem>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(ArrayList<ProgressItem> progressItemsList) {
        this.mProgressItemsList = progressItemsList;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getHeight() / 2f - getHeight() / 8f;
        float bottom = getHeight() / 2f + getHeight() / 8f;
        float x = left;
        for (ProgressItem item : mProgressItemsList) {
            float w = width * item.progressItemPercentage / 100f;
            paint.setColor(ContextCompat.getColor(getContext(), item.color));
            canvas.drawRect(x, top, x + w, bottom, paint);
            x += w;
        }
        super.onDraw(canvas);
    }
}
