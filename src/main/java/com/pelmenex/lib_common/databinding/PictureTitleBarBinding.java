/*
 * Binds the picture_title_bar layout, a RelativeLayout root, to final fields for its eight child
 * views plus titleBar. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child by ID, stops at the first one absent with a NullPointerException naming it,
 * and otherwise passes everything to the private constructor. titleBar is not looked up at all: it
 * is the root view, so it and getRoot return the same object.
 */
package com.pelmenex.lib_common.databinding;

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

import com.pelmenex.lib_common.R;

public final class PictureTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under this ID.
   */
  @NonNull
  public final View btnCheck;

  @NonNull
  public final TextView check;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final TextView pictureRight;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View viewClickMask;

  private PictureTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull View btnCheck,
      @NonNull TextView check, @NonNull ImageView ivArrow, @NonNull ImageView pictureLeftBack,
      @NonNull TextView pictureRight, @NonNull TextView pictureTitle,
      @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout titleBar,
      @NonNull View viewClickMask) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.check = check;
    this.ivArrow = ivArrow;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureRight = pictureRight;
    this.pictureTitle = pictureTitle;
    this.rlAlbum = rlAlbum;
    this.titleBar = titleBar;
    this.viewClickMask = viewClickMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureTitleBarBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pictureLeftBack;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      // The layout IDs here are picture_right and picture_title; the fields pictureRight and
      // pictureTitle are bound to them.
      id = R.id.picture_right;
      TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
      if (pictureRight == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      // No lookup for titleBar: the root itself is used, so this cast throws ClassCastException,
      // not the missing-view error, if the root is not a RelativeLayout.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      // id moves on only after rlAlbum was found, so a missing viewClickMask is reported by its
      // own ID rather than by the one before.
      id = R.id.viewClickMask;
      View viewClickMask = ViewBindings.findChildViewById(rootView, id);
      if (viewClickMask == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as titleBar.
      return new PictureTitleBarBinding((RelativeLayout) rootView, btnCheck, check, ivArrow,
          pictureLeftBack, pictureRight, pictureTitle, rlAlbum, titleBar, viewClickMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
