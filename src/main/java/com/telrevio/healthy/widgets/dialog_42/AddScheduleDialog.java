/*
 * Centered dialog with a close icon and two choices, adding an alarm or adding a schedule.
 * initView finds the three clickable views and initListener routes all of them to onClick. onClick
 * maps the view id to one of the INDEX_ constants and passes it, with the view, to the registered
 * listener. Only the close icon also dismisses the dialog; the alarm and schedule choices leave it
 * open.
 */
package com.telrevio.healthy.widgets.dialog_42;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

public class AddScheduleDialog extends AbsCustomDialog implements View.OnClickListener {

    private ImageView mIvClose;
    private ImageView mIvIcon;
    private LinearLayout mAddAlarm;
    private LinearLayout mAddSchedule;
    private AddScheduleDialog.OnButtonClickListener mOnButtonClickListener;

    /**
     * Codes passed to onButtonClick to tell which view was tapped.
     */
    public static final int INDEX_CLOSE = 1;
    public static final int INDEX_ADD_ALARM = 2;
    public static final int INDEX_ADD_SCHEDULE = 3;



    public AddScheduleDialog(Context context){
        super(context);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_add_schedule;
    }

    @Override
    public void initView() {
        mIvClose = ((ImageView) findViewById(R.id.iv_close));
        mIvIcon = ((ImageView) findViewById(R.id.iv_icon));
        mAddAlarm = ((LinearLayout) findViewById(R.id.add_alarm));
        mAddSchedule = ((LinearLayout) findViewById(R.id.add_schedule));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mIvClose.setOnClickListener(this);
        mAddAlarm.setOnClickListener(this);
        mAddSchedule.setOnClickListener(this);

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_alarm:
                // Without a listener, the alarm and schedule taps have no effect.
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onButtonClick(view, INDEX_ADD_ALARM);

                }
                break;
            case R.id.add_schedule:
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onButtonClick(view, INDEX_ADD_SCHEDULE);
                }
                break;
            case R.id.iv_close:
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onButtonClick(view, INDEX_CLOSE);
                }
                // Dismiss runs after the callback, and also when no listener is set.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 自定义点击事件回调接口
     */
    public interface OnButtonClickListener {
        void onButtonClick(View v, int index);
    }

    /**
     * Until this is called the listener is null, so only the close icon does anything.
     */
    public void setOnButtonClickListener(AddScheduleDialog.OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

}
