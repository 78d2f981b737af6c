/*
 * Builds a horizontal title bar in code from three TextViews added left to right: a back label, a
 * title that takes the remaining width, and a right-hand text button. The two side views start
 * INVISIBLE, so they keep their space, and become visible only when setLeftClick or setRightText
 * attaches a listener.
 */
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenex.my_module.R;

/**
 * Title bar of the my_module pages: a back button on the left (the word Back, a 48 dp target), the title, an optional text button on the right.
 */
public class TitleBar extends LinearLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 48 dp to pixels for the current screen; at density 2.0 this gives 96 px, used
        // as both the back label's minimum width and its fixed height.
        int target = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mLeftView = addText(context.getString(R.string.base_title_back));
        mLeftView.setGravity(Gravity.CENTER);
        mLeftView.setMinWidth(target);
        mLeftView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, target));
        mLeftView.setVisibility(INVISIBLE);
        mTitleView = addText("");
        mTitleView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title take whatever width the two side views leave.
        mTitleView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightView = addText("");
        mRightView.setVisibility(INVISIBLE);
    }

    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // Padding is in raw pixels, so it does not scale with screen density.
        view.setPadding(24, 0, 24, 0);
        addView(view);
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setLeftClick(View.OnClickListener listener) {
        mLeftView.setVisibility(VISIBLE);
        mLeftView.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text, View.OnClickListener listener) {
        mRightView.setText(text);
        mRightView.setVisibility(VISIBLE);
        mRightView.setOnClickListener(listener);
    }

    public TextView getRightView() {
        return mRightView;
    }
}
