/*
 * Inflates R.layout.sport_module_activity_sleep_error_feed_back and finds five child views in it
 * by id, which it stores in public final fields. Both inflate overloads lead to bind, and only
 * bind calls the private constructor, which it does after all five lookups have succeeded. Failing
 * that, bind throws for the first id that has no view.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

/**
 * Every field of a constructed instance is non-null, because bind rejects any layout in which a
 * view is missing.
 */
public final class SportModuleActivitySleepErrorFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvNumber;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWakeTime;

  /**
   * vTop is declared as a plain View, so any widget class under v_top satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View vTop;

  private SportModuleActivitySleepErrorFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvNumber, @NonNull TextView tvSleepTime, @NonNull TextView tvTime,
      @NonNull TextView tvWakeTime, @NonNull View vTop) {
    this.rootView = rootView;
    this.rlvNumber = rlvNumber;
    this.tvSleepTime = tvSleepTime;
    this.tvTime = tvTime;
    this.tvWakeTime = tvWakeTime;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivitySleepErrorFeedBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivitySleepErrorFeedBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the ConstraintLayout root. When attaching is
    // requested, the root is added to the parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.sport_module_activity_sleep_error_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order rlv_number, tv_sleep_time, tv_time, tv_wake_time, v_top. For
   * example, if tv_time is missing, the two views before it are found and the error names tv_time.
   */
  @NonNull
  public static SportModuleActivitySleepErrorFeedBackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that it still holds the failing id when the code
      // breaks out of the block.
      id = R.id.rlv_number;
      RecyclerView rlvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wake_time;
      TextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all five
      // children have been found.
      return new SportModuleActivitySleepErrorFeedBackBinding((ConstraintLayout) rootView,
          rlvNumber, tvSleepTime, tvTime, tvWakeTime, vTop);
    }
    // The resource name is in package:type/entry form, so a missing v_top yields a message ending
    // in ":id/v_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
