package com.telrevio.healthy.widgets.dialog;

import android.content.Context;

/**
 * The wait dialog of the newer login screen; it behaves as LoadingDialog.
 */
public class LoadingNewDialog extends LoadingDialog {

    public LoadingNewDialog(Context context, boolean cancelable, String msg) {
        super(context, cancelable, msg);
    }
}
