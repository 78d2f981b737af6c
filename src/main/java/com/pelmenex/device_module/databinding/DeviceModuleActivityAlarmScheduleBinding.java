/*
 * Binds the device_module_activity_alarm_schedule layout, whose RecyclerRefreshLayout root holds
 * two TextViews, a SwipeMenuListView and two LinearLayouts. The inflate overloads create the
 * layout and hand its root to bind. bind finds the five children in order and throws a
 * NullPointerException naming the first one missing. simpleRefresh is not looked up among the
 * children: it is the root view itself, cast to RecyclerRefreshLayout, so getRoot() and
 * simpleRefresh return the same object.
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

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.iosStyle.SwipeMenuListView;

public final class DeviceModuleActivityAlarmScheduleBinding implements ViewBinding {
  @NonNull
  private final RecyclerRefreshLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView addPhoneSchedule;

  @NonNull
  public final SwipeMenuListView listViewSwipeMenu;

  @NonNull
  public final LinearLayout phoneSchLayout;

  @NonNull
  public final LinearLayout phoneScheduleLayout;

  /**
   * Same object as rootView; it is set from the root rather than found by ID.
   */
  @NonNull
  public final RecyclerRefreshLayout simpleRefresh;

  private DeviceModuleActivityAlarmScheduleBinding(@NonNull RecyclerRefreshLayout rootView,
      @NonNull TextView addBtn, @NonNull TextView addPhoneSchedule,
      @NonNull SwipeMenuListView listViewSwipeMenu, @NonNull LinearLayout phoneSchLayout,
      @NonNull LinearLayout phoneScheduleLayout, @NonNull RecyclerRefreshLayout simpleRefresh) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addPhoneSchedule = addPhoneSchedule;
    this.listViewSwipeMenu = listViewSwipeMenu;
    this.phoneSchLayout = phoneSchLayout;
    this.phoneScheduleLayout = phoneScheduleLayout;
    this.simpleRefresh = simpleRefresh;
  }

  @Override
  @NonNull
  public RecyclerRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityAlarmScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityAlarmScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the RecyclerRefreshLayout root. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.device_module_activity_alarm_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityAlarmScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the absent child for the
    // error path below.
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_phone_schedule;
      TextView addPhoneSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneSchedule == null) {
        break missingId;
      }

      id = R.id.listView_swipeMenu;
      SwipeMenuListView listViewSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewSwipeMenu == null) {
        break missingId;
      }

      id = R.id.phone_sch_layout;
      LinearLayout phoneSchLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneSchLayout == null) {
        break missingId;
      }

      id = R.id.phone_schedule_layout;
      LinearLayout phoneScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneScheduleLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here, so this step can never take the missingId exit. A
      // root of another type throws ClassCastException instead.
      RecyclerRefreshLayout simpleRefresh = (RecyclerRefreshLayout) rootView;

      return new DeviceModuleActivityAlarmScheduleBinding((RecyclerRefreshLayout) rootView, addBtn,
          addPhoneSchedule, listViewSwipeMenu, phoneSchLayout, phoneScheduleLayout, simpleRefresh);
    }
    // Reached only from a failed child lookup; the name is read through the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
