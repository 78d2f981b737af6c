/*
 * Binds the login screen: two custom edit fields, a Lottie animation and three text links under a
 * ConstraintLayout. inflate loads the layout without attaching it, attaches it only when asked,
 * and hands the root to bind. bind looks up each of the six children by id in declaration order.
 * The first one missing stops the lookup, and its resource name goes into a NullPointerException,
 * so a binding is never built with a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.MyEditTextV2;

/**
 * Binding for my_module_activity_login_v2: the e-mail and password fields, the sign-in animation,
 * and the forgot-password, sign-up and use-directly texts, under a ConstraintLayout root.
 */
public final class MyModuleActivityLoginV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyEditTextV2 edtEmail;

  @NonNull
  public final MyEditTextV2 edtPassword;

  @NonNull
  public final LottieAnimationView loginAnim;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvUseDirectly;

  private MyModuleActivityLoginV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MyEditTextV2 edtEmail, @NonNull MyEditTextV2 edtPassword,
      @NonNull LottieAnimationView loginAnim, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvSignUp, @NonNull TextView tvUseDirectly) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.loginAnim = loginAnim;
    this.tvForgetPwd = tvForgetPwd;
    this.tvSignUp = tvSignUp;
    this.tvUseDirectly = tvUseDirectly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's own root layout params have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the addView below is the only attachment.
    // Passing parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.my_module_activity_login_v2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityLoginV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break the throw reports exactly the id that
    // was not found. For example, a layout lacking login_anim reports that id even if later views
    // are also absent.
    missingId: {
      id = R.id.edt_email;
      // The found view is assigned to the declared type without a check; a view with this id but
      // of another class fails here at run time.
      MyEditTextV2 edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_password;
      MyEditTextV2 edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.login_anim;
      LottieAnimationView loginAnim = ViewBindings.findChildViewById(rootView, id);
      if (loginAnim == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_use_directly;
      TextView tvUseDirectly = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDirectly == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout the layout declares; bind on another root type fails
      // at this cast.
      return new MyModuleActivityLoginV2Binding((ConstraintLayout) rootView, edtEmail, edtPassword,
          loginAnim, tvForgetPwd, tvSignUp, tvUseDirectly);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
