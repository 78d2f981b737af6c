/*
 * Binds the v2 change-password layout, rooted at a ConstraintLayout, to its two MyEditTextV2
 * fields and their two TextView labels. The inflate overloads inflate the layout detached and pass
 * the root to bind. bind looks up the new-password field, the old-password field and then the two
 * labels. It builds the binding only if all four exist, and otherwise throws with the first
 * missing ID.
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
import com.pelmenex.my_module.widget.MyEditTextV2;

public final class MyModuleActivityChangePwdV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyEditTextV2 edtNewPassword;

  @NonNull
  public final MyEditTextV2 edtOldPassword;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  private MyModuleActivityChangePwdV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MyEditTextV2 edtNewPassword, @NonNull MyEditTextV2 edtOldPassword,
      @NonNull TextView tvNewPassword, @NonNull TextView tvOldPassword) {
    // Fields are final and set once here, so the references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityChangePwdV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityChangePwdV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root; attaching, if asked, happens on the
    // next step.
    View root = inflater.inflate(R.layout.my_module_activity_change_pwd_v2, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityChangePwdV2Binding bind(@NonNull View rootView) {
    // Last ID attempted; after a break it identifies the missing view.
    int id;
    // A null lookup breaks out of the block. For example, if edt_new_password exists but
    // edt_old_password does not, the two label lookups are skipped and the error names
    // edt_old_password.
    missingId: {
      id = R.id.edt_new_password;
      MyEditTextV2 edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      MyEditTextV2 edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new MyModuleActivityChangePwdV2Binding((ConstraintLayout) rootView, edtNewPassword,
          edtOldPassword, tvNewPassword, tvOldPassword);
    }
    // getResourceName gives the package:type/entry form of the ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
