package com.pelmenex.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.pelmenex.lib_common.R;
import com.pelmenex.lib_common.databinding.CommonCurstomProgressDialogBinding;

/**
 * The "please wait" dialog shown while a page loads or saves: a spinner and a line of text.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommonCurstomProgressDialogBinding binding = CommonCurstomProgressDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivIcon.setVisibility(View.GONE);
        binding.progressText.setText(R.string.lib_common_loading);
        setCancelable(false);
    }
}
