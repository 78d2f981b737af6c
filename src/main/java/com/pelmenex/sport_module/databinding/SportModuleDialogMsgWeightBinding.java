/*
 * Binds a dialog layout with a ConstraintLayout root and three required children: a top image, a
 * title text and a value text. inflate builds the tree unattached, attaches it only on request,
 * and hands it to bind. bind checks the three ids in order and throws a NullPointerException
 * naming the first one absent. Unlike the card bindings, no field besides the private root refers
 * to the root view, so callers reach it only through getRoot.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleDialogMsgWeightBinding implements ViewBinding {
  /**
   * The only reference to the root; it has no public field alias.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private SportModuleDialogMsgWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgTop, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivMsgTop = ivMsgTop;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDialogMsgWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller or dialog code must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDialogMsgWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.sport_module_dialog_msg_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDialogMsgWeightBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id holding the id that failed.
    missingId: {
      // Lookup order is image, title, value. For example, if only tv_value is missing, the first
      // two checks pass and the error names tv_value.
      id = R.id.iv_msg_top;
      ImageView ivMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws a ClassCastException at
      // this point, after all three lookups have succeeded.
      return new SportModuleDialogMsgWeightBinding((ConstraintLayout) rootView, ivMsgTop, tvTitle,
          tvValue);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
