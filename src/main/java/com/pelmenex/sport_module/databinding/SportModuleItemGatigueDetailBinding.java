/*
 * Binds the four child views of the sport_module_item_gatigue_detail layout to final fields: a
 * DrawCircle, the tv_time and tv_value text views, and a plain View. inflate and bind follow the
 * same path as the module's other bindings. The layout is inflated detached and optionally
 * attached, then every id is looked up, and bind throws on the first miss.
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

import com.pelmenex.lib_common.views.fatigueview3.DrawCircle;
import com.pelmenex.sport_module.R;

public final class SportModuleItemGatigueDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawCircle circlePoint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so any widget with the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private SportModuleItemGatigueDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawCircle circlePoint, @NonNull TextView tvTime, @NonNull TextView tvValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.circlePoint = circlePoint;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemGatigueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemGatigueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_item_gatigue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemGatigueDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The circle_point id also appears in the ECG item layout. There is no clash because each
    // lookup searches only the tree under rootView.
    missingId: {
      id = R.id.circle_point;
      DrawCircle circlePoint = ViewBindings.findChildViewById(rootView, id);
      if (circlePoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Only a null result leads to the throw; because the target type is View, no cast can fail
      // for this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout. A different root type
      // throws ClassCastException after all four lookups succeed.
      return new SportModuleItemGatigueDetailBinding((ConstraintLayout) rootView, circlePoint,
          tvTime, tvValue, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
