/*
 * Binds the sport_module_activity_apg layout, whose root is a NestedScrollView, to typed fields
 * for its child views and its included calendar bar. inflate creates the tree and calls bind; bind
 * looks up each required child by ID in a fixed order and fails with the name of the first one it
 * cannot find, so a successful binding has every field non-null.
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

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.apg.view.VesselView;

/**
 * Binding for sport_module_activity_apg: the included calendar bar, the vessel view and image, the
 * evaluation, age, bpm, time and description texts, the no-data text and the list, under a
 * NestedScrollView root.
 */
public final class SportModuleActivityApgBinding implements ViewBinding {
  /**
   * The same object as nsw; getRoot returns it typed as the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivVessel;

  /**
   * A nested binding built over the included calendar bar view, not the view itself.
   */
  @NonNull
  public final SportModuleLayoutCalendarBarBinding layoutCalendar;

  /**
   * The root view exposed again as a field; bind sets it by casting rootView rather than by an ID
   * lookup.
   */
  @NonNull
  public final NestedScrollView nsw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VesselView vesselView;

  private SportModuleActivityApgBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivVessel,
      @NonNull SportModuleLayoutCalendarBarBinding layoutCalendar, @NonNull NestedScrollView nsw,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAge, @NonNull TextView tvBpm,
      @NonNull TextView tvDescription, @NonNull TextView tvEvaluation, @NonNull TextView tvNoData,
      @NonNull TextView tvTime, @NonNull VesselView vesselView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivVessel = ivVessel;
    this.layoutCalendar = layoutCalendar;
    this.nsw = nsw;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvBpm = tvBpm;
    this.tvDescription = tvDescription;
    this.tvEvaluation = tvEvaluation;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
    this.vesselView = vesselView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityApgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityApgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout parameters come from the parent;
    // addView attaches only on request.
    View root = inflater.inflate(R.layout.sport_module_activity_apg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityApgBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup that returns null breaks out to the error below, and only a
    // complete set reaches the return inside.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was
      // missing.
      id = R.id.cl_content;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, which is why nsw is taken from rootView directly.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_vessel;
      ImageView ivVessel = ViewBindings.findChildViewById(rootView, id);
      if (ivVessel == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      View layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }
      // The included layout is wrapped by its own binding's bind, applied to the view just found.
      SportModuleLayoutCalendarBarBinding binding_layoutCalendar = SportModuleLayoutCalendarBarBinding.bind(layoutCalendar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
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

      id = R.id.vessel_view;
      VesselView vesselView = ViewBindings.findChildViewById(rootView, id);
      if (vesselView == null) {
        break missingId;
      }

      // This cast also requires the root to be a NestedScrollView; it is the same object passed as
      // the root below.
      NestedScrollView nsw = (NestedScrollView) rootView;

      // Arguments follow the constructor's order, with rootView given both as the root and as nsw.
      return new SportModuleActivityApgBinding((NestedScrollView) rootView, clContent, ivVessel,
          binding_layoutCalendar, nsw, recyclerView, tvAge, tvBpm, tvDescription, tvEvaluation,
          tvNoData, tvTime, vesselView);
    }
    // getResourceName gives the full name of the missing ID in package:id/entry form; for a
    // missing tv_bpm the message ends with id/tv_bpm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
