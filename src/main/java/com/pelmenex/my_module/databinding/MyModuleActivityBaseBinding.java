/*
 * Binds the base activity layout, rooted at a RelativeLayout, to its title bar, content container
 * and error tip view. The root is also exposed a second time as rlRoot. bind searches for the
 * three children in order and throws on the first one not found. rlRoot is taken from the root
 * itself and so never causes a failure.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.ErrorTipTextView;
import com.pelmenex.my_module.widget.TitleBar;

public final class MyModuleActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar baseTitleBar;

  @NonNull
  public final LinearLayout commonBaseContentLayout;

  @NonNull
  public final ErrorTipTextView errorTipCommon;

  /**
   * Same object as getRoot(); it is not searched for, so it cannot be the cause of a missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private MyModuleActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar baseTitleBar, @NonNull LinearLayout commonBaseContentLayout,
      @NonNull ErrorTipTextView errorTipCommon, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.commonBaseContentLayout = commonBaseContentLayout;
    this.errorTipCommon = errorTipCommon;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; a non-null parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.my_module_activity_base, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out past the constructor, leaving id set to the missing view's ID
    // for the message below.
    missingId: {
      id = R.id.base_title_bar;
      TitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.common_base_content_layout;
      LinearLayout commonBaseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseContentLayout == null) {
        break missingId;
      }

      id = R.id.error_tip_common;
      ErrorTipTextView errorTipCommon = ViewBindings.findChildViewById(rootView, id);
      if (errorTipCommon == null) {
        break missingId;
      }

      // The root view itself is the rl_root layout
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The same rootView is passed twice, as the private root and as rlRoot; both casts fail with
      // ClassCastException if the root is not a RelativeLayout.
      return new MyModuleActivityBaseBinding((RelativeLayout) rootView, baseTitleBar,
          commonBaseContentLayout, errorTipCommon, rlRoot);
    }
    // Turns the failing ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
