/*
 * Binds a header layout whose root is a RelativeLayout to a LinearLayout, a text view and an image
 * view. Both inflate overloads produce the tree and delegate to bind. bind searches for the three
 * ids in order and either returns a binding holding all of them or throws naming the first one
 * absent.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleGpsDetailsToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsBack;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final ImageView gpsDetailBack;

  private SportModuleGpsDetailsToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailsBack, @NonNull TextView detailsTitle,
      @NonNull ImageView gpsDetailBack) {
    this.rootView = rootView;
    this.detailsBack = detailsBack;
    this.detailsTitle = detailsTitle;
    this.gpsDetailBack = gpsDetailBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGpsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGpsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here, so the returned view stays the layout root
    // that bind needs. Attaching happens next, by hand, and requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_gps_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGpsDetailsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order details_back, details_title, gps_detail_back. If details_title is
    // missing, id holds R.id.details_title at the break and gps_detail_back is never searched.
    missingId: {
      id = R.id.details_back;
      LinearLayout detailsBack = ViewBindings.findChildViewById(rootView, id);
      if (detailsBack == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.gps_detail_back;
      ImageView gpsDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (gpsDetailBack == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a layout with a different root type throws
      // ClassCastException here rather than the missing-view exception that follows.
      return new SportModuleGpsDetailsToolbarBinding((RelativeLayout) rootView, detailsBack,
          detailsTitle, gpsDetailBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
