/*
 * Wraps the package name layout, which has a LinearLayout root, a ListView and an android.widget
 * ProgressBar. Either inflate overload yields a root that bind checks for both children, list
 * first. bind then returns the holder or throws with the missing view's resource name.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleActivityPackagenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView packageNameList;

  /**
   * This is a plain android.widget.ProgressBar, and it is looked up only once the package name
   * list has been found.
   */
  @NonNull
  public final ProgressBar selectPackBar;

  private DeviceModuleActivityPackagenameBinding(@NonNull LinearLayout rootView,
      @NonNull ListView packageNameList, @NonNull ProgressBar selectPackBar) {
    this.rootView = rootView;
    this.packageNameList = packageNameList;
    this.selectPackBar = selectPackBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityPackagenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityPackagenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_activity_packagename, parent, false);
    // When attachToParent is false, the root stays detached and the caller must add getRoot()
    // wherever it is needed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityPackagenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.package_name_list;
      ListView packageNameList = ViewBindings.findChildViewById(rootView, id);
      if (packageNameList == null) {
        break missingId;
      }

      id = R.id.select_pack_bar;
      ProgressBar selectPackBar = ViewBindings.findChildViewById(rootView, id);
      if (selectPackBar == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new DeviceModuleActivityPackagenameBinding((LinearLayout) rootView, packageNameList,
          selectPackBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
