/*
 * Holds the seven TextViews of the device_module_activity_blood_oldlist layout, under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks up each
 * id below that root in field order and builds the object through the private constructor only
 * when all seven are present. If one is missing, bind throws an exception that names it.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleActivityBloodOldlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceModuleTextview2;

  @NonNull
  public final TextView deviceModuleTextview5;

  @NonNull
  public final TextView deviceModuleTextview6;

  @NonNull
  public final TextView deviceModuleTextview7;

  /**
   * Typed as TextView, not LineEditText as in the blood_lastset binding, so callers get only
   * TextView methods on this field and on etBloodOldlow.
   */
  @NonNull
  public final TextView etBloodOldheigh;

  @NonNull
  public final TextView etBloodOldlow;

  @NonNull
  public final TextView tvBloodName;

  /**
   * Private; bind passes it seven views it has already checked for null.
   */
  private DeviceModuleActivityBloodOldlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceModuleTextview2, @NonNull TextView deviceModuleTextview5,
      @NonNull TextView deviceModuleTextview6, @NonNull TextView deviceModuleTextview7,
      @NonNull TextView etBloodOldheigh, @NonNull TextView etBloodOldlow,
      @NonNull TextView tvBloodName) {
    this.rootView = rootView;
    this.deviceModuleTextview2 = deviceModuleTextview2;
    this.deviceModuleTextview5 = deviceModuleTextview5;
    this.deviceModuleTextview6 = deviceModuleTextview6;
    this.deviceModuleTextview7 = deviceModuleTextview7;
    this.etBloodOldheigh = etBloodOldheigh;
    this.etBloodOldlow = etBloodOldlow;
    this.tvBloodName = tvBloodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root has no layout params from a container yet.
   */
  @NonNull
  public static DeviceModuleActivityBloodOldlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityBloodOldlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root that bind needs; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.device_module_activity_blood_oldlist, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityBloodOldlistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.device_module_textview2;
      TextView deviceModuleTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview2 == null) {
        break missingId;
      }

      id = R.id.device_module_textview5;
      TextView deviceModuleTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview5 == null) {
        break missingId;
      }

      id = R.id.device_module_textview6;
      TextView deviceModuleTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview6 == null) {
        break missingId;
      }

      id = R.id.device_module_textview7;
      TextView deviceModuleTextview7 = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview7 == null) {
        break missingId;
      }

      // Reached only after the four device_module_textview lookups pass; a missing
      // et_blood_oldheigh stops the search here, before et_blood_oldlow and tv_blood_name are
      // checked.
      id = R.id.et_blood_oldheigh;
      TextView etBloodOldheigh = ViewBindings.findChildViewById(rootView, id);
      if (etBloodOldheigh == null) {
        break missingId;
      }

      id = R.id.et_blood_oldlow;
      TextView etBloodOldlow = ViewBindings.findChildViewById(rootView, id);
      if (etBloodOldlow == null) {
        break missingId;
      }

      id = R.id.tv_blood_name;
      TextView tvBloodName = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodName == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass; another root type throws
      // ClassCastException.
      return new DeviceModuleActivityBloodOldlistBinding((ConstraintLayout) rootView,
          deviceModuleTextview2, deviceModuleTextview5, deviceModuleTextview6, deviceModuleTextview7,
          etBloodOldheigh, etBloodOldlow, tvBloodName);
    }
    // getResourceName gives the package:type/entry name for id, so the message names the view, for
    // example ending in id/tv_blood_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
