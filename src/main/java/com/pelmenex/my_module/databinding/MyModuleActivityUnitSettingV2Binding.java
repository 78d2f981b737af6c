/*
 * Binds the my_module_activity_unit_setting_v2 layout, a LinearLayout root with fourteen children.
 * For each of centigrade, fahrenheit, imperial and metric there is a RelativeLayout, a CheckBox
 * and a TextView; tvMeasureUnit and tvTemperature complete the set. inflate produces the tree and
 * hands it to bind. bind searches each id in turn and calls the private constructor only when all
 * fourteen are found, so every field is non-null. The class adds no behaviour beyond holding these
 * references.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleActivityUnitSettingV2Binding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCentigrade;

  @NonNull
  public final CheckBox cbFahrenheit;

  @NonNull
  public final CheckBox cbImperial;

  @NonNull
  public final CheckBox cbMetric;

  @NonNull
  public final RelativeLayout rlCentigrade;

  @NonNull
  public final RelativeLayout rlFahrenheit;

  @NonNull
  public final RelativeLayout rlImperial;

  @NonNull
  public final RelativeLayout rlMetric;

  @NonNull
  public final TextView tvCentigrade;

  @NonNull
  public final TextView tvFahrenheit;

  @NonNull
  public final TextView tvImperial;

  @NonNull
  public final TextView tvMeasureUnit;

  @NonNull
  public final TextView tvMetric;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Only bind calls this, after all fourteen lookups have passed. Many arguments share a type, so
   * swapping two of them would still compile; the argument order must match the field order at the
   * call.
   */
  private MyModuleActivityUnitSettingV2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCentigrade, @NonNull CheckBox cbFahrenheit, @NonNull CheckBox cbImperial,
      @NonNull CheckBox cbMetric, @NonNull RelativeLayout rlCentigrade,
      @NonNull RelativeLayout rlFahrenheit, @NonNull RelativeLayout rlImperial,
      @NonNull RelativeLayout rlMetric, @NonNull TextView tvCentigrade,
      @NonNull TextView tvFahrenheit, @NonNull TextView tvImperial, @NonNull TextView tvMeasureUnit,
      @NonNull TextView tvMetric, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.cbCentigrade = cbCentigrade;
    this.cbFahrenheit = cbFahrenheit;
    this.cbImperial = cbImperial;
    this.cbMetric = cbMetric;
    this.rlCentigrade = rlCentigrade;
    this.rlFahrenheit = rlFahrenheit;
    this.rlImperial = rlImperial;
    this.rlMetric = rlMetric;
    this.tvCentigrade = tvCentigrade;
    this.tvFahrenheit = tvFahrenheit;
    this.tvImperial = tvImperial;
    this.tvMeasureUnit = tvMeasureUnit;
    this.tvMetric = tvMetric;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityUnitSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and no parent layout params apply to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityUnitSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.my_module_activity_unit_setting_v2, parent, false);
    // A true flag requires a non-null parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityUnitSettingV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical id order: the four cb_ ids, then the four rl_ ids, then the six
    // tv_ ids. With rl_metric and tv_centigrade both absent, the message names rl_metric.
    missingId: {
      id = R.id.cb_centigrade;
      // A view with this id but of a class other than CheckBox fails with ClassCastException at
      // this assignment, not with the missing-view message.
      CheckBox cbCentigrade = ViewBindings.findChildViewById(rootView, id);
      if (cbCentigrade == null) {
        break missingId;
      }

      id = R.id.cb_fahrenheit;
      CheckBox cbFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (cbFahrenheit == null) {
        break missingId;
      }

      id = R.id.cb_imperial;
      CheckBox cbImperial = ViewBindings.findChildViewById(rootView, id);
      if (cbImperial == null) {
        break missingId;
      }

      id = R.id.cb_metric;
      CheckBox cbMetric = ViewBindings.findChildViewById(rootView, id);
      if (cbMetric == null) {
        break missingId;
      }

      id = R.id.rl_centigrade;
      RelativeLayout rlCentigrade = ViewBindings.findChildViewById(rootView, id);
      if (rlCentigrade == null) {
        break missingId;
      }

      id = R.id.rl_fahrenheit;
      RelativeLayout rlFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (rlFahrenheit == null) {
        break missingId;
      }

      id = R.id.rl_imperial;
      RelativeLayout rlImperial = ViewBindings.findChildViewById(rootView, id);
      if (rlImperial == null) {
        break missingId;
      }

      id = R.id.rl_metric;
      RelativeLayout rlMetric = ViewBindings.findChildViewById(rootView, id);
      if (rlMetric == null) {
        break missingId;
      }

      id = R.id.tv_centigrade;
      TextView tvCentigrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCentigrade == null) {
        break missingId;
      }

      id = R.id.tv_fahrenheit;
      TextView tvFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (tvFahrenheit == null) {
        break missingId;
      }

      id = R.id.tv_imperial;
      TextView tvImperial = ViewBindings.findChildViewById(rootView, id);
      if (tvImperial == null) {
        break missingId;
      }

      id = R.id.tv_measure_unit;
      TextView tvMeasureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureUnit == null) {
        break missingId;
      }

      id = R.id.tv_metric;
      TextView tvMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvMetric == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reached only when all fourteen views exist; the cast to LinearLayout throws if the root is
      // another kind of view.
      return new MyModuleActivityUnitSettingV2Binding((LinearLayout) rootView, cbCentigrade,
          cbFahrenheit, cbImperial, cbMetric, rlCentigrade, rlFahrenheit, rlImperial, rlMetric,
          tvCentigrade, tvFahrenheit, tvImperial, tvMeasureUnit, tvMetric, tvTemperature);
    }
    // Only a break gets here, and id is the last one tried. getResourceName renders it as
    // package:id/name, so the message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
