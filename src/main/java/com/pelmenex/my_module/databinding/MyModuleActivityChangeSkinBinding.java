/*
 * Binds the change-skin layout, rooted at a ConstraintLayout, to two RadioButtons and two
 * RelativeLayout rows. Callers inflate through either inflate overload, or call bind on an
 * existing view. bind resolves the two radio buttons and then the two rows, in that fixed order.
 * It returns a binding only when all four are present and otherwise throws, naming the first
 * absent ID.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleActivityChangeSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioDeepButton;

  @NonNull
  public final RadioButton radioLightButton;

  @NonNull
  public final RelativeLayout rlDeepTheme;

  @NonNull
  public final RelativeLayout rlLightTheme;

  private MyModuleActivityChangeSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioDeepButton, @NonNull RadioButton radioLightButton,
      @NonNull RelativeLayout rlDeepTheme, @NonNull RelativeLayout rlLightTheme) {
    // Stores the root and the four children; only bind calls this, once every lookup has returned
    // non-null.
    this.rootView = rootView;
    this.radioDeepButton = radioDeepButton;
    this.radioLightButton = radioLightButton;
    this.rlDeepTheme = rlDeepTheme;
    this.rlLightTheme = rlLightTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityChangeSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityChangeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind requires; the parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.my_module_activity_change_skin, parent, false);
    // A true flag with a null parent would fail on addView, so a parent is a precondition for
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityChangeSkinBinding bind(@NonNull View rootView) {
    // Kept outside the block so the code after it can read which ID failed.
    int id;
    // The first null lookup exits here. For example, a layout with both radio buttons but no
    // rl_deep_theme stops at that ID, and rl_light_theme is never checked.
    missingId: {
      id = R.id.radioDeepButton;
      RadioButton radioDeepButton = ViewBindings.findChildViewById(rootView, id);
      if (radioDeepButton == null) {
        break missingId;
      }

      id = R.id.radioLightButton;
      RadioButton radioLightButton = ViewBindings.findChildViewById(rootView, id);
      if (radioLightButton == null) {
        break missingId;
      }

      id = R.id.rl_deep_theme;
      RelativeLayout rlDeepTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlDeepTheme == null) {
        break missingId;
      }

      id = R.id.rl_light_theme;
      RelativeLayout rlLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlLightTheme == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new MyModuleActivityChangeSkinBinding((ConstraintLayout) rootView, radioDeepButton,
          radioLightButton, rlDeepTheme, rlLightTheme);
    }
    // Converts the ID to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
