/*
 * Draws a stress-scale legend as a bar of four colored segments labelled 0, 30, 60, 80 and 100
 * along its bottom edge. The segments are 3, 3, 2 and 2 tenths of the width, with a 2dp gap
 * between neighbours. init prepares the paints, colors and gap once, and onDraw computes every
 * position from the measured size.
 */
package com.pelmenex.sport_module.ui.stress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelmenex.lib_common.DensityUtil;
import com.pelmenex.lib_common.R;

public class StressGrasientLayout extends View {
    private Paint paint;
    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint textPaint;
    private int[] bgColors;
    int interval;
    int lineHeight ;
    public StressGrasientLayout(Context context) {
        super(context);
        init();
    }

    public StressGrasientLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StressGrasientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgColors = new int[]{0xFF10C4FC, 0xFF00BA7F, 0xFFF99F3D, 0xFFF64F4F};
        paint = new Paint();
        paint.setStrokeWidth(DensityUtil.dip2px(getContext(),11));
        paint1 = new Paint();
        paint1.setStrokeWidth(DensityUtil.dip2px(getContext(),11));
        paint2 = new Paint();
        paint2.setStrokeWidth(DensityUtil.dip2px(getContext(),11));
        paint3 = new Paint();
        paint3.setStrokeWidth(DensityUtil.dip2px(getContext(),11));
        textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.dip2px(getContext(),15));
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setAntiAlias(true);
        interval = DensityUtil.dip2px(getContext(),2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One tenth of the width that is left after the three gaps. At 1030px with 10px gaps the
        // unit is 100, so the segments span 0–300, 310–610, 620–820 and 830–1030.
        float width = (getMeasuredWidth() - interval*3) / 10.0f;

        int paintHeight = getMeasuredHeight();
        // Every segment runs from the top down to this radius, so the bar is 20dp tall whatever
        // the view height; the labels sit on the view's bottom edge.
        int radius = DensityUtil.dip2px(getContext(),20);
        canvas.drawText("0",0,paintHeight,textPaint);

        paint.setColor(bgColors[0]);
        Path right_path = new Path();
        RectF rectF = new RectF(0, 0, 3* width, radius);
        // The radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the left corners are rounded here.
        right_path.addRoundRect(rectF, new float[]{radius, radius,0,0,0,0,radius,radius}, Path.Direction.CCW);
        canvas.drawPath(right_path, paint);
        // Each boundary label is centred on its gap edge by subtracting half the text width.
        canvas.drawText("30",3 * width - (int)(textPaint.measureText("30")/2) + interval,paintHeight,textPaint);

        paint1.setColor(bgColors[1]);
        canvas.drawRect(3 * width + interval, 0, 6 * width + interval, radius, paint1);
        canvas.drawText("60",6 * width - (int)(textPaint.measureText("60")/2) + interval*2,paintHeight,textPaint);

        paint2.setColor(bgColors[2]);
        canvas.drawRect(6 * width + interval*2, 0, 8 * width + interval*2, radius, paint2);
        canvas.drawText("80",8 * width - (int)(textPaint.measureText("80")/2) + interval*3,paintHeight,textPaint);
        paint3.setColor(bgColors[3]);
        Path left_path = new Path();
        RectF rectF2 = new RectF(8 * width + interval*3, 0, 10 * width + interval*3, radius);
        // Rounds only the top-right and bottom-right corners, closing the bar's right end.
        left_path.addRoundRect(rectF2, new float[]{0,0,radius,radius,radius,radius,0,0}, Path.Direction.CCW);
        canvas.drawPath(left_path, paint3);
        // "100" subtracts its full width, so it ends at the bar's right edge instead of
        // overflowing.
        canvas.drawText("100",10 * width - (int)(textPaint.measureText("100")) + interval*3,paintHeight,textPaint);
    }
}
