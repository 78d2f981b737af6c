/*
 * Binds a layout whose root is a LinearLayout to two text views and an image view, so callers can
 * reach them without their own id lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing root to bind. Every path ends in bind, which builds
 * the binding only when all three children are present.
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

public final class SportModuleEcgGuideEcgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideEcgText;

  @NonNull
  public final ImageView guideImageView;

  @NonNull
  public final TextView guideItemTitle;

  private SportModuleEcgGuideEcgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guideEcgText, @NonNull ImageView guideImageView,
      @NonNull TextView guideItemTitle) {
    this.rootView = rootView;
    this.guideEcgText = guideEcgText;
    this.guideImageView = guideImageView;
    this.guideItemTitle = guideItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleEcgGuideEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleEcgGuideEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout root, so
    // bind gets the tree it expects. Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_ecg_guide_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleEcgGuideEcgBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups stop at the first missing child. Because id is reassigned before each one,
    // a missing guide_image_view leaves id equal to R.id.guide_image_view for the exception below.
    missingId: {
      id = R.id.guide_ecg_text;
      TextView guideEcgText = ViewBindings.findChildViewById(rootView, id);
      if (guideEcgText == null) {
        break missingId;
      }

      id = R.id.guide_image_view;
      ImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.guide_item_title;
      TextView guideItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only views whose root has that type. Any
      // other root throws ClassCastException here, after all the child lookups have succeeded.
      return new SportModuleEcgGuideEcgBinding((LinearLayout) rootView, guideEcgText,
          guideImageView, guideItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
