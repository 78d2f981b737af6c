/*
 * Wraps a layout whose root is a FrameLayout and whose only required child is a RecyclerView. Both
 * inflate overloads inflate the layout and delegate to bind, and bind either returns the binding
 * or throws naming the absent id.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleFragmentTsleepViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvpSleep;

  private SportModuleFragmentTsleepViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvpSleep) {
    this.rootView = rootView;
    this.rvpSleep = rvpSleep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleFragmentTsleepViewPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleFragmentTsleepViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attachToRoot is false. Attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_fragment_tsleep_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleFragmentTsleepViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block still keeps the same shape, and a break here can only
    // mean rvp_sleep is missing.
    missingId: {
      id = R.id.rvp_sleep;
      RecyclerView rvpSleep = ViewBindings.findChildViewById(rootView, id);
      if (rvpSleep == null) {
        break missingId;
      }

      // The root cast to FrameLayout fails with ClassCastException if the layout root has another
      // type.
      return new SportModuleFragmentTsleepViewPagerBinding((FrameLayout) rootView, rvpSleep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
