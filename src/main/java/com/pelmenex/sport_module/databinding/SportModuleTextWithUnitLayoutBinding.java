/*
 * Binds the sport_module_text_with_unit_layout layout, exposing its RelativeLayout root and the
 * two TextViews num_tv and unit_tv. Both inflate overloads end in bind, which looks up num_tv and
 * then unit_tv and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleTextWithUnitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView unitTv;

  private SportModuleTextWithUnitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView numTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleTextWithUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleTextWithUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_text_with_unit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleTextWithUnitLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If num_tv is missing, unit_tv is never looked up, and num_tv is the id named in the error.
    missingId: {
      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached after both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new SportModuleTextWithUnitLayoutBinding((RelativeLayout) rootView, numTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
