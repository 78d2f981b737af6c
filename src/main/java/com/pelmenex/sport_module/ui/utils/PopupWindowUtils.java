/*
 * Shows a small popup just below an anchor view with one text value, transparent background, and
 * its right edge near the anchor's right edge.
 */
package com.pelmenex.sport_module.ui.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmenex.lib_common.DensityUtil;
import com.pelmenex.sport_module.R;

public class PopupWindowUtils {
    /**
     * 显示弹窗
     */
    public static void showPopupWindow(final View view, String value) {
        PopupWindow pw = new PopupWindow(view.getContext());
        // The fixed width of 88dp matters for the x offset below.
        pw.setWidth(DensityUtil.dip2px(view.getContext(), 88));
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.sport_module_popupwindow_data_form, null);
        TextView tv_value = (TextView) popupView.findViewById(R.id.tv_value);
        pw.setContentView(popupView);
        pw.setBackgroundDrawable(new ColorDrawable(0));
        pw.setOutsideTouchable(false);
        // Being focusable lets the popup take key and touch events while it is shown.
        pw.setFocusable(true);
        tv_value.setText(value + "");
        // The x offset of anchor width minus 100dp puts the 88dp popup's right edge 12dp inside
        // the anchor's right edge; -10 is in raw pixels and lifts it slightly.
        pw.showAsDropDown(view, view.getWidth() - DensityUtil.dip2px(view.getContext(), 100), -10);
    }
}
