/*
 * Binds the sport_module_sport_details_item layout to typed fields. The layout is a root
 * ConstraintLayout with three nested ConstraintLayouts, an ImageView, three MyTextViews and five
 * TextViews. inflate creates the view tree and passes its root to bind, and an existing root can
 * also go straight to bind. bind checks the twelve children by id in a fixed order, then casts the
 * root and calls the private constructor. When a child is absent, it throws a NullPointerException
 * with that child's resource name, so an instance that exists has every field non-null.
 */
package com.pelmenex.sport_module.databinding;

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

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleSportDetailsItemBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot with its ConstraintLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ConstraintLayout fields are children found by id, separate from the root, which is
   * never looked up.
   */
  @NonNull
  public final ConstraintLayout clCalories;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clStep;

  /**
   * TextView and MyTextView fields are typed by the cast on assignment in bind, so changing a
   * view's class in the layout without changing its field breaks bind with ClassCastException.
   */
  @NonNull
  public final TextView detailsItemCalUnit;

  @NonNull
  public final MyTextView detailsItemCalories;

  @NonNull
  public final MyTextView detailsItemDistance;

  @NonNull
  public final ImageView detailsItemImg;

  @NonNull
  public final TextView detailsItemRun;

  @NonNull
  public final MyTextView detailsItemStep;

  @NonNull
  public final TextView detailsItemStepUnit;

  @NonNull
  public final TextView detailsItemTime;

  @NonNull
  public final TextView detailsItemUnit;

  /**
   * Private, so instances come only from bind, after all twelve lookups succeed and the root cast
   * passes.
   */
  private SportModuleSportDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalories, @NonNull ConstraintLayout clDistance,
      @NonNull ConstraintLayout clStep, @NonNull TextView detailsItemCalUnit,
      @NonNull MyTextView detailsItemCalories, @NonNull MyTextView detailsItemDistance,
      @NonNull ImageView detailsItemImg, @NonNull TextView detailsItemRun,
      @NonNull MyTextView detailsItemStep, @NonNull TextView detailsItemStepUnit,
      @NonNull TextView detailsItemTime, @NonNull TextView detailsItemUnit) {
    this.rootView = rootView;
    this.clCalories = clCalories;
    this.clDistance = clDistance;
    this.clStep = clStep;
    this.detailsItemCalUnit = detailsItemCalUnit;
    this.detailsItemCalories = detailsItemCalories;
    this.detailsItemDistance = detailsItemDistance;
    this.detailsItemImg = detailsItemImg;
    this.detailsItemRun = detailsItemRun;
    this.detailsItemStep = detailsItemStep;
    this.detailsItemStepUnit = detailsItemStepUnit;
    this.detailsItemTime = detailsItemTime;
    this.detailsItemUnit = detailsItemUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static SportModuleSportDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleSportDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater and honoured by the addView below; passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_sport_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleSportDetailsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Twelve lookups run in this order, from cl_calories to details_item_unit, and the first
    // absent one ends the block.
    missingId: {
      id = R.id.cl_calories;
      ConstraintLayout clCalories = ViewBindings.findChildViewById(rootView, id);
      if (clCalories == null) {
        break missingId;
      }

      id = R.id.cl_distance;
      ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
      if (clDistance == null) {
        break missingId;
      }

      id = R.id.cl_step;
      ConstraintLayout clStep = ViewBindings.findChildViewById(rootView, id);
      if (clStep == null) {
        break missingId;
      }

      id = R.id.details_item_cal_unit;
      TextView detailsItemCalUnit = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemCalUnit == null) {
        break missingId;
      }

      id = R.id.details_item_calories;
      // The generic lookup casts to MyTextView here; a plain TextView under details_item_calories
      // would throw ClassCastException rather than count as missing.
      MyTextView detailsItemCalories = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemCalories == null) {
        break missingId;
      }

      id = R.id.details_item_distance;
      MyTextView detailsItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemDistance == null) {
        break missingId;
      }

      id = R.id.details_item_img;
      ImageView detailsItemImg = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemImg == null) {
        break missingId;
      }

      id = R.id.details_item_run;
      TextView detailsItemRun = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemRun == null) {
        break missingId;
      }

      id = R.id.details_item_step;
      MyTextView detailsItemStep = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemStep == null) {
        break missingId;
      }

      id = R.id.details_item_step_unit;
      TextView detailsItemStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemStepUnit == null) {
        break missingId;
      }

      id = R.id.details_item_time;
      TextView detailsItemTime = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemTime == null) {
        break missingId;
      }

      id = R.id.details_item_unit;
      TextView detailsItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (detailsItemUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast happens only after all twelve children were
      // found.
      return new SportModuleSportDetailsItemBinding((ConstraintLayout) rootView, clCalories,
          clDistance, clStep, detailsItemCalUnit, detailsItemCalories, detailsItemDistance,
          detailsItemImg, detailsItemRun, detailsItemStep, detailsItemStepUnit, detailsItemTime,
          detailsItemUnit);
    }
    // Example: if details_item_run is absent, the seven lookups before it succeed, id stays at
    // R.id.details_item_run, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
