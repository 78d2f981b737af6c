/*
 * Inflates a layout holding a title, two hour wheels and cancel and confirm buttons. It fills the
 * start wheel with 24 rows and the end wheel with 25. The chosen times are cached as text in
 * currStartTime and currEndTime, and the getters return these. The cache is refreshed when a wheel
 * stops after a fling or when a selection is set in code. The buttons only report which one was
 * pressed, leaving the caller to read the times.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.TosGallery;
import com.telrevio.healthy.view.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Two hour wheels, a start ("00:00" to "23:00") and an end ("00:00" to "24:00"), for the
 * sedentary reminder or the back-light period; the current times are the "HH:00" texts of the
 * selected rows. Cancel and confirm are reported with INDEX_CANCEL and INDEX_CONFIRM.
 */
public class SedentaryPickerView extends LinearLayout implements TosGallery.OnEndFlingListener, View.OnClickListener {

    public static final int INDEX_CANCEL = 0;
    public static final int INDEX_CONFIRM = 1;

    private WheelView mStartView, mEndView;
    private TextView mDatetimeTv;
    private TextView mCancel, mConfirm;
    /**
     * Returned until a selection is set or a wheel is flung. The setters below also overwrite them
     * without moving the wheels.
     */
    private String currStartTime = "00:00";
    private String currEndTime = "00:00";
    private OnButtonClickListener mOnButtonClickListener;

    public enum TypeSedentary {
        SEDENTARY,
        BACKLIGHT,
        HeartRate
    }

    public interface OnButtonClickListener {
        void onButtonClick(View v, int index);
    }

    public SedentaryPickerView(Context context) {
        this(context, null);
    }

    public SedentaryPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_sedentary_time_picker, this);
        mDatetimeTv = (TextView) findViewById(R.id.picker_datetime_tv);
        mStartView = (WheelView) findViewById(R.id.picker_sedentary_start);
        mEndView = (WheelView) findViewById(R.id.picker_sendtary_end);
        mCancel = (TextView) findViewById(R.id.cancel);
        mConfirm = (TextView) findViewById(R.id.confirm);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        // hours(23) gives rows 0 to 23 and hours(24) rows 0 to 24, so only the end wheel can reach
        // "24:00". In both wheels the row index equals the hour.
        mStartView.setTextItems(hours(23));
        mEndView.setTextItems(hours(24));
        // Apart from the two selection setters, these callbacks are the only place where the
        // cached times follow the wheels.
        mStartView.setOnEndFlingListener(this);
        mEndView.setOnEndFlingListener(this);
        mStartView.setUnselectedAlpha(0.3f);
        mEndView.setUnselectedAlpha(0.3f);
        // Sets the default title.
        setType(TypeSedentary.SEDENTARY);
    }

    private static List<String> hours(int last) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i <= last; i++) {
            // Zero-padded to two digits with Locale.ENGLISH, so 7 gives "07:00".
            items.add(String.format(Locale.ENGLISH, "%02d:00", i));
        }
        return items;
    }

    public void setType(TypeSedentary type) {
        // Each type picks its title string. Any other value, including null, falls back to the
        // sedentary one.
        if (type == TypeSedentary.BACKLIGHT) {
            mDatetimeTv.setText(R.string.setting_bracelet_backlight_time);
        } else if (type == TypeSedentary.HeartRate) {
            mDatetimeTv.setText(R.string.setting_bracelet_heart_warning_7);
        } else {
            mDatetimeTv.setText(R.string.setting_bracelet_sedentary_time);
        }
    }

    public void setTitle(String text) {
        // A null text keeps the current title.
        if (text != null) {
            mDatetimeTv.setText(text);
        }
    }

    public void setStartSelection(int hour) {
        // Clamped to the start wheel's rows 0..23, so 24 selects "23:00". The cache is read back
        // from the wheel rather than built from the argument.
        mStartView.setSelection(Math.max(0, Math.min(23, hour)));
        currStartTime = mStartView.getSelectedText();
    }

    public void setEndSelection(int hour) {
        // Same for the end wheel, whose range 0..24 includes "24:00".
        mEndView.setSelection(Math.max(0, Math.min(24, hour)));
        currEndTime = mEndView.getSelectedText();
    }

    public String getCurrStartTime() {
        return currStartTime;
    }

    public void setCurrStartTime(String currStartTime) {
        // Changes only the cached text. The wheel stays where it is, and the next fling end
        // overwrites the value.
        this.currStartTime = currStartTime;
    }

    public String getCurrEndTime() {
        return currEndTime;
    }

    public void setCurrEndTime(String currEndTime) {
        this.currEndTime = currEndTime;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    @Override
    public void onEndFling(TosGallery v) {
        // Compared by identity to tell which wheel stopped. Any other gallery is ignored.
        if (v == mStartView) {
            currStartTime = mStartView.getSelectedText();
        } else if (v == mEndView) {
            currEndTime = mEndView.getSelectedText();
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnButtonClickListener != null) {
            // Anything other than mConfirm reports INDEX_CANCEL. Only the two buttons have this
            // listener.
            mOnButtonClickListener.onButtonClick(v, v == mConfirm ? INDEX_CONFIRM : INDEX_CANCEL);
        }
    }
}
