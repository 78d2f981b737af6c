/*
 * Binds the weight user item layout, holding its root, two image views and two text views. inflate
 * builds the tree and hands it to bind, which looks up each required child and either returns a
 * filled binding or throws naming the first absent id. getRoot() and clUser both expose the top
 * ConstraintLayout.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleItemWeightUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  private SportModuleItemWeightUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull ImageView ivIcon, @NonNull ImageView ivTick,
      @NonNull TextView tvIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.ivIcon = ivIcon;
    this.ivTick = ivTick;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemWeightUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemWeightUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_item_weight_user, parent, false);
    // The view is added to parent only after inflation with attach false, so attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemWeightUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clUser is taken from the root itself rather than by lookup, so no missing-id check applies
      // to it. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // child search.
      ConstraintLayout clUser = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SportModuleItemWeightUserBinding((ConstraintLayout) rootView, clUser, ivIcon,
          ivTick, tvIcon, tvName);
    }
    // getResourceName turns the int id into a readable "package:id/name" string for the exception
    // text. This runs only after a break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
