/*
 * Binds the calendar bar layout, which holds three image views and two text views under a
 * ConstraintLayout. Both inflate overloads create the tree and end in bind, which searches for the
 * five children in a fixed order. The resulting binding only keeps references and offers
 * getRoot().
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

public final class SportModuleLayoutCalendarBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so a binding always refers to the
   * views found at bind time; a tree inflated again needs a new binding.
   */
  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  private SportModuleLayoutCalendarBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull TextView tvDate, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleLayoutCalendarBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleLayoutCalendarBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to parent,
    // and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.sport_module_layout_calendar_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleLayoutCalendarBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ivFeedback, ivLast, ivNext, tvDate, tvDevice. The first null stops the search,
      // so later views are not checked and the exception names only that first one.
      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      return new SportModuleLayoutCalendarBarBinding((ConstraintLayout) rootView, ivFeedback, ivLast,
          ivNext, tvDate, tvDevice);
    }
    // Reached only through a break, when id still holds the last looked-up id. The message becomes
    // "Missing required view with ID: " followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
