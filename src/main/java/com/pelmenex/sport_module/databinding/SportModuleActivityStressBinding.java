/*
 * Inflates R.layout.sport_module_activity_stress under a CoordinatorLayout root and finds nine
 * child views in it by id, exposing each one as a public final field. Both inflate overloads lead
 * into bind, and bind reaches the private constructor only after all nine lookups have returned a
 * view. bind can also attach a binding to a hierarchy inflated elsewhere. The first id without a
 * matching view ends bind with an exception naming that id, and no binding object is returned.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmenex.lib_common.views.fatigueview2.FatigueRecyclerView;
import com.pelmenex.sport_module.R;

/**
 * Instances cannot change after construction, and bind, the only way to create one, ensures that
 * none of the nine view fields is null.
 */
public final class SportModuleActivityStressBinding implements ViewBinding {
  /**
   * This is the CoordinatorLayout root, obtained by casting in bind rather than by an id lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout cctlMain;

  @NonNull
  public final ImageView ivDataFrom;

  @NonNull
  public final LinearLayout llRlvDetails;

  @NonNull
  public final AppBarLayout mainAblAppBar;

  /**
   * The field's type is the androidx.appcompat Toolbar. A view of another Toolbar class under
   * main_tb_toolbar causes a ClassCastException during bind.
   */
  @NonNull
  public final Toolbar mainTbToolbar;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final FatigueRecyclerView rlvChart;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvValue;

  private SportModuleActivityStressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout cctlMain, @NonNull ImageView ivDataFrom,
      @NonNull LinearLayout llRlvDetails, @NonNull AppBarLayout mainAblAppBar,
      @NonNull Toolbar mainTbToolbar, @NonNull ConstraintLayout rlTop,
      @NonNull FatigueRecyclerView rlvChart, @NonNull TextView tvNoData, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cctlMain = cctlMain;
    this.ivDataFrom = ivDataFrom;
    this.llRlvDetails = llRlvDetails;
    this.mainAblAppBar = mainAblAppBar;
    this.mainTbToolbar = mainTbToolbar;
    this.rlTop = rlTop;
    this.rlvChart = rlvChart;
    this.tvNoData = tvNoData;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityStressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without LayoutParams until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the call returns the root, and the optional attach is done
    // separately. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sport_module_activity_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run from cctl_main through tv_value, and the loop-free chain stops at the
   * first failure. If both rl_top and tv_no_data are missing, only rl_top is reported.
   */
  @NonNull
  public static SportModuleActivityStressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned ahead of each lookup so that the error path after the block knows which
      // resource failed.
      id = R.id.cctl_main;
      CollapsingToolbarLayout cctlMain = ViewBindings.findChildViewById(rootView, id);
      if (cctlMain == null) {
        break missingId;
      }

      id = R.id.iv_data_from;
      ImageView ivDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivDataFrom == null) {
        break missingId;
      }

      id = R.id.ll_rlv_details;
      LinearLayout llRlvDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRlvDetails == null) {
        break missingId;
      }

      id = R.id.main_abl_app_bar;
      AppBarLayout mainAblAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAblAppBar == null) {
        break missingId;
      }

      id = R.id.main_tb_toolbar;
      Toolbar mainTbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainTbToolbar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlv_chart;
      FatigueRecyclerView rlvChart = ViewBindings.findChildViewById(rootView, id);
      if (rlvChart == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This line runs only after all nine children have been found. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException instead of the missing-view
      // message.
      return new SportModuleActivityStressBinding((CoordinatorLayout) rootView, cctlMain, ivDataFrom,
          llRlvDetails, mainAblAppBar, mainTbToolbar, rlTop, rlvChart, tvNoData, tvValue);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_value produces a message
    // ending in ":id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
