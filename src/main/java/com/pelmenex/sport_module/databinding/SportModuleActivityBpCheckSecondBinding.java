/*
 * Gives typed access to the views of the sport_module_activity_bp_check_second layout. inflate
 * creates that layout and hands its root to bind. bind resolves nine children one after another,
 * including the two LineEditText fields and the btn_blood_over_1 button. It returns an instance
 * holding them, or throws a NullPointerException naming the first id it failed to find. Nothing
 * changes after construction.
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

import com.pelmenex.device_module.device_blood.LineEditText;
import com.pelmenex.sport_module.R;

public final class SportModuleActivityBpCheckSecondBinding implements ViewBinding {
  /**
   * Set from the view given to bind, so getRoot hands back the tree's own root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpSetting1;

  @NonNull
  public final Button btnBloodOver1;

  @NonNull
  public final TextView deviceModuleTextview;

  @NonNull
  public final TextView deviceModuleTextview3;

  @NonNull
  public final TextView deviceModuleTextview8;

  @NonNull
  public final LineEditText etBloodHigh;

  @NonNull
  public final LineEditText etBloodLow;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView test111;

  /**
   * Reached only from bind, which passes nine views it has already checked for null, plus the cast
   * root.
   */
  private SportModuleActivityBpCheckSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpSetting1, @NonNull Button btnBloodOver1,
      @NonNull TextView deviceModuleTextview, @NonNull TextView deviceModuleTextview3,
      @NonNull TextView deviceModuleTextview8, @NonNull LineEditText etBloodHigh,
      @NonNull LineEditText etBloodLow, @NonNull Guideline guideline1,
      @NonNull TextView test111) {
    this.rootView = rootView;
    this.bpSetting1 = bpSetting1;
    this.btnBloodOver1 = btnBloodOver1;
    this.deviceModuleTextview = deviceModuleTextview;
    this.deviceModuleTextview3 = deviceModuleTextview3;
    this.deviceModuleTextview8 = deviceModuleTextview8;
    this.etBloodHigh = etBloodHigh;
    this.etBloodLow = etBloodLow;
    this.guideline1 = guideline1;
    this.test111 = test111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityBpCheckSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the caller gets an unattached root and must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBpCheckSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the inflated root, not parent. The
    // parent is still passed so that the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.sport_module_activity_bp_check_second, parent, false);
    // Attaching goes through addView, which needs parent to be non-null when this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBpCheckSecondBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the end of this block. id then names the view that failed, and
    // the throw below runs only on that path.
    missingId: {
      id = R.id.bp_setting_1;
      TextView bpSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (bpSetting1 == null) {
        break missingId;
      }

      // Example: if btn_blood_over_1 is missing, control leaves the block here, the seven later
      // lookups are skipped, and the error names btn_blood_over_1.
      id = R.id.btn_blood_over_1;
      Button btnBloodOver1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodOver1 == null) {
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

      id = R.id.et_blood_high;
      LineEditText etBloodHigh = ViewBindings.findChildViewById(rootView, id);
      if (etBloodHigh == null) {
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

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // when every child was found.
      return new SportModuleActivityBpCheckSecondBinding((ConstraintLayout) rootView, bpSetting1,
          btnBloodOver1, deviceModuleTextview, deviceModuleTextview3, deviceModuleTextview8,
          etBloodHigh, etBloodLow, guideline1, test111);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
