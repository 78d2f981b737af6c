/*
 * Wraps a dialog layout whose ConstraintLayout root contains one included layout, which is bound
 * through its own LibCommonLayoutGenderBinding. bind first confirms that the include's root exists
 * under this root, then passes it to that nested binding. Callers reach the included views through
 * layoutGender rather than through fields of this class.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.databinding.LibCommonLayoutGenderBinding;
import com.pelmenex.my_module.R;

public final class MyModuleViewGenderDialogV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view; its root is the view found under layout_gender.
   */
  @NonNull
  public final LibCommonLayoutGenderBinding layoutGender;

  private MyModuleViewGenderDialogV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LibCommonLayoutGenderBinding layoutGender) {
    this.rootView = rootView;
    this.layoutGender = layoutGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewGenderDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewGenderDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_module_view_gender_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewGenderDialogV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_gender;
      View layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }
      // This method checks only that the include's root is present; any exception the nested bind
      // throws for the views inside it is not caught and reaches the caller unchanged.
      LibCommonLayoutGenderBinding binding_layoutGender = LibCommonLayoutGenderBinding.bind(layoutGender);

      // This root must be a ConstraintLayout, unlike the LinearLayout roots of the other bindings
      // here.
      return new MyModuleViewGenderDialogV2Binding((ConstraintLayout) rootView, binding_layoutGender
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
