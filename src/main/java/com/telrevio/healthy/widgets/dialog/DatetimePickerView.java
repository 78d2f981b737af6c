/*
 * Puts a DatePicker and a TimePicker in one frame and shows only the one that matches the type.
 * setDate feeds both from one Date. getDate reads only the type's picker, so a DATE result keeps
 * the day and a TIME result keeps the time of day.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date (year, month, day) or time (hour, minute) picker, after its Type.
 */
public class DatetimePickerView extends FrameLayout {

    public enum Type {
        DATE,
        TIME
    }

    private Type type = Type.DATE;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public DatetimePickerView(Context context) {
        this(context, null);
    }

    public DatetimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(context);
        // 24-hour mode, matching the "HH:mm" text that DatetimeDialog writes.
        timePicker.setIs24HourView(true);
        addView(datePicker);
        addView(timePicker);
        setType(Type.DATE);
    }

    public void setType(Type type) {
        // A null type falls back to DATE.
        this.type = type == null ? Type.DATE : type;
        datePicker.setVisibility(this.type == Type.DATE ? VISIBLE : GONE);
        timePicker.setVisibility(this.type == Type.TIME ? VISIBLE : GONE);
    }

    public Type getType() {
        return type;
    }

    /** Limits the years that the date picker offers, both included. */
    public void setYearRange(int minYear, int maxYear) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so the limits are midnight at the start of January 1 of
        // minYear and of December 31 of maxYear.
        c.clear();
        c.set(minYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(c.getTimeInMillis());
        c.set(maxYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(c.getTimeInMillis());
    }

    public void setDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts 0 to 11, the same numbering updateDate expects, so it passes
        // through unchanged.
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
    }

    /** The picked date (DATE: at midnight) or today at the picked time (TIME). */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        if (type == Type.DATE) {
            // clear() also drops the time of day, so the result is midnight of the picked day.
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        } else {
            // Starts from now and replaces only the time fields. Zeroing seconds and milliseconds
            // makes the result exactly the picked minute.
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return c.getTime();
    }
}
