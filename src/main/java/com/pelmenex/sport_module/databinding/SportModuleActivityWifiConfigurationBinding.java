/*
 * Gives typed access to the seven child views of the sport_module_activity_wifi_configuration
 * layout under a ConstraintLayout root. inflate builds the layout and hands its root to bind. bind
 * resolves each child by id in a fixed order, stops at the first one it cannot find and reports
 * its resource name. Only a fully resolved set reaches the private constructor.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityWifiConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfig;

  @NonNull
  public final ImageView ivCenterCircle;

  /**
   * ivStatus1 and ivStatus2 are separate views with separate ids. bind checks iv_status1 first, so
   * if both are absent the error names iv_status1.
   */
  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final TextView tvCenterStatus;

  @NonNull
  public final TextView tvConfigError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private SportModuleActivityWifiConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfig, @NonNull ImageView ivCenterCircle, @NonNull ImageView ivStatus1,
      @NonNull ImageView ivStatus2, @NonNull TextView tvCenterStatus,
      @NonNull TextView tvConfigError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfig = btConfig;
    this.ivCenterCircle = ivCenterCircle;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.tvCenterStatus = tvCenterStatus;
    this.tvConfigError = tvConfigError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityWifiConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityWifiConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent manually only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_activity_wifi_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityWifiConfigurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it on the first missing
    // view and the later lookups never run.
    missingId: {
      id = R.id.bt_config;
      Button btConfig = ViewBindings.findChildViewById(rootView, id);
      if (btConfig == null) {
        break missingId;
      }

      id = R.id.iv_center_circle;
      ImageView ivCenterCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterCircle == null) {
        break missingId;
      }

      id = R.id.iv_status1;
      ImageView ivStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_status2;
      ImageView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_center_status;
      TextView tvCenterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterStatus == null) {
        break missingId;
      }

      id = R.id.tv_config_error;
      TextView tvConfigError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new SportModuleActivityWifiConfigurationBinding((ConstraintLayout) rootView, btConfig,
          ivCenterCircle, ivStatus1, ivStatus2, tvCenterStatus, tvConfigError, tvTitle);
    }
    // Reached only by a break. When tv_config_error is absent, for instance, the message ends with
    // id/tv_config_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
