/*
 * A wrap-content popup that holds only a padded TextView; showAsDropDown(anchor, name) sets the
 * text and then opens it below the anchor.
 */
package com.pelmenex.sport_module.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drops down under the data pages' device label and names the device the shown data came from.
 */
public class DevicePopupWindow extends PopupWindow {
    private final TextView mName;

    public DevicePopupWindow(Context context) {
        super(context);
        mName = new TextView(context);
        // 12 dp converted to pixels, e.g. 24 px at density 2.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mName.setPadding(padding, padding, padding, padding);
        setContentView(mName);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background set, so a tap outside or the back key
        // closes it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void showAsDropDown(View anchor, String deviceName) {
        // A null name shows as empty text.
        mName.setText(deviceName == null ? "" : deviceName);
        showAsDropDown(anchor);
    }
}
