/*
 * Shows a full-screen transparent dialog with a tip text and an animated loading image. On the
 * first show, show(View) triggers onCreate, which inflates the content and records the context;
 * show then applies the stored tip and starts the GIF through Glide. onStart stretches the window
 * to the display size each time the dialog starts, and hideView dismisses it. A tip set before the
 * dialog is created is kept in mConnectTip until the next show.
 */
package com.telrevio.healthy.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

public class ShadowWindow extends Dialog {

    private Context mContext;

    private String mConnectTip;
    private TextView mTvConnectTip;
    private ImageView mIvLoading;

    public ShadowWindow(Context context) {
        super(context, R.style.dialog_transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before init sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init(getContext());
    }

    public void init(Context context) {
        // mContext is only set here, so the Glide call in show depends on onCreate having run
        // first.
        mContext = context;
        View view = View.inflate(context, R.layout.view_shadow_window, null);
        mTvConnectTip = (TextView) view.findViewById(R.id.tv_connect_tip);
        mIvLoading = (ImageView) view.findViewById(R.id.iv_loading);
        setContentView(view);
    }
    public void setTvConnectTip(String connectTip) {
        mConnectTip = connectTip;
        // Before onCreate the TextView does not exist yet; the text is then only stored and
        // applied later by show.
        if (mTvConnectTip != null)
            mTvConnectTip.setText(mConnectTip);
    }

    public void show(View anchorView) {
        LogUtil.d("show");
        // A dialog that is already showing is left alone, so its tip and GIF are not restarted.
        if (!isShowing()) {
            // 需要调用dialog的show方法显示dialog才有宽高值
            // show必须最先显示，否则window对象为空
            show();
            if (mTvConnectTip != null)
                mTvConnectTip.setText(mConnectTip);
            // Loads the drawable resource as an animated GIF and caches its source data on disk.
            Glide.with(mContext).load(Integer.valueOf(R.drawable.loading_run)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoading);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = Util.getDisplayMetrics();

        // Runs on every start, so the window matches the current display width and height in
        // pixels.
        if (getWindow() != null)
            getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    private void startShadow() {
        if (mContext instanceof Activity) {
            final View decorView = ((Activity) mContext).getWindow().getDecorView();

            // Fades the owning activity's whole window from 70 % to full opacity over 500 ms; with
            // any other context nothing happens.
            ValueAnimator animator = ValueAnimator.ofFloat(0.7f, 1.0f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curvalue = (Float) animation.getAnimatedValue();

                    decorView.setAlpha(curvalue);
                }
            });
            animator.setDuration(500);
            animator.start();
        }
    }

    private void stopShadow() {
        if (mContext instanceof Activity) {
            final View decorView = ((Activity) mContext).getWindow().getDecorView();

            // The same fade in reverse, from full opacity down to 70 %.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.7f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curvalue = (Float) animation.getAnimatedValue();

                    decorView.setAlpha(curvalue);
                }
            });
            animator.setDuration(500);
            animator.start();
        }
    }

    /**
     * Walks up the view hierarchy looking for a CoordinatorLayout. Failing that, returns the
     * outermost FrameLayout found on the way.
     */
    private ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                fallback = (ViewGroup) view;
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                // At the root the parent is not a View, which ends the loop.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL so we'll fallback
        return fallback;
    }

    public void hideView() {
        dismiss();
    }
}
