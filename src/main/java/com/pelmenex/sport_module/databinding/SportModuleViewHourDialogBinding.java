/*
 * Binds sport_module_view_hour_dialog: a ConstraintLayout root with cancel and OK TextViews, an
 * inner ConstraintLayout and two WheelViews with ids wheel_view_month and wheel_view_year. Callers
 * get it through either inflate overload, or through bind on an existing root. bind resolves the
 * five ids in order and stops at the first one not found. It shares the dialogCancelView,
 * dialogOkView and timeDialogConsLayout id constants with the days and time dialog bindings, and
 * differs from the time dialog binding only in having no wheel_view_day lookup.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelmenex.sport_module.R;

public final class SportModuleViewHourDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancelView;

  @NonNull
  public final TextView dialogOkView;

  @NonNull
  public final ConstraintLayout timeDialogConsLayout;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  private SportModuleViewHourDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancelView, @NonNull TextView dialogOkView,
      @NonNull ConstraintLayout timeDialogConsLayout, @NonNull WheelView wheelViewMonth,
      @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.dialogCancelView = dialogCancelView;
    this.dialogOkView = dialogOkView;
    this.timeDialogConsLayout = timeDialogConsLayout;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleViewHourDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleViewHourDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, but the view is not attached to it here. The following
    // addView does that, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_view_hour_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleViewHourDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, so the break leaves it naming the missing view. For
    // example, a layout with wheel_view_month but no wheel_view_year fails on the fifth lookup and
    // reports wheel_view_year.
    missingId: {
      id = R.id.dialogCancelView;
      TextView dialogCancelView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelView == null) {
        break missingId;
      }

      id = R.id.dialogOkView;
      TextView dialogOkView = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkView == null) {
        break missingId;
      }

      id = R.id.timeDialogConsLayout;
      ConstraintLayout timeDialogConsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeDialogConsLayout == null) {
        break missingId;
      }

      id = R.id.wheel_view_month;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheel_view_year;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new SportModuleViewHourDialogBinding((ConstraintLayout) rootView, dialogCancelView,
          dialogOkView, timeDialogConsLayout, wheelViewMonth, wheelViewYear);
    }
    // The numeric id that failed is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
