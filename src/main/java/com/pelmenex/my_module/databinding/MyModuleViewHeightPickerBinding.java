/*
 * Wraps a layout whose LinearLayout root exposes six children: a TextView, two LinearLayout
 * sections and three WangWheelViews. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves all six in a fixed order before constructing the instance, so a missing view
 * anywhere stops the whole bind. An instance therefore cannot exist with only one of the imperial
 * or metric groups present.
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

public final class MyModuleViewHeightPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView healthyHiUnit;

  /**
   * The lookup result is assigned to a LinearLayout, so the view under this id must be a
   * LinearLayout or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imperialContent;

  @NonNull
  public final LinearLayout metricContent;

  @NonNull
  public final WangWheelView pickerUnit;

  @NonNull
  public final WangWheelView pickerValueImperialWv;

  @NonNull
  public final WangWheelView pickerValueMetricWv;

  private MyModuleViewHeightPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthyHiUnit, @NonNull LinearLayout imperialContent,
      @NonNull LinearLayout metricContent, @NonNull WangWheelView pickerUnit,
      @NonNull WangWheelView pickerValueImperialWv,
      @NonNull WangWheelView pickerValueMetricWv) {
    this.rootView = rootView;
    this.healthyHiUnit = healthyHiUnit;
    this.imperialContent = imperialContent;
    this.metricContent = metricContent;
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
  public static MyModuleViewHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.my_module_view_height_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewHeightPickerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of lookups sets the reported id: if the unit text and both value wheels are
      // missing, the error names healthy_hi_unit, and the later lookups never run.
      id = R.id.healthy_hi_unit;
      TextView healthyHiUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthyHiUnit == null) {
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

      // Reached only after all six lookups succeed; the cast still requires the root itself to be
      // a LinearLayout.
      return new MyModuleViewHeightPickerBinding((LinearLayout) rootView, healthyHiUnit,
          imperialContent, metricContent, pickerUnit, pickerValueImperialWv, pickerValueMetricWv);
    }
    // id still holds the id of the lookup that broke out, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
