/*
 * Wraps the root ConstraintLayout of the my_module_wx_main layout without binding any child views,
 * so bind only checks the root for null and casts it.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.my_module.R;

public final class MyModuleWxMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MyModuleWxMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleWxMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleWxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-maybe-attach path as the other bindings; true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_module_wx_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleWxMainBinding bind(@NonNull View rootView) {
    // No children are looked up, so this explicit check is the only null guard before the cast; a
    // root that is not a ConstraintLayout still fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyModuleWxMainBinding((ConstraintLayout) rootView);
  }
}
