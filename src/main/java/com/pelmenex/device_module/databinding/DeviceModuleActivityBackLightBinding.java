/*
 * Exposes the LinearLayout, TimeIntervalView and ItemView of the device_module_activity_back_light
 * layout as typed fields. inflate builds the tree and hands its root to bind. bind searches below
 * that root for three ids in order and builds the object through the private constructor only when
 * all are found. Otherwise it throws, naming the first id that is missing.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.common.view.TimeIntervalView;

public final class DeviceModuleActivityBackLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAutoHeart;

  @NonNull
  public final TimeIntervalView timeIntervalPickerForBackLight;

  @NonNull
  public final ItemView timePeriod;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private DeviceModuleActivityBackLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAutoHeart,
      @NonNull TimeIntervalView timeIntervalPickerForBackLight, @NonNull ItemView timePeriod) {
    this.rootView = rootView;
    this.layoutAutoHeart = layoutAutoHeart;
    this.timeIntervalPickerForBackLight = timeIntervalPickerForBackLight;
    this.timePeriod = timePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container until something adds
   * it to one.
   */
  @NonNull
  public static DeviceModuleActivityBackLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityBackLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_activity_back_light, parent, false);
    // Added separately so that the value handed to bind is the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityBackLightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_auto_heart;
      LinearLayout layoutAutoHeart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoHeart == null) {
        break missingId;
      }

      // Reached only if layout_auto_heart was found; if both remaining ids are absent, this one is
      // the id named in the exception.
      id = R.id.time_interval_picker_for_back_light;
      TimeIntervalView timeIntervalPickerForBackLight = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalPickerForBackLight == null) {
        break missingId;
      }

      id = R.id.time_period;
      ItemView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      return new DeviceModuleActivityBackLightBinding((ConstraintLayout) rootView, layoutAutoHeart,
          timeIntervalPickerForBackLight, timePeriod);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example one ending in id/time_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
