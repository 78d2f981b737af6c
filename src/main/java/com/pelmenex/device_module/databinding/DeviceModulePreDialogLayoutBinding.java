/*
 * Binds the device_module_pre_dialog_layout layout: a ConstraintLayout root with a Lottie
 * animation view and a TextView. inflate creates the tree and hands its root to bind, which looks
 * up both children and builds the binding only if both exist.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.device_module.R;

public final class DeviceModulePreDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView preLoading;

  @NonNull
  public final TextView toastMsg;

  private DeviceModulePreDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView preLoading, @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.preLoading = preLoading;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModulePreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModulePreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_pre_dialog_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModulePreDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.pre_loading;
      LottieAnimationView preLoading = ViewBindings.findChildViewById(rootView, id);
      if (preLoading == null) {
        break missingId;
      }

      // Reached only if pre_loading was found; if toast_msg is missing, id now holds its ID and
      // the thrown message names toast_msg.
      id = R.id.toast_msg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root surfaces as ClassCastException
      // after both lookups succeed.
      return new DeviceModulePreDialogLayoutBinding((ConstraintLayout) rootView, preLoading,
          toastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
