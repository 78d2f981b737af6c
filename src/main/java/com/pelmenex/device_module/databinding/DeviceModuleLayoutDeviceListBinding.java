/*
 * Binds the device_module_layout_device_list layout: a LinearLayout root holding a TitleBar and a
 * RecyclerView. inflate builds the view tree and passes it to bind, which finds both children by
 * id and throws if either is absent.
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
import com.pelmenex.device_module.common.view.TitleBar;

public final class DeviceModuleLayoutDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TitleBar is a custom view from this module's common.view package; bind fetches it by id like
   * any other view, with no further setup.
   */
  @NonNull
  public final TitleBar deviceListTitle;

  @NonNull
  public final RecyclerView lvDeviceType;

  private DeviceModuleLayoutDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar deviceListTitle, @NonNull RecyclerView lvDeviceType) {
    this.rootView = rootView;
    this.deviceListTitle = deviceListTitle;
    this.lvDeviceType = lvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleLayoutDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleLayoutDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies LayoutParams; with true the root is added
    // by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.device_module_layout_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleLayoutDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_list_title;
      TitleBar deviceListTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceListTitle == null) {
        break missingId;
      }

      id = R.id.lv_device_type;
      RecyclerView lvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (lvDeviceType == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the root to be a LinearLayout.
      return new DeviceModuleLayoutDeviceListBinding((LinearLayout) rootView, deviceListTitle,
          lvDeviceType);
    }
    // Lookups run title first, so when both children are missing the message names
    // device_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
