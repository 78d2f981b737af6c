/*
 * Draws one month as a seven-column grid whose first row is shifted by the weekday of day 1, and
 * turns touches into day or month selections. The shown Month and the zero-based selected index
 * are the state shared by drawing, hit-testing and the listener. rows() derives the row count from
 * that state, so onDraw and onTouchEvent use the same cell size. Every change goes through select,
 * which stores the new state, redraws and then notifies the listener.
 */
package com.telrevio.healthy.view.Calendar.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telrevio.healthy.view.Calendar.Model.Month;

import java.util.Calendar;

/**
 * Month grid, Sunday first, opening on today. A tap on a day selects it; a sideways swipe turns
 * to the month before or after (selecting its 1st). Each selection is reported with the month
 * and the day's index in it.
 */
public class ZCalenderView extends View {

    private Month curMonth;
    /**
     * Zero-based: index 0 is day 1 of curMonth.
     */
    private int curSelectIndex;
    private OnDateSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;

    public ZCalenderView(Context context) {
        this(context, null);
    }

    public ZCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        curMonth = new Month(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
        curSelectIndex = today.get(Calendar.DAY_OF_MONTH) - 1;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Month getCurMonth() {
        return curMonth;
    }

    public int getCurSelectIndex() {
        return curSelectIndex;
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /** Redraws the grid (after the schedules behind it changed). */
    public void updateView() {
        invalidate();
    }

    private void select(Month month, int index) {
        curMonth = month;
        curSelectIndex = index;
        invalidate();
        if (listener != null) {
            listener.onDateSelect(this, month, index);
        }
    }

    private int rows() {
        // The row count is the ceiling of (blank cells before day 1 + days) / 7. For example, a
        // 31-day month starting on Saturday (6) gives (6 + 31 + 6) / 7 = 6 rows, and a 28-day
        // month starting on Sunday gives 34 / 7 = 4.
        return (curMonth.getMonthDay(0).getmDayOfWeek() + curMonth.getDayCount() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for width * 6 / 7, which is room for six rows of square cells. resolveSize lets an
        // exact or smaller parent height win, and the cells then stretch to height / rows().
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            // Consuming the down event is what makes the view receive the matching ACTION_UP.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A horizontal travel of more than a quarter of the width counts as a swipe. A
            // leftward swipe (dx < 0) calls add(1) and a rightward one calls add(-1), and the new
            // month opens with index 0 selected.
            if (Math.abs(dx) > getWidth() / 4f) {
                select(curMonth.add(dx < 0 ? 1 : -1), 0);
            } else {
                int col = (int) (event.getX() * 7 / getWidth());
                int row = (int) (event.getY() * rows() / getHeight());
                // Subtracting the leading blank cells from the cell number gives the day index.
                // For example, with day 1 on Wednesday (3), a tap in row 0, column 5 gives index
                // 2, the 3rd.
                int index = row * 7 + col - curMonth.getMonthDay(0).getmDayOfWeek();
                // Taps on the blank cells before day 1 or after the last day fall outside
                // 0..dayCount-1 and change nothing.
                if (index >= 0 && index < curMonth.getDayCount()) {
                    select(curMonth, index);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f, cellH = getHeight() / (float) rows();
        paint.setTextSize(cellH / 3);
        int offset = curMonth.getMonthDay(0).getmDayOfWeek();
        for (int i = 0; i < curMonth.getDayCount(); i++) {
            int cell = i + offset;
            float cx = (cell % 7 + 0.5f) * cellW, cy = (cell / 7 + 0.5f) * cellH;
            if (i == curSelectIndex) {
                paint.setColor(0xFF2EC990);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2.5f, paint);
                // The text colour is set on every pass because all drawing shares one paint, which
                // the circle has just left green.
                paint.setColor(0xFFFFFFFF);
            } else {
                paint.setColor(0xFF333333);
            }
            // Shifting by half of (descent + ascent) puts the text's vertical middle on the cell
            // centre rather than its baseline.
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public interface OnDateSelectListener {
        void onDateSelect(View view, Month month, int selectIndex);
    }
}
