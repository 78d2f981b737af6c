/*
 * Shows the kilogram and pound rows with a tick beside the unit passed in. choice gives each row a
 * click handler that saves the preference through GlobalDataUpdater, then notifies the listener if
 * one is set, then dismisses the dialog. The listener is set separately and can be set after
 * construction, but only before the first tap.
 */
package com.pelmenex.my_module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmenex.data_link.data.GlobalDataUpdater;
import com.pelmenex.data_link.enumtype.EnumMeasureUnit;
import com.pelmenex.my_module.databinding.MyModuleViewWeightUnitDialogBinding;

/**
 * Picks the weight unit (kilogram or pound; the length unit follows it): the current one is
 * ticked, a tap stores the choice and closes the dialog.
 */
public class WeightUnitDialogV2 extends Dialog {

    public interface OnItemClickListener {
        void onItemClicked(String unitName);
    }

    /**
     * May remain null; the stored unit and the dismiss do not depend on it.
     */
    private OnItemClickListener listener;

    public WeightUnitDialogV2(Context context, EnumMeasureUnit unit) {
        super(context);
        MyModuleViewWeightUnitDialogBinding binding = MyModuleViewWeightUnitDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Ticks use INVISIBLE rather than GONE, so both rows keep the same layout whichever unit
        // is current.
        binding.ivKilogramTick.setVisibility(unit == EnumMeasureUnit.Metric ? View.VISIBLE : View.INVISIBLE);
        binding.ivPoundTick.setVisibility(unit == EnumMeasureUnit.Imperial ? View.VISIBLE : View.INVISIBLE);
        choice(binding.tvKilogram, EnumMeasureUnit.Metric);
        choice(binding.tvPound, EnumMeasureUnit.Imperial);
    }

    private void choice(final TextView view, final EnumMeasureUnit unit) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving comes first, so code run by the listener reads the already updated
                // preference.
                GlobalDataUpdater.setPreferredMeasureUnit(getContext(), unit);
                if (listener != null) {
                    // The label text of the tapped row is passed, e.g. whatever the kilogram row
                    // displays.
                    listener.onItemClicked(view.getText().toString());
                }
                // Runs on every tap, ending the dialog after one choice.
                dismiss();
            }
        });
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
