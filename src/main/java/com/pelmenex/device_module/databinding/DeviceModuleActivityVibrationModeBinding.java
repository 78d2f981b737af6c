/*
 * Binds the vibration-mode layout, whose root is a LinearLayout, to typed references for its
 * ListView and title TextView. Both inflate overloads end in bind, which resolves each child once,
 * so callers read the final public fields instead of searching the view tree again.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleActivityVibrationModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bloodRecycler;

  @NonNull
  public final TextView modeTextTitle;

  private DeviceModuleActivityVibrationModeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bloodRecycler, @NonNull TextView modeTextTitle) {
    this.rootView = rootView;
    this.bloodRecycler = bloodRecycler;
    this.modeTextTitle = modeTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityVibrationModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityVibrationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; a given parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.device_module_activity_vibration_mode, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityVibrationModeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found; a layout with
    // blood_recycler but no mode_text_title leaves id at R.id.mode_text_title.
    missingId: {
      id = R.id.blood_recycler;
      ListView bloodRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bloodRecycler == null) {
        break missingId;
      }

      id = R.id.mode_text_title;
      TextView modeTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTextTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after both lookups
      // succeed.
      return new DeviceModuleActivityVibrationModeBinding((LinearLayout) rootView, bloodRecycler,
          modeTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
