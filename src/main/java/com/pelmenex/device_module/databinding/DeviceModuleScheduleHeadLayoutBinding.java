/*
 * Keeps typed references to the six child views of the device_module_schedule_head_layout layout,
 * one of them a ZCalenderView, under a LinearLayout root. inflate builds the layout and hands its
 * root to bind, and bind can also be called on its own for a view that already has this layout.
 * Either way, an instance is built only after every child id has been found.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.device_alarm_schedule.view.Calendar.View.ZCalenderView;

public final class DeviceModuleScheduleHeadLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another type makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZCalenderView calendarView;

  @NonNull
  public final TextView clock;

  @NonNull
  public final ImageView controlCalendarIv;

  @NonNull
  public final LinearLayout controlCalendarLl;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final TextView timeTv;

  private DeviceModuleScheduleHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ZCalenderView calendarView, @NonNull TextView clock,
      @NonNull ImageView controlCalendarIv, @NonNull LinearLayout controlCalendarLl,
      @NonNull TextView schedule, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clock = clock;
    this.controlCalendarIv = controlCalendarIv;
    this.controlCalendarLl = controlCalendarLl;
    this.schedule = schedule;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleScheduleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleScheduleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view. The parent, if any, only
    // supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.device_module_schedule_head_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleScheduleHeadLayoutBinding bind(@NonNull View rootView) {
    // Last id tried; it is the id the error message names when a lookup comes back null.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. With both calendar_view and time_tv
      // absent, the message names calendar_view and time_tv is never looked up.
      id = R.id.calendar_view;
      ZCalenderView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.control_calendar_iv;
      ImageView controlCalendarIv = ViewBindings.findChildViewById(rootView, id);
      if (controlCalendarIv == null) {
        break missingId;
      }

      id = R.id.control_calendar_ll;
      LinearLayout controlCalendarLl = ViewBindings.findChildViewById(rootView, id);
      if (controlCalendarLl == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed.
      return new DeviceModuleScheduleHeadLayoutBinding((LinearLayout) rootView, calendarView, clock,
          controlCalendarIv, controlCalendarLl, schedule, timeTv);
    }
    // The numeric id becomes its resource name, so the exception text identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
