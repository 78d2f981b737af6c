/*
 * Binds two views of WeightDataNotBelongToActivity by finding their ids under a source view and
 * storing them in the activity's fields. unbind clears those fields again, and may run only once
 * for each binding.
 */
package com.telrevio.healthy.s2wifi.datapage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuListView;

public class WeightDataNotBelongToActivity_ViewBinding implements Unbinder {
  private WeightDataNotBelongToActivity target;

  @UiThread
  public WeightDataNotBelongToActivity_ViewBinding(WeightDataNotBelongToActivity target) {
    // Takes the window's decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightDataNotBelongToActivity_ViewBinding(WeightDataNotBelongToActivity target,
      View source) {
    this.target = target;

    target.wifiScaleDataNotBelongTo = Utils.findRequiredViewAsType(source, R.id.wifi_scale_data_not_belong_to, "field 'wifiScaleDataNotBelongTo'", SwipeMenuListView.class);
    target.noWeightData = Utils.findRequiredViewAsType(source, R.id.no_weight_data, "field 'noWeightData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightDataNotBelongToActivity target = this.target;
    // target also marks whether the binding is live, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiScaleDataNotBelongTo = null;
    target.noWeightData = null;
  }
}
