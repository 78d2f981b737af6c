/*
 * Wires and clears the row views of the weight detail list for WeightPageActivity.ViewHolder. The
 * constructor finds five views by id in the row and stores them into the holder's fields, and
 * unbind nulls those fields again. Each lookup is required, so a row layout missing one of these
 * ids fails when the row is bound, and the quoted field name appears in the error.
 */
package com.telrevio.healthy.s2wifi.datapage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.s2wifi.view.NumberProgressBar;

public class WeightPageActivity$ViewHolder_ViewBinding implements Unbinder {
    private WeightPageActivity.ViewHolder target;

    @UiThread
    public WeightPageActivity$ViewHolder_ViewBinding(WeightPageActivity.ViewHolder target, View source) {
        this.target = target;

        target.weightDetailImg = Utils.findRequiredViewAsType(source, R.id.weight_detail_img, "field 'weightDetailImg'", ImageView.class);
        target.weightDetailText = Utils.findRequiredViewAsType(source, R.id.weight_detail_text, "field 'weightDetailText'", TextView.class);
        target.weightNumberPro = Utils.findRequiredViewAsType(source, R.id.weight_number_pro, "field 'weightNumberPro'", NumberProgressBar.class);
        target.weightDetailUnitText = Utils.findRequiredViewAsType(source, R.id.weight_detail_unit_text, "field 'weightDetailUnitText'", TextView.class);
        target.popWindow = Utils.findRequiredViewAsType(source, R.id.on_click_pop_window, "field 'popWindow'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightPageActivity.ViewHolder target = this.target;
        // The holder is copied to a local before the reference is dropped so its fields can still
        // be nulled; a second unbind then finds null and throws, so each binding is cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weightDetailImg = null;
        target.weightDetailText = null;
        target.weightNumberPro = null;
        target.weightDetailUnitText = null;
        target.popWindow = null;
    }
}
