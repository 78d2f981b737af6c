/*
 * Holds typed references to the views of the heart-rate screen layout, found once by id so callers
 * don't repeat lookups. Either inflate overload builds the tree from
 * R.layout.sport_module_activity_heart and passes it to bind. bind finds every required child,
 * wraps the three included layouts (calendar bar, statistics, toolbar) in their own binding
 * objects, and hands everything to the private constructor. A missing view stops binding with a
 * NullPointerException naming its resource id, so an instance exists only when every field is
 * filled.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.databinding.LibCommonIncludeTitleBinding;
import com.pelmenex.lib_common.views.chartView.TempView;
import com.pelmenex.sport_module.R;

public final class SportModuleActivityHeartBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to LinearLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final TempView dcvHeart;

  /**
   * Binding object for an included layout rather than a raw view; its own bind has already run
   * against the found child, so its fields are ready to use.
   */
  @NonNull
  public final SportModuleLayoutCalendarBarBinding layoutCalendar;

  @NonNull
  public final SportModuleLayoutHeartStatisticsBinding layoutStatistics;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final LibCommonIncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvActivityHeart;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private SportModuleActivityHeartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull TempView dcvHeart,
      @NonNull SportModuleLayoutCalendarBarBinding layoutCalendar,
      @NonNull SportModuleLayoutHeartStatisticsBinding layoutStatistics,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rlTop,
      @NonNull LibCommonIncludeTitleBinding toolbar, @NonNull TextView tvActivityHeart,
      @NonNull TextView tvBpm, @NonNull TextView tvNoData, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dcvHeart = dcvHeart;
    this.layoutCalendar = layoutCalendar;
    this.layoutStatistics = layoutStatistics;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.toolbar = toolbar;
    this.tvActivityHeart = tvActivityHeart;
    this.tvBpm = tvBpm;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static SportModuleActivityHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root, and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sport_module_activity_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is the root of this layout, since
   * children are searched beneath it.
   */
  @NonNull
  public static SportModuleActivityHeartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dcv_heart;
      TempView dcvHeart = ViewBindings.findChildViewById(rootView, id);
      if (dcvHeart == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      View layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }
      // The nested bind looks up the included layout's own children and can throw for one of them
      // before the later ids here are checked.
      SportModuleLayoutCalendarBarBinding binding_layoutCalendar = SportModuleLayoutCalendarBarBinding.bind(layoutCalendar);

      id = R.id.layout_statistics;
      View layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }
      SportModuleLayoutHeartStatisticsBinding binding_layoutStatistics = SportModuleLayoutHeartStatisticsBinding.bind(layoutStatistics);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LibCommonIncludeTitleBinding binding_toolbar = LibCommonIncludeTitleBinding.bind(toolbar);

      id = R.id.tv_activity_heart;
      TextView tvActivityHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHeart == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new SportModuleActivityHeartBinding((LinearLayout) rootView, clContent, dcvHeart,
          binding_layoutCalendar, binding_layoutStatistics, recyclerView, rlTop, binding_toolbar,
          tvActivityHeart, tvBpm, tvNoData, tvTime);
    }
    // Example: if both tv_bpm and tv_time are absent, the break happens at tv_bpm, so id still
    // holds R.id.tv_bpm and the message names that entry in package:id/tv_bpm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
