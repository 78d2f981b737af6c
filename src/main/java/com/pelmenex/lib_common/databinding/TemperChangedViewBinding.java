/*
 * Binds the temper_changed_view layout, a ConstraintLayout root, to final fields for one
 * RelativeLayout, rl_high, and nine TextViews. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up all ten children by ID in order and constructs the binding only
 * when every one is found, so no field of a returned instance is null. The first child not found
 * ends bind with a NullPointerException naming its resource.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.R;

public final class TemperChangedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a RelativeLayout, so the view under rl_high must be one or a subclass, or the
   * assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlHigh;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvAvgUnit;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHighUnit;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLowUnit;

  @NonNull
  public final TextView tvValueAvg;

  @NonNull
  public final TextView tvValueHigh;

  @NonNull
  public final TextView tvValueLow;

  private TemperChangedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlHigh, @NonNull TextView tvAvg, @NonNull TextView tvAvgUnit,
      @NonNull TextView tvHigh, @NonNull TextView tvHighUnit, @NonNull TextView tvLow,
      @NonNull TextView tvLowUnit, @NonNull TextView tvValueAvg, @NonNull TextView tvValueHigh,
      @NonNull TextView tvValueLow) {
    this.rootView = rootView;
    this.rlHigh = rlHigh;
    this.tvAvg = tvAvg;
    this.tvAvgUnit = tvAvgUnit;
    this.tvHigh = tvHigh;
    this.tvHighUnit = tvHighUnit;
    this.tvLow = tvLow;
    this.tvLowUnit = tvLowUnit;
    this.tvValueAvg = tvValueAvg;
    this.tvValueHigh = tvValueHigh;
    this.tvValueLow = tvValueLow;
  }

  /**
   * Returns the inflated root, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperChangedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperChangedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.temper_changed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperChangedViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    // Order is rl_high, tv_avg, tv_avg_unit, tv_high, tv_high_unit, tv_low, tv_low_unit,
    // tv_value_avg, tv_value_high, tv_value_low; with tv_low and tv_value_low both missing, id is
    // R.id.tv_low when the block is left, and only it is reported.
    missingId: {
      id = R.id.rl_high;
      RelativeLayout rlHigh = ViewBindings.findChildViewById(rootView, id);
      if (rlHigh == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_avg_unit;
      TextView tvAvgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgUnit == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_high_unit;
      TextView tvHighUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHighUnit == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_low_unit;
      TextView tvLowUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLowUnit == null) {
        break missingId;
      }

      id = R.id.tv_value_avg;
      TextView tvValueAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAvg == null) {
        break missingId;
      }

      id = R.id.tv_value_high;
      TextView tvValueHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvValueHigh == null) {
        break missingId;
      }

      id = R.id.tv_value_low;
      TextView tvValueLow = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLow == null) {
        break missingId;
      }

      // Every lookup succeeded; the root itself must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new TemperChangedViewBinding((ConstraintLayout) rootView, rlHigh, tvAvg, tvAvgUnit,
          tvHigh, tvHighUnit, tvLow, tvLowUnit, tvValueAvg, tvValueHigh, tvValueLow);
    }
    // id still holds the failed lookup's resource ID, which getResourceName turns into a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
