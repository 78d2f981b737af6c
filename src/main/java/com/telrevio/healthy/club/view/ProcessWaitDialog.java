package com.telrevio.healthy.club.view;

import android.content.Context;

import com.telrevio.healthy.widgets.dialog.LoadingDialog;

/**
 * Club wait dialog shown while a request runs ("saving", "searching"...): the app's LoadingDialog
 * with the given text.
 */
public class ProcessWaitDialog extends LoadingDialog {

    public ProcessWaitDialog(Context context, String msg) {
        super(context, msg);
    }
}
