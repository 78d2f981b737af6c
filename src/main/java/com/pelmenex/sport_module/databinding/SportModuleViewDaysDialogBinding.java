/*
 * Binds sport_module_view_days_dialog: a ConstraintLayout root holding cancel and OK TextViews, an
 * inner ConstraintLayout and a single WheelView with id wheel_view_day. Either inflate overload
 * ends in bind, which checks the four ids in declaration order and builds the binding only when
 * all are found. The same id constants dialogCancelView, dialogOkView and timeDialogConsLayout are
 * also used by the hour and time dialog bindings, each resolved against its own layout.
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

public final class SportModuleViewDaysDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancelView;

  @NonNull
  public final TextView dialogOkView;

  @NonNull
  public final ConstraintLayout timeDialogConsLayout;

  @NonNull
  public final WheelView wheelViewDay;

  private SportModuleViewDaysDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancelView, @NonNull TextView dialogOkView,
      @NonNull ConstraintLayout timeDialogConsLayout, @NonNull WheelView wheelViewDay) {
    this.rootView = rootView;
    this.dialogCancelView = dialogCancelView;
    this.dialogOkView = dialogOkView;
    this.timeDialogConsLayout = timeDialogConsLayout;
    this.wheelViewDay = wheelViewDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleViewDaysDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleViewDaysDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. The conditional addView attaches the view
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_view_days_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleViewDaysDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view not found. For example, a layout
    // lacking wheel_view_day reports wheel_view_day after the first three lookups succeed.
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

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SportModuleViewDaysDialogBinding((ConstraintLayout) rootView, dialogCancelView,
          dialogOkView, timeDialogConsLayout, wheelViewDay);
    }
    // getResourceName expands the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
