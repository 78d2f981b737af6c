// Stands in for the missing com.pelmenex.lib_common.utils.CustomBlurBgDialog, written from its callers (LoginActivityV2,
// ChangePwdActivityV2, AddFeedbackActivity) and its layout's binding (CommonCurstomBlurDialogBinding).
package com.pelmenex.lib_common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.pelmenex.lib_common.databinding.CommonCurstomBlurDialogBinding;

/**
 * A full-screen dialog over a blurred picture of the page below it: a title, a message and one or
 * two buttons (CustomBlurBgDialogFactory fills them).
 */
public class CustomBlurBgDialog extends Dialog {
    private final CommonCurstomBlurDialogBinding binding;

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

    public CommonCurstomBlurDialogBinding getBinding() {
        return binding;
    }
}
