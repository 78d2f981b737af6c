/*
 * Binds the sport_module_sleep_calendar_layout layout to typed fields. The layout holds two
 * ImageViews, a ProgressBar, two TextViews, a HistoryCalendar and a SportPopupWindow inside a root
 * LinearLayout. Inflating and binding follow one path: inflate builds the view tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and then calls the private
 * constructor. Because only bind creates instances and it throws on the first absent view, a
 * binding that exists never holds a null field.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.calendar.HistoryCalendar;
import com.pelmenex.sport_module.view.calendar.SportPopupWindow;

public final class SportModuleSleepCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarLeft;

  @NonNull
  public final ProgressBar calendarLoading;

  @NonNull
  public final ImageView calendarRight;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final HistoryCalendar calendarView;

  @NonNull
  public final TextView calendarYear;

  /**
   * Holds the root under a second name; bind sets it from the same cast that supplies rootView.
   */
  @NonNull
  public final LinearLayout sportLayoutView;

  @NonNull
  public final SportPopupWindow sportPopup;

  private SportModuleSleepCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarLeft, @NonNull ProgressBar calendarLoading,
      @NonNull ImageView calendarRight, @NonNull TextView calendarTitle,
      @NonNull HistoryCalendar calendarView, @NonNull TextView calendarYear,
      @NonNull LinearLayout sportLayoutView, @NonNull SportPopupWindow sportPopup) {
    this.rootView = rootView;
    this.calendarLeft = calendarLeft;
    this.calendarLoading = calendarLoading;
    this.calendarRight = calendarRight;
    this.calendarTitle = calendarTitle;
    this.calendarView = calendarView;
    this.calendarYear = calendarYear;
    this.sportLayoutView = sportLayoutView;
    this.sportPopup = sportPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, which leaves the root detached and without layout
   * params from a parent.
   */
  @NonNull
  public static SportModuleSleepCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleSleepCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is fixed to false here because attaching through the inflater would return the
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.sport_module_sleep_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleSleepCalendarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run in field order, so when several views are missing, only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.calendar_left;
      ImageView calendarLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarLeft == null) {
        break missingId;
      }

      id = R.id.calendar_loading;
      ProgressBar calendarLoading = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoading == null) {
        break missingId;
      }

      id = R.id.calendar_right;
      ImageView calendarRight = ViewBindings.findChildViewById(rootView, id);
      if (calendarRight == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // A view under calendar_view that is not a HistoryCalendar fails on this assignment with
      // ClassCastException, not with the missing-view exception below.
      HistoryCalendar calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendar_year;
      TextView calendarYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarYear == null) {
        break missingId;
      }

      LinearLayout sportLayoutView = (LinearLayout) rootView;

      id = R.id.sport_popup;
      SportPopupWindow sportPopup = ViewBindings.findChildViewById(rootView, id);
      if (sportPopup == null) {
        break missingId;
      }

      // Both the root argument and sportLayoutView come from rootView, so the binding holds the
      // one LinearLayout twice; the cast throws ClassCastException if the root is some other
      // layout type.
      return new SportModuleSleepCalendarLayoutBinding((LinearLayout) rootView, calendarLeft,
          calendarLoading, calendarRight, calendarTitle, calendarView, calendarYear,
          sportLayoutView, sportPopup);
    }
    // Example: if calendar_title is absent, the three earlier lookups succeed, id stays at
    // R.id.calendar_title, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
