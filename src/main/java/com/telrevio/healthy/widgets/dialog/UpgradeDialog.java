/*
 * Shows a centred firmware-update prompt from view_upgrade_dialog with OK and cancel buttons. The
 * caller fills the text through setUpdateText and is told the user's choice through an optional
 * two-method OnClickListener; both buttons close the dialog first. initView finds the text views
 * and styles the buttons, so setUpdateText and initListener must be called after it. A
 * FwUpdateReturnDetail can be stored and read back through the updateInfo accessors, and the view
 * code does not use it.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.network.respPojo.returnmessage.device.FwUpdateReturnDetail;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.RoundImageDrawable;

public class UpgradeDialog extends AbsCustomDialog implements View.OnClickListener {
    private RelativeLayout photo;
    private RelativeLayout album;
    private TextView cameraTop;
    private TextView cameraCenter;
    private Button cancel;
    private Button okBtn;

    private TextView mTvTitle;
    private TextView mTvUpdateDesc;
    private TextView mTvUpdateValue;
    private TextView mTvWarn;
    private UpgradeDialog.OnClickListener mOnClickListener;
    private Context mContext;
    /**
     * Holds the download URL given to setUpdateText; it has package access, so other code in this
     * package reads it directly.
     */
    String mDownLoadUrl;


    private FwUpdateReturnDetail updateInfo;

    public FwUpdateReturnDetail getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(FwUpdateReturnDetail updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Only calls the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public UpgradeDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void initView() {
        cancel = (Button) findViewById(R.id.cancel_btn);
        okBtn = (Button) findViewById(R.id.ok_btn);
        mTvTitle = (TextView) findViewById(R.id.title);
        // The layout ids are numbered: textView4 holds the description, textView3 the value and
        // textView2 the warning text.
        mTvUpdateDesc = (TextView) findViewById(R.id.textView4);
        mTvUpdateValue = (TextView) findViewById(R.id.textView3);
        mTvWarn = (TextView) findViewById(R.id.textView2);


        // The cancel background is an outlined shape, and the OK background below is a filled
        // shape in the same colour. Both have x and y corner radii of 25, passed through
        // Util.dip2px with the dialog context.
        RoundImageDrawable oktie2 = new RoundImageDrawable();
        oktie2.setColor(getContext().getResources().getColor(R.color.home_tab_bg_color));
        oktie2.setStyle(Paint.Style.STROKE);
        oktie2.setRadioX(Util.dip2px(getContext(), 25));
        oktie2.setRadioY(Util.dip2px(getContext(), 25));
        cancel.setBackground(oktie2);


        RoundImageDrawable oktie = new RoundImageDrawable();
        oktie.setColor(getContext().getResources().getColor(R.color.home_tab_bg_color));
        oktie.setStyle(Paint.Style.FILL);
        oktie.setRadioX(Util.dip2px(getContext(), 25));
        oktie.setRadioY(Util.dip2px(getContext(), 25));
        okBtn.setBackground(oktie);


    }

    /**
     * Puts title into the pelmenex_fw_update_title format string, sets the description from the
     * fixed pelmenex_fw_update_content string, shows value as given and stores downloadUrl. The
     * desc and warn arguments are not written to any view. If this is called before initView,
     * mTvTitle is null and the call throws.
     */
    public void setUpdateText(String title, String desc, String value, String warn, String downloadUrl) {
        mTvTitle.setText(getContext().getString(R.string.pelmenex_fw_update_title, title));
        mTvUpdateDesc.setText(getContext().getString(R.string.pelmenex_fw_update_content));
        mTvUpdateValue.setText(value);
        mDownLoadUrl = downloadUrl;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        cancel.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.view_upgrade_dialog;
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
        return Gravity.CENTER;
    }

    public void setOnClickListener(UpgradeDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }


    /**
     * Closes the dialog first and then calls the listener when one is set; ids that match neither
     * button are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                if (mOnClickListener != null)
                    mOnClickListener.onCancel(view);
                break;
            case R.id.ok_btn:
                dismiss();
                if (mOnClickListener != null)
                    mOnClickListener.onConfirm(view);
                break;
        }
    }
}
