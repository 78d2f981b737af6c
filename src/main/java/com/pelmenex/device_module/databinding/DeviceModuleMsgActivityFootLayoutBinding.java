/*
 * Binds the device_module_msg_activity_foot_layout layout, whose RelativeLayout root doubles as
 * the addAppRl field, with one child ImageView. The inflate overloads build the tree and hand its
 * root to bind, which returns an instance only when the child is found.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleMsgActivityFootLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addAppRl;

  @NonNull
  public final ImageView addBtn;

  private DeviceModuleMsgActivityFootLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addAppRl, @NonNull ImageView addBtn) {
    this.rootView = rootView;
    this.addAppRl = addAppRl;
    this.addBtn = addBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleMsgActivityFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleMsgActivityFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_msg_activity_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleMsgActivityFootLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root itself is add_app_rl, so it is cast rather than searched for; this cast runs
      // before the lookup, so a root of another type fails here with ClassCastException before
      // add_btn is checked.
      RelativeLayout addAppRl = (RelativeLayout) rootView;

      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // rootView and addAppRl end up as the same object, so getRoot() and addAppRl refer to one
      // view.
      return new DeviceModuleMsgActivityFootLayoutBinding((RelativeLayout) rootView, addAppRl,
          addBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
