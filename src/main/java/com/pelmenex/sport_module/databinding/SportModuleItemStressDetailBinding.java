/*
 * Binds the stress detail row layout to typed fields: a RelativeLayout, a DrawCircle, two text
 * views for time and value, another text view and a divider view. inflate produces the tree and
 * always finishes in bind, which checks the six child ids in order and passes them with the root
 * to the private constructor. A missing id stops construction with an exception that names it, and
 * a root that is not a ConstraintLayout fails at the final cast.
 */
package com.pelmenex.sport_module.databinding;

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

import com.pelmenex.lib_common.views.fatigueview3.DrawCircle;
import com.pelmenex.sport_module.R;

public final class SportModuleItemStressDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeValue;

  /**
   * Typed as DrawCircle from the common library, so the lookup in bind fails with
   * ClassCastException if stress_color_view belongs to another view class.
   */
  @NonNull
  public final DrawCircle stressColorView;

  @NonNull
  public final TextView stressTypeView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewLine;

  /**
   * Private, so each instance comes from bind, after all six lookups have returned non-null views.
   */
  private SportModuleItemStressDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeValue, @NonNull DrawCircle stressColorView,
      @NonNull TextView stressTypeView, @NonNull TextView tvTime, @NonNull TextView tvValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.relativeValue = relativeValue;
    this.stressColorView = stressColorView;
    this.stressTypeView = stressTypeView;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemStressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent is required when attachToParent is true, or addView throws
   * NullPointerException. The inflater gets attachToRoot false so that it returns the row root
   * rather than parent.
   */
  @NonNull
  public static SportModuleItemStressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_item_stress_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks relative_value, stress_color_view, stress_type_view, tv_time, tv_value and view_line in
   * that order; the first one missing ends the search, and later ids are not tried.
   */
  @NonNull
  public static SportModuleItemStressDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Leaving the block by break skips the return, so a partly found set of views is never turned
    // into a binding.
    missingId: {
      id = R.id.relative_value;
      RelativeLayout relativeValue = ViewBindings.findChildViewById(rootView, id);
      if (relativeValue == null) {
        break missingId;
      }

      id = R.id.stress_color_view;
      DrawCircle stressColorView = ViewBindings.findChildViewById(rootView, id);
      if (stressColorView == null) {
        break missingId;
      }

      id = R.id.stress_type_view;
      TextView stressTypeView = ViewBindings.findChildViewById(rootView, id);
      if (stressTypeView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast of rootView is what sets the root's required class; the child lookups do not
      // check it.
      return new SportModuleItemStressDetailBinding((ConstraintLayout) rootView, relativeValue,
          stressColorView, stressTypeView, tvTime, tvValue, viewLine);
    }
    // Only reached after a break, so id is the value that returned null. getResourceName turns it
    // into a package:id/name string such as one ending in ":id/tv_value" for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
