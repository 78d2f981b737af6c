/*
 * Binds the weight picker layout to typed fields. The layout is a LinearLayout holding a unit
 * TextView, two LinearLayout containers named imperial and metric, and four WangWheelView wheels
 * for the fraction, the unit and the imperial and metric values. The inflate overloads build the
 * tree and pass it to bind, which performs seven lookups in a fixed order and constructs the
 * binding only after every one succeeds. Each field is therefore non-null on any returned
 * instance, and a layout lacking any child makes bind throw a NullPointerException naming the
 * first missing id.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.WangWheelView;

public final class MyModuleViewWeightPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView healthyWeUnit;

  /**
   * Both containers are required by bind, so a layout holding only one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout imperialContent;

  @NonNull
  public final LinearLayout metricContent;

  /**
   * All four wheels share one type; a view with any of their ids that is not a WangWheelView makes
   * bind fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final WangWheelView pickerFractionWv;

  @NonNull
  public final WangWheelView pickerUnit;

  @NonNull
  public final WangWheelView pickerValueImperialWv;

  @NonNull
  public final WangWheelView pickerValueMetricWv;

  private MyModuleViewWeightPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthyWeUnit, @NonNull LinearLayout imperialContent,
      @NonNull LinearLayout metricContent, @NonNull WangWheelView pickerFractionWv,
      @NonNull WangWheelView pickerUnit, @NonNull WangWheelView pickerValueImperialWv,
      @NonNull WangWheelView pickerValueMetricWv) {
    this.rootView = rootView;
    this.healthyWeUnit = healthyWeUnit;
    this.imperialContent = imperialContent;
    this.metricContent = metricContent;
    this.pickerFractionWv = pickerFractionWv;
    this.pickerUnit = pickerUnit;
    this.pickerValueImperialWv = pickerValueImperialWv;
    this.pickerValueMetricWv = pickerValueMetricWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent adds the root to parent via addView below, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_module_view_weight_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewWeightPickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // With seven lookups the reported id is the earliest missing one in this list: if only
    // picker_unit and picker_value_metric_wv are absent, the message names picker_unit.
    missingId: {
      id = R.id.healthy_we_unit;
      TextView healthyWeUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthyWeUnit == null) {
        break missingId;
      }

      id = R.id.imperial_content;
      LinearLayout imperialContent = ViewBindings.findChildViewById(rootView, id);
      if (imperialContent == null) {
        break missingId;
      }

      id = R.id.metric_content;
      LinearLayout metricContent = ViewBindings.findChildViewById(rootView, id);
      if (metricContent == null) {
        break missingId;
      }

      id = R.id.picker_fraction_wv;
      WangWheelView pickerFractionWv = ViewBindings.findChildViewById(rootView, id);
      if (pickerFractionWv == null) {
        break missingId;
      }

      id = R.id.picker_unit;
      WangWheelView pickerUnit = ViewBindings.findChildViewById(rootView, id);
      if (pickerUnit == null) {
        break missingId;
      }

      id = R.id.picker_value_imperial_wv;
      WangWheelView pickerValueImperialWv = ViewBindings.findChildViewById(rootView, id);
      if (pickerValueImperialWv == null) {
        break missingId;
      }

      id = R.id.picker_value_metric_wv;
      WangWheelView pickerValueMetricWv = ViewBindings.findChildViewById(rootView, id);
      if (pickerValueMetricWv == null) {
        break missingId;
      }

      return new MyModuleViewWeightPickerBinding((LinearLayout) rootView, healthyWeUnit,
          imperialContent, metricContent, pickerFractionWv, pickerUnit, pickerValueImperialWv,
          pickerValueMetricWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
