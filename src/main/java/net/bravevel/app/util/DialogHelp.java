/*
 * Both methods return a builder rather than a dialog, so the caller can still change it and must
 * call show().
 */
package net.bravevel.app.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.telrevio.healthy.R;

/**
 * The tweet lists' dialogs: a list of choices (copy, delete) and a yes/no question.
 */
public class DialogHelp {

    public static AlertDialog.Builder getSelectDialog(Context context, String[] items, DialogInterface.OnClickListener onClickListener) {
        // onClickListener receives the index of the chosen entry in items.
        return new AlertDialog.Builder(context).setItems(items, onClickListener);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClickListener) {
        // Cancel has no listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.ok, onOkClickListener)
                .setNegativeButton(R.string.cancel, null);
    }
}
