/*
 * Binds the activity_mtk_dial layout, exposing a ProgressBar, three TextViews and a RecyclerView
 * under a ConstraintLayout root. The root is held twice: the private rootView_ returned by getRoot
 * and the public rootView field, both set to the same cast object in bind. inflate builds the tree
 * and delegates to bind, which looks up the five child ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class ActivityMtkDialBinding implements ViewBinding {
  /**
   * Named rootView_ because rootView is taken by the public field below; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ProgressBar dialMainProgress;

  @NonNull
  public final TextView dialMainRefreshBtn;

  @NonNull
  public final TextView dialMainTv1;

  @NonNull
  public final TextView dialMainTv2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView_, because bind passes one instance for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityMtkDialBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ProgressBar dialMainProgress, @NonNull TextView dialMainRefreshBtn,
      @NonNull TextView dialMainTv1, @NonNull TextView dialMainTv2,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.dialMainProgress = dialMainProgress;
    this.dialMainRefreshBtn = dialMainRefreshBtn;
    this.dialMainTv1 = dialMainTv1;
    this.dialMainTv2 = dialMainTv2;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMtkDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is handled by addView, not the inflater, and only when attachToParent is true. A
   * null parent in that case throws there.
   */
  @NonNull
  public static ActivityMtkDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mtk_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The parameter rootView is the plain View passed in, not the binding field of the same name,
   * which a static method cannot reach anyway.
   */
  @NonNull
  public static ActivityMtkDialBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dial_main_progress;
      ProgressBar dialMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialMainProgress == null) {
        break missingId;
      }

      id = R.id.dial_main_refresh_btn;
      TextView dialMainRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialMainRefreshBtn == null) {
        break missingId;
      }

      id = R.id.dial_main_tv1;
      TextView dialMainTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dialMainTv1 == null) {
        break missingId;
      }

      id = R.id.dial_main_tv2;
      TextView dialMainTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dialMainTv2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast once and passed twice, so getRoot() and the rootView field always refer to the same
      // ConstraintLayout. A root of another type throws ClassCastException here.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;
      return new ActivityMtkDialBinding(rootViewLayout, dialMainProgress,
          dialMainRefreshBtn, dialMainTv1, dialMainTv2, recyclerView, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
