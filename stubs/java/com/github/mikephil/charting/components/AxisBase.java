// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): an axis: its range, labels, axis line and grid lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/**
 * Grid, label and axis-line settings are only stored; the stub chart draws none of them.
 */
public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawLabels = true, mDrawAxisLine = true, mDrawGridLines = true;
    protected int mGridColor = Color.GRAY, mLabelCount = 6;
    protected DashPathEffect mGridDashPathEffect;
    protected float mAxisMaximum, mAxisMinimum;
    protected boolean mCustomAxisMax, mCustomAxisMin;

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Fits the range to the data where no fixed maximum or minimum is set. */
    public void calculate(float dataMin, float dataMax) {
        // Unless fixed, the minimum stays at or below 0 and no spacing is added, unlike the
        // library; data 5..20 gives 0..20.
        if (!mCustomAxisMin) mAxisMinimum = Math.min(0f, dataMin);
        if (!mCustomAxisMax) mAxisMaximum = dataMax > mAxisMinimum ? dataMax : mAxisMinimum + 1f;
    }
}
