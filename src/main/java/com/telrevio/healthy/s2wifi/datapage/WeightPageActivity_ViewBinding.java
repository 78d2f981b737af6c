/*
 * Wires WeightPageActivity's views to its fields and routes clicks to it. The constructor finds
 * each required view under a source view and assigns it to the activity. Three of these views also
 * get a debounced listener that forwards clicks to the activity's onClick. Those three views are
 * kept in this binding's own fields so that unbind can detach their listeners after clearing the
 * activity's fields. Build the binding on the UI thread once the layout exists, and call unbind
 * only once.
 */
package com.telrevio.healthy.s2wifi.datapage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.s2wifi.view.WeightLineLayout;

public class WeightPageActivity_ViewBinding implements Unbinder {
  private WeightPageActivity target;

  /**
   * These three are held only so unbind can remove their click listeners, since the activity's own
   * fields for them are cleared first.
   */
  private View notBelongToDataView;
  private View deleteWeightDataView;
  private View healthPlantView;

  @UiThread
  public WeightPageActivity_ViewBinding(WeightPageActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightPageActivity_ViewBinding(final WeightPageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here with the quoted field name, so a layout
    // change shows up at bind time rather than later as a null or cast error.
    target.weightListView = Utils.findRequiredViewAsType(source, R.id.weight_list_view, "field 'weightListView'", RecyclerView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'lineChartView'", WeightLineLayout.class);
    target.scaleWifiWeight = Utils.findRequiredViewAsType(source, R.id.scale_wifi_weight, "field 'scaleWifiWeight'", TextView.class);
    target.scaleWifiTime = Utils.findRequiredViewAsType(source, R.id.scale_wifi_time, "field 'scaleWifiTime'", TextView.class);
    // This variable is reused for each clickable view: the view is found, cast for the activity's
    // field, kept for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.not_belong_to_data, "field 'notBelongToData' and method 'onClick'");
    target.notBelongToData = Utils.castView(view, R.id.not_belong_to_data, "field 'notBelongToData'", TextView.class);
    notBelongToDataView = view;
    // The listener is debounced, so closely spaced repeat clicks are dropped. All three listeners
    // call the same onClick, which must tell the views apart by the one it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_weight_data, "field 'deleteWeightData' and method 'onClick'");
    target.deleteWeightData = Utils.castView(view, R.id.delete_weight_data, "field 'deleteWeightData'", ImageView.class);
    deleteWeightDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notBelongToLayout = Utils.findRequiredViewAsType(source, R.id.not_belong_to_layout, "field 'notBelongToLayout'", RelativeLayout.class);
    target.noDataWeight = Utils.findRequiredViewAsType(source, R.id.no_data_weight, "field 'noDataWeight'", ImageView.class);
    target.scaleWifiUnit = Utils.findRequiredViewAsType(source, R.id.scale_wifi_unit, "field 'scaleWifiUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_plant, "field 'healthPlant' and method 'onClick'");
    target.healthPlant = Utils.castView(view, R.id.health_plant, "field 'healthPlant'", RelativeLayout.class);
    healthPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.healthPlantText1 = Utils.findRequiredViewAsType(source, R.id.health_plant_text_1, "field 'healthPlantText1'", TextView.class);
    target.healthPlantText2 = Utils.findRequiredViewAsType(source, R.id.health_plant_text_2, "field 'healthPlantText2'", TextView.class);
    target.healthPlantText3 = Utils.findRequiredViewAsType(source, R.id.health_plant_text_3, "field 'healthPlantText3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightPageActivity target = this.target;
    // target also marks whether the binding is live, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weightListView = null;
    target.lineChartView = null;
    target.scaleWifiWeight = null;
    target.scaleWifiTime = null;
    target.notBelongToData = null;
    target.deleteWeightData = null;
    target.notBelongToLayout = null;
    target.noDataWeight = null;
    target.scaleWifiUnit = null;
    target.healthPlant = null;
    target.healthPlantText1 = null;
    target.healthPlantText2 = null;
    target.healthPlantText3 = null;

    // The listeners are removed so these views stop calling into the activity after unbinding.
    // These fields are non-null here because the constructor sets all three before it returns.
    notBelongToDataView.setOnClickListener(null);
    notBelongToDataView = null;
    deleteWeightDataView.setOnClickListener(null);
    deleteWeightDataView = null;
    healthPlantView.setOnClickListener(null);
    healthPlantView = null;
  }
}
