/*
 * Binds the alarm/schedule list title layout, rooted in a LinearLayout, to two TextViews under the
 * IDs clock and schedule. bind looks them up in that order and builds the binding only when both
 * exist; the inflate overloads produce the root and hand it to bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

/**
 * A view binding for layout {@code R.layout.device_module_alarm_schedule_list_title}.
 */
public final class DeviceModuleAlarmScheduleListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clock and schedule are both TextView, so the constructor would accept them swapped without a
   * compile error; bind passes them in field order.
   */
  @NonNull
  public final TextView clock;

  @NonNull
  public final TextView schedule;

  private DeviceModuleAlarmScheduleListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clock, @NonNull TextView schedule) {
    this.rootView = rootView;
    this.clock = clock;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleAlarmScheduleListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleAlarmScheduleListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LinearLayout root itself, which bind needs; a given parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.device_module_alarm_schedule_list_title, parent, false);
    if (attachToParent) {
      // NullPointerException here when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleAlarmScheduleListTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // With neither view present, only clock is named, since the block exits at the first failed
      // lookup.
      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      return new DeviceModuleAlarmScheduleListTitleBinding((LinearLayout) rootView, clock,
          schedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
