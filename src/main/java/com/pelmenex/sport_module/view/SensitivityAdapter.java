/*
 * Binds each SensitivityReData to one row of sport_module_item_sensitivity. The row shows the
 * level number and a mark text chosen by the item's show type, and the mark's colour also depends
 * on that type. BaseQuickAdapter calls convert for each row it binds.
 */
package com.pelmenex.sport_module.view;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmenex.sport_module.R;

import java.util.List;

/**
 * The step sensitivity levels of the step feedback picker, each with its mark (level now,
 * suggested level).
 */
public class SensitivityAdapter extends BaseQuickAdapter<SensitivityReData, BaseViewHolder> {
    /**
     * Indexed by show type 0 to 3. Slot 0 is never read, because type 0 gets empty text instead. A
     * type outside 0 to 3 would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] MARKS = {0, R.string.step_feedback_level_now, R.string.step_feedback_level_suggested,
            R.string.step_feedback_level_now_suggested};

    public SensitivityAdapter(List<SensitivityReData> data) {
        super(R.layout.sport_module_item_sensitivity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SensitivityReData item) {
        helper.setText(R.id.sensitivity_number_tv, String.valueOf(item.getNumberType()));
        TextView mark = helper.getView(R.id.sensitivity_mark_tv);
        int type = item.getShowTextType();
        mark.setText(type == 0 ? "" : mark.getContext().getString(MARKS[type]));
        // Types 2 and 3 take the sport_module_radio_selector colour, and types 0 and 1 take
        // text_black.
        mark.setTextColor(ContextCompat.getColor(mark.getContext(), type >= 2 ? R.color.sport_module_radio_selector : R.color.text_black));
    }
}
