/*
 * Gives typed access to the views of the device_module_activity_auto_heart layout. Both inflate
 * methods end in bind, and code that already holds an inflated tree can call bind directly. bind
 * looks up each required id below the root in a fixed order. It calls the private constructor only
 * once all five are found, so every public field of a built object is non-null and never changes.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.common.view.SwitchItme;
import com.pelmenex.device_module.common.view.TimeIntervalView;

public final class DeviceModuleActivityAutoHeartBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the passed view, so the layout's top element
   * has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchItme autoHeartHr;

  @NonNull
  public final LinearLayout layoutAutoHeart;

  @NonNull
  public final TimeIntervalView timeIntervalPickerForAutoHeart;

  @NonNull
  public final ItemView timePeriod;

  @NonNull
  public final TextView topGesture;

  private DeviceModuleActivityAutoHeartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchItme autoHeartHr, @NonNull LinearLayout layoutAutoHeart,
      @NonNull TimeIntervalView timeIntervalPickerForAutoHeart, @NonNull ItemView timePeriod,
      @NonNull TextView topGesture) {
    this.rootView = rootView;
    this.autoHeartHr = autoHeartHr;
    this.layoutAutoHeart = layoutAutoHeart;
    this.timeIntervalPickerForAutoHeart = timeIntervalPickerForAutoHeart;
    this.timePeriod = timePeriod;
    this.topGesture = topGesture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityAutoHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static DeviceModuleActivityAutoHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs, while
    // a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.device_module_activity_auto_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityAutoHeartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.auto_heart_hr;
      SwitchItme autoHeartHr = ViewBindings.findChildViewById(rootView, id);
      if (autoHeartHr == null) {
        break missingId;
      }

      id = R.id.layout_auto_heart;
      LinearLayout layoutAutoHeart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoHeart == null) {
        break missingId;
      }

      id = R.id.time_interval_picker_for_auto_heart;
      TimeIntervalView timeIntervalPickerForAutoHeart = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalPickerForAutoHeart == null) {
        break missingId;
      }

      // If time_period and top_gesture are both absent, the break happens at this check and the
      // message names only time_period; top_gesture is never searched.
      id = R.id.time_period;
      ItemView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.top_gesture;
      TextView topGesture = ViewBindings.findChildViewById(rootView, id);
      if (topGesture == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new DeviceModuleActivityAutoHeartBinding((ConstraintLayout) rootView, autoHeartHr,
          layoutAutoHeart, timeIntervalPickerForAutoHeart, timePeriod, topGesture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
