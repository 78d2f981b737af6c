/*
 * Binds the activity_camera layout and exposes as final fields its two camera image controls, a
 * RelativeLayout container, an image view and a CameraX PreviewView. Either inflate overload ends
 * in bind, which resolves the five child ids in a fixed order and builds the holder only when all
 * are found. The first missing one ends the search and is named in the thrown
 * NullPointerException.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCameraReverse;

  @NonNull
  public final ImageView ivTakeCamera;

  @NonNull
  public final RelativeLayout llTakeCamera;

  @NonNull
  public final ImageView showCameraImg;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCameraReverse, @NonNull ImageView ivTakeCamera,
      @NonNull RelativeLayout llTakeCamera, @NonNull ImageView showCameraImg,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.ivCameraReverse = ivCameraReverse;
    this.ivTakeCamera = ivTakeCamera;
    this.llTakeCamera = llTakeCamera;
    this.showCameraImg = showCameraImg;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater take layout params from it without
   * adding the view. The explicit addView then attaches the view only when asked, so
   * attachToParent true with a null parent fails there.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if iv_take_camera
    // is absent, id still holds R.id.iv_take_camera when the break reaches the throw, and
    // ll_take_camera, showCameraImg and viewFinder are never searched.
    missingId: {
      id = R.id.iv_camera_reverse;
      ImageView ivCameraReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraReverse == null) {
        break missingId;
      }

      id = R.id.iv_take_camera;
      ImageView ivTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeCamera == null) {
        break missingId;
      }

      id = R.id.ll_take_camera;
      RelativeLayout llTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (llTakeCamera == null) {
        break missingId;
      }

      id = R.id.showCameraImg;
      ImageView showCameraImg = ViewBindings.findChildViewById(rootView, id);
      if (showCameraImg == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // rootView itself is not looked up by id but cast directly, so a root of any other type
      // throws ClassCastException.
      return new ActivityCameraBinding((ConstraintLayout) rootView, ivCameraReverse, ivTakeCamera,
          llTakeCamera, showCameraImg, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
