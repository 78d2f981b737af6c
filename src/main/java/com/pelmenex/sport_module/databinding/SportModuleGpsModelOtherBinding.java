/*
 * Holds typed references to the seven children of the sport_module_gps_model_other layout: two
 * image views, a nested RelativeLayout, a MyTextView and three text views. Callers get an instance
 * from inflate, which creates the tree, or from bind on an existing tree. bind looks the children
 * up one at a time in a fixed order and stops at the first that is absent, so the exception names
 * only that ID even when several are missing. Every field it fills has been checked non-null.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleGpsModelOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modelGoalAdd;

  /**
   * A child found by ID, unlike the root; it is a separate RelativeLayout inside rootView.
   */
  @NonNull
  public final RelativeLayout modelGoalLayout;

  @NonNull
  public final MyTextView modelGoalNum;

  @NonNull
  public final ImageView modelGoalSubtract;

  @NonNull
  public final TextView modelGoalTip;

  @NonNull
  public final TextView modelGoalTxt;

  @NonNull
  public final TextView modelGoalUnit;

  private SportModuleGpsModelOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modelGoalAdd, @NonNull RelativeLayout modelGoalLayout,
      @NonNull MyTextView modelGoalNum, @NonNull ImageView modelGoalSubtract,
      @NonNull TextView modelGoalTip, @NonNull TextView modelGoalTxt,
      @NonNull TextView modelGoalUnit) {
    this.rootView = rootView;
    this.modelGoalAdd = modelGoalAdd;
    this.modelGoalLayout = modelGoalLayout;
    this.modelGoalNum = modelGoalNum;
    this.modelGoalSubtract = modelGoalSubtract;
    this.modelGoalTip = modelGoalTip;
    this.modelGoalTxt = modelGoalTxt;
    this.modelGoalUnit = modelGoalUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGpsModelOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGpsModelOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; adding to parent is done by hand below
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.sport_module_gps_model_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGpsModelOtherBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID held in id.
    int id;
    missingId: {
      // Lookups run in the field order; if model_goal_add and model_goal_tip are both missing, the
      // message names model_goal_add.
      id = R.id.model_goal_add;
      ImageView modelGoalAdd = ViewBindings.findChildViewById(rootView, id);
      if (modelGoalAdd == null) {
        break missingId;
      }

      id = R.id.model_goal_layout;
      RelativeLayout modelGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelGoalLayout == null) {
        break missingId;
      }

      id = R.id.model_goal_num;
      // The found view must be a MyTextView; a view of another type under this ID fails here with
      // ClassCastException instead of reaching the missing-ID path.
      MyTextView modelGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (modelGoalNum == null) {
        break missingId;
      }

      id = R.id.model_goal_subtract;
      ImageView modelGoalSubtract = ViewBindings.findChildViewById(rootView, id);
      if (modelGoalSubtract == null) {
        break missingId;
      }

      id = R.id.model_goal_tip;
      TextView modelGoalTip = ViewBindings.findChildViewById(rootView, id);
      if (modelGoalTip == null) {
        break missingId;
      }

      id = R.id.model_goal_txt;
      TextView modelGoalTxt = ViewBindings.findChildViewById(rootView, id);
      if (modelGoalTxt == null) {
        break missingId;
      }

      id = R.id.model_goal_unit;
      TextView modelGoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (modelGoalUnit == null) {
        break missingId;
      }

      return new SportModuleGpsModelOtherBinding((RelativeLayout) rootView, modelGoalAdd,
          modelGoalLayout, modelGoalNum, modelGoalSubtract, modelGoalTip, modelGoalTxt,
          modelGoalUnit);
    }
    // Reached only through a break, with id still holding the ID checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
