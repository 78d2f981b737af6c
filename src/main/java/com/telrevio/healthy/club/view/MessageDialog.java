package com.telrevio.healthy.club.view;

import android.content.Context;
import android.view.Gravity;

import com.telrevio.healthy.widgets.dialog.BottomDialog;

/**
 * Club confirmation dialog: title, message and up to two buttons (setButton1/setButton2), centred
 * on the screen; the app's BottomDialog does the work.
 */
public class MessageDialog extends BottomDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getWindowAnimationsResId() {
        return 0;
    }
}
