/*
 * Adds a single-line EditText to BottomDialog's content area in initData, which runs after
 * initView has found contentLayout. The watcher is attached only there, so it has to be set before
 * the dialog is first shown.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * BottomDialog with a text field; the caller follows what is typed through its TextWatcher.
 */
public class EditDialog extends BottomDialog {

    private EditText editText;
    private TextWatcher textWatcher;

    public EditDialog(Context context) {
        super(context);
    }

    public void setEditTextListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void initData() {
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
        contentLayout.addView(editText);
    }
}
