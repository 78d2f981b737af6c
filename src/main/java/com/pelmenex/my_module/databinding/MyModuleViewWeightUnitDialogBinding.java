/*
 * Binds the weight unit dialog layout to typed fields: a divider, kilogram and pound tick images,
 * and kilogram and pound labels. Callers get an instance from inflate, which builds the view tree
 * and delegates, or from bind on an existing root. bind looks up all five children before the
 * private constructor runs and throws a NullPointerException with the resource name of the first
 * one not found.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleViewWeightUnitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The tick images and labels come in kilogram and pound pairs, each bound separately, so all
   * four ids must be present for bind to succeed.
   */
  @NonNull
  public final ImageView ivKilogramTick;

  @NonNull
  public final ImageView ivPoundTick;

  @NonNull
  public final TextView tvKilogram;

  @NonNull
  public final TextView tvPound;

  private MyModuleViewWeightUnitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivKilogramTick, @NonNull ImageView ivPoundTick,
      @NonNull TextView tvKilogram, @NonNull TextView tvPound) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivKilogramTick = ivKilogramTick;
    this.ivPoundTick = ivPoundTick;
    this.tvKilogram = tvKilogram;
    this.tvPound = tvPound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewWeightUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewWeightUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_module_view_weight_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewWeightUnitDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go divider, kilogram tick, pound tick, kilogram label, pound label; with the divider
    // and pound label both missing, the error names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_kilogram_tick;
      ImageView ivKilogramTick = ViewBindings.findChildViewById(rootView, id);
      if (ivKilogramTick == null) {
        break missingId;
      }

      id = R.id.iv_pound_tick;
      ImageView ivPoundTick = ViewBindings.findChildViewById(rootView, id);
      if (ivPoundTick == null) {
        break missingId;
      }

      id = R.id.tv_kilogram;
      TextView tvKilogram = ViewBindings.findChildViewById(rootView, id);
      if (tvKilogram == null) {
        break missingId;
      }

      id = R.id.tv_pound;
      TextView tvPound = ViewBindings.findChildViewById(rootView, id);
      if (tvPound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MyModuleViewWeightUnitDialogBinding((ConstraintLayout) rootView, divider,
          ivKilogramTick, ivPoundTick, tvKilogram, tvPound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
