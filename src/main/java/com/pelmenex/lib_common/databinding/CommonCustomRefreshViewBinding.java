/*
 * Binds the single Lottie animation view of the common_custom_refresh_view layout, under a
 * ConstraintLayout root. inflate builds the tree and calls bind. With only one child to resolve,
 * bind uses a plain null check instead of a labeled block and throws if the view is absent.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.lib_common.R;

public final class CommonCustomRefreshViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  private CommonCustomRefreshViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when attachToParent is true. A null parent in
    // that case makes addView throw.
    View root = inflater.inflate(R.layout.common_custom_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomRefreshViewBinding bind(@NonNull View rootView) {
    // The lookup searches below rootView, so the root itself cannot satisfy this ID.
    int id = R.id.lottieView;
    LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
    if (lottieView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // lottieView is known to be non-null here. The cast throws a ClassCastException if the root is
    // not a ConstraintLayout.
    return new CommonCustomRefreshViewBinding((ConstraintLayout) rootView, lottieView);
  }
}
