/*
 * Bottom sheet dialog that wraps a HeightviewView picker of the given TypeHeight, with OK and
 * cancel buttons. A preset height passed to setTypeWhere is kept in mHeight. It is applied to the
 * picker at once, or in initView if the picker has not been looked up yet. OK reports
 * picker.getResultHeight() to OnHeightConfirmListener and dismisses; cancel, back and an outside
 * touch just close the dialog.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.HeightviewView;

public class HeightDialog extends AbsCustomDialog implements View.OnClickListener {
    private HeightviewView picker ;
     private Button okBtn;
    private Button cancel_btn;
    private HeightviewView.TypeHeight type = HeightviewView.TypeHeight.HEGHT;

    /**
     * A null type is passed to the picker as is; the one-argument constructor uses HEGHT.
     */
    public HeightDialog(Context context,HeightviewView.TypeHeight type) {
        super(context);
        this.type = type;
    }
    public HeightDialog(Context context) {
        this(context, HeightviewView.TypeHeight.HEGHT);
    }

    public interface OnHeightConfirmListener {
        void OnConfirm(String hegiht);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                if (onConfirmListener != null) {
                    // The listener runs before dismiss, so it reads the picker's value while the
                    // dialog is still up.
                    onConfirmListener.OnConfirm(picker.getResultHeight());
                }
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
            default:
                break;
        }
    }
    @Override
    public void initView() {
        picker = (HeightviewView) findViewById(R.id.anything_pecker);
        picker.setType(type);
        okBtn = (Button) findViewById(R.id.ok_btn);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);
        // Replays a height stored before the picker existed; an empty or null value leaves the
        // picker's own default in place.
        if(!TextUtils.isEmpty(mHeight))setTypeWhere(mHeight);
    }
    private String mHeight;
    @Override
    public void initData() {
    }
    public void setTypeWhere(String number){
        try{
            // The value is stored before parsing, so a non-numeric string is still kept and
            // replayed by initView. There parseInt throws again and the stack trace is printed,
            // with the picker left unchanged.
            mHeight = number;
            LogUtil.d("WeightNewDialog",number);
            if(picker != null)
                picker.setTypeWhere(Integer.parseInt(number));

        }catch (Exception e){
            e.printStackTrace();;
        }
    }
    @Override
    public void initListener() {
        okBtn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
    }
    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }
    @Override
    public int getLayoutResID() {
        return R.layout.view_height_dialog;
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
        return Gravity.BOTTOM;
    }

    @Override
    public int getBackgroundDrawableResourceId() {
        return super.getBackgroundDrawableResourceId();
    }

    /**
     * Both return true, so back and outside touches close the dialog without calling the listener.
     */
    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return true;
    }

    private OnHeightConfirmListener onConfirmListener;

    public void setOnHeightConfirmListener (OnHeightConfirmListener onConfirmListener){
        this.onConfirmListener = onConfirmListener;
    }
}
