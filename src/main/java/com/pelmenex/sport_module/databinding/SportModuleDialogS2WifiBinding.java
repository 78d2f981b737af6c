/*
 * Exposes a dialog layout's root ConstraintLayout and six of its child views as final fields.
 * inflate builds the view tree from the layout resource and hands its root to bind, while callers
 * that already own a tree call bind directly. The fields are assigned once in the private
 * constructor, so a binding either has every view or is never created.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleDialogS2WifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfigError;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCenterCircle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private SportModuleDialogS2WifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfigError, @NonNull Button btOk, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivCenterCircle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btConfigError = btConfigError;
    this.btOk = btOk;
    this.clTop = clTop;
    this.ivCenterCircle = ivCenterCircle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDialogS2WifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDialogS2WifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes inflate return the layout root rather than the parent,
    // which bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sport_module_dialog_s2_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDialogS2WifiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from bt_config_error first to tv_title2 last. If bt_ok is
    // absent, for example, id still holds R.id.bt_ok at the break and the message names bt_ok,
    // even if views looked up after it are missing as well.
    missingId: {
      id = R.id.bt_config_error;
      Button btConfigError = ViewBindings.findChildViewById(rootView, id);
      if (btConfigError == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_center_circle;
      ImageView ivCenterCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterCircle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another type fails
      // here with ClassCastException instead of the missing-view error below.
      return new SportModuleDialogS2WifiBinding((ConstraintLayout) rootView, btConfigError, btOk,
          clTop, ivCenterCircle, tvTitle1, tvTitle2);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
