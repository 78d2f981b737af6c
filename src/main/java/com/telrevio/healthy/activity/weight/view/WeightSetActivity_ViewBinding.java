/*
 * Connects the weight settings screen's views to the activity. The unbind and update buttons and
 * the pound, kg and jin rows each get a field and a click handler, while the radio group container
 * gets a field only. All five clicks go to the single onViewClicked with the clicked view, so that
 * method must tell them apart by the view. unbind nulls the six fields and takes the five
 * listeners off again.
 */
package com.telrevio.healthy.activity.weight.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class WeightSetActivity_ViewBinding implements Unbinder {
    private WeightSetActivity target;

    /**
     * Each clickable view is also kept here, so unbind can still reach it to remove its listener
     * after the activity's own fields have been nulled.
     */
    private View view_bt_unbind;
    private View view_radio_jin;
    private View view_radio_kg;
    private View view_radio_pound;
    private View view_bt_update;

    @UiThread
    public WeightSetActivity_ViewBinding(WeightSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightSetActivity_ViewBinding(final WeightSetActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_unbind, "field 'mBtUnbind' and method 'onViewClicked'");
        target.mBtUnbind = Utils.castView(view, R.id.bt_unbind, "field 'mBtUnbind'", TextView.class);
        view_bt_unbind = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been let through again, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_update, "field 'mBtUpdate' and method 'onViewClicked'");
        target.mBtUpdate = Utils.castView(view, R.id.bt_update, "field 'mBtUpdate'", TextView.class);
        view_bt_update = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio group gets no listener: a unit choice comes only from clicks on its pound, kg
        // and jin rows.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.radio_pound, "field 'mRadioPound' and method 'onViewClicked'");
        target.mRadioPound = Utils.castView(view, R.id.radio_pound, "field 'mRadioPound'", LinearLayout.class);
        view_radio_pound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_kg, "field 'mRadioKg' and method 'onViewClicked'");
        target.mRadioKg = Utils.castView(view, R.id.radio_kg, "field 'mRadioKg'", LinearLayout.class);
        view_radio_kg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_jin, "field 'mRadioJin' and method 'onViewClicked'");
        target.mRadioJin = Utils.castView(view, R.id.radio_jin, "field 'mRadioJin'", LinearLayout.class);
        view_radio_jin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled first; listener removal below then relies only on the
        // views this binding kept.
        target.mBtUnbind = null;
        target.mBtUpdate = null;
        target.mRadioGroup = null;
        target.mRadioPound = null;
        target.mRadioKg = null;
        target.mRadioJin = null;

        view_bt_unbind.setOnClickListener(null);
        view_bt_unbind = null;

        view_radio_jin.setOnClickListener(null);
        view_radio_jin = null;

        view_radio_kg.setOnClickListener(null);
        view_radio_kg = null;

        view_radio_pound.setOnClickListener(null);
        view_radio_pound = null;

        view_bt_update.setOnClickListener(null);
        view_bt_update = null;
    }
}
