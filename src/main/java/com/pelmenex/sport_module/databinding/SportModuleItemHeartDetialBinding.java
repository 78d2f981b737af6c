/*
 * Binds the sport_module_item_heart_detial layout, four text views and a ProgressBar under a
 * ConstraintLayout root, to public final fields. Callers inflate it through inflate, optionally
 * attaching it to parent, or call bind on an existing tree. bind checks all five ids before
 * building the binding and throws with the name of the first one that is absent.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleItemHeartDetialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * minute and tvMinute are separate views, bound from the distinct ids minute and tv_minute.
   */
  @NonNull
  public final TextView minute;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTitle;

  private SportModuleItemHeartDetialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView minute, @NonNull ProgressBar progress, @NonNull TextView tvMinute,
      @NonNull TextView tvRange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.minute = minute;
    this.progress = progress;
    this.tvMinute = tvMinute;
    this.tvRange = tvRange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemHeartDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemHeartDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_item_heart_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemHeartDetialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Trace of a failure: if tv_range is absent, minute, progress and tv_minute are found and id
    // is set to R.id.tv_range. The break then skips tv_title and the constructor, and the
    // exception names tv_range.
    missingId: {
      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this id that is not a ProgressBar fails the implied generic cast with
      // ClassCastException, instead of being reported as missing.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SportModuleItemHeartDetialBinding((ConstraintLayout) rootView, minute, progress,
          tvMinute, tvRange, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
