/*
 * Binds the mood screen layout to typed fields: a bar chart from the MPAndroidChart library, five
 * icon images, a RecyclerView and a text view, all under a LinearLayout root. inflate creates the
 * layout from its resource and passes the root to bind, which can also be used on a view inflated
 * elsewhere. bind looks up the eight children in declaration order and stops at the first missing
 * one, throwing a NullPointerException with its resource name. Every field of a returned binding
 * is therefore set and non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.pelmenex.sport_module.R;

public final class SportModuleActivityMoodBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top view must be of that class or
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chart view from the charting library; bind assigns the lookup to this type, so a different
   * view carrying this id fails with ClassCastException.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final TextView tvCalendarShow;

  private SportModuleActivityMoodBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4, @NonNull ImageView ivIcon5,
      @NonNull RecyclerView moodList, @NonNull TextView tvCalendarShow) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.moodList = moodList;
    this.tvCalendarShow = tvCalendarShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, and the view is added below, so bind always gets the
    // layout root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_activity_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityMoodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a null breaks out with id still set to that view, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon5;
      ImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.moodList;
      RecyclerView moodList = ViewBindings.findChildViewById(rootView, id);
      if (moodList == null) {
        break missingId;
      }

      id = R.id.tv_calendar_show;
      TextView tvCalendarShow = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarShow == null) {
        break missingId;
      }

      // The root cast happens last, after all eight lookups have succeeded.
      return new SportModuleActivityMoodBinding((LinearLayout) rootView, barChart, ivIcon1, ivIcon2,
          ivIcon3, ivIcon4, ivIcon5, moodList, tvCalendarShow);
    }
    // Reached only by a break; e.g. if iv_icon3 is absent, id still holds it and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
