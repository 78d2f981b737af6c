/*
 * Wraps the layout with the Google Health and Strava rows and holds typed references to both text
 * views, so callers need no repeated id lookups. Both inflate methods load the layout and pass the
 * root to bind. bind looks up each row by id in a fixed order and builds the binding only when
 * both are found; otherwise it throws, naming the first missing id.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

/**
 * Binding for my_module_activity_link3rd_party: the Google Health and Strava rows under a
 * LinearLayout root.
 */
public final class MyModuleActivityLink3rdPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoogleHealth;

  @NonNull
  public final TextView tvStrava;

  private MyModuleActivityLink3rdPartyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoogleHealth, @NonNull TextView tvStrava) {
    this.rootView = rootView;
    this.tvGoogleHealth = tvGoogleHealth;
    this.tvStrava = tvStrava;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityLink3rdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityLink3rdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. The root is never attached
    // here; adding it below happens once, and only on request.
    View root = inflater.inflate(R.layout.my_module_activity_link3rd_party, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityLink3rdPartyBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and reaches the throw, with id
    // still holding the id that failed. If both rows are absent, the message names
    // tv_google_health, since it is checked first.
    missingId: {
      id = R.id.tv_google_health;
      TextView tvGoogleHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleHealth == null) {
        break missingId;
      }

      id = R.id.tv_strava;
      TextView tvStrava = ViewBindings.findChildViewById(rootView, id);
      if (tvStrava == null) {
        break missingId;
      }

      // The root must be a LinearLayout itself; any other root type fails this cast.
      return new MyModuleActivityLink3rdPartyBinding((LinearLayout) rootView, tvGoogleHealth,
          tvStrava);
    }
    // getResourceName gives the form package:id/tv_strava, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
