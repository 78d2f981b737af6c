/*
 * Binds the views of the sport_module_activity_bp_check_first layout to typed final fields.
 * Callers either call inflate, which builds the tree from that layout and passes its root to bind,
 * or call bind on a tree they already hold. bind looks up nine children in a fixed order and
 * builds the instance only if all are found; otherwise it throws a NullPointerException naming the
 * first missing id. The constructor sets the references once and nothing changes them afterwards.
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

public final class SportModuleActivityBpCheckFirstBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpSetting1;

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

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView test111;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private SportModuleActivityBpCheckFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpSetting1, @NonNull Button btnBloodNext1,
      @NonNull TextView deviceModuleTextview, @NonNull TextView deviceModuleTextview3,
      @NonNull TextView deviceModuleTextview8, @NonNull LineEditText etBloodHeigh,
      @NonNull LineEditText etBloodLow, @NonNull Guideline guideline1,
      @NonNull TextView test111) {
    this.rootView = rootView;
    this.bpSetting1 = bpSetting1;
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

  @NonNull
  public static SportModuleActivityBpCheckFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and no parent is used to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBpCheckFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // the returned view stays the layout's own root, which is what bind must receive. Attaching
    // here would return parent instead.
    View root = inflater.inflate(R.layout.sport_module_activity_bp_check_first, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBpCheckFirstBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just tried, so
    // the code after the block can name it. A successful pass must return from inside.
    missingId: {
      id = R.id.bp_setting_1;
      // findChildViewById yields null when nothing under rootView has the id. Because lookups stop
      // at the first null, only the earliest missing view in this order is reported.
      TextView bpSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (bpSetting1 == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException even after all lookups pass.
      return new SportModuleActivityBpCheckFirstBinding((ConstraintLayout) rootView, bpSetting1,
          btnBloodNext1, deviceModuleTextview, deviceModuleTextview3, deviceModuleTextview8,
          etBloodHeigh, etBloodLow, guideline1, test111);
    }
    // Example: with et_blood_low absent, id still equals R.id.et_blood_low, so the message ends
    // with that id's full resource name, of the form package:id/et_blood_low.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
