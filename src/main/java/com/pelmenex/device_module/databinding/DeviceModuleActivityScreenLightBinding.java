/*
 * Wraps the screen light layout, which is a ConstraintLayout root with one required ItemView
 * exposed as timePeriod. inflate produces the root, and bind looks up time_period beneath it. It
 * then returns the holder or throws a NullPointerException with that ID's resource name.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;

public final class DeviceModuleActivityScreenLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemView timePeriod;

  /**
   * This constructor is private so that instances come only from bind, after the lookup has
   * confirmed that the ItemView exists.
   */
  private DeviceModuleActivityScreenLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemView timePeriod) {
    this.rootView = rootView;
    this.timePeriod = timePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_activity_screen_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityScreenLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_period;
      ItemView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      return new DeviceModuleActivityScreenLightBinding((ConstraintLayout) rootView, timePeriod);
    }
    // At this point id can only be R.id.time_period, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
