/*
 * Binds the sport_module_activity_config_exception layout: a Button, an ImageView and six
 * TextViews under a ConstraintLayout root. inflate produces the view tree and delegates to bind.
 * bind resolves each view by id in field order and fails fast on the first absent one. The
 * resulting object exposes the views as final fields plus the root through getRoot.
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

public final class SportModuleActivityConfigExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button is the only clickable widget this binding exposes.
   */
  @NonNull
  public final Button btAgin;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  @NonNull
  public final TextView tvAction4;

  @NonNull
  public final TextView tvError;

  /**
   * Called only from bind once all eight child lookups are non-null, so every public field is safe
   * to dereference without a check.
   */
  private SportModuleActivityConfigExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAgin, @NonNull ImageView ivError, @NonNull TextView tvAction,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull TextView tvAction3,
      @NonNull TextView tvAction4, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btAgin = btAgin;
    this.ivError = ivError;
    this.tvAction = tvAction;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvAction4 = tvAction4;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityConfigExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root has no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityConfigExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The explicit addView below then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_activity_config_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind throws, the root has already been added to the parent if attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityConfigExceptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every step records id first and breaks on null, so id always holds the id of the first view
    // missing in field order. For example, with tv_action2 absent, the exception names tv_action2
    // even if tv_action3 and tv_action4 are absent too.
    missingId: {
      id = R.id.bt_agin;
      Button btAgin = ViewBindings.findChildViewById(rootView, id);
      if (btAgin == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView tvAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_action4;
      TextView tvAction4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction4 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new SportModuleActivityConfigExceptionBinding((ConstraintLayout) rootView, btAgin,
          ivError, tvAction, tvAction1, tvAction2, tvAction3, tvAction4, tvError);
    }
    // The message is built from the resource name of the id that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
