package com.pelmenex.lib_common.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast that tells a success from a failure: a tick or a cross before the message.
 */
public class CustomToast {

    public static void makeText(Context context, String msg, boolean success) {
        Toast.makeText(context, (success ? "\u2714 " : "\u2716 ") + (msg == null ? "" : msg), Toast.LENGTH_SHORT).show();
    }
}
