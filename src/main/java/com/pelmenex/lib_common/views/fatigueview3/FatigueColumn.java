/*
 * Draws a bar chart of fatigue values on a 0–100 scale, with time labels along the bottom, a value
 * scale on the left, and a dashed marker for the selected bar. The measured width and height feed
 * every geometry helper, which derives one bar width so that slot indices 0 to 23 exactly fill the
 * plot width. onDraw first lays out the axes and bars, then maps the stored touch x back to a
 * slot. When that slot holds a bean, it draws the marker and reports the bean to the listener.
 * Supplying new data selects the bar of the last bean in the list until the user touches the
 * chart.
 */
package com.pelmenex.lib_common.views.fatigueview3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.pelmenex.data_link.FontChangeUtils;
import com.pelmenex.lib_common.DensityUtil;
import com.pelmenex.lib_common.R;

import java.util.ArrayList;

public class FatigueColumn extends View {

    private Paint mPaint_column;
    private Paint mPaint_circle;
    private Paint mPaint_line;

    /**
     * Scale labels for the left axis; setType swaps them between five and four entries, which also
     * changes the vertical spacing in getColumn_y_dis.
     */
    private int[] column_y;
    private String[] column_x;

    private int width;
    private int height;
    private Paint mPaint;
    private Paint xPaint;

    private int left_margin;//左右的外边距
    private int right_margin;
    private int interval_margin;//x轴与柱状图之间的间距

    private TouchCallbackListener listener;

    public FatigueColumn(Context context) {
        super(context);
        init(context);
    }

    public FatigueColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FatigueColumn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FatigueColumn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        column_y = new int[]{0, 30, 60, 80, 100};
        column_x = new String[]{"00:00", "06:00", "12:00", "18:00", "23:59"};

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(getResources().getColor(R.color.color_606162));
        mPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));
        mPaint.setTypeface(FontChangeUtils.getNumberTypeFace());

        xPaint = new Paint();
        xPaint.setAntiAlias(true);
        xPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        xPaint.setColor(getResources().getColor(R.color.color_606162));
        xPaint.setTextSize(DensityUtil.dip2px(getContext(), 16));
        xPaint.setTypeface(FontChangeUtils.getNumberTypeFace());

        //颜色设置画笔
        mPaint_column = new Paint();
        mPaint_column.setAntiAlias(true);
        mPaint_column.setStyle(Paint.Style.FILL);

        //点的选中状态的画笔
        mPaint_circle = new Paint();
        mPaint_circle.setAntiAlias(true);
        mPaint_circle.setStyle(Paint.Style.FILL);
        mPaint_circle.setColor(getResources().getColor(R.color.white));

        //表明选中的df线的画笔
        mPaint_line = new Paint();
        mPaint_line.setAntiAlias(true);
        mPaint_line.setColor(getResources().getColor(R.color.white));
        mPaint_line.setStyle(Paint.Style.STROKE);
        mPaint_line.setStrokeWidth(3);
        // Dash pattern of 8 px drawn and 10 px gap, used for the vertical selection marker.
        PathEffect effects = new DashPathEffect(new float[]{8, 10}, 0);
        mPaint_line.setPathEffect(effects);
        pathLine = new Path();

        left_margin = DensityUtil.dip2px(getContext(), 15);
        right_margin = DensityUtil.dip2px(getContext(), 10);
        interval_margin = DensityUtil.dip2px(getContext(), 10);
        radius = DensityUtil.dip2px(getContext(), 7);
        fatigueDataBean3s = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        draw_x_y_column(canvas);
        draw_column_touch(canvas);
    }

    private Path pathLine;
    private float start_x, start_y;
    private float touchX;
    private float touchY;
    private int radius;
    private boolean touchShowData = true;
    /**
     * True after new data arrives, so the next draw moves the selection onto the last bean; any
     * touch clears it.
     */
    private boolean is_first_draw = false;

    /**
     * 画选中点的状态
     *
     * @param canvas
     */
    private void draw_column_touch(Canvas canvas) {
        // The path is reused across draws, so it must be emptied before the marker is rebuilt.
        pathLine.reset();
        if (fatigueDataBean3s.size() > 0 && is_first_draw) {
            touchX = getDefaultTouchX(fatigueDataBean3s.get(fatigueDataBean3s.size() - 1).getTime_value());
        }
        // A touch left of the plot origin, or a reset touch of 0, gives a non-positive relative x,
        // so nothing is selected and no callback fires.
        if (getTouchX() <= 0) return;
        if (fatigueDataBean3s.size() <= 0) return;
        // Each slot spans 1.5 bar widths, with the bar in the first width and a gap in the
        // remaining half. For example, with a width of 10, x = 37 gives index 2 and remainder 7,
        // which is inside the bar.
        int selected_index = (int) (getTouchX() / (getColumn_width() * 1.5f));
        float pre = getTouchX() % (getColumn_width() * 1.5f);
        Log.i("draw_column_touch", "draw_column_touch=" + selected_index);
        // A probe bean built from the computed index is matched through contains and indexOf, so
        // selection depends on how FatigueDataBean3 defines equality.
        FatigueDataBean3 dataBean3Temp = new FatigueDataBean3(selected_index, 0);
        if (pre < getColumn_width() && fatigueDataBean3s.contains(dataBean3Temp)) {
            int selected_index_result = fatigueDataBean3s.indexOf(dataBean3Temp);
            int value = fatigueDataBean3s.get(selected_index_result).getAvg_value();
            // This is the x-axis line position, not the bar baseline set in draw_x_y_column. The
            // marker therefore starts on the axis line, and the circle is drawn there too.
            start_y = height - getTextHeight(column_x[0], xPaint) - interval_margin;
            start_x = touchX;
            pathLine.moveTo(start_x, start_y);
            pathLine.lineTo(start_x, start_y - value * start_y / 100);
            canvas.drawPath(pathLine, mPaint_line);
            canvas.drawCircle(start_x, start_y, radius, mPaint_circle);
            // This runs inside onDraw, so showValue fires on every redraw while a bar stays
            // selected, not only when a touch happens.
            if (null != listener && selected_index_result != -1) {
                listener.showValue(fatigueDataBean3s.get(selected_index_result));
            }
        } else {
            // A touch in the gap between bars, or on a slot with no bean, reports touchUp instead.
            if (null != listener) {
                listener.touchUp();
            }
        }

    }

    private void draw_x_y_column(Canvas canvas) {

        // start_x and start_y are shared fields that draw_column_touch overwrites later.
        // Recomputing them here on every draw is what keeps the bar layout stable, so this method
        // must run first.
        start_x = left_margin + getTextWidth("100", mPaint);
        // The bar baseline sits three interval margins above the bottom text band, while the axis
        // line sits one margin above it.
        start_y = height - getTextHeight(column_x[0], xPaint) - interval_margin * 3;

        //draw_x
        for (int i = 0; i < column_x.length; i++) {
            // Label i is shifted by i gaps plus i times its own text width. The gaps come from
            // getColumn_x_dis, which splits the leftover width evenly into four.
            canvas.drawText(column_x[i], start_x + getColumn_x_dis() * i + i * getTextWidth(column_x[i], xPaint), height, xPaint);
        }

        canvas.drawLine(0, height - getTextHeight(column_x[0], xPaint) - interval_margin, width, height - getTextHeight(column_x[0], xPaint) - interval_margin, mPaint);

        //draw_y
        for (int i = 0; i < column_y.length; i++) {
            // Each label is right-aligned to start_x and raised by one digit height per index,
            // plus a share of getColumn_y_dis that scales with the label's value.
            canvas.drawText("" + column_y[i], start_x - getTextWidth("" + column_y[i], mPaint), start_y - i * getTextHeight("0", mPaint) - (getColumn_y_dis() * column_y[i] / 10), mPaint);
        }

        //draw_column
        for (int i = 0; i < fatigueDataBean3s.size(); i++) {
            FatigueDataBean3 dataBean3 = fatigueDataBean3s.get(i);
            int predicter_value = dataBean3.getAvg_value();
            int set_value = dataBean3.getTime_value();
            // The gradient runs vertically from the bar top to the baseline, so the first color
            // returned by selectColumnPaint shows at the top. Bar height is start_y times value
            // over 100; for example, value 50 with start_y 400 puts the top at y 200.
            LinearGradient linearGradient = new LinearGradient(start_x + getTextWidth("00:00", xPaint) / 4 + getColumn_width() * set_value * 1.5f,
                    start_y - start_y * predicter_value / 100, start_x + getTextWidth("00:00", xPaint) / 4 + getColumn_width() * set_value * 1.5f, start_y,
                    selectColumnPaint(predicter_value, mPaint_column), new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            mPaint_column.setShader(linearGradient);
            Path path = new Path();
            RectF onOval = new RectF(start_x + getTextWidth("00:00", xPaint) / 4 + getColumn_width() * set_value * 1.5f, start_y - start_y * predicter_value / 100, start_x + getTextWidth("00:00", xPaint) / 4 + getColumn_width() * (set_value * 1.5f + 1.0f), start_y);
            // The radii array rounds only the two top corners by 10 px.
            path.addRoundRect(onOval, new float[]{10f, 10f, 10f, 10f, 0f, 0f, 0f, 0f}, Path.Direction.CCW);
            canvas.drawPath(path,mPaint_column);
            canvas.drawRoundRect(onOval,10,10,mPaint_column);

        }
    }

    private float getColumn_width() {
        // 35.5 equals 23 × 1.5 + 1, so the bar for slot 23 ends exactly at the plot's right edge.
        // The plot width excludes both margins, the "100" label width, and half of the "00:00"
        // label width.
        return (width - left_margin - right_margin - getTextWidth("100", mPaint) - getTextWidth("00:00", xPaint) / 2) / 35.5f;
    }

    private float getTouchX() {
        // Converts a raw view x into a distance from the left edge of slot 0, using the same
        // offset that draw_x_y_column adds to start_x for bars.
        return touchX - left_margin - getTextWidth("100", mPaint) - getTextWidth("00:00", xPaint) / 4.0f;
    }

    private float getDefaultTouchX(int set_valie) {
        // Gives the raw x of the middle of a slot's bar. For example, with width 10 and slot 2,
        // the relative x is 35, which getTouchX and the slot math in draw_column_touch map back to
        // index 2.
        return getColumn_width() * 1.5f * set_valie + getColumn_width() / 2 + left_margin + getTextWidth("100", mPaint) + getTextWidth("00:00", xPaint) / 4.0f;
    }

    private float getColumn_x_dis() {
        return (width - left_margin - right_margin - getTextWidth("100", mPaint) - getTextWidth("00:00", xPaint) * column_x.length) / 4.0f;
    }

    private float getColumn_y_dis() {
        // Leaves room for the bottom labels, three margins, and one digit height per scale label,
        // then divides the rest into tenths of the scale.
        return (height - getTextHeight("00:00", xPaint) - interval_margin * 3 - getTextHeight("0", mPaint) * column_y.length) / 10.0f;
    }

    private int getTextWidth(String s, Paint paint) {
        Rect rect = new Rect();
        // getTextBounds gives the tight ink box, so these sizes follow the glyphs of the chosen
        // typeface rather than font line metrics.
        paint.getTextBounds(s, 0, s.length(), rect);
        return rect.width();
    }

    private int getTextHeight(String s, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(s, 0, s.length(), rect);
        return rect.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchShowData) return super.onTouchEvent(event);
        switch (event.getAction()) {
            // Asks the parent not to intercept this gesture, then falls through to ACTION_MOVE so
            // the down position is recorded as well.
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                is_first_draw = false;
                invalidate();
                break;
            // Lifting the finger keeps the current selection; only a new data set or a reset moves
            // it.
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true consumes the whole gesture while touch display is enabled, so later move
        // events keep arriving here.
        return true;
    }

    private void resetData() {
        // Clearing the touch makes getTouchX negative, so the next draw shows no marker.
        touchX = 0f;
        touchY = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec sizes directly, and every layout helper reads them. Until the first
        // measure, both are zero.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    private int column_type = 1;/*1：默认刻度与分级颜色，2：0/50/75/100刻度且统一颜色*/

    public void setType(int type) {
        column_type = type;
        if (type == 1) {
            column_y = new int[]{0, 30, 60, 80, 100};
        } else if (type == 2) {
            // Any other type value keeps the current scale, but selectColumnPaint still uses
            // banded colors for every type except 2.
            column_y = new int[]{0, 50, 75, 100};
        }
        invalidate();
    }

    private int[] selectColumnPaint(int value, Paint paint) {
        int[] back = new int[2];
        if (column_type == 2) {
            back[0] = getResources().getColor(R.color.color_25CEFF);
            back[1] = getResources().getColor(R.color.color_00AEF6);
            return back;
        }
        // Type 1 bands colors by value. For example, 65 fails the < 30 and < 60 checks and passes
        // < 80, so it gets the third pair.
        if (value < 30) {
            back[0] = getResources().getColor(R.color.color_25CEFF);
            back[1] = getResources().getColor(R.color.color_00AEF6);
        } else if (value < 60) {
            back[0] = getResources().getColor(R.color.color_00DEB6);
            back[1] = getResources().getColor(R.color.color_00BA7F);
        } else if (value < 80) {
            back[0] = getResources().getColor(R.color.color_FDCD70);
            back[1] = getResources().getColor(R.color.color_F99F3D);
        } else {
            back[0] = getResources().getColor(R.color.color_FB8787);
            back[1] = getResources().getColor(R.color.color_F64F4F);
        }
        return back;
    }

    private ArrayList<FatigueDataBean3> fatigueDataBean3s;

    public ArrayList<FatigueDataBean3> getFatigueDataBean3s() {
        return fatigueDataBean3s;
    }

    public void setFatigueDataBean3s(ArrayList<FatigueDataBean3> fatigueDataBean3s) {
        // The list is kept by reference, so later changes to it show up on the next redraw.
        this.fatigueDataBean3s = fatigueDataBean3s;
        is_first_draw = true;
        invalidate();
    }

    public TouchCallbackListener getListener() {
        return listener;
    }

    public void setListener(TouchCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks are invoked during drawing, not directly from touch events.
     */
    public interface TouchCallbackListener {
        void showValue(FatigueDataBean3 dataBean3);

        void touchUp();
    }
}
