/*
 * Wraps the eight views of the device_module_activity_blood_setting layout in typed fields. They
 * are the same view types as in the blood_lastset binding, with btn_blood_next_1, et_blood_heigh
 * and et_blood_low in place of that layout's button and LineEditText ids. bind checks every id
 * below the root in field order and builds the object only when all are present. Both inflate
 * methods feed their root into bind.
 */
package com.pelmenex.device_module.databinding;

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

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.device_blood.LineEditText;

public final class DeviceModuleActivityBloodSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBloodNext1;

  @NonNull
  public final TextView deviceModuleTextview;

  @NonNull
  public final TextView deviceModuleTextview3;

  @NonNull
  public final TextView deviceModuleTextview8;

  @NonNull
  public final LineEditText etBloodHeigh;

  @NonNull
  public final LineEditText etBloodLow;

  /**
   * Bound like any other view, so a layout lacking guideline1 makes bind throw just as a missing
   * button would.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView test111;

  /**
   * Private; bind calls it only after checking all eight views for null.
   */
  private DeviceModuleActivityBloodSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBloodNext1, @NonNull TextView deviceModuleTextview,
      @NonNull TextView deviceModuleTextview3, @NonNull TextView deviceModuleTextview8,
      @NonNull LineEditText etBloodHeigh, @NonNull LineEditText etBloodLow,
      @NonNull Guideline guideline1, @NonNull TextView test111) {
    this.rootView = rootView;
    this.btnBloodNext1 = btnBloodNext1;
    this.deviceModuleTextview = deviceModuleTextview;
    this.deviceModuleTextview3 = deviceModuleTextview3;
    this.deviceModuleTextview8 = deviceModuleTextview8;
    this.etBloodHeigh = etBloodHeigh;
    this.etBloodLow = etBloodLow;
    this.guideline1 = guideline1;
    this.test111 = test111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container yet.
   */
  @NonNull
  public static DeviceModuleActivityBloodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityBloodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes inflate return the layout root that bind needs; a non-null parent
    // still gives it layout params.
    View root = inflater.inflate(R.layout.device_module_activity_blood_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityBloodSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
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

      // Example: with btn_blood_next_1 and the three TextViews found but et_blood_heigh absent,
      // the block is left here. The message names et_blood_heigh, and the last three ids are never
      // searched.
      id = R.id.et_blood_heigh;
      LineEditText etBloodHeigh = ViewBindings.findChildViewById(rootView, id);
      if (etBloodHeigh == null) {
        break missingId;
      }

      id = R.id.et_blood_low;
      LineEditText etBloodLow = ViewBindings.findChildViewById(rootView, id);
      if (etBloodLow == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.test_111;
      TextView test111 = ViewBindings.findChildViewById(rootView, id);
      if (test111 == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass; another root type throws
      // ClassCastException.
      return new DeviceModuleActivityBloodSettingBinding((ConstraintLayout) rootView, btnBloodNext1,
          deviceModuleTextview, deviceModuleTextview3, deviceModuleTextview8, etBloodHeigh,
          etBloodLow, guideline1, test111);
    }
    // getResourceName turns id into its package:type/entry name, so the message ends in, for
    // example, id/et_blood_low.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
