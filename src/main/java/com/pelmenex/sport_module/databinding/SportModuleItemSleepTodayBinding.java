/*
 * Binds the sleep-today item layout to typed fields so callers can reach its views without their
 * own id lookups. Both inflate overloads build the tree and pass its root to bind, and bind is
 * also the entry point for a tree inflated elsewhere. bind looks up every required id, wraps five
 * of the found views (the four sleep item sections and the week selector) in their own bindings,
 * and hands everything to the private constructor. All fields are final and set once, so a binding
 * always reflects the tree it was built from. If any id is absent, no binding is made and an
 * exception naming that id is thrown.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.sleep.views.NewSleepChartView;
import com.pelmenex.sport_module.ui.sleep.views.SleepChartWeekView;
import com.pelmenex.sport_module.ui.sleep.views.SleepTimeLayout;

/**
 * Holds one reference per required view plus the root, and implements ViewBinding so code that is
 * generic over bindings can still reach the root through getRoot.
 */
public final class SportModuleItemSleepTodayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * root to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainBottom;

  @NonNull
  public final ImageView ivDataFrom;

  @NonNull
  public final ImageView ivErrorFeedback;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llSleepTipText;

  @NonNull
  public final NewSleepChartView newDcvSleep;

  /**
   * Holds a nested binding rather than a View. It is built by passing the view found under
   * sleep_before_status to SleepBeforeStatusItemBinding.bind, so that section's inner views are
   * reached through this object.
   */
  @NonNull
  public final SleepBeforeStatusItemBinding sleepBeforeStatus;

  @NonNull
  public final SleepChartWeekView sleepChartWeekView;

  @NonNull
  public final SleepQualityItemBinding sleepQuality;

  @NonNull
  public final SleepScoreItemBinding sleepScore;

  @NonNull
  public final SleepStatusItemBinding sleepStatus;

  @NonNull
  public final SleepTimeLayout sleepTimeRecycler;

  @NonNull
  public final TextView sleepTipHelpText;

  @NonNull
  public final ImageView sleepTipImg;

  @NonNull
  public final TextView sleepTipText;

  /**
   * Declared as a plain View, so only View methods are available here without a cast by the
   * caller.
   */
  @NonNull
  public final View sleepType;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tbDcvNoData;

  @NonNull
  public final TextView tvDateChoose;

  @NonNull
  public final TextView tvSleeDeepP;

  @NonNull
  public final TextView tvSleepDeepTag;

  @NonNull
  public final TextView tvSleepEyeP;

  @NonNull
  public final TextView tvSleepEyeTag;

  @NonNull
  public final TextView tvSleepLightP;

  @NonNull
  public final TextView tvSleepLightTag;

  @NonNull
  public final TextView tvSleepResult;

  @NonNull
  public final TextView tvSleepWakeP;

  @NonNull
  public final TextView tvSleepWakeTag;

  @NonNull
  public final TextView tvTimeSegment;

  @NonNull
  public final TextView tvTimeUnit;

  /**
   * Another nested binding, made from the view under week_select by
   * LibCommonWeekSelectBinding.bind; it is the last lookup bind performs.
   */
  @NonNull
  public final LibCommonWeekSelectBinding weekSelect;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private SportModuleItemSleepTodayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clMainBottom,
      @NonNull ImageView ivDataFrom, @NonNull ImageView ivErrorFeedback,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llSleepTipText, @NonNull NewSleepChartView newDcvSleep,
      @NonNull SleepBeforeStatusItemBinding sleepBeforeStatus,
      @NonNull SleepChartWeekView sleepChartWeekView, @NonNull SleepQualityItemBinding sleepQuality,
      @NonNull SleepScoreItemBinding sleepScore, @NonNull SleepStatusItemBinding sleepStatus,
      @NonNull SleepTimeLayout sleepTimeRecycler, @NonNull TextView sleepTipHelpText,
      @NonNull ImageView sleepTipImg, @NonNull TextView sleepTipText, @NonNull View sleepType,
      @NonNull ScrollView svMain, @NonNull TextView tbDcvNoData, @NonNull TextView tvDateChoose,
      @NonNull TextView tvSleeDeepP, @NonNull TextView tvSleepDeepTag, @NonNull TextView tvSleepEyeP,
      @NonNull TextView tvSleepEyeTag, @NonNull TextView tvSleepLightP,
      @NonNull TextView tvSleepLightTag, @NonNull TextView tvSleepResult,
      @NonNull TextView tvSleepWakeP, @NonNull TextView tvSleepWakeTag,
      @NonNull TextView tvTimeSegment, @NonNull TextView tvTimeUnit,
      @NonNull LibCommonWeekSelectBinding weekSelect) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clMainBottom = clMainBottom;
    this.ivDataFrom = ivDataFrom;
    this.ivErrorFeedback = ivErrorFeedback;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llSleepTipText = llSleepTipText;
    this.newDcvSleep = newDcvSleep;
    this.sleepBeforeStatus = sleepBeforeStatus;
    this.sleepChartWeekView = sleepChartWeekView;
    this.sleepQuality = sleepQuality;
    this.sleepScore = sleepScore;
    this.sleepStatus = sleepStatus;
    this.sleepTimeRecycler = sleepTimeRecycler;
    this.sleepTipHelpText = sleepTipHelpText;
    this.sleepTipImg = sleepTipImg;
    this.sleepTipText = sleepTipText;
    this.sleepType = sleepType;
    this.svMain = svMain;
    this.tbDcvNoData = tbDcvNoData;
    this.tvDateChoose = tvDateChoose;
    this.tvSleeDeepP = tvSleeDeepP;
    this.tvSleepDeepTag = tvSleepDeepTag;
    this.tvSleepEyeP = tvSleepEyeP;
    this.tvSleepEyeTag = tvSleepEyeTag;
    this.tvSleepLightP = tvSleepLightP;
    this.tvSleepLightTag = tvSleepLightTag;
    this.tvSleepResult = tvSleepResult;
    this.tvSleepWakeP = tvSleepWakeP;
    this.tvSleepWakeTag = tvSleepWakeTag;
    this.tvTimeSegment = tvTimeSegment;
    this.tvTimeUnit = tvTimeUnit;
    this.weekSelect = weekSelect;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, which is the same object bind cast and
   * stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is left
   * unattached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static SportModuleItemSleepTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static SportModuleItemSleepTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // still returning the inflated root rather than the parent, which is the view bind needs;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.sport_module_item_sleep_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the fresh tree, so a layout lacking a required id fails at inflation time rather
    // than at first use of a field.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from cl_main down to week_select, and reports only the first
   * one missing. For example, if cl_main and cl_main_bottom are found but iv_data_from is not, the
   * exception names iv_data_from even when later ids are also absent.
   */
  @NonNull
  public static SportModuleItemSleepTodayBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // A break from anywhere inside skips the return at the end of the block and falls through to
    // the throw; views found before the failure are discarded.
    missingId: {
      id = R.id.cl_main;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // An id bound to a view of another class throws ClassCastException here instead of giving
      // null.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_main_bottom;
      ConstraintLayout clMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (clMainBottom == null) {
        break missingId;
      }

      id = R.id.iv_data_from;
      ImageView ivDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivDataFrom == null) {
        break missingId;
      }

      id = R.id.iv_error_feedback;
      ImageView ivErrorFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorFeedback == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_sleep_tip_text;
      LinearLayout llSleepTipText = ViewBindings.findChildViewById(rootView, id);
      if (llSleepTipText == null) {
        break missingId;
      }

      id = R.id.new_dcv_sleep;
      NewSleepChartView newDcvSleep = ViewBindings.findChildViewById(rootView, id);
      if (newDcvSleep == null) {
        break missingId;
      }

      id = R.id.sleep_before_status;
      // Looked up as a plain View because the typed lookups for this section's inner views are
      // left to the nested binding.
      View sleepBeforeStatus = ViewBindings.findChildViewById(rootView, id);
      if (sleepBeforeStatus == null) {
        break missingId;
      }
      // The nested bind runs right away, so any exception it throws propagates from here, before
      // any of the remaining ids in this method are checked.
      SleepBeforeStatusItemBinding binding_sleepBeforeStatus = SleepBeforeStatusItemBinding.bind(sleepBeforeStatus);

      id = R.id.sleepChartWeekView;
      SleepChartWeekView sleepChartWeekView = ViewBindings.findChildViewById(rootView, id);
      if (sleepChartWeekView == null) {
        break missingId;
      }

      id = R.id.sleep_quality;
      View sleepQuality = ViewBindings.findChildViewById(rootView, id);
      if (sleepQuality == null) {
        break missingId;
      }
      SleepQualityItemBinding binding_sleepQuality = SleepQualityItemBinding.bind(sleepQuality);

      id = R.id.sleep_score;
      View sleepScore = ViewBindings.findChildViewById(rootView, id);
      if (sleepScore == null) {
        break missingId;
      }
      SleepScoreItemBinding binding_sleepScore = SleepScoreItemBinding.bind(sleepScore);

      id = R.id.sleep_status;
      View sleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (sleepStatus == null) {
        break missingId;
      }
      SleepStatusItemBinding binding_sleepStatus = SleepStatusItemBinding.bind(sleepStatus);

      id = R.id.sleep_time_recycler;
      SleepTimeLayout sleepTimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeRecycler == null) {
        break missingId;
      }

      id = R.id.sleep_tip_help_text;
      TextView sleepTipHelpText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTipHelpText == null) {
        break missingId;
      }

      id = R.id.sleep_tip_img;
      ImageView sleepTipImg = ViewBindings.findChildViewById(rootView, id);
      if (sleepTipImg == null) {
        break missingId;
      }

      id = R.id.sleep_tip_text;
      TextView sleepTipText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTipText == null) {
        break missingId;
      }

      id = R.id.sleep_type;
      View sleepType = ViewBindings.findChildViewById(rootView, id);
      if (sleepType == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tb_dcv_no_data;
      TextView tbDcvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tbDcvNoData == null) {
        break missingId;
      }

      id = R.id.tv_date_choose;
      TextView tvDateChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvDateChoose == null) {
        break missingId;
      }

      id = R.id.tv_slee_deep_p;
      TextView tvSleeDeepP = ViewBindings.findChildViewById(rootView, id);
      if (tvSleeDeepP == null) {
        break missingId;
      }

      id = R.id.tv_sleep_deep_tag;
      TextView tvSleepDeepTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDeepTag == null) {
        break missingId;
      }

      id = R.id.tv_sleep_eye_p;
      TextView tvSleepEyeP = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEyeP == null) {
        break missingId;
      }

      id = R.id.tv_sleep_eye_tag;
      TextView tvSleepEyeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEyeTag == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light_p;
      TextView tvSleepLightP = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLightP == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light_tag;
      TextView tvSleepLightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLightTag == null) {
        break missingId;
      }

      id = R.id.tv_sleep_result;
      TextView tvSleepResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepResult == null) {
        break missingId;
      }

      id = R.id.tv_sleep_wake_p;
      TextView tvSleepWakeP = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepWakeP == null) {
        break missingId;
      }

      id = R.id.tv_sleep_wake_tag;
      TextView tvSleepWakeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepWakeTag == null) {
        break missingId;
      }

      id = R.id.tv_time_segment;
      TextView tvTimeSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSegment == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.week_select;
      View weekSelect = ViewBindings.findChildViewById(rootView, id);
      if (weekSelect == null) {
        break missingId;
      }
      // Like the other nested bindings, this must succeed before construction; once it returns,
      // every field value is non-null.
      LibCommonWeekSelectBinding binding_weekSelect = LibCommonWeekSelectBinding.bind(weekSelect);

      // The root itself is never looked up, only cast. A root that is not a LinearLayout throws
      // ClassCastException here even though every child lookup succeeded.
      return new SportModuleItemSleepTodayBinding((LinearLayout) rootView, clMain, clMainBottom,
          ivDataFrom, ivErrorFeedback, ivLeftArrow, ivRightArrow, llSleepTipText, newDcvSleep,
          binding_sleepBeforeStatus, sleepChartWeekView, binding_sleepQuality, binding_sleepScore,
          binding_sleepStatus, sleepTimeRecycler, sleepTipHelpText, sleepTipImg, sleepTipText,
          sleepType, svMain, tbDcvNoData, tvDateChoose, tvSleeDeepP, tvSleepDeepTag, tvSleepEyeP,
          tvSleepEyeTag, tvSleepLightP, tvSleepLightTag, tvSleepResult, tvSleepWakeP,
          tvSleepWakeTag, tvTimeSegment, tvTimeUnit, binding_weekSelect);
    }
    // Reached only through a break, so id holds the value that failed. getResourceName gives the
    // package:type/entry form, so a missing tv_time_unit produces a message ending in
    // ":id/tv_time_unit". An id unknown to the resources would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause; the message is the only
    // place the failing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
