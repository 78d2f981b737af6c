/*
 * Binds the sport_module_activity_bp_measure_adjust layout, whose one required child is the
 * bp_measure_bottom button. inflate builds the layout and passes its root to bind. bind looks the
 * button up and either wraps it together with the root or throws a NullPointerException naming the
 * missing id.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityBpMeasureAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bpMeasureBottom;

  private SportModuleActivityBpMeasureAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bpMeasureBottom) {
    this.rootView = rootView;
    this.bpMeasureBottom = bpMeasureBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityBpMeasureAdjustBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBpMeasureAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the inflated root,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.sport_module_activity_bp_measure_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBpMeasureAdjustBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed: the null check throws directly.
    int id = R.id.bp_measure_bottom;
    Button bpMeasureBottom = ViewBindings.findChildViewById(rootView, id);
    if (bpMeasureBottom == null) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new SportModuleActivityBpMeasureAdjustBinding((ConstraintLayout) rootView,
        bpMeasureBottom);
  }
}
