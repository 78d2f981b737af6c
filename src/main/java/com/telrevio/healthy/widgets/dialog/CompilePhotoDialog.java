package com.telrevio.healthy.widgets.dialog;

import android.content.Context;

/**
 * The "change photo" sheet of the My tab: the camera / album choice of CameraDialog.
 */
public class CompilePhotoDialog extends CameraDialog {

    public CompilePhotoDialog(Context context) {
        super(context);
    }
}
