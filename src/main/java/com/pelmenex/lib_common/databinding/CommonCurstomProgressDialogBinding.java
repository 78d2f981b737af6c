/*
 * Binds the Lottie animation view, the progress bar and its text label in the
 * common_curstom_progress_dialog layout. inflate creates the tree and passes it to bind. bind
 * finds the three children by ID in order and throws on the first one absent. The resulting
 * instance exposes them as final public fields, with getRoot returning the ConstraintLayout root.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.lib_common.R;

public final class CommonCurstomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  private CommonCurstomProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivIcon, @NonNull ProgressBar progress,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCurstomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCurstomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflating, and only when attachToParent is true. With
    // a null parent and true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_curstom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCurstomProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the first missing child. The
    // order is icon, progress bar, then progress text.
    missingId: {
      id = R.id.iv_icon;
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // All three children are non-null at this point. The cast fails with a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new CommonCurstomProgressDialogBinding((ConstraintLayout) rootView, ivIcon, progress,
          progressText);
    }
    // The numeric ID is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
