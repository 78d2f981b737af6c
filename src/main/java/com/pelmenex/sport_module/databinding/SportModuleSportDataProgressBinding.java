/*
 * Binds the sport_module_sport_data_progress layout, whose root is a RelativeLayout holding a
 * CircleProgressBar, an ImageView, three TextViews and a nested RelativeLayout. Creating and
 * binding follow one path: inflate builds the views and passes the root to bind. bind looks up six
 * children by id in a fixed order before calling the private constructor. The first absent child
 * stops it with a NullPointerException naming that id.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.CircleProgressBar;

public final class SportModuleSportDataProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar circleBar;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView completeUnit;

  @NonNull
  public final ImageView icon;

  /**
   * Found by its own id among the children, unlike the root, which comes from casting the view
   * passed to bind.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView target;

  private SportModuleSportDataProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar circleBar, @NonNull TextView complete,
      @NonNull TextView completeUnit, @NonNull ImageView icon, @NonNull RelativeLayout rl,
      @NonNull TextView target) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.complete = complete;
    this.completeUnit = completeUnit;
    this.icon = icon;
    this.rl = rl;
    this.target = target;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleSportDataProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleSportDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and attaches manually, which keeps the returned root the
    // layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.sport_module_sport_data_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleSportDataProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The six lookups run from circle_bar to target, and only the first absent id is reported.
    missingId: {
      id = R.id.circle_bar;
      // A view under circle_bar that is not a CircleProgressBar throws ClassCastException on this
      // assignment.
      CircleProgressBar circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.complete_unit;
      TextView completeUnit = ViewBindings.findChildViewById(rootView, id);
      if (completeUnit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type fails here, after every
      // child was found.
      return new SportModuleSportDataProgressBinding((RelativeLayout) rootView, circleBar, complete,
          completeUnit, icon, rl, target);
    }
    // Example: if icon is absent, circle_bar, complete and complete_unit were found, and the
    // message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
