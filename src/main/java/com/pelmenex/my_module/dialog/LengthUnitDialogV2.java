/*
 * Shows the centimetre and foot rows with a tick on the unit passed in. choice wires each row so
 * that a tap stores the preferred unit through GlobalDataUpdater, tells the optional listener,
 * then dismisses the dialog. The listener must be set before a tap to hear of it.
 */
package com.pelmenex.my_module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmenex.data_link.data.GlobalDataUpdater;
import com.pelmenex.data_link.enumtype.EnumMeasureUnit;
import com.pelmenex.my_module.databinding.MyModuleViewLengthUnitDialogBinding;

/**
 * Picks the length unit (centimetre or foot; the weight unit follows it): the current one is
 * ticked, a tap stores the choice and closes the dialog.
 */
public class LengthUnitDialogV2 extends Dialog {

    public interface OnItemClickListener {
        void onItemClicked(String unitName);
    }

    /**
     * Optional; when it is null, a tap still stores the unit and closes the dialog.
     */
    private OnItemClickListener listener;

    public LengthUnitDialogV2(Context context, EnumMeasureUnit unit) {
        super(context);
        MyModuleViewLengthUnitDialogBinding binding = MyModuleViewLengthUnitDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each tick is shown only for an exact match. An enum value that is neither Metric nor
        // Imperial leaves both ticks invisible but keeps their space.
        binding.ivCentimeterTick.setVisibility(unit == EnumMeasureUnit.Metric ? View.VISIBLE : View.INVISIBLE);
        binding.ivFootTick.setVisibility(unit == EnumMeasureUnit.Imperial ? View.VISIBLE : View.INVISIBLE);
        choice(binding.tvCentimeter, EnumMeasureUnit.Metric);
        choice(binding.tvFoot, EnumMeasureUnit.Imperial);
    }

    private void choice(final TextView view, final EnumMeasureUnit unit) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored before the listener runs, so a listener that reads the
                // preferred unit sees the new value.
                GlobalDataUpdater.setPreferredMeasureUnit(getContext(), unit);
                if (listener != null) {
                    // Passes the row's shown text, not the enum, so the callback gets the label as
                    // the user saw it.
                    listener.onItemClicked(view.getText().toString());
                }
                // The dialog closes whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
