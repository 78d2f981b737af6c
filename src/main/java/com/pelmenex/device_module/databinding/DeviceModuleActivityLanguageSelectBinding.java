/*
 * Wraps the language select layout, whose LinearLayout root holds one required ListView kept in
 * bloodRecycler. Both inflate overloads funnel into bind, which checks that the list exists below
 * the root. It then returns the holder or throws with the resource name of the missing ID.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bloodRecycler;

  private DeviceModuleActivityLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bloodRecycler) {
    this.rootView = rootView;
    this.bloodRecycler = bloodRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityLanguageSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blood_recycler;
      // findChildViewById searches the root's children and not the root itself, so a root carrying
      // this ID would not satisfy the lookup.
      ListView bloodRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bloodRecycler == null) {
        break missingId;
      }

      return new DeviceModuleActivityLanguageSelectBinding((LinearLayout) rootView, bloodRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
