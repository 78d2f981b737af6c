/*
 * Binds the activity_dial_store_empty_view layout, which has a ConstraintLayout root holding a
 * retry Button, two ImageViews, a LinearLayout, a Lottie animation view and a TextView. inflate
 * creates the tree and hands it to bind, which looks up the six ids in a fixed order and
 * constructs the holder only when every one is found. On the first missing id the labelled block
 * is left and a NullPointerException names that id's resource.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.device_module.R;

public final class ActivityDialStoreEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewNetStatus;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView textView;

  private ActivityDialStoreEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btRetry, @NonNull ImageView imageView, @NonNull ImageView imageViewNetStatus,
      @NonNull LinearLayout llEmptyView, @NonNull LottieAnimationView progress,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.imageView = imageView;
    this.imageViewNetStatus = imageViewNetStatus;
    this.llEmptyView = llEmptyView;
    this.progress = progress;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialStoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; parent only supplies layout params. addView runs only when
   * attachToParent is true, which needs a non-null parent. The returned binding wraps the same
   * root view either way.
   */
  @NonNull
  public static ActivityDialStoreEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dial_store_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialStoreEmptyViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Order matters for the error. If both imageView_net_status and textView are missing, id holds
    // R.id.imageView_net_status when the break fires, and textView is never searched.
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_net_status;
      ImageView imageViewNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNetStatus == null) {
        break missingId;
      }

      id = R.id.ll_empty_View;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup takes LottieAnimationView from the variable type, so a view with this
      // id of another type throws ClassCastException at this assignment.
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field set by the constructor is
      // non-null.
      return new ActivityDialStoreEmptyViewBinding((ConstraintLayout) rootView, btRetry, imageView,
          imageViewNetStatus, llEmptyView, progress, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
