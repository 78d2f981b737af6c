/*
 * Binds one page of the common_lib_viewpage_item layout: an image, three text views and a
 * ScrollView, all under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * looks up the five children by ID in order and returns an instance only when all are present;
 * otherwise it throws naming the first absent ID.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.R;

public final class CommonLibViewpageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideEcgText;

  @NonNull
  public final ImageView guideImageView;

  @NonNull
  public final TextView guideItemTitle;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ScrollView scrollViewText;

  private CommonLibViewpageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guideEcgText, @NonNull ImageView guideImageView,
      @NonNull TextView guideItemTitle, @NonNull TextView guideText,
      @NonNull ScrollView scrollViewText) {
    this.rootView = rootView;
    this.guideEcgText = guideEcgText;
    this.guideImageView = guideImageView;
    this.guideItemTitle = guideItemTitle;
    this.guideText = guideText;
    this.scrollViewText = scrollViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLibViewpageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLibViewpageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added to parent only when attachToParent is true, and
    // that call throws if parent is null.
    View root = inflater.inflate(R.layout.common_lib_viewpage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLibViewpageItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is ECG text, image, item title, guide text, scroll view. Setting id before
    // each search means a break leaves it on the first missing child, so that is the one reported.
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

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.scroll_view_text;
      ScrollView scrollViewText = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewText == null) {
        break missingId;
      }

      // Every field is non-null here. Casting the root throws a ClassCastException if the layout
      // root is not a LinearLayout.
      return new CommonLibViewpageItemBinding((LinearLayout) rootView, guideEcgText, guideImageView,
          guideItemTitle, guideText, scrollViewText);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
