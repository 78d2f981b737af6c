/*
 * Wraps the edit item layout's root. inflate creates the views and passes the root to bind, which
 * only checks that it is not null and casts it, since the layout has no child views to look up.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.device_module.R;

/**
 * Binding for device_module_edit_item_layout: a LinearLayout root and no child views.
 */
public final class DeviceModuleEditItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceModuleEditItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater; a true attachToParent with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.device_module_edit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleEditItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws a ClassCastException when the root is not a LinearLayout.
    return new DeviceModuleEditItemLayoutBinding((LinearLayout) rootView);
  }
}
