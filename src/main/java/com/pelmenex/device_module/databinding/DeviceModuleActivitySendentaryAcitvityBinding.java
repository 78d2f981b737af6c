/*
 * Wraps the device_module_activity_sendentary_acitvity layout, which is a LinearLayout root with
 * two SwitchItme views, two ItemView views and a TimeIntervalView. Either inflate overload gives
 * bind a root to search. bind resolves the five IDs in a fixed order, stopping and throwing at the
 * first one that is not found. Fields are assigned once, so a single bind call fixes which views
 * the holder refers to for its whole lifetime.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.common.view.SwitchItme;
import com.pelmenex.device_module.common.view.TimeIntervalView;

public final class DeviceModuleActivitySendentaryAcitvityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lunchBreak and remindSwitch share the SwitchItme type and differ only by ID, so bind would not
   * detect the two IDs being swapped in the layout.
   */
  @NonNull
  public final SwitchItme lunchBreak;

  @NonNull
  public final SwitchItme remindSwitch;

  /**
   * repeat and timePeriod are both ItemView and are told apart only by their IDs.
   */
  @NonNull
  public final ItemView repeat;

  @NonNull
  public final TimeIntervalView timeIntervalPicker;

  @NonNull
  public final ItemView timePeriod;

  private DeviceModuleActivitySendentaryAcitvityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchItme lunchBreak, @NonNull SwitchItme remindSwitch, @NonNull ItemView repeat,
      @NonNull TimeIntervalView timeIntervalPicker, @NonNull ItemView timePeriod) {
    this.rootView = rootView;
    this.lunchBreak = lunchBreak;
    this.remindSwitch = remindSwitch;
    this.repeat = repeat;
    this.timeIntervalPicker = timeIntervalPicker;
    this.timePeriod = timePeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivitySendentaryAcitvityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivitySendentaryAcitvityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_activity_sendentary_acitvity, parent, false);
    // When this is true, parent must be non-null, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivitySendentaryAcitvityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With five lookups, a layout lacking both repeat and time_period stops at repeat after two
      // successful checks, and the message names repeat.
      id = R.id.lunch_break;
      SwitchItme lunchBreak = ViewBindings.findChildViewById(rootView, id);
      if (lunchBreak == null) {
        break missingId;
      }

      id = R.id.remind_switch;
      SwitchItme remindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remindSwitch == null) {
        break missingId;
      }

      id = R.id.repeat;
      ItemView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.time_interval_picker;
      TimeIntervalView timeIntervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalPicker == null) {
        break missingId;
      }

      id = R.id.time_period;
      ItemView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child view is reported before any mismatch in the
      // root's type.
      return new DeviceModuleActivitySendentaryAcitvityBinding((LinearLayout) rootView, lunchBreak,
          remindSwitch, repeat, timeIntervalPicker, timePeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
