/*
 * Inflates a text-plus-icon layout into this LinearLayout and binds its TextView and ImageView
 * with ButterKnife. It then copies the text, icon and text color set in XML onto those views. Only
 * the text can be changed afterwards, through setBottomText.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;

/**
 * 底部条目+nav_icon
 */

public class BottomItemWithIcon extends LinearLayout {

    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    Context mContext;

    public BottomItemWithIcon(Context context) {
        this(context, null);
    }

    public BottomItemWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflation and binding must come before the attribute loop, because the loop writes
        // straight into mTvText and mIvIcon.
        View inflate = View.inflate(mContext, R.layout.item_bottom_text_with_icon, this);
        ButterKnife.bind(this, inflate);

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BottomItemWithIcon);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);

            // Styleable indices follow the attribute order in the styleable: 0 is the text, 1 the
            // icon drawable and 2 the text color. Any other index is ignored.
            switch (index) {
                case 0:
                    String text = typedArray.getString(index);
                    mTvText.setText(text);
                    break;
                case 1:
                    Drawable drawable = typedArray.getDrawable(index);
                    mIvIcon.setImageDrawable(drawable);
                    break;
                case 2:
                    // Black is only the fallback for a color attribute that cannot be resolved.
                    int color = typedArray.getColor(index, getResources().getColor(R.color.black));
                    mTvText.setTextColor(color);
                    break;
            }
        }

        // The TypedArray goes back to the framework pool here and must not be read after this.
        typedArray.recycle();
    }

    public void setBottomText(CharSequence sequence) {
        mTvText.setText(sequence);
    }
}
