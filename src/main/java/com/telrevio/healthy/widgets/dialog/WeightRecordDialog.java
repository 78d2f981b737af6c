/*
 * Shows a message with an icon and a loading indicator, and lets the user switch to two number
 * wheels to enter a weight with one decimal place. The record button is a two-state toggle keyed
 * by its own label. In the first state a click swaps the message views for the pickers and calls
 * removeLink. In the second it combines the whole and tenths values into a float, passes it to
 * onResult and dismisses. resumeUI returns the views to the first state, and the message text kept
 * in msg is copied into its TextView by initData, setMessage or show.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.wang.avi.AVLoadingIndicatorView;

public class WeightRecordDialog extends AbsCustomDialog {

    private Button bt_record;
    private String msg;
    private TextView msgTv;
    private ImageView iv_icon;
    /**
     * 重量
     */
    private int mValue = 60;
    /**
     * 小数
     */
    private float mTenths;
    private NumberPicker weight_picker;
    private NumberPicker weight_picker1;
    private LinearLayout ll_picker;
    private AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Both button labels are loaded in initView, whichever constructor was used. The click
     * handler compares the button text against home_weight_record.
     */
    private String home_weight_record;
    private String home_weight_record_ok;
    DataCallBack dataCallBack;

    public void setDataCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    /**
     * removeLink is called when the pickers are first shown; onResult receives the chosen weight
     * when the next click confirms it.
     */
    public interface DataCallBack {
        void onResult(float weight);

        void removeLink();

    }

    public WeightRecordDialog(Context context) {
        this(context, "");
    }

    public WeightRecordDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    public WeightRecordDialog(Context context, boolean outInside, String msg) {
        super(context, outInside);
        this.msg = msg;

        home_weight_record = context.getString(R.string.home_weight_record);
        home_weight_record_ok = context.getString(R.string.home_weight_record_ok);
    }

    public WeightRecordDialog(Context context, int msgIdRes) {
        super(context);
        msg = context.getString(msgIdRes);
    }

    public WeightRecordDialog(Context context, int msgIdRes, Object... formatArgs) {
        super(context);
        msg = context.getString(msgIdRes, formatArgs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        msgTv = ((TextView) findViewById(R.id.loading_msg_tv));
        bt_record = ((Button) findViewById(R.id.bt_record));
        iv_icon = ((ImageView) findViewById(R.id.iv_icon));
        ll_picker = ((LinearLayout) findViewById(R.id.ll_picker));
        weight_picker = ((NumberPicker) findViewById(R.id.weight_picker));
        weight_picker1 = ((NumberPicker) findViewById(R.id.weight_picker1));

        avloadingIndicatorView = ((AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView));
        home_weight_record = getContext().getString(R.string.home_weight_record);
        home_weight_record_ok = getContext().getString(R.string.home_weight_record_ok);

        // The second wheel holds the tenths digit 0 to 9, shown as .0 to .9 by the formatter; its
        // listener keeps mTenths in step.
        weight_picker1.setMinValue(0);
        weight_picker1.setMaxValue(9);
        weight_picker1.setValue(0);
        weight_picker1.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return "." + value;
            }
        });
        weight_picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTenths = newVal;
            }
        });
        // The whole-number wheel covers 20 to 199, so a confirmed weight spans 20.0 to 199.9. It
        // opens at mValue, which is 60 unless a value was already picked.
        weight_picker.setMinValue(20);
        weight_picker.setMaxValue(199);
        weight_picker.setValue(mValue);
        weight_picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mValue = newVal;
            }
        });
    }

    @Override
    public void initData() {
        msgTv.setText(msg);

    }

    /**
     * Restores the message view and relabels the button with home_weight_record, so the next click
     * shows the pickers again. mValue and mTenths keep their last values.
     */
    public void resumeUI() {
        iv_icon.setVisibility(View.VISIBLE);
        avloadingIndicatorView.setVisibility(View.VISIBLE);
        msgTv.setVisibility(View.VISIBLE);
        ll_picker.setVisibility(View.GONE);
        bt_record.setText(home_weight_record);
    }

    @Override
    public void initListener() {
        bt_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label decides the step. If it equals home_weight_record, the pickers
                // are not shown yet; any other label means confirm.
                if (home_weight_record.equals(bt_record.getText().toString().trim())) {
                    iv_icon.setVisibility(View.GONE);
                    avloadingIndicatorView.setVisibility(View.GONE);
                    msgTv.setVisibility(View.GONE);
                    ll_picker.setVisibility(View.VISIBLE);
                    if (dataCallBack != null) dataCallBack.removeLink();
                    bt_record.setText(home_weight_record_ok);
                } else {
                    // Without a callback the dialog stays open and only returns to the message
                    // view.
                    if (dataCallBack != null) {
                        // For example, 72 on the first wheel and 5 on the second give 72 + 5 / 10
                        // = 72.5.
                        float weight = mValue + mTenths / 10.0f;
                        dataCallBack.onResult(weight);
                        dismiss();
                    }
                    resumeUI();
                }
            }
        });
    }

    @Override
    public int getWindowAnimationsResId() {
        return android.R.style.Animation_Dialog;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.view_loading_weight_dialog;
    }
    
    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    
    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
    
    @Override
    public boolean getCancelable() {
        return true;
    }
    
    @Override
    public boolean getCanceledOnTouchOutside() {
        return true;
    }
    
    @Override
    public boolean getDimEnabled() {
        return true;
    }
    
    /**
     * Stores the text even before the views exist; initData later copies msg into msgTv. Once
     * msgTv is found, the change shows at once.
     */
    public void setMessage(String msg) {
        this.msg = msg;
        if (msgTv != null)
            msgTv.setText(this.msg);
    }
    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    /**
     * super.show() runs before the text is stored, and the label is set here only when msgTv has
     * already been found.
     */
    public void show(String msg) {
        super.show();
        this.msg = msg;
        if (msgTv != null)
            msgTv.setText(this.msg);
    }
    
    public void show(int msgIdRes) {
        show(getContext().getString(msgIdRes));
    }
    
}
