/*
 * Binds the my_module_app_background_text_v2 layout to typed fields for its three text views under
 * a ConstraintLayout root. The inflate overloads create the tree and hand it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks the views up in the order app_des, app_title,
 * cb_app_setting and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never carries a null field.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleAppBackgroundTextV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appDes;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView cbAppSetting;

  private MyModuleAppBackgroundTextV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appDes, @NonNull TextView appTitle, @NonNull TextView cbAppSetting) {
    this.rootView = rootView;
    this.appDes = appDes;
    this.appTitle = appTitle;
    this.cbAppSetting = cbAppSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleAppBackgroundTextV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleAppBackgroundTextV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects; attaching
    // happens afterwards through addView when requested.
    View root = inflater.inflate(R.layout.my_module_app_background_text_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleAppBackgroundTextV2Binding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the resource id of the view that was not found, which the code
    // after the block turns into the exception message.
    missingId: {
      id = R.id.app_des;
      TextView appDes = ViewBindings.findChildViewById(rootView, id);
      if (appDes == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.cb_app_setting;
      TextView cbAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbAppSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new MyModuleAppBackgroundTextV2Binding((ConstraintLayout) rootView, appDes, appTitle,
          cbAppSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
