/*
 * Binds the wifi user-list layout, rooted in a RelativeLayout, to its addUserWifiScale TextView
 * and a RecyclerView. Both inflate overloads pass the inflated root to bind, which finds each
 * child once and stops at the first absent one, leaving callers with final non-null fields.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

/**
 * A view binding for layout {@code R.layout.device_module_activity_wifi_user_list}.
 */
public final class DeviceModuleActivityWifiUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addUserWifiScale;

  /**
   * Must be a RecyclerView or subclass in the layout; any other class under wifi_scale_user_list
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView wifiScaleUserList;

  private DeviceModuleActivityWifiUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addUserWifiScale, @NonNull RecyclerView wifiScaleUserList) {
    this.rootView = rootView;
    this.addUserWifiScale = addUserWifiScale;
    this.wifiScaleUserList = wifiScaleUserList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityWifiUserListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is left detached and gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityWifiUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the RelativeLayout itself rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.device_module_activity_wifi_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityWifiUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Example: a layout with wifi_scale_user_list but no add_user_wifi_scale breaks here with id
      // at R.id.add_user_wifi_scale, and the second lookup never runs.
      id = R.id.add_user_wifi_scale;
      TextView addUserWifiScale = ViewBindings.findChildViewById(rootView, id);
      if (addUserWifiScale == null) {
        break missingId;
      }

      id = R.id.wifi_scale_user_list;
      RecyclerView wifiScaleUserList = ViewBindings.findChildViewById(rootView, id);
      if (wifiScaleUserList == null) {
        break missingId;
      }

      return new DeviceModuleActivityWifiUserListBinding((RelativeLayout) rootView, addUserWifiScale,
          wifiScaleUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
