/*
 * Binds the device_module_setting_adapter_dial layout: a ConstraintLayout root with an ImageView,
 * a RecyclerView and two TextViews. inflate builds the layout and hands the root to bind. bind
 * resolves all four ids in order and constructs the binding only when none is missing, so every
 * public field is non-null on an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleSettingAdapterDialBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRighticon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvName;

  private DeviceModuleSettingAdapterDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRighticon, @NonNull RecyclerView recyclerView, @NonNull TextView tvAll,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRighticon = ivRighticon;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleSettingAdapterDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleSettingAdapterDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result passed to bind. Attaching to the parent
    // happens below, only when requested.
    View root = inflater.inflate(R.layout.device_module_setting_adapter_dial, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleSettingAdapterDialBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it holds the first missing one.
    int id;
    missingId: {
      // Lookups go iv_righticon, recyclerView, tv_all, tv_name. If recyclerView and tv_name are
      // both absent, recyclerView is reported.
      id = R.id.iv_righticon;
      ImageView ivRighticon = ViewBindings.findChildViewById(rootView, id);
      if (ivRighticon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only once all four views have been found.
      return new DeviceModuleSettingAdapterDialBinding((ConstraintLayout) rootView, ivRighticon,
          recyclerView, tvAll, tvName);
    }
    // Converts the id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
