/*
 * Binds the device header layout, holding name, serial, connection state and battery views, to
 * typed fields. It is used on its own through inflate or bind, and the earphone settings binding
 * also calls bind on the included head view to build its nested header binding. Bind looks up each
 * of the nine required children in a fixed order, and the first one not found ends the search with
 * a NullPointerException naming that id.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

/**
 * Fields are public and final, set once through the private constructor that only bind calls.
 */
public final class DeviceModuleFragmentHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bandInfo;

  @NonNull
  public final TextView bandNameTv;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final TextView batteryPercent;

  @NonNull
  public final ImageView bracelIv;

  @NonNull
  public final RelativeLayout centerContentRl;

  @NonNull
  public final TextView connectStateTv;

  @NonNull
  public final ImageView dotIv;

  @NonNull
  public final TextView tvSnCode;

  private DeviceModuleFragmentHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bandInfo, @NonNull TextView bandNameTv,
      @NonNull ImageView batteryIv, @NonNull TextView batteryPercent, @NonNull ImageView bracelIv,
      @NonNull RelativeLayout centerContentRl, @NonNull TextView connectStateTv,
      @NonNull ImageView dotIv, @NonNull TextView tvSnCode) {
    this.rootView = rootView;
    this.bandInfo = bandInfo;
    this.bandNameTv = bandNameTv;
    this.batteryIv = batteryIv;
    this.batteryPercent = batteryPercent;
    this.bracelIv = bracelIv;
    this.centerContentRl = centerContentRl;
    this.connectStateTv = connectStateTv;
    this.dotIv = dotIv;
    this.tvSnCode = tvSnCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view and not the
    // parent.
    View root = inflater.inflate(R.layout.device_module_fragment_head_layout, parent, false);
    if (attachToParent) {
      // Attaching happens separately after inflation, which needs a non-null parent when the flag
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFragmentHeadLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves the id of the first view not
      // found.
      id = R.id.band_info;
      RelativeLayout bandInfo = ViewBindings.findChildViewById(rootView, id);
      if (bandInfo == null) {
        break missingId;
      }

      id = R.id.band_name_tv;
      TextView bandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bandNameTv == null) {
        break missingId;
      }

      id = R.id.battery_iv;
      ImageView batteryIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.battery_percent;
      TextView batteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercent == null) {
        break missingId;
      }

      id = R.id.bracel_iv;
      ImageView bracelIv = ViewBindings.findChildViewById(rootView, id);
      if (bracelIv == null) {
        break missingId;
      }

      id = R.id.center_content_rl;
      RelativeLayout centerContentRl = ViewBindings.findChildViewById(rootView, id);
      if (centerContentRl == null) {
        break missingId;
      }

      id = R.id.connect_state_tv;
      TextView connectStateTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStateTv == null) {
        break missingId;
      }

      id = R.id.dot_iv;
      ImageView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.tv_snCode;
      TextView tvSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSnCode == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast fails with a ClassCastException
      // if the root is not a RelativeLayout.
      return new DeviceModuleFragmentHeadLayoutBinding((RelativeLayout) rootView, bandInfo,
          bandNameTv, batteryIv, batteryPercent, bracelIv, centerContentRl, connectStateTv, dotIv,
          tvSnCode);
    }
    // The resource name, in package:type/entry form, tells which layout entry is absent; when this
    // runs inside the settings binding's bind, the exception propagates out of that call too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
