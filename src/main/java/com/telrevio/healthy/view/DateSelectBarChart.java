/*
 * Draws a bar chart of a list of values as filled light-blue bars on a gray background. Each bar
 * is 18dp wide with a 4dp gap. The constructor fixes all geometry at once: the start offset from
 * the window width, the total canvas width and a pixels-per-unit scale from the largest value.
 * getCanvasWidth exposes that width. onDraw traces every bar into one Path, which is drawn and
 * restarted every 20 bars.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.View;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;

import java.util.ArrayList;

public class DateSelectBarChart extends View {
    /**
     * Read on every draw, but the scale and width are computed only in the constructor. Values
     * changed later are drawn with the old scale and width.
     */
    public ArrayList<Double> dataList_;
    private int mColorType;
    private final Paint mPaint;
    private final Path mPathLine;
    private final int height;
    private final int mWidth;
    private final int splitOffsetPx;
    private final int mMaxHeight;
    private double mMaxValue = 0;
    private final int offsetPx;
    private final double mIntervalNum;
    private final int initOffset;
    private final int mWindowWidth;
    private final int originalOffset;

    public DateSelectBarChart(Context context, ArrayList<Double> dataList, int height, int windowWidth) {
        super(context);
        mWindowWidth = windowWidth;
        this.dataList_ = dataList;
        this.mColorType = 1;
        this.height = height;
        offsetPx = Utils.dip2px(getContext(), 18);// 数据有效宽度
        splitOffsetPx = Utils.dip2px(getContext(), 4);
        // Half of the 18dp bar is taken off the window center, so the first bar is centered on it.
        // At a 1080px window and density 3 this is 540 − 27 = 513, and the bar spans 513 to 567.
        initOffset = mWindowWidth / 2 - Utils.dip2px(context, 9);

        originalOffset = mWindowWidth / 2;

        // Each value takes a 22dp slot, an 18dp bar plus a 4dp gap. For example, 10 values at
        // density 3 give 660 + 2 × 513 = 1686px.
        mWidth = dataList.size() * Utils.dip2px(context, 22) + initOffset * 2; //宽度:数据个数 * 22dp + 两侧起始偏移

        mMaxHeight = height - Utils.dip2px(context, 18);// 数据有效高度

        // If every value is 0 or negative, mMaxValue stays 0, which the scale below handles.
        for (int i = 0; i < dataList_.size(); i++) {
            if (this.mMaxValue < dataList_.get(i)) {
                this.mMaxValue = dataList_.get(i);
            }
        }

        // Pixels per data unit, so the largest value reaches 18dp below the top. Example:
        // mMaxHeight 164px and max 82 give 2px per unit. An empty list or all zeros gives 0, so
        // the bars stay on the baseline.
        mIntervalNum = mMaxValue > 0 ? mMaxHeight / mMaxValue : 0;// 数据间隔

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathLine = new Path();
    }

    public int getCanvasWidth() {
        return mWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(getResources().getColor(R.color.gray));
        mPathLine.reset();
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);
        int tempCount = 0;
        float x = 0, y = 0;
        // The constructor sets mColorType to 1 and nothing else assigns it, so this branch always
        // sets the color and starts the path at the baseline.
        if (this.mColorType == 1) {
            mPaint.setColor(Color.rgb(122, 227, 255));
            x = initOffset;//起始点
            y = height;
            mPathLine.moveTo(x, y);
        }

        for (int i = 0; i < dataList_.size(); i++) {
            Log.i("CIRCLE INDEX", "INDEX IS " + i);
            // The bar top is the height minus the scaled value. With height 182, value 41 and 2px
            // per unit it is 182 − 82 = 100.
            float stopY = height - (float) (dataList_.get(i) * mIntervalNum);

            // Each bar is traced up, across, back down to the baseline, then along the baseline to
            // the next bar's left edge. The filled path therefore encloses every bar.
            mPathLine.lineTo(x, stopY);
            mPathLine.lineTo(x + offsetPx, stopY);
            mPathLine.lineTo(x + offsetPx, height);
            y = height;
            x = x + offsetPx + splitOffsetPx;
            mPathLine.lineTo(x, y);

            tempCount++;
            // After every 20 bars the partial path is drawn and restarted from the current
            // baseline point, which keeps each Path small without breaking the outline.
            if (tempCount >= 20) {
                canvas.drawPath(mPathLine, mPaint);
                mPathLine.reset();
                mPathLine.moveTo(x, y);
                tempCount = 0;
            }
        }

        // This final baseline segment runs past the last bar. It lies on the baseline, so it adds
        // no filled area.
        mPathLine.lineTo(x + initOffset + originalOffset, y);

        LogUtil.i("initOffset = " + initOffset);
        LogUtil.i("originalOffset = " + originalOffset);
        // Draws whatever is left after the last full group of 20 bars.
        canvas.drawPath(mPathLine, mPaint);
    }

}
