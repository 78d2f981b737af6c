/*
 * Binds the views of the sport_module_activity_weight_show layout, whose root is a
 * NestedScrollView, to typed final fields. inflate builds the tree and forwards to bind. bind
 * checks every required child by id, throwing with the name of the first missing id, then
 * constructs the binding. The root is reachable twice, through getRoot and through the public nsv
 * field. nsv is taken from the root itself rather than found by a lookup.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.weightview.WeightViewScrollView;
import com.pelmenex.sport_module.R;

public final class SportModuleActivityWeightShowBinding implements ViewBinding {
  /**
   * Same object as nsv; both are set from the view bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivDataFrom;

  @NonNull
  public final ImageView ivUserTop;

  /**
   * Refers to the root view itself, so scrolling or changing nsv acts on the getRoot view as well.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnarchived;

  @NonNull
  public final TextView tvValueUnit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Custom view from the common library; the element with id wvs_weight must be of this class or a
   * subclass, or the assignment in bind throws.
   */
  @NonNull
  public final WeightViewScrollView wvsWeight;

  private SportModuleActivityWeightShowBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivDataFrom,
      @NonNull ImageView ivUserTop, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName, @NonNull TextView tvNoData,
      @NonNull TextView tvTime, @NonNull TextView tvUnarchived, @NonNull TextView tvValueUnit,
      @NonNull TextView tvWeightValue, @NonNull WeightViewScrollView wvsWeight) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivDataFrom = ivDataFrom;
    this.ivUserTop = ivUserTop;
    this.nsv = nsv;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
    this.tvUnarchived = tvUnarchived;
    this.tvValueUnit = tvValueUnit;
    this.tvWeightValue = tvWeightValue;
    this.wvsWeight = wvsWeight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityWeightShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityWeightShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added manually when attachToParent is true. parent supplies
    // layout parameters and must be non-null in that case.
    View root = inflater.inflate(R.layout.sport_module_activity_weight_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityWeightShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched, so a break leaves it naming the missing
    // view and skips every later lookup.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_data_from;
      ImageView ivDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivDataFrom == null) {
        break missingId;
      }

      id = R.id.iv_user_top;
      ImageView ivUserTop = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTop == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById looks only below rootView; it is
      // cast directly and id is left unchanged. A wrong root type therefore surfaces as
      // ClassCastException rather than as the missing-view message.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_unarchived;
      TextView tvUnarchived = ViewBindings.findChildViewById(rootView, id);
      if (tvUnarchived == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.wvs_weight;
      WeightViewScrollView wvsWeight = ViewBindings.findChildViewById(rootView, id);
      if (wvsWeight == null) {
        break missingId;
      }

      // The same cast is applied again for the root argument, so rootView and nsv end up
      // identical.
      return new SportModuleActivityWeightShowBinding((NestedScrollView) rootView, clTop,
          ivDataFrom, ivUserTop, nsv, recyclerView, tvName, tvNoData, tvTime, tvUnarchived,
          tvValueUnit, tvWeightValue, wvsWeight);
    }
    // Names the resource held in id, for example R.id.tv_unarchived when that view is absent, and
    // reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
