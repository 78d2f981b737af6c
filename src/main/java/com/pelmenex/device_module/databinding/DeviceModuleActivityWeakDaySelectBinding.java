/*
 * Binds the weekday-selection layout, rooted in a LinearLayout, to a RecyclerView and three
 * WeekRepeatCheck views for every-day, weekend and workday repeats. bind resolves the four
 * children in field order and both inflate overloads end there, so a binding exists only when all
 * four are found.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.checkbox.WeekRepeatCheck;

/**
 * A view binding for layout {@code R.layout.device_module_activity_weak_day_select}.
 */
public final class DeviceModuleActivityWeakDaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field type must match the view class under blood_recycler in the layout; a mismatch throws
   * ClassCastException in bind at the assignment.
   */
  @NonNull
  public final RecyclerView bloodRecycler;

  /**
   * The three WeekRepeatCheck fields are independent references; nothing in this class links their
   * checked states.
   */
  @NonNull
  public final WeekRepeatCheck repeatEveryDay;

  @NonNull
  public final WeekRepeatCheck repeatWeekend;

  @NonNull
  public final WeekRepeatCheck repeatWorkday;

  /**
   * Private; bind is the only caller, passing the four children in declaration order.
   */
  private DeviceModuleActivityWeakDaySelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bloodRecycler, @NonNull WeekRepeatCheck repeatEveryDay,
      @NonNull WeekRepeatCheck repeatWeekend, @NonNull WeekRepeatCheck repeatWorkday) {
    this.rootView = rootView;
    this.bloodRecycler = bloodRecycler;
    this.repeatEveryDay = repeatEveryDay;
    this.repeatWeekend = repeatWeekend;
    this.repeatWorkday = repeatWorkday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityWeakDaySelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and the root gets no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityWeakDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the LinearLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.device_module_activity_weak_day_select, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityWeakDaySelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // If repeat_weekend were absent, the first two lookups pass and id holds R.id.repeat_weekend
      // at the break, so the message names repeat_weekend.
      id = R.id.blood_recycler;
      RecyclerView bloodRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bloodRecycler == null) {
        break missingId;
      }

      id = R.id.repeat_every_day;
      WeekRepeatCheck repeatEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (repeatEveryDay == null) {
        break missingId;
      }

      id = R.id.repeat_weekend;
      WeekRepeatCheck repeatWeekend = ViewBindings.findChildViewById(rootView, id);
      if (repeatWeekend == null) {
        break missingId;
      }

      id = R.id.repeat_workday;
      WeekRepeatCheck repeatWorkday = ViewBindings.findChildViewById(rootView, id);
      if (repeatWorkday == null) {
        break missingId;
      }

      return new DeviceModuleActivityWeakDaySelectBinding((LinearLayout) rootView, bloodRecycler,
          repeatEveryDay, repeatWeekend, repeatWorkday);
    }
    // The message carries the name of the ID that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
