// Stand-in for Android-PickerView's options picker (com.bigkoo.pickerview, not served): a dialog showing the caller's
// layout (setLayoutRes), whose WheelViews with ids options1..options3 hold up to three columns of options; the second
// column follows the first when the options are linked (setPicker). returnData() reports the current selection.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[3];
    private List<? extends List<?>> linked;

    private OptionsPickerView(final Builder b) {
        this.builder = b;
        dialog = new Dialog(b.context);
        // The library falls back to its own options layout when no layout is given. This stub has
        // no layout of its own, so setLayoutRes must be called before build().
        View view = LayoutInflater.from(b.context).inflate(b.layoutRes, null);
        if (b.bgColor != 0) view.setBackgroundColor(b.bgColor);
        for (int i = 0; i < 3; i++) {
            int id = b.context.getResources().getIdentifier("options" + (i + 1), "id", b.context.getPackageName());
            View w = id == 0 ? null : view.findViewById(id);
            if (!(w instanceof WheelView)) continue;
            wheels[i] = (WheelView) w;
            wheels[i].setTextColorOut(b.textColorOut);
            wheels[i].setTextColorCenter(b.textColorCenter);
            wheels[i].setDividerColor(b.dividerColor);
            wheels[i].setLineSpacingMultiplier(b.lineSpacingMultiplier);
            wheels[i].setItemsVisible(b.itemsVisible);
            if (b.contentTextSize > 0) wheels[i].setTextSize(b.contentTextSize);
            if (b.labels[i] != null) wheels[i].setLabel(b.labels[i]);
        }
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (linked != null && wheels[1] != null && index < linked.size()) {
                        wheels[1].setItems(linked.get(index));
                    }
                }
            });
        }
        if (b.customListener != null) b.customListener.customLayout(view);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(b.cancelable);
    }

    public void setPicker(List<?> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /**
     * The library can also link a third column through setPicker(options1, options2, options3).
     * This stub links only the second column to the first; setNPicker fills all three columns
     * unlinked.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        linked = options2Items;
        set(0, options1Items);
        int first = wheels[0] == null ? 0 : wheels[0].getCurrentItem();
        set(1, options2Items == null || first >= options2Items.size() ? null : options2Items.get(first));
        select();
    }

    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        linked = null;
        set(0, options1Items);
        set(1, options2Items);
        set(2, options3Items);
        select();
    }

    private void set(int i, List<?> items) {
        if (wheels[i] == null) return;
        wheels[i].setItems(items);
        wheels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
    }

    private void select() {
        for (int i = 0; i < 3; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setCurrentItem(builder.selected[i]);
            if (i == 0 && linked != null && wheels[1] != null && wheels[0].getCurrentItem() < linked.size()) {
                wheels[1].setItems(linked.get(wheels[0].getCurrentItem()));
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Hands the wheels' current rows to the select listener. */
    public void returnData() {
        if (builder.listener == null) return;
        int[] current = new int[3];
        for (int i = 0; i < 3; i++) current[i] = wheels[i] == null ? 0 : wheels[i].getCurrentItem();
        builder.listener.onOptionsSelect(current[0], current[1], current[2], null);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5, bgColor;
        private float lineSpacingMultiplier = 1.6f;
        private int contentTextSize, itemsVisible = 5;
        private boolean cancelable = true;
        private final int[] selected = new int[3];
        private final String[] labels = new String[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return this;
        }

        public Builder setTextColorOut(int color) {
            textColorOut = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setItemsVisible(int count) {
            itemsVisible = count;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            selected[0] = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            selected[0] = option1;
            selected[1] = option2;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            labels[0] = label1;
            labels[1] = label2;
            labels[2] = label3;
            return this;
        }

        /** Draws a divider line at the left of the wheels; the wheels here always draw theirs. */
        public Builder showLeftLine(boolean show) {
            return this;
        }

        /** Labels are drawn with the centre row only, as with isCenterLabel(true). */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The picker always shows as a dialog here. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
