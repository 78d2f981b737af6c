/*
 * Binds the data_link_activity_main layout, which exposes no child views, only its
 * ConstraintLayout root. inflate builds the tree and calls bind. bind checks the root for null and
 * wraps it without any child lookups.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.lib_common.R;

public final class DataLinkActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DataLinkActivityMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLinkActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataLinkActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflating, only when attachToParent is true. A null parent
    // in that case makes addView throw.
    View root = inflater.inflate(R.layout.data_link_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLinkActivityMainBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new DataLinkActivityMainBinding((ConstraintLayout) rootView);
  }
}
