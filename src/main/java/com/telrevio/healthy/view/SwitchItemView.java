/*
 * Composite settings row with an optional icon, a title, an optional tip line and an ShSwitchView,
 * configured from XML attributes. Every constructor leads into init, which inflates the layout,
 * binds the views through ButterKnife and applies the attributes. It also relays switch changes to
 * an optional listener registered with setOnSwitchStateChangeListener.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.ShSwitchView;

public class SwitchItemView extends FrameLayout {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.check_text)
    TextView mCheckText;
    @BindView(R.id.check_text_tip)
    TextView mCheckTextTip;
    @BindView(R.id.check_switch_view)
    ShSwitchView mCheckSwitchView;
    private Context mContext;

    public SwitchItemView(@NonNull Context context) {
        // Chains to the three-argument constructor so that init always runs.
        this(context,null);
    }

    public SwitchItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwitchItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View mView = View.inflate(mContext, R.layout.view_switch_item,this);
        ButterKnife.bind(this,mView);
        // Attributes are read by index 0 to 3, which must match the order declared in the
        // SwitchItemView styleable: icon, title, tip, tint color.
        TypedArray typedArr = mContext.obtainStyledAttributes(attrs, R.styleable.SwitchItemView);
        Drawable iconDrawable = typedArr.getDrawable(0);
        // With no icon attribute the icon is GONE, so it takes no space in the row.
        if (iconDrawable == null){
            mIvIcon.setVisibility(GONE);
        } else {
            mIvIcon.setVisibility(VISIBLE);
            mIvIcon.setImageDrawable(iconDrawable);
        }
        String textTitle = typedArr.getString(1);
        String textTip = typedArr.getString(2);
        // The tip is made visible only when non-empty; otherwise it keeps the visibility set in
        // the layout.
        if (!TextUtils.isEmpty(textTip)){
            mCheckTextTip.setVisibility(VISIBLE);
            mCheckTextTip.setText(textTip);
        }
        mCheckText.setText(textTitle);
        // The tint defaults to a fixed green when the attribute is absent.
        int tintColor = typedArr.getColor(3,Color.parseColor("#32D567"));
        mCheckSwitchView.setTintColor(tintColor);

        // Recycled after every attribute has been read; the TypedArray must not be used after
        // this.
        typedArr.recycle();
        mCheckSwitchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // The listener is read at each change, so one set after construction still gets
                // events; the row itself is passed as the source view.
                if (mOnSwitchStateChangeListener != null)
                    mOnSwitchStateChangeListener.onSwitchStateChange(SwitchItemView.this, isOn);
            }
        });
    }

    public void setOn(boolean on) {
        // Changes the switch state through setOnNoCallBack rather than through a user toggle.
        mCheckSwitchView.setOnNoCallBack(on);
    }

    public void setTextColor(int color) {
        mCheckText.setTextColor(color);
    }

    private OnSwitchStateChangeListener mOnSwitchStateChangeListener;

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener){
        mOnSwitchStateChangeListener = listener;
    }

    public interface OnSwitchStateChangeListener{
        void onSwitchStateChange(View view, boolean isOn);
    }

}
