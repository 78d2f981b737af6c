/*
 * Binds sport_module_tip_text_layout: a LinearLayout root, the error_tip TextView, a nested
 * LinearLayout error_tip_layout and the tip_icon ImageView. Bindings are made through inflate or
 * bind. bind resolves error_tip, error_tip_layout and tip_icon in that order, stops at the first
 * one absent and throws with its resource name. The resulting fields are final and hold whatever
 * views existed at bind time.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleTipTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final LinearLayout errorTipLayout;

  @NonNull
  public final ImageView tipIcon;

  private SportModuleTipTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTip, @NonNull LinearLayout errorTipLayout,
      @NonNull ImageView tipIcon) {
    this.rootView = rootView;
    this.errorTip = errorTip;
    this.errorTipLayout = errorTipLayout;
    this.tipIcon = tipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleTipTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleTipTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params without the view being attached. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_tip_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleTipTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. For
    // example, with error_tip present but error_tip_layout absent, the message names
    // error_tip_layout and tip_icon is never searched for.
    missingId: {
      id = R.id.error_tip;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.error_tip_layout;
      LinearLayout errorTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorTipLayout == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new SportModuleTipTextLayoutBinding((LinearLayout) rootView, errorTip, errorTipLayout,
          tipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
