/*
 * Binds the device_module_layout_device_list_item_view layout: two ImageViews and a TextView found
 * under a ConstraintLayout root, plus the root itself under a second name. inflate passes the new
 * tree to bind, which checks the three child ids in order and throws on the first that is missing.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleLayoutDeviceListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image2DeviceList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView text2DeviceList;

  /**
   * Refers to the same object as the private rootView, so changes made through this field and
   * through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout watchItemLayoutDeviceList;

  private DeviceModuleLayoutDeviceListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image2DeviceList, @NonNull ImageView ivBg,
      @NonNull TextView text2DeviceList, @NonNull ConstraintLayout watchItemLayoutDeviceList) {
    this.rootView = rootView;
    this.image2DeviceList = image2DeviceList;
    this.ivBg = ivBg;
    this.text2DeviceList = text2DeviceList;
    this.watchItemLayoutDeviceList = watchItemLayoutDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleLayoutDeviceListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleLayoutDeviceListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.device_module_layout_device_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleLayoutDeviceListItemViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches only descendants of rootView, so the root is taken by cast below
    // rather than by lookup.
    int id;
    missingId: {
      id = R.id.image_2_device_list;
      ImageView image2DeviceList = ViewBindings.findChildViewById(rootView, id);
      if (image2DeviceList == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.text_2_device_list;
      TextView text2DeviceList = ViewBindings.findChildViewById(rootView, id);
      if (text2DeviceList == null) {
        break missingId;
      }

      // The root view itself is the item layout
      ConstraintLayout watchItemLayoutDeviceList = (ConstraintLayout) rootView;

      // Both root arguments are the same cast of rootView, which must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new DeviceModuleLayoutDeviceListItemViewBinding((ConstraintLayout) rootView,
          image2DeviceList, ivBg, text2DeviceList, watchItemLayoutDeviceList);
    }
    // For example, if iv_bg is missing, image_2_device_list is found first, the second lookup
    // breaks, and the message names iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
