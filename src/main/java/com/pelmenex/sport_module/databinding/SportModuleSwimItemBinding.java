/*
 * Binds the sport_module_swim_item layout, whose root is itself a FlexboxLayout. bind does no
 * child lookups, so flexboxLayout and the private root refer to the same view object.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.pelmenex.sport_module.R;

public final class SportModuleSwimItemBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  private SportModuleSwimItemBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleSwimItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleSwimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_swim_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleSwimItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the cast without error and produce a
    // binding whose two fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    FlexboxLayout flexboxLayout = (FlexboxLayout) rootView;

    return new SportModuleSwimItemBinding((FlexboxLayout) rootView, flexboxLayout);
  }
}
