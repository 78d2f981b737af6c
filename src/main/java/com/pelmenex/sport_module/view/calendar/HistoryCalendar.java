/*
 * Custom View that draws one month as a seven-column grid of day numbers, with each day placed
 * after the column of the 1st, and turns taps back into days. The shown month and the selected
 * date are kept apart: setSelectDate also moves the shown month, but setMonth leaves the selection
 * alone. Tags are keyed yyyy-MM-dd and colour a day's number only while leveTag is on; all other
 * days are grey. onDraw and onTouchEvent use the same cell geometry, so a change to one needs the
 * same change in the other.
 */
package com.pelmenex.sport_module.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmenex.lib_common.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One month as a grid of days (weeks from Sunday). Days with data are marked (their ShowLeveTag's
 * colour); the selected day is ringed; a tap on a day up to today picks it.
 */
public class HistoryCalendar extends View {

    /** The mark of a day with data: its colour and the day's Unix time. */
    public static class ShowLeveTag {
        public int color;
        public int unix_time;
    }

    public interface OnDayClickListener {
        void onDayClick(int year, int month, int day);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Replaced as a whole by setTags. It is looked up with zero-padded yyyy-MM-dd keys, so stored
     * keys must match that format exactly.
     */
    private final Map<String, ShowLeveTag> tags = new HashMap<>();
    private int year;
    /**
     * Shown month, numbered 1 to 12 as CalendarShowHanlder.moveMonth computes it.
     */
    private int month;
    /**
     * All three stay at zero until setSelectDate runs, and that matches no real day, so no ring is
     * drawn.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int roundColor = Color.RED;
    private boolean leveTag;
    private OnDayClickListener listener;

    public HistoryCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        DateUtil today = new DateUtil();
        // Only sets the shown month; nothing is selected at this point.
        setMonth(today.getYear(), today.getMonth());
    }

    public void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public void setSelectDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        // Moving the shown month to the selected one makes the ring visible straight away.
        setMonth(year, month);
    }

    /** Marks days with data (yyyy-MM-dd keys) when leveTag is on. */
    public void setTags(Map<String, ShowLeveTag> dates, boolean leveTag) {
        tags.clear();
        tags.putAll(dates);
        this.leveTag = leveTag;
        invalidate();
    }

    public void setRoundColor(int roundColor) {
        // No invalidate here; the new colour appears on the next draw.
        this.roundColor = roundColor;
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    private int firstColumn() {
        // Column of day 1, from 0 to 6, taken from the Date's getDay.
        return new DateUtil(year, month, 1).toDate().getDay();
    }

    private int days() {
        return new DateUtil(year, month, 1).getDaysOfThisMonth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 6/7 of the width, which holds seven rows of the row height cell*6/7 used by
        // onDraw and onTouchEvent.
        setMeasuredDimension(width, width * 6 / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextSize(cell / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int day = 1; day <= days(); day++) {
            // Counts cells from the top left. With the 1st in column 3, day 5 lands at index 7,
            // the first cell of the second row.
            int index = firstColumn() + day - 1;
            float cx = (index % 7 + 0.5f) * cell;
            // Rows are cell*6/7 tall, which is shorter than the columns are wide.
            float cy = (index / 7 + 0.5f) * cell * 6 / 7;
            // Formats the key with zero padding, so year 5, month 3, day 7 looks up "0005-03-07".
            ShowLeveTag tag = tags.get(String.format("%04d-%02d-%02d", year, month, day));
            if (year == selectedYear && month == selectedMonth && day == selectedDay) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(roundColor);
                // Radius cell/3, drawn before the number so the text sits on top of the ring.
                canvas.drawCircle(cx, cy, cell / 3, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(leveTag && tag != null ? tag.color : Color.GRAY);
            // The baseline is moved down by cell/9 so the digits sit near the middle of the cell.
            canvas.drawText(String.valueOf(day), cx, cy + cell / 9, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getWidth() > 0) {
            float cell = getWidth() / 7f;
            // Reverses the placement in onDraw: the row comes from y over cell*6/7 and the column
            // from x over cell. With cell 100, a tap at (250, 180) gives row 2 and column 2, so
            // index 16.
            int index = (int) (event.getY() / (cell * 6 / 7)) * 7 + (int) (event.getX() / cell);
            int day = index - firstColumn() + 1;
            // Cells before the 1st or after the last day fall outside 1 to days() and are ignored.
            // Days whose DateUtil timestamp is later than System.currentTimeMillis are ignored
            // too.
            if (day >= 1 && day <= days() && new DateUtil(year, month, day).getTimestamp() <= System.currentTimeMillis()) {
                listener.onDayClick(year, month, day);
            }
        }
        // Returns true for every event, because a view that returns false on ACTION_DOWN gets no
        // later events, including the ACTION_UP handled above.
        return true;
    }
}
