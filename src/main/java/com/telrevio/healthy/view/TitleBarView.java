/*
 * Builds a title bar in code as a RelativeLayout with four children: a left image button, a
 * centred title, a right text button, and a right image placed just left of that text button. Each
 * setter goes straight to its matching child, and setCommonTitle decides which children are shown.
 * The right image gets its position from the text button's id, so the text button must exist
 * first.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen title bar: a left (back) button, the title in the middle and on the right an image
 * button and a text button, each shown or hidden by setCommonTitle.
 */
public class TitleBarView extends RelativeLayout {

    private ImageView btnLeft;
    private TextView titleText;
    private ImageView btnRightImage;
    private TextView btnRight;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 12 dp padding is converted to pixels and truncated to an int. It pads the image
        // buttons on all four sides, but the text button only on the left and right.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        btnLeft = new ImageView(context);
        btnLeft.setImageResource(android.R.drawable.ic_media_previous);
        btnLeft.setPadding(pad, pad, pad, pad);
        // Each child gets a new LayoutParams, because rules added to one shared instance would
        // apply to every child that uses it.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(btnLeft, lp);
        titleText = new TextView(context);
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centred in the whole bar, not between the side buttons, so its position
        // does not depend on which buttons are shown.
        lp.addRule(CENTER_IN_PARENT);
        addView(titleText, lp);
        btnRight = new TextView(context);
        btnRight.setGravity(Gravity.CENTER);
        btnRight.setPadding(pad, 0, pad, 0);
        // The text button needs an id so the right image can be placed with LEFT_OF. That is why
        // the text button is created and added before the image.
        btnRight.setId(View.generateViewId());
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(btnRight, lp);
        btnRightImage = new ImageView(context);
        btnRightImage.setPadding(pad, pad, pad, pad);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(LEFT_OF, btnRight.getId());
        addView(btnRightImage, lp);
    }

    /** Visibilities (View.VISIBLE / GONE) of the left button, the title, the right image and the right text button. */
    public void setCommonTitle(int leftVisibility, int titleVisibility, int rightImageVisibility, int rightVisibility) {
        // The values go straight to setVisibility. INVISIBLE hides a child but keeps its space;
        // GONE also removes it from the layout.
        btnLeft.setVisibility(leftVisibility);
        titleText.setVisibility(titleVisibility);
        btnRightImage.setVisibility(rightImageVisibility);
        btnRight.setVisibility(rightVisibility);
    }

    public void setTitleText(int resId) {
        titleText.setText(resId);
    }

    /**
     * Also colours the right text button, not only the title.
     */
    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
        btnRight.setTextColor(color);
    }

    public void setBtnRightText(String text) {
        btnRight.setText(text);
    }

    public void setBtnLeftOnclickListener(OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    public void setBtnRightOnclickListener(OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    public void setTitleTextOnclickListener(OnClickListener listener) {
        titleText.setOnClickListener(listener);
    }
}
