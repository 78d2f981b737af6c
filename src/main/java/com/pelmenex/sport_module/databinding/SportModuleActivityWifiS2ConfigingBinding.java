/*
 * Wraps the sport_module_activity_wifi_s2_configing layout, a ConstraintLayout root with a single
 * required TextView. inflate builds the tree, and bind looks up that TextView, so a binding exists
 * only if it is present.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityWifiS2ConfigingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShowStatus;

  private SportModuleActivityWifiS2ConfigingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShowStatus) {
    this.rootView = rootView;
    this.tvShowStatus = tvShowStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityWifiS2ConfigingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityWifiS2ConfigingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sport_module_activity_wifi_s2_configing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityWifiS2ConfigingBinding bind(@NonNull View rootView) {
    int id = R.id.tv_show_status;
    // Searched below the root only. With a single view there is no labelled block; the null check
    // throws directly, and the message ends with id/tv_show_status.
    TextView tvShowStatus = ViewBindings.findChildViewById(rootView, id);
    if (tvShowStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new SportModuleActivityWifiS2ConfigingBinding((ConstraintLayout) rootView, tvShowStatus
        );
  }
}
