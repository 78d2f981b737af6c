/*
 * Wraps the inflated lib_common_include_title layout so callers can reach its root view. Both
 * inflate paths end in bind, which only casts the root to LinearLayout, since the layout has no
 * child views to look up.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.lib_common.R;

/**
 * Binding for lib_common_include_title: a LinearLayout root and no child views.
 */
public final class LibCommonIncludeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LibCommonIncludeTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCommonIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCommonIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned root is the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.lib_common_include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCommonIncludeTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LibCommonIncludeTitleBinding((LinearLayout) rootView);
  }
}
