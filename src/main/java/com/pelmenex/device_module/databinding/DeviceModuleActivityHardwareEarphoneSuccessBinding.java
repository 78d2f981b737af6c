/*
 * Exposes the views of the device_module_activity_hardware_earphone_success layout through final
 * typed fields: a RelativeLayout root holding two buttons, an image and two text views. Instances
 * come from inflate, which creates the tree and calls bind, or from bind called directly on an
 * existing root. bind resolves five ids in order and throws naming the first one that is absent.
 * It looks up the same ids as DeviceModuleActivityHardwareSuccessBinding and differs only in the
 * layout resource it inflates.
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

public final class DeviceModuleActivityHardwareEarphoneSuccessBinding implements ViewBinding {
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

  private DeviceModuleActivityHardwareEarphoneSuccessBinding(@NonNull RelativeLayout rootView,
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
  public static DeviceModuleActivityHardwareEarphoneSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityHardwareEarphoneSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root that bind needs; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.device_module_activity_hardware_earphone_success, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityHardwareEarphoneSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id records each id before its lookup. For example, if bt_no and bt_yes exist but iv_img does
    // not, id ends at R.id.iv_img and the thrown message ends in id/iv_img.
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

      // Built only when all five views were found. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DeviceModuleActivityHardwareEarphoneSuccessBinding((RelativeLayout) rootView,
          btNo, btYes, ivImg, tvComplete, tvCompleteTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
