package com.pelmenex.lib_common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelmenex.lib_common.databinding.CommonCurstomBlurDialogBinding;

/**
 * A full-screen dialog over a blurred picture of the page below it: a title, a message and one or
 * two buttons (CustomBlurBgDialogFactory fills them).
 */
public class CustomBlurBgDialog extends Dialog {
    private final CommonCurstomBlurDialogBinding binding;
    private Builder builder;

    /** A message dialog whose icon, background and text a Builder gives (setBuilder). */
    public CustomBlurBgDialog(Context context) {
        this(context, null);
        binding.tvTitle.setVisibility(View.GONE);
        binding.btnLeft.setVisibility(View.GONE);
        binding.btnRight.setVisibility(View.GONE);
        binding.btnSingle.setVisibility(View.GONE);
    }

    public CustomBlurBgDialog(Context context, Bitmap blurBackground) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = CommonCurstomBlurDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (blurBackground != null) {
                window.setBackgroundDrawable(new BitmapDrawable(context.getResources(), blurBackground));
            }
        }
    }

    /** The window fills the screen, so no tap falls outside it: with cancel, a tap beside the message closes it. */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        binding.getRoot().setOnClickListener(cancel ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        } : null);
    }

    public CommonCurstomBlurDialogBinding getBinding() {
        return binding;
    }

    public CustomBlurBgDialog setBuilder(Builder builder) {
        this.builder = builder;
        return this;
    }

    public Builder getBuilder() {
        return builder;
    }

    /** Shows the builder's icon, background and message as they are now. */
    @Override
    public void show() {
        if (builder != null) {
            binding.tvStatus.setText(builder.status);
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, builder.imageIcon, 0, 0);
            if (builder.imageBg != null && getWindow() != null) {
                getWindow().setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), builder.imageBg));
            }
        }
        super.show();
    }

    /** What a message dialog shows: an icon above the message, over a (blurred) background picture. */
    public static class Builder {
        private int imageIcon;
        private Bitmap imageBg;
        private String status;

        public Builder setImageIcon(int imageIcon) {
            this.imageIcon = imageIcon;
            return this;
        }

        public Builder setImageBg(Bitmap imageBg) {
            this.imageBg = imageBg;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }
    }
}
