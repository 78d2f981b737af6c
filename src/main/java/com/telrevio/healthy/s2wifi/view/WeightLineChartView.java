/*
 * Point positions come from x(i) and y(value). x puts the last point in the middle and shifts
 * every point by offsetX; y scales each weight between the smallest and largest value each time it
 * is called. Touch moves change offsetX within its range and report no chosen point. Lifting the
 * finger, or a call to setData, runs select, which snaps offsetX to a whole step and reports the
 * chosen point. Sizes given in dp are turned into pixels by dp().
 */
package com.telrevio.healthy.s2wifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Weight line chart of WeightLineLayout: the weights in time order, one every stepSpace dp,
 * scrolled sideways by touch; the point under the middle of the view is the chosen one and is
 * reported through MyCallBack. A target weight near the weights shows as a line.
 */
public class WeightLineChartView extends View {
    /**
     * The list is kept as handed to setData, not copied, so later changes to the caller's list
     * show at the next redraw.
     */
    private List<Data> datas = new ArrayList<>();
    private MyCallBack callBack;
    /**
     * Height of one ruler row in dp; y keeps the line between two rows below the top and one row
     * above the bottom.
     */
    private int rulerYSpace = 20;
    private int stepSpace = 40;
    private boolean bezierLine;
    private boolean cubePoint = true;
    private boolean showTable = true;
    /**
     * The target line and the target's effect on the range apply only when a weight is within 50
     * of this value; with the default 1000, that means a weight between 950 and 1050.
     */
    private int weightTarget = 1000;
    /**
     * Pixels the chart has been dragged to the right: 0 shows the last point in the middle, and
     * (n-1) steps shows the first point there.
     */
    private float offsetX;
    private float lastX;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeightLineChartView(Context context) {
        super(context);
        paint.setStrokeWidth(dp(2));
        paint.setTextSize(dp(11));
    }

    public void setCallBack(MyCallBack callBack) {
        this.callBack = callBack;
    }

    /** Shows the given points, the newest (last) one chosen. */
    public void setData(List<Data> datas) {
        this.datas = datas;
        offsetX = 0;
        invalidate();
        post(new Runnable() {
            @Override
            public void run() {
                select();
            }
        });
    }

    public void setRulerYSpace(int rulerYSpace) {
        this.rulerYSpace = rulerYSpace;
        requestLayout();
    }

    public void setStepSpace(int stepSpace) {
        this.stepSpace = stepSpace;
        invalidate();
    }

    /**
     * These three setters do not invalidate, so a change shows at the next redraw.
     */
    public void setBezierLine(boolean bezierLine) {
        this.bezierLine = bezierLine;
    }

    public void setCubePoint(boolean cubePoint) {
        this.cubePoint = cubePoint;
    }

    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
    }

    public void setWeightTarget(int weightTarget) {
        this.weightTarget = weightTarget;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Eight ruler rows high.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) dp(rulerYSpace * 8));
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** x of point i: the last point sits in the middle when offsetX is 0. */
    private float x(int i) {
        // Example: width 400 px, density 2, stepSpace 40 (80 px) and five points give x(4) = 200 +
        // offsetX and x(0) = -120 + offsetX, which stays off screen until the chart is dragged.
        return getWidth() / 2f + (i - (datas.size() - 1)) * dp(stepSpace) + offsetX;
    }

    /** y of a weight between the smallest and largest shown (the target counts when near). */
    private float y(float value) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Data d : datas) {
            min = Math.min(min, d.getValue());
            max = Math.max(max, d.getValue());
        }
        if (Math.abs(weightTarget - min) < 50) {
            min = Math.min(min, weightTarget);
            max = Math.max(max, weightTarget);
        }
        float top = dp(rulerYSpace * 2), bottom = getHeight() - dp(rulerYSpace);
        // When all values are within 1 of each other, every point is drawn at the middle height,
        // which also avoids dividing by zero.
        if (max - min < 1) {
            return (top + bottom) / 2;
        }
        // Example: a height of 320 px with 20 dp rows at density 2 gives top 80 and bottom 280;
        // for weights 60 to 70, a weight of 65 lands at 180.
        return bottom - (value - min) / (max - min) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showTable) {
            paint.setColor(Color.LTGRAY);
            for (float y = dp(rulerYSpace); y < getHeight(); y += dp(rulerYSpace)) {
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }
        if (datas.isEmpty()) {
            return;
        }
        // Only the first point's value decides whether the target line is drawn.
        if (Math.abs(weightTarget - datas.get(0).getValue()) < 50) {
            paint.setColor(Color.rgb(0xff, 0x98, 0x00));
            canvas.drawLine(0, y(weightTarget), getWidth(), y(weightTarget), paint);
        }
        Path path = new Path();
        path.moveTo(x(0), y(datas.get(0).getValue()));
        for (int i = 1; i < datas.size(); i++) {
            float x0 = x(i - 1), y0 = y(datas.get(i - 1).getValue()), x1 = x(i), y1 = y(datas.get(i).getValue());
            if (bezierLine) {
                // Both control points sit at the horizontal midpoint, at the start and end
                // heights, so the curve leaves and meets each point flat.
                path.cubicTo((x0 + x1) / 2, y0, (x0 + x1) / 2, y1, x1, y1);
            } else {
                path.lineTo(x1, y1);
            }
        }
        paint.setColor(Color.rgb(0x2b, 0xa8, 0xe6));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < datas.size(); i++) {
            if (cubePoint) {
                canvas.drawCircle(x(i), y(datas.get(i).getValue()), dp(3), paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < datas.size(); i++) {
            canvas.drawText(datas.get(i).getKey(), x(i) - dp(stepSpace) / 2, getHeight() - dp(4), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolls between the first and the last point in the middle.
                offsetX = Math.max(0, Math.min((datas.size() - 1) * dp(stepSpace), offsetX + event.getX() - lastX));
                lastX = event.getX();
                invalidate();
                if (callBack != null) {
                    // While dragging, the callback gets isShow false and no data; a chosen point
                    // is reported only from select.
                    callBack.moveX(getWidth() / 2, 0, false, null);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                select();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Snaps the point nearest the middle into it and reports it. */
    private void select() {
        if (datas.isEmpty()) {
            return;
        }
        // Example: 80 px steps and an offsetX of 130 round to 2 steps, so i is n-3 and offsetX
        // snaps to 160. The clamp in onTouchEvent keeps i within 0 to n-1.
        int i = datas.size() - 1 - Math.round(offsetX / dp(stepSpace));
        offsetX = (datas.size() - 1 - i) * dp(stepSpace);
        invalidate();
        if (callBack != null) {
            // The marker is 64 px high and starts at the top: its middle goes onto the point.
            callBack.moveX(getWidth() / 2, (int) y(datas.get(i).getValue()) - 32, true, datas.get(i));
        }
    }

    public interface MyCallBack {
        void moveX(int x, int y, boolean isShow, Data data);
    }

    public static class Data {
        private String key;
        private float value;

        public Data(String key, float value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public float getValue() {
            return value;
        }
    }
}
