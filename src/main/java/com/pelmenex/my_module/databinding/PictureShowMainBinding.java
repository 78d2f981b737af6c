/*
 * Binds the picture_show_main layout to typed fields. inflate builds the view tree without
 * attaching it during inflation, then hands the root to bind. bind looks up the image view and the
 * video view by id and wraps them together with the root. If either child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class PictureShowMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pictureImg;

  @NonNull
  public final VideoView pictureVideo;

  private PictureShowMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pictureImg,
      @NonNull VideoView pictureVideo) {
    this.rootView = rootView;
    this.pictureImg = pictureImg;
    this.pictureVideo = pictureVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureShowMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureShowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params only. Attaching
    // happens in addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.picture_show_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureShowMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.picture_img;
      ImageView pictureImg = ViewBindings.findChildViewById(rootView, id);
      if (pictureImg == null) {
        break missingId;
      }

      id = R.id.picture_video;
      VideoView pictureVideo = ViewBindings.findChildViewById(rootView, id);
      if (pictureVideo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PictureShowMainBinding((ConstraintLayout) rootView, pictureImg, pictureVideo);
    }
    // Reached only through a break, so id still holds the lookup that returned null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
