/*
 * Binds the sign-up layout's ConstraintLayout root and six required descendants to typed fields.
 * inflate builds the view tree and passes its root to bind, which can also be used on a tree
 * inflated elsewhere. bind looks up the six ids in a fixed order and hands them to the private
 * constructor. A missing id ends the call with an exception naming it, so every returned binding
 * has all fields set.
 */
package com.pelmenex.my_module.databinding;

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

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.MyEditTextV2;

public final class MyModuleActivitySignUpV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both edit fields are MyEditTextV2; a view with the email or password id but another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final MyEditTextV2 edtEmail;

  @NonNull
  public final MyEditTextV2 edtPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSignIn;

  private MyModuleActivitySignUpV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MyEditTextV2 edtEmail, @NonNull MyEditTextV2 edtPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivRegister, @NonNull TextView tvRegister, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.ivBack = ivBack;
    this.ivRegister = ivRegister;
    this.tvRegister = tvRegister;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied and the root is left
   * unattached.
   */
  @NonNull
  public static MyModuleActivitySignUpV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivitySignUpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false gives the root the parent's LayoutParams,
    // yet inflate still returns the root and not the parent. Manual attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_module_activity_sign_up_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the return is checked only after all six
   * lookups succeed.
   */
  @NonNull
  public static MyModuleActivitySignUpV2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks to the throw. If iv_back and
    // tv_sign_in are both absent, only iv_back is named.
    missingId: {
      id = R.id.edt_email;
      MyEditTextV2 edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_password;
      MyEditTextV2 edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_register;
      ImageView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new MyModuleActivitySignUpV2Binding((ConstraintLayout) rootView, edtEmail, edtPassword,
          ivBack, ivRegister, tvRegister, tvSignIn);
    }
    // getResourceName turns the failed id into its full package:type/entry name, which ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
