/*
 * Bottom dialog that keeps the chosen date, type and year range in fields. It pushes them into the
 * picker at once if the picker exists, and otherwise in initView. format() builds the pattern for
 * the dialog's type on each call, so setTypeWhere parses and OK formats with the same pattern.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.telrevio.healthy.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog around a DatetimePickerView. OK reports the Date and its text, "yyyy-MM-dd" for
 * a DATE picker and "HH:mm" for a TIME picker, then closes; cancel only closes.
 */
public class DatetimeDialog extends AbsCustomDialog implements View.OnClickListener {

    private Date date;
    private DatetimePickerView.Type type;
    /**
     * Both stay 0 until setYearRang is called, and initView applies the range only when maxYear is
     * above 0.
     */
    private int minYear, maxYear;
    private DatetimePickerView picker;
    private OnConfirmListener onConfirmListener;

    public DatetimeDialog(Context context, Date date, DatetimePickerView.Type type) {
        super(context);
        this.date = date;
        this.type = type;
    }

    private SimpleDateFormat format() {
        // A new instance per call, so none is shared. Locale.ENGLISH makes the text independent of
        // the device language.
        return new SimpleDateFormat(type == DatetimePickerView.Type.TIME ? "HH:mm" : "yyyy-MM-dd", Locale.ENGLISH);
    }

    public void setYearRang(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        // Before onCreate the picker is null, and the values wait in the fields for initView.
        if (picker != null) {
            picker.setYearRange(minYear, maxYear);
        }
    }

    /** Preselects the date or time written in the dialog's format; other text is ignored. */
    public void setTypeWhere(String text) {
        try {
            // With a TIME dialog, "07:30" parses to a Date whose hour and minute the picker then
            // takes. Text it cannot parse raises ParseException, which is printed, and date and
            // the picker keep their previous values.
            date = format().parse(text);
            if (picker != null) {
                picker.setDate(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_datetime;
    }

    @Override
    public void initView() {
        picker = (DatetimePickerView) findViewById(R.id.datetime_picker);
        picker.setType(type);
        if (maxYear > 0) {
            picker.setYearRange(minYear, maxYear);
        }
        // A null date leaves the picker on its own initial value.
        if (date != null) {
            picker.setDate(date);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((Button) findViewById(R.id.ok_btn)).setOnClickListener(this);
        ((Button) findViewById(R.id.cancel_btn)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel, or OK with no listener, only closes.
        if (v.getId() == R.id.ok_btn && onConfirmListener != null) {
            // Read when OK is pressed, so the listener gets what is shown. For a TIME dialog at
            // 07:30, this is today at 07:30 together with "07:30".
            Date picked = picker.getDate();
            onConfirmListener.OnConfirm(picked, format().format(picked));
        }
        dismiss();
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    public interface OnConfirmListener {
        void OnConfirm(Date date, String dateFormat);
    }
}
