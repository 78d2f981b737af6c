/*
 * Binds the GPS total info layout: a RelativeLayout root with three text views and an image view
 * found by id. inflate builds the tree and bind fills the fields, throwing if a child is missing.
 * totalInfoRl is not looked up; it is the root itself, so it and getRoot() are the same object.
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

public final class SportModuleLayoutGpsTotalInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activities;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView img;

  /**
   * Never null, since it comes from a cast of the root rather than a lookup that could fail.
   */
  @NonNull
  public final RelativeLayout totalInfoRl;

  private SportModuleLayoutGpsTotalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activities, @NonNull TextView date, @NonNull TextView distance,
      @NonNull ImageView img, @NonNull RelativeLayout totalInfoRl) {
    this.rootView = rootView;
    this.activities = activities;
    this.date = date;
    this.distance = distance;
    this.img = img;
    this.totalInfoRl = totalInfoRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleLayoutGpsTotalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleLayoutGpsTotalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so true with a null parent throws
    // NullPointerException. False returns an unattached root whose layout params were built from
    // parent when one is given.
    View root = inflater.inflate(R.layout.sport_module_layout_gps_total_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleLayoutGpsTotalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked as activities, date, distance, img. If date and img were both absent,
      // id would be R.id.date at the break and the message would name date.
      id = R.id.activities;
      TextView activities = ViewBindings.findChildViewById(rootView, id);
      if (activities == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root layout itself is the total info container.
      RelativeLayout totalInfoRl = (RelativeLayout) rootView;

      // Both the rootView and totalInfoRl arguments come from the same cast, so a root that is not
      // a RelativeLayout throws ClassCastException rather than the missing-view error.
      return new SportModuleLayoutGpsTotalInfoBinding((RelativeLayout) rootView, activities, date,
          distance, img, totalInfoRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
