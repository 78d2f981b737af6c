/*
 * Holds typed references to the views of the sport_module_activity_bp_measure_result layout, so
 * callers can read them as fields instead of looking each one up by id. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every required child by id, throws
 * on the first one that is absent, and otherwise builds the instance. getRoot returns the top
 * ConstraintLayout, which the caller shows or attaches, and the public fields are then read
 * directly. The private constructor sets every field once, so a binding stays tied to the view
 * tree it was built from.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityBpMeasureResultBinding implements ViewBinding {
  /**
   * Callers reach the root only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpHeart;

  @NonNull
  public final TextView bpHeartUnit;

  @NonNull
  public final TextView bpHeartValue;

  @NonNull
  public final TextView bpSo2;

  @NonNull
  public final TextView bpSo2Unit;

  @NonNull
  public final TextView bpSo2Value;

  @NonNull
  public final Button btnBloodNext1;

  @NonNull
  public final TextView deviceModuleTextview;

  @NonNull
  public final TextView deviceModuleTextview3;

  @NonNull
  public final TextView deviceModuleTextview8;

  @NonNull
  public final TextView etBloodHeigh;

  @NonNull
  public final TextView etBloodLow;

  /**
   * A Guideline is a constraint helper that draws nothing, but it is looked up like any other
   * view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * A nested ConstraintLayout found by id. It is a different object from rootView, which is the
   * view passed to bind.
   */
  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final TextView reTestAgain;

  @NonNull
  public final TextView test111;

  private SportModuleActivityBpMeasureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpHeart, @NonNull TextView bpHeartUnit, @NonNull TextView bpHeartValue,
      @NonNull TextView bpSo2, @NonNull TextView bpSo2Unit, @NonNull TextView bpSo2Value,
      @NonNull Button btnBloodNext1, @NonNull TextView deviceModuleTextview,
      @NonNull TextView deviceModuleTextview3, @NonNull TextView deviceModuleTextview8,
      @NonNull TextView etBloodHeigh, @NonNull TextView etBloodLow, @NonNull Guideline guideline1,
      @NonNull ConstraintLayout normalLayout, @NonNull TextView reTestAgain,
      @NonNull TextView test111) {
    this.rootView = rootView;
    this.bpHeart = bpHeart;
    this.bpHeartUnit = bpHeartUnit;
    this.bpHeartValue = bpHeartValue;
    this.bpSo2 = bpSo2;
    this.bpSo2Unit = bpSo2Unit;
    this.bpSo2Value = bpSo2Value;
    this.btnBloodNext1 = btnBloodNext1;
    this.deviceModuleTextview = deviceModuleTextview;
    this.deviceModuleTextview3 = deviceModuleTextview3;
    this.deviceModuleTextview8 = deviceModuleTextview8;
    this.etBloodHeigh = etBloodHeigh;
    this.etBloodLow = etBloodLow;
    this.guideline1 = guideline1;
    this.normalLayout = normalLayout;
    this.reTestAgain = reTestAgain;
    this.test111 = test111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and the caller must
   * attach it itself, for example through setContentView.
   */
  @NonNull
  public static SportModuleActivityBpMeasureResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBpMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent serves only to build the root's layout params and
    // attaching is done explicitly below. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sport_module_activity_bp_measure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a view is missing, the exception comes after the
    // parent already holds the new root.
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBpMeasureResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still names
    // the view that failed. The lookups follow field order and stop at the first null. For
    // example, if bp_heart is found but bp_heart_unit is not, id ends as R.id.bp_heart_unit and no
    // later view is checked.
    missingId: {
      id = R.id.bp_heart;
      TextView bpHeart = ViewBindings.findChildViewById(rootView, id);
      if (bpHeart == null) {
        break missingId;
      }

      id = R.id.bp_heart_unit;
      TextView bpHeartUnit = ViewBindings.findChildViewById(rootView, id);
      if (bpHeartUnit == null) {
        break missingId;
      }

      id = R.id.bp_heart_value;
      TextView bpHeartValue = ViewBindings.findChildViewById(rootView, id);
      if (bpHeartValue == null) {
        break missingId;
      }

      id = R.id.bp_so2;
      TextView bpSo2 = ViewBindings.findChildViewById(rootView, id);
      if (bpSo2 == null) {
        break missingId;
      }

      id = R.id.bp_so2_unit;
      TextView bpSo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (bpSo2Unit == null) {
        break missingId;
      }

      id = R.id.bp_so2_value;
      TextView bpSo2Value = ViewBindings.findChildViewById(rootView, id);
      if (bpSo2Value == null) {
        break missingId;
      }

      id = R.id.btn_blood_next_1;
      Button btnBloodNext1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodNext1 == null) {
        break missingId;
      }

      id = R.id.device_module_textview;
      TextView deviceModuleTextview = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview == null) {
        break missingId;
      }

      id = R.id.device_module_textview3;
      TextView deviceModuleTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview3 == null) {
        break missingId;
      }

      id = R.id.device_module_textview8;
      TextView deviceModuleTextview8 = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview8 == null) {
        break missingId;
      }

      id = R.id.et_blood_heigh;
      TextView etBloodHeigh = ViewBindings.findChildViewById(rootView, id);
      if (etBloodHeigh == null) {
        break missingId;
      }

      id = R.id.et_blood_low;
      TextView etBloodLow = ViewBindings.findChildViewById(rootView, id);
      if (etBloodLow == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.re_test_again;
      TextView reTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (reTestAgain == null) {
        break missingId;
      }

      id = R.id.test_111;
      TextView test111 = ViewBindings.findChildViewById(rootView, id);
      if (test111 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The same rootView becomes the root after the cast.
      return new SportModuleActivityBpMeasureResultBinding((ConstraintLayout) rootView, bpHeart,
          bpHeartUnit, bpHeartValue, bpSo2, bpSo2Unit, bpSo2Value, btnBloodNext1,
          deviceModuleTextview, deviceModuleTextview3, deviceModuleTextview8, etBloodHeigh,
          etBloodLow, guideline1, normalLayout, reTestAgain, test111);
    }
    // getResourceName turns the numeric id into its full "package:id/entry" name, so the message
    // names the view, for example one ending in id/bp_heart_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
