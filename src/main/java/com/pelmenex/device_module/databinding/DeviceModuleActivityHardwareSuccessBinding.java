/*
 * Exposes the views of the device_module_activity_hardware_success layout through final typed
 * fields: a RelativeLayout root with two buttons, an image and two text views. inflate creates the
 * tree and calls bind, and bind can also be used on a root inflated elsewhere. bind resolves five
 * ids in a fixed order and throws a NullPointerException naming the first absent one. It shares
 * its id names with DeviceModuleActivityHardwareEarphoneSuccessBinding; only the inflated layout
 * differs.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleActivityHardwareSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNo;

  @NonNull
  public final Button btYes;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteTip;

  private DeviceModuleActivityHardwareSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btNo, @NonNull Button btYes, @NonNull ImageView ivImg,
      @NonNull TextView tvComplete, @NonNull TextView tvCompleteTip) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btYes = btYes;
    this.ivImg = ivImg;
    this.tvComplete = tvComplete;
    this.tvCompleteTip = tvCompleteTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityHardwareSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityHardwareSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root itself; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.device_module_activity_hardware_success, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityHardwareSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id holds the id being tried, so a break leaves it at the first missing one. For example, a
    // layout lacking tv_complete_tip fails only at the fifth lookup, and the message ends in
    // id/tv_complete_tip.
    missingId: {
      id = R.id.bt_no;
      Button btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_yes;
      Button btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete_tip;
      TextView tvCompleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTip == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The RelativeLayout cast throws
      // ClassCastException for a root of another type.
      return new DeviceModuleActivityHardwareSuccessBinding((RelativeLayout) rootView, btNo, btYes,
          ivImg, tvComplete, tvCompleteTip);
    }
    // getResourceName turns the failing id into its package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
