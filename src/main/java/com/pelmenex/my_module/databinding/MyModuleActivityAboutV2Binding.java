/*
 * Binds the my_module_activity_about_v2 layout: a LinearLayout root with an ImageView, three
 * TextViews and one plain View. inflate creates the layout and hands its root to bind, which finds
 * the five children by ID and builds the object only if every one exists. The first missing ID
 * ends the search and is named in a NullPointerException.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleActivityAboutV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersionNumber;

  /**
   * Typed as plain View, so any widget class with the v_dot ID satisfies the lookup in bind.
   */
  @NonNull
  public final View vDot;

  private MyModuleActivityAboutV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvPrivacy,
      @NonNull TextView tvVersionNumber, @NonNull View vDot) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvPrivacy = tvPrivacy;
    this.tvVersionNumber = tvVersionNumber;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityAboutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand when attachToParent is true;
   * parent must then be non-null.
   */
  @NonNull
  public static MyModuleActivityAboutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_module_activity_about_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityAboutV2Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves it on the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.v_dot;
      // Checked last, so it is reached only after the four views above were all found.
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      return new MyModuleActivityAboutV2Binding((LinearLayout) rootView, ivLogo, tvCheckUpdate,
          tvPrivacy, tvVersionNumber, vDot);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing tv_privacy yields
    // a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
