/*
 * Binds a small layout whose root is a LinearLayout holding one TextView; bind checks that this
 * single view exists, and inflate builds the tree and delegates to bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleFramgentFootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind refuses to construct without it, so it is never null on an
   * instance.
   */
  @NonNull
  public final TextView braceletUnbind;

  private DeviceModuleFramgentFootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView braceletUnbind) {
    this.rootView = rootView;
    this.braceletUnbind = braceletUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleFramgentFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFramgentFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false and handled by addView below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.device_module_framgent_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFramgentFootLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has one exit: either bracelet_unbind is found and the binding
    // returns, or id still holds R.id.bracelet_unbind for the message.
    missingId: {
      id = R.id.bracelet_unbind;
      TextView braceletUnbind = ViewBindings.findChildViewById(rootView, id);
      if (braceletUnbind == null) {
        break missingId;
      }

      return new DeviceModuleFramgentFootLayoutBinding((LinearLayout) rootView, braceletUnbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
