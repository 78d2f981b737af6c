/*
 * Binds the device_module_activity_add_phone_schedule layout, exposing a RecyclerView list and a
 * TextView under a ConstraintLayout root. Both inflate overloads produce the root and pass it to
 * bind. bind requires phone_schedule_list and then sync_google_cal, and throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

/**
 * @Describe 日程列表
 */
public final class DeviceModuleActivityAddPhoneScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView phoneScheduleList;

  @NonNull
  public final TextView syncGoogleCal;

  private DeviceModuleActivityAddPhoneScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView phoneScheduleList, @NonNull TextView syncGoogleCal) {
    this.rootView = rootView;
    this.phoneScheduleList = phoneScheduleList;
    this.syncGoogleCal = syncGoogleCal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityAddPhoneScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityAddPhoneScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the ConstraintLayout itself; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.device_module_activity_add_phone_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityAddPhoneScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If phone_schedule_list is absent, the block exits before sync_google_cal is searched, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.phone_schedule_list;
      RecyclerView phoneScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (phoneScheduleList == null) {
        break missingId;
      }

      id = R.id.sync_google_cal;
      TextView syncGoogleCal = ViewBindings.findChildViewById(rootView, id);
      if (syncGoogleCal == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new DeviceModuleActivityAddPhoneScheduleBinding((ConstraintLayout) rootView,
          phoneScheduleList, syncGoogleCal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
