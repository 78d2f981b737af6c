/*
 * Binds sport_module_view_time_dialog: a ConstraintLayout root with cancel and OK TextViews, an
 * inner ConstraintLayout and three WheelViews, wheel_view_day, wheel_view_month and
 * wheel_view_year. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves the six ids in a fixed order and either returns a binding or throws an error naming the
 * first absent id. Its lookups cover everything the days and hour dialog bindings look up, using
 * the same id constants.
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

public final class SportModuleViewTimeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancelView;

  @NonNull
  public final TextView dialogOkView;

  @NonNull
  public final ConstraintLayout timeDialogConsLayout;

  /**
   * The wheels are public final fields, so callers configure them directly; the binding keeps no
   * other state.
   */
  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  private SportModuleViewTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancelView, @NonNull TextView dialogOkView,
      @NonNull ConstraintLayout timeDialogConsLayout, @NonNull WheelView wheelViewDay,
      @NonNull WheelView wheelViewMonth, @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.dialogCancelView = dialogCancelView;
    this.dialogOkView = dialogOkView;
    this.timeDialogConsLayout = timeDialogConsLayout;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleViewTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleViewTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching derives the root's layout params from parent.
    // addView then does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_view_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleViewTimeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for the error: if both wheel_view_day and wheel_view_year are absent, the
    // lookups stop at wheel_view_day, the fourth, and that id is reported.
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

      id = R.id.wheel_view_day;
      WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDay == null) {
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

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new SportModuleViewTimeDialogBinding((ConstraintLayout) rootView, dialogCancelView,
          dialogOkView, timeDialogConsLayout, wheelViewDay, wheelViewMonth, wheelViewYear);
    }
    // getResourceName converts the failing numeric id into its full resource name, which is added
    // to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
