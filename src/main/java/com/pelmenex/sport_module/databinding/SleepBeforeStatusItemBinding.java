/*
 * Holds the root of the sleep_before_status_item layout. Callers either inflate it, optionally
 * adding it to a parent, or bind a view already inflated; both routes end in bind, which wraps the
 * root as a LinearLayout.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

/**
 * Binding for sleep_before_status_item: a LinearLayout root and no child views.
 */
public final class SleepBeforeStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SleepBeforeStatusItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepBeforeStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepBeforeStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout parameters apply to the root;
    // attachment is then done by addView.
    View root = inflater.inflate(R.layout.sleep_before_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepBeforeStatusItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SleepBeforeStatusItemBinding((LinearLayout) rootView);
  }
}
