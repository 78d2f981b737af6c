/*
 * Template for custom dialogs. Subclasses supply the content layout and the three init steps, and
 * may override hooks for size, gravity, background, animation, dimming and cancelling. The hooks
 * are read only in onCreate, so their values count once, when the dialog is first created. The
 * init steps run after the content view is set, so views looked up in initView are available to
 * initData and initListener.
 */
package com.telrevio.healthy.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's custom dialogs: the subclass names its layout, size, gravity and window
 * animation; onCreate sets the window up from them and then calls initView, initData and
 * initListener in that order.
 */
public abstract class AbsCustomDialog extends Dialog {

    protected Context mContext;
    /**
     * Defaults to true. It reaches the window only through getCanceledOnTouchOutside, which
     * subclasses may override.
     */
    private boolean isOutCancel = true;

    public AbsCustomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * isOutCancel: whether a touch outside the dialog closes it.
     */
    public AbsCustomDialog(Context context, boolean isOutCancel) {
        this(context);
        this.isOutCancel = isOutCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView below, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        Window window = getWindow();
        if (window != null) {
            // Transparent by default, so the layout's own background and shape show rather than a
            // dialog frame.
            window.setBackgroundDrawableResource(getBackgroundDrawableResourceId());
            WindowManager.LayoutParams params = window.getAttributes();
            // WRAP_CONTENT unless overridden. BottomDialog and DatetimeDialog return MATCH_PARENT
            // to span the width.
            params.width = getWidth();
            params.height = getHeight();
            params.gravity = getGravity();
            window.setAttributes(params);
            if (getWindowAnimationsResId() != 0) {
                window.setWindowAnimations(getWindowAnimationsResId());
            }
            // Without FLAG_DIM_BEHIND the screen behind is not darkened.
            if (!getDimEnabled()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        // Read through the hooks so a subclass such as LoadingDialog can control both.
        setCancelable(getCancelable());
        setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutResID();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** 0 keeps the window's own animation. */
    public int getWindowAnimationsResId() {
        return 0;
    }

    public int getBackgroundDrawableResourceId() {
        return android.R.color.transparent;
    }

    public boolean getCancelable() {
        return true;
    }

    public boolean getCanceledOnTouchOutside() {
        return isOutCancel;
    }

    public boolean getDimEnabled() {
        return true;
    }
}
