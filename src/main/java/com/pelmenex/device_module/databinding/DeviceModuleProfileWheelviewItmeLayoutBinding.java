/*
 * Binds the device_module_profile_wheelview_itme_layout layout, a RelativeLayout root with a
 * single TextView child. inflate creates the tree and calls bind, which returns a binding only
 * when wheelview_item is found and otherwise throws NullPointerException naming that ID.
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

public final class DeviceModuleProfileWheelviewItmeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wheelviewItem;

  private DeviceModuleProfileWheelviewItmeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wheelviewItem) {
    this.rootView = rootView;
    this.wheelviewItem = wheelviewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleProfileWheelviewItmeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleProfileWheelviewItmeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root, not the parent;
    // attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_module_profile_wheelview_itme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleProfileWheelviewItmeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.wheelview_item;
      TextView wheelviewItem = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewItem == null) {
        break missingId;
      }

      // With one lookup the labeled block can only break for wheelview_item, so that is the only
      // name the exception below can report; the RelativeLayout cast runs after the lookup.
      return new DeviceModuleProfileWheelviewItmeLayoutBinding((RelativeLayout) rootView,
          wheelviewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
