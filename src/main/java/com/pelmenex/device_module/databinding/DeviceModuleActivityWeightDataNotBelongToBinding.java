/*
 * Binds layout device_module_activity_weight_data_not_belong_to, rooted in a RelativeLayout, to
 * its no_weight_data TextView and its SwipeMenuListView. bind looks both up in turn and either
 * returns a binding holding both or throws; both inflate overloads end in bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.iosStyle.SwipeMenuListView;

/**
 * A view binding for layout {@code R.layout.device_module_activity_weight_data_not_belong_to}.
 */
public final class DeviceModuleActivityWeightDataNotBelongToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noWeightData;

  /**
   * Typed as the custom SwipeMenuListView, so the view under wifi_scale_data_not_belong_to must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView wifiScaleDataNotBelongTo;

  /**
   * Private; instances come only from bind with both children already checked non-null.
   */
  private DeviceModuleActivityWeightDataNotBelongToBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noWeightData, @NonNull SwipeMenuListView wifiScaleDataNotBelongTo) {
    this.rootView = rootView;
    this.noWeightData = noWeightData;
    this.wifiScaleDataNotBelongTo = wifiScaleDataNotBelongTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityWeightDataNotBelongToBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityWeightDataNotBelongToBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root itself, which bind casts; a
    // parent only lends LayoutParams here.
    View root = inflater.inflate(R.layout.device_module_activity_weight_data_not_belong_to, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityWeightDataNotBelongToBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // no_weight_data is checked first, so if both views are absent the message names
      // no_weight_data only.
      id = R.id.no_weight_data;
      TextView noWeightData = ViewBindings.findChildViewById(rootView, id);
      if (noWeightData == null) {
        break missingId;
      }

      id = R.id.wifi_scale_data_not_belong_to;
      SwipeMenuListView wifiScaleDataNotBelongTo = ViewBindings.findChildViewById(rootView, id);
      if (wifiScaleDataNotBelongTo == null) {
        break missingId;
      }

      return new DeviceModuleActivityWeightDataNotBelongToBinding((RelativeLayout) rootView,
          noWeightData, wifiScaleDataNotBelongTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
