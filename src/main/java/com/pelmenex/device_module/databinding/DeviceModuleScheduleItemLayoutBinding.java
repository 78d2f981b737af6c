/*
 * Binds the device_module_schedule_item_layout layout, a RelativeLayout root holding the TextViews
 * leftTv and title. inflate creates the views and passes the root to bind. bind looks both up by
 * id and throws before construction if either is missing, so both fields are always set on an
 * instance.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleScheduleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView title;

  private DeviceModuleScheduleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView leftTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind requires. The parent,
    // when given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.device_module_schedule_item_layout, parent, false);
    // Attaching with a null parent fails here, so a true flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleScheduleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run left_tv first, then title. If both are absent, the error names left_tv.
    missingId: {
      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException for a root of another type.
      return new DeviceModuleScheduleItemLayoutBinding((RelativeLayout) rootView, leftTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
