/*
 * Binds the length unit dialog layout to typed fields: a divider, two tick images and two text
 * labels, one pair for centimeters and one for feet. Both inflate overloads end in bind, which can
 * also wrap a root inflated elsewhere. bind looks up every child before the private constructor
 * runs, so an instance only ever exists with all five views found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class MyModuleViewLengthUnitDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCentimeterTick;

  @NonNull
  public final ImageView ivFootTick;

  @NonNull
  public final TextView tvCentimeter;

  @NonNull
  public final TextView tvFoot;

  private MyModuleViewLengthUnitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivCentimeterTick, @NonNull ImageView ivFootTick,
      @NonNull TextView tvCentimeter, @NonNull TextView tvFoot) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCentimeterTick = ivCentimeterTick;
    this.ivFootTick = ivFootTick;
    this.tvCentimeter = tvCentimeter;
    this.tvFoot = tvFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewLengthUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is built detached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewLengthUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and attaching is done by hand below, so attachToParent true
    // needs a non-null parent; a parent given with false still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.my_module_view_length_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewLengthUnitDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in this order, so when several are absent the message names the first:
    // with tv_centimeter and tv_foot both missing, it reports tv_centimeter.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_centimeter_tick;
      ImageView ivCentimeterTick = ViewBindings.findChildViewById(rootView, id);
      if (ivCentimeterTick == null) {
        break missingId;
      }

      id = R.id.iv_foot_tick;
      ImageView ivFootTick = ViewBindings.findChildViewById(rootView, id);
      if (ivFootTick == null) {
        break missingId;
      }

      id = R.id.tv_centimeter;
      TextView tvCentimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvCentimeter == null) {
        break missingId;
      }

      id = R.id.tv_foot;
      TextView tvFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvFoot == null) {
        break missingId;
      }

      return new MyModuleViewLengthUnitDialogBinding((ConstraintLayout) rootView, divider,
          ivCentimeterTick, ivFootTick, tvCentimeter, tvFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
