/*
 * Binds the sport_module_activity_bp_measure_on layout to eleven view fields. These include
 * CircleProgressBar, DynamicLineView and NoViewPager children and three progress_number TextViews.
 * inflate builds the layout and hands its root to bind. bind looks up ten children in a fixed
 * order, takes the root itself as clRoot, and returns the instance or throws a
 * NullPointerException naming the first missing id. The constructor sets the fields once and
 * nothing changes them afterwards.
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
import com.pelmenex.sport_module.ui.blood.NoViewPager;
import com.pelmenex.sport_module.ui.blood.view.CircleProgressBar;
import com.pelmenex.sport_module.ui.blood.view.DynamicLineView;

public final class SportModuleActivityBpMeasureOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpFailText;

  @NonNull
  public final CircleProgressBar bpProgressbar;

  @NonNull
  public final ImageView bpWaitImg;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final NoViewPager guideVp;

  @NonNull
  public final DynamicLineView ppgLineChart;

  @NonNull
  public final TextView progressNumber1;

  @NonNull
  public final TextView progressNumber2;

  @NonNull
  public final TextView progressNumber3;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView viewPagerLabel;

  /**
   * Private. bind passes the root twice, once as rootView and once as clRoot.
   */
  private SportModuleActivityBpMeasureOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpFailText, @NonNull CircleProgressBar bpProgressbar,
      @NonNull ImageView bpWaitImg, @NonNull ConstraintLayout clRoot,
      @NonNull NoViewPager guideVp, @NonNull DynamicLineView ppgLineChart,
      @NonNull TextView progressNumber1, @NonNull TextView progressNumber2,
      @NonNull TextView progressNumber3, @NonNull TextView tvMeasure,
      @NonNull TextView viewPagerLabel) {
    this.rootView = rootView;
    this.bpFailText = bpFailText;
    this.bpProgressbar = bpProgressbar;
    this.bpWaitImg = bpWaitImg;
    this.clRoot = clRoot;
    this.guideVp = guideVp;
    this.ppgLineChart = ppgLineChart;
    this.progressNumber1 = progressNumber1;
    this.progressNumber2 = progressNumber2;
    this.progressNumber3 = progressNumber3;
    this.tvMeasure = tvMeasure;
    this.viewPagerLabel = viewPagerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityBpMeasureOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBpMeasureOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for layout params. Attaching is left to addView below, so
    // bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.sport_module_activity_bp_measure_on, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBpMeasureOnBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id unchanged, so the exception after it names
    // that view. Only the return inside produces a binding.
    missingId: {
      id = R.id.bp_fail_text;
      TextView bpFailText = ViewBindings.findChildViewById(rootView, id);
      if (bpFailText == null) {
        break missingId;
      }

      id = R.id.bp_progressbar;
      CircleProgressBar bpProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bpProgressbar == null) {
        break missingId;
      }

      id = R.id.bp_wait_img;
      ImageView bpWaitImg = ViewBindings.findChildViewById(rootView, id);
      if (bpWaitImg == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so this step leaves id alone. It casts
      // rootView, which throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Example: if guide_vp is the first absent view, id is set to R.id.guide_vp just before the
      // lookup returns null. The error then names guide_vp, and the remaining six lookups never
      // run.
      id = R.id.guide_vp;
      NoViewPager guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }

      id = R.id.ppg_line_chart;
      DynamicLineView ppgLineChart = ViewBindings.findChildViewById(rootView, id);
      if (ppgLineChart == null) {
        break missingId;
      }

      id = R.id.progress_number_1;
      TextView progressNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber1 == null) {
        break missingId;
      }

      id = R.id.progress_number_2;
      TextView progressNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber2 == null) {
        break missingId;
      }

      id = R.id.progress_number_3;
      TextView progressNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.view_pager_label;
      TextView viewPagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLabel == null) {
        break missingId;
      }

      // clRoot and rootView are the same object, already cast once above.
      return new SportModuleActivityBpMeasureOnBinding((ConstraintLayout) rootView, bpFailText,
          bpProgressbar, bpWaitImg, clRoot, guideVp, ppgLineChart, progressNumber1, progressNumber2,
          progressNumber3, tvMeasure, viewPagerLabel);
    }
    // getResourceName turns the id left by the break into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
