/*
 * Binds the device_module_search_connect_dialog_layout layout, whose ConstraintLayout root holds
 * one LottieAnimationView, reached through airbnbAnimation. inflate creates the views and passes
 * the root to bind. bind finds the animation view by id and throws if it is absent, so a built
 * instance always holds it.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.device_module.R;

public final class DeviceModuleSearchConnectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView airbnbAnimation;

  private DeviceModuleSearchConnectDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView airbnbAnimation) {
    this.rootView = rootView;
    this.airbnbAnimation = airbnbAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleSearchConnectDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleSearchConnectDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.device_module_search_connect_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleSearchConnectDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the error path can only report airbnb_animation.
    missingId: {
      id = R.id.airbnb_animation;
      LottieAnimationView airbnbAnimation = ViewBindings.findChildViewById(rootView, id);
      if (airbnbAnimation == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind receives a view of
      // another type.
      return new DeviceModuleSearchConnectDialogLayoutBinding((ConstraintLayout) rootView,
          airbnbAnimation);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
