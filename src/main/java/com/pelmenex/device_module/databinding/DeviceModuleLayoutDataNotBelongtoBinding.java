/*
 * Binds the device_module_layout_data_not_belongto layout, exposing its two TextView children
 * scaleWeight1 and weightDate alongside a RelativeLayout root. The inflate overloads inflate the
 * layout and delegate to bind, which looks both ids up and builds the object only when both exist.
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

public final class DeviceModuleLayoutDataNotBelongtoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scaleWeight1;

  @NonNull
  public final TextView weightDate;

  private DeviceModuleLayoutDataNotBelongtoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scaleWeight1, @NonNull TextView weightDate) {
    this.rootView = rootView;
    this.scaleWeight1 = scaleWeight1;
    this.weightDate = weightDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleLayoutDataNotBelongtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleLayoutDataNotBelongtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.device_module_layout_data_not_belongto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleLayoutDataNotBelongtoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path below can report which id was missing.
    int id;
    missingId: {
      id = R.id.scale_weight_1;
      TextView scaleWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (scaleWeight1 == null) {
        break missingId;
      }

      id = R.id.weight_date;
      TextView weightDate = ViewBindings.findChildViewById(rootView, id);
      if (weightDate == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new DeviceModuleLayoutDataNotBelongtoBinding((RelativeLayout) rootView, scaleWeight1,
          weightDate);
    }
    // Reached only by a break, with id holding the first missing lookup, e.g. R.id.weight_date
    // when only scale_weight_1 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
