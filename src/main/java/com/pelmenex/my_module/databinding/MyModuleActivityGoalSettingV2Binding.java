/*
 * Holds typed references to the nine named views of the goal-setting layout under its
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, which looks up
 * each id in turn and either returns a binding holding all of them or throws, naming the first id
 * it did not find. Callers then reach the views through the public fields and getRoot.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.lib_common.views.seekbar.MySeekBarV2;
import com.pelmenex.my_module.R;

/**
 * Binding for my_module_activity_goal_setting_v2: the step, weight and calorie sliders with their
 * value texts, the weight unit and tip, and the save animation, under a ConstraintLayout root.
 */
public final class MyModuleActivityGoalSettingV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieSave;

  @NonNull
  public final MySeekBarV2 sbCalorie;

  @NonNull
  public final MySeekBarV2 sbSport;

  @NonNull
  public final MySeekBarV2 sbWeight;

  @NonNull
  public final TextView tvCalorieValue;

  @NonNull
  public final TextView tvStepValue;

  @NonNull
  public final TextView tvWeightTip;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  private MyModuleActivityGoalSettingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieSave, @NonNull MySeekBarV2 sbCalorie,
      @NonNull MySeekBarV2 sbSport, @NonNull MySeekBarV2 sbWeight, @NonNull TextView tvCalorieValue,
      @NonNull TextView tvStepValue, @NonNull TextView tvWeightTip, @NonNull TextView tvWeightUnit,
      @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.lottieSave = lottieSave;
    this.sbCalorie = sbCalorie;
    this.sbSport = sbSport;
    this.sbWeight = sbWeight;
    this.tvCalorieValue = tvCalorieValue;
    this.tvStepValue = tvStepValue;
    this.tvWeightTip = tvWeightTip;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityGoalSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityGoalSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the layout's own root,
    // not the parent; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.my_module_activity_goal_setting_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityGoalSettingV2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.lottie_save;
      // Searches the root's child views by id and gives null when none has it.
      LottieAnimationView lottieSave = ViewBindings.findChildViewById(rootView, id);
      if (lottieSave == null) {
        break missingId;
      }

      id = R.id.sb_calorie;
      MySeekBarV2 sbCalorie = ViewBindings.findChildViewById(rootView, id);
      if (sbCalorie == null) {
        break missingId;
      }

      id = R.id.sb_sport;
      MySeekBarV2 sbSport = ViewBindings.findChildViewById(rootView, id);
      if (sbSport == null) {
        break missingId;
      }

      id = R.id.sb_weight;
      MySeekBarV2 sbWeight = ViewBindings.findChildViewById(rootView, id);
      if (sbWeight == null) {
        break missingId;
      }

      id = R.id.tv_calorie_value;
      TextView tvCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieValue == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_tip;
      TextView tvWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTip == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; bind on another root throws
      // ClassCastException.
      return new MyModuleActivityGoalSettingV2Binding((ConstraintLayout) rootView, lottieSave,
          sbCalorie, sbSport, sbWeight, tvCalorieValue, tvStepValue, tvWeightTip, tvWeightUnit,
          tvWeightValue);
    }
    // The full resource name, e.g. of the form package:id/sb_weight, so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
