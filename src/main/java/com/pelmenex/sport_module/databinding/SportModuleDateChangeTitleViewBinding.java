/*
 * Binds a title row layout whose LinearLayout root holds a month image and a title text. inflate
 * creates the tree without attaching it, adds it to a parent when asked, and calls bind. bind
 * checks the two children in order and throws naming the first one missing.
 */
package com.pelmenex.sport_module.databinding;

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

import com.pelmenex.sport_module.R;

public final class SportModuleDateChangeTitleViewBinding implements ViewBinding {
  /**
   * Same object as monthLayout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView monthImg;

  /**
   * Taken from the root by a cast in bind, so it never appears in the missing-view error.
   */
  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView title;

  private SportModuleDateChangeTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView monthImg, @NonNull LinearLayout monthLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.monthImg = monthImg;
    this.monthLayout = monthLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDateChangeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must insert getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDateChangeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays out of the inflater call so that bind receives this layout's root; addView
    // below adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_date_change_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDateChangeTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image id is checked before the title, so when both are missing only month_img is
      // reported.
      id = R.id.month_img;
      ImageView monthImg = ViewBindings.findChildViewById(rootView, id);
      if (monthImg == null) {
        break missingId;
      }

      // A non-LinearLayout root throws a ClassCastException here rather than the missing-view
      // error.
      LinearLayout monthLayout = (LinearLayout) rootView;

      // Uses the plain id title; the lookup searches only within this root, so a view with the
      // same id elsewhere in the screen is not picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SportModuleDateChangeTitleViewBinding((LinearLayout) rootView, monthImg,
          monthLayout, title);
    }
    // Resolves the failing id to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
