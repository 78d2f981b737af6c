/*
 * Binds the sport_module_activity_data_down layout, whose only looked-up child is a
 * HorizontalProgressBar, a view class from the device module's common view package, under a
 * ConstraintLayout root. bind either finds it by id or throws a NullPointerException naming it.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.common.view.HorizontalProgressBar;
import com.pelmenex.sport_module.R;

public final class SportModuleActivityDataDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id import_progressbar must be a HorizontalProgressBar, because the lookup result
   * is assigned to that type.
   */
  @NonNull
  public final HorizontalProgressBar importProgressbar;

  private SportModuleActivityDataDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalProgressBar importProgressbar) {
    this.rootView = rootView;
    this.importProgressbar = importProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityDataDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityDataDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.sport_module_activity_data_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityDataDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break can only mean import_progressbar is absent, and id holds
    // exactly that value.
    missingId: {
      id = R.id.import_progressbar;
      HorizontalProgressBar importProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (importProgressbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new SportModuleActivityDataDownBinding((ConstraintLayout) rootView, importProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
