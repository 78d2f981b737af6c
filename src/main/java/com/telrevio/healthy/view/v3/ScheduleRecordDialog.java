/*
 * Bottom-anchored dialog for choosing between an alarm and a schedule entry, sized, placed and
 * animated through the AbsCustomDialog getters in the same way as the bottom select dialog.
 * initListener looks up the three buttons directly instead of keeping them in fields, so initView
 * has nothing to store. Choosing alarm or schedule forwards the clicked view's id to the
 * registered listener, and every click, cancel included, dismisses the dialog.
 */
package com.telrevio.healthy.view.v3;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

/**
 * 说明：V3版 添加闹钟和日程对话框
 **/
public class ScheduleRecordDialog extends AbsCustomDialog implements View.OnClickListener {
    private OnScheduleRecordClickListener onClickListener;
    public interface OnScheduleRecordClickListener{
        /**
         * Receives the raw view id, either R.id.schedule_btn_alarm or R.id.schedule_btn_schedule,
         * not a type constant, so callers compare the value against those ids.
         */
        void onClick(int msg);
    }

    public void setOnScheduleRecordClickListener(OnScheduleRecordClickListener listener){
        this.onClickListener = listener;
    }

    public ScheduleRecordDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getLayoutResID() {
        //底部选择对话框
        return R.layout.layout_schedule_record_selectdlg;
    }


    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.schedule_btn_alarm).setOnClickListener(this);
        findViewById(R.id.schedule_btn_schedule).setOnClickListener(this);
        findViewById(R.id.schedule_btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The alarm and schedule branches differ only in the id passed on; for example, the alarm
        // button sends R.id.schedule_btn_alarm, and a null listener just skips that call before
        // dismissing.
        int id = v.getId();
        switch (id){
            case R.id.schedule_btn_cancel:
                    dismiss();
                break;
            case R.id.schedule_btn_alarm:
                if(onClickListener!=null){
                    onClickListener.onClick(id);
                }
                dismiss();
                break;
            case R.id.schedule_btn_schedule:
                if(onClickListener!=null){
                    onClickListener.onClick(id);
                }
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
