/*
 * Binds the profile page: an included gender sub-layout, a birthday text, two MySeekBarV2 sliders
 * with value and unit texts, and a save animation, all under a ConstraintLayout. inflate loads the
 * layout unattached, optionally adds it to the parent, and calls bind. bind checks the children in
 * declaration order. The included gender layout is found as a plain view and wrapped in its own
 * binding before the other checks go on. A missing id ends the lookup with a NullPointerException
 * that names it.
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
import com.pelmenex.lib_common.databinding.LibCommonLayoutGenderBinding;
import com.pelmenex.lib_common.views.seekbar.MySeekBarV2;
import com.pelmenex.my_module.R;

/**
 * Binding for my_module_activity_profile_category_v2: the included gender layout, the birthday
 * text, the height and weight sliders with their values and units, and the save animation, under a
 * ConstraintLayout root.
 */
public final class MyModuleActivityProfileCategoryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view: the included layout's children are reached through it, and
   * its root is the view with id layout_gender.
   */
  @NonNull
  public final LibCommonLayoutGenderBinding layoutGender;

  @NonNull
  public final LottieAnimationView lottieSave;

  @NonNull
  public final MySeekBarV2 sbHeight;

  @NonNull
  public final MySeekBarV2 sbWeight;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  private MyModuleActivityProfileCategoryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LibCommonLayoutGenderBinding layoutGender, @NonNull LottieAnimationView lottieSave,
      @NonNull MySeekBarV2 sbHeight, @NonNull MySeekBarV2 sbWeight, @NonNull TextView tvBirthday,
      @NonNull TextView tvHeight, @NonNull TextView tvHeightUnit, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.layoutGender = layoutGender;
    this.lottieSave = lottieSave;
    this.sbHeight = sbHeight;
    this.sbWeight = sbWeight;
    this.tvBirthday = tvBirthday;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityProfileCategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityProfileCategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.my_module_activity_profile_category_v2, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityProfileCategoryV2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the throw after the block reports the view that broke the
    // chain.
    missingId: {
      id = R.id.layout_gender;
      // Looked up as a plain View because the included layout's root type belongs to the other
      // binding, which does its own checking.
      View layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found. Anything this call throws
      // surfaces from here, before the remaining ids of this page are checked.
      LibCommonLayoutGenderBinding binding_layoutGender = LibCommonLayoutGenderBinding.bind(layoutGender);

      id = R.id.lottie_save;
      LottieAnimationView lottieSave = ViewBindings.findChildViewById(rootView, id);
      if (lottieSave == null) {
        break missingId;
      }

      id = R.id.sb_height;
      // Cast to MySeekBarV2 by assignment; a different view class under sb_height fails here.
      MySeekBarV2 sbHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbHeight == null) {
        break missingId;
      }

      id = R.id.sb_weight;
      MySeekBarV2 sbWeight = ViewBindings.findChildViewById(rootView, id);
      if (sbWeight == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails; the nested gender binding is
      // passed in already built.
      return new MyModuleActivityProfileCategoryV2Binding((ConstraintLayout) rootView,
          binding_layoutGender, lottieSave, sbHeight, sbWeight, tvBirthday, tvHeight, tvHeightUnit,
          tvWeight, tvWeightUnit);
    }
    // For example, a page without tv_weight_unit, with all else present, ends here naming
    // tv_weight_unit, the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
