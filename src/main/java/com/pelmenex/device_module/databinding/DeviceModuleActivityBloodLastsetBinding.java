/*
 * Maps the eight views of the device_module_activity_blood_lastset layout to typed fields: a
 * Button, three TextViews, two LineEditText fields, a Guideline and one more TextView. bind
 * searches below the given root for each id in field order and constructs the object only when
 * every one is present. inflate only creates the tree and passes its root to bind, so a layout
 * change that drops any of these ids makes both paths throw.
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

public final class DeviceModuleActivityBloodLastsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBloodFinish;

  @NonNull
  public final TextView deviceModuleTextview;

  @NonNull
  public final TextView deviceModuleTextview3;

  @NonNull
  public final TextView deviceModuleTextview8;

  @NonNull
  public final LineEditText etBloodLastheigh;

  @NonNull
  public final LineEditText etBloodLastlow;

  /**
   * A Guideline is bound like any other view, so a layout without guideline1 fails bind just as a
   * missing button would.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView test111;

  /**
   * Private; bind calls it only after checking all eight views for null.
   */
  private DeviceModuleActivityBloodLastsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBloodFinish, @NonNull TextView deviceModuleTextview,
      @NonNull TextView deviceModuleTextview3, @NonNull TextView deviceModuleTextview8,
      @NonNull LineEditText etBloodLastheigh, @NonNull LineEditText etBloodLastlow,
      @NonNull Guideline guideline1, @NonNull TextView test111) {
    this.rootView = rootView;
    this.btnBloodFinish = btnBloodFinish;
    this.deviceModuleTextview = deviceModuleTextview;
    this.deviceModuleTextview3 = deviceModuleTextview3;
    this.deviceModuleTextview8 = deviceModuleTextview8;
    this.etBloodLastheigh = etBloodLastheigh;
    this.etBloodLastlow = etBloodLastlow;
    this.guideline1 = guideline1;
    this.test111 = test111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityBloodLastsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityBloodLastsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than the parent; it is then
    // added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.device_module_activity_blood_lastset, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityBloodLastsetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_blood_finish;
      Button btnBloodFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodFinish == null) {
        break missingId;
      }

      // device_module_textview, device_module_textview3, device_module_textview8, guideline1 and
      // test_111 also appear in the blood_setting binding. Each lookup only searches below this
      // root, so the shared R.id values do not mix the two screens.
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

      id = R.id.et_blood_lastheigh;
      LineEditText etBloodLastheigh = ViewBindings.findChildViewById(rootView, id);
      if (etBloodLastheigh == null) {
        break missingId;
      }

      id = R.id.et_blood_lastlow;
      LineEditText etBloodLastlow = ViewBindings.findChildViewById(rootView, id);
      if (etBloodLastlow == null) {
        break missingId;
      }

      // Example: if the first six lookups pass but guideline1 is absent, the break leaves id at
      // R.id.guideline1, so the message names guideline1 and test_111 is never searched.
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

      // Casts only after all eight lookups pass; any other root type throws ClassCastException.
      return new DeviceModuleActivityBloodLastsetBinding((ConstraintLayout) rootView, btnBloodFinish,
          deviceModuleTextview, deviceModuleTextview3, deviceModuleTextview8, etBloodLastheigh,
          etBloodLastlow, guideline1, test111);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
