/*
 * Binds the sport_module_head_weight layout, a ConstraintLayout root with three text views found
 * by tv_high, tv_low and tv_nomal. inflate builds the views and calls bind, which looks each ID up
 * in turn and either returns the binding or throws a NullPointerException naming the first absent
 * ID.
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

public final class SportModuleHeadWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  /**
   * Named from the tv_nomal ID, which bind looks up last.
   */
  @NonNull
  public final TextView tvNomal;

  private SportModuleHeadWeightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHigh,
      @NonNull TextView tvLow, @NonNull TextView tvNomal) {
    this.rootView = rootView;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvNomal = tvNomal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleHeadWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleHeadWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params matching parent; the
    // addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.sport_module_head_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleHeadWeightBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID held in id.
    int id;
    missingId: {
      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_nomal;
      TextView tvNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvNomal == null) {
        break missingId;
      }

      // The cast needs the root view itself to be a ConstraintLayout; a different root class
      // throws ClassCastException here.
      return new SportModuleHeadWeightBinding((ConstraintLayout) rootView, tvHigh, tvLow, tvNomal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
