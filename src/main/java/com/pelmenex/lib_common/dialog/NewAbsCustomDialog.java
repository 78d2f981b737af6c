package com.pelmenex.lib_common.dialog;

import android.content.Context;

import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

/**
 * Base of the v5 modules' dialogs: the app's custom dialog (layout, views, listeners, window
 * size, gravity and animation given by the subclass).
 */
public abstract class NewAbsCustomDialog extends AbsCustomDialog {

    public NewAbsCustomDialog(Context context) {
        super(context);
    }
}
