package com.telrevio.healthy.homepage_4.customview;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.LinearLayout;

/**
 * The pull-to-sync header of the home page: a small spinner, centred.
 */
public class HomeRefreshHeaderView extends LinearLayout {

    public HomeRefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size));
    }
}
