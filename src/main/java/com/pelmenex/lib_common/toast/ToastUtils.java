/*
 * Shows short or long toasts on the Application context set by BaseUtils.init, which must run
 * first; no Activity is needed.
 */
package com.pelmenex.lib_common.toast;

import android.widget.Toast;

import com.pelmenex.lib_common.network.utils.BaseUtils;

/**
 * Short and long toasts on the application context.
 */
public class ToastUtils {

    public static void showShortToast(String text) {
        Toast.makeText(BaseUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(BaseUtils.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
