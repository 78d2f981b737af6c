/*
 * Binds the device_module_push_main_app_item_layout layout, a RelativeLayout root with one
 * SwitchItme child held in swtichItem. inflate builds the tree and passes the root to bind, which
 * returns a binding only if swtich_item is found.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.SwitchItme;

public final class DeviceModulePushMainAppItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchItme swtichItem;

  private DeviceModulePushMainAppItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchItme swtichItem) {
    this.rootView = rootView;
    this.swtichItem = swtichItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModulePushMainAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModulePushMainAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's LayoutParams because attachToRoot is false;
    // addView below attaches it when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_module_push_main_app_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModulePushMainAppItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.swtich_item;
      SwitchItme swtichItem = ViewBindings.findChildViewById(rootView, id);
      if (swtichItem == null) {
        break missingId;
      }

      // Only reached when swtich_item was found, so swtichItem is never null; a root that is not a
      // RelativeLayout fails on this cast with ClassCastException.
      return new DeviceModulePushMainAppItemLayoutBinding((RelativeLayout) rootView, swtichItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
