/*
 * initData fills the BottomDialog's contentLayout with one plain TextView per message, in array
 * order. setMessages must be called before initData runs; with no messages the layout is left as
 * it is.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.widget.TextView;

/**
 * BottomDialog that lists the notes of a new version, one line each.
 */
public class VersionDialog extends BottomDialog {

    private String[] messages;

    public VersionDialog(Context context) {
        super(context);
    }

    public void setMessages(String[] messages) {
        this.messages = messages;
    }

    @Override
    public void initData() {
        if (messages == null) {
            return;
        }
        for (String line : messages) {
            TextView tv = new TextView(getContext());
            tv.setText(line);
            contentLayout.addView(tv);
        }
    }
}
