/*
 * Bottom-centered dialog that offers three language rows and a cancel button, each reporting a
 * fixed index to one OnItemClickListener. The three rows report 0, 1 or 2 and leave the dialog
 * open, so the listener decides whether to dismiss it. The cancel button reports -1 and then
 * dismisses the dialog itself.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class LanguageDialog extends AbsCustomDialog implements View.OnClickListener {
    private TextView mTvChinese;
    private TextView  mTvEnglesh;
    private TextView mTvSimple;
    private Button mBtCancel;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Index values sent to onItemClick; TYPE_CANCEL comes only from the button with id dialog_btn.
     */
    public  static   final  int  TYPE_CANCEL =  -1;
    public  static   final  int  TYPE_CHINESE = 0;
    public  static   final  int  TYPE_ENGLISH = 1;
    public  static   final  int  TYPE_SIMPLE = 2;
    public LanguageDialog(Context context) {
        super(context);
    }

    public LanguageDialog(Context context, boolean isOutCancle) {
        super(context, isOutCancle);
    }




    @Override
    public int getLayoutResID() {
        return R.layout.view_language_dialog;
    }

    /**
     * Views are looked up here and wired in initListener, which relies on these fields being set.
     */
    @Override
    public void initView() {
        mTvChinese = (TextView) findViewById(R.id.tv_chinese);
        mTvEnglesh = (TextView) findViewById(R.id.tv_english);
        mTvSimple = (TextView) findViewById(R.id.tv_simple);
        mBtCancel = (Button) findViewById(R.id.dialog_btn);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mTvChinese.setOnClickListener(this);
        mTvEnglesh.setOnClickListener(this);
        mTvSimple.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);

    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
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
        // Centers the dialog horizontally and anchors it to the bottom edge vertically.
        return Gravity.CENTER | Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chinese:
                // With no listener set, a row click does nothing at all.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, TYPE_CHINESE);
                break;
            case R.id.tv_english:
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, TYPE_ENGLISH);
                break;
            case R.id.tv_simple:
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, TYPE_SIMPLE);
                break;
            case R.id.dialog_btn:
                // The listener runs before dismiss, and dismiss happens even when no listener is
                // set.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v , TYPE_CANCEL );
                 dismiss();
                break;
            default:
                break;
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View v, int index);
    }
}
