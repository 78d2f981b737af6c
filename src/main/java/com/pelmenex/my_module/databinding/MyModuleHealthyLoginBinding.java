/*
 * Binds the my_module_healthy_login layout, a RelativeLayout tree with email and password fields,
 * their containers and underlines, an error tip view, a privacy checkbox and a set of text and
 * image views. bind checks all eighteen child ids in a fixed order and stops at the first absent
 * one. It uses the root itself as loginMain. The resulting object stores references only; reading
 * text, checking the box or attaching listeners is left to whoever holds the binding.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.ErrorTipTextView;

public final class MyModuleHealthyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so only View methods such as setVisibility are reachable through this field.
   */
  @NonNull
  public final View addrUnderline;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final RelativeLayout emailRl;

  /**
   * Custom widget from this module's widget package. The cast in bind needs the layout to declare
   * that class, or a subclass of it, at error_tip_tv.
   */
  @NonNull
  public final ErrorTipTextView errorTipTv;

  @NonNull
  public final TextView forgetPwdTv;

  /**
   * Declared as TextView, so the layout element may be any TextView subclass, a Button included.
   */
  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView loginImgDisclosePwd;

  /**
   * Alias of rootView, assigned by cast in bind.
   */
  @NonNull
  public final RelativeLayout loginMain;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final ImageView loginWeichat;

  @NonNull
  public final TextView noAccountTv;

  /**
   * Holds only the reference. Any link between its checked state and loginBtn is up to the holder
   * of the binding.
   */
  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final TextView privacyStatement;

  @NonNull
  public final EditText pwdEdt;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final View pwdUnderline;

  @NonNull
  public final TextView toSignUpBtn;

  @NonNull
  public final TextView useStatement;

  @NonNull
  public final TextView welcome;

  /**
   * Private, so instances come only from bind. bind ensures every argument is non-null and that
   * loginMain is the same object as rootView.
   */
  private MyModuleHealthyLoginBinding(@NonNull RelativeLayout rootView, @NonNull View addrUnderline,
      @NonNull EditText emailEdt, @NonNull RelativeLayout emailRl,
      @NonNull ErrorTipTextView errorTipTv, @NonNull TextView forgetPwdTv,
      @NonNull TextView loginBtn, @NonNull ImageView loginImgDisclosePwd,
      @NonNull RelativeLayout loginMain, @NonNull ImageView loginQq, @NonNull ImageView loginWeichat,
      @NonNull TextView noAccountTv, @NonNull CheckBox privacyCheck,
      @NonNull TextView privacyStatement, @NonNull EditText pwdEdt, @NonNull RelativeLayout pwdRl,
      @NonNull View pwdUnderline, @NonNull TextView toSignUpBtn, @NonNull TextView useStatement,
      @NonNull TextView welcome) {
    this.rootView = rootView;
    this.addrUnderline = addrUnderline;
    this.emailEdt = emailEdt;
    this.emailRl = emailRl;
    this.errorTipTv = errorTipTv;
    this.forgetPwdTv = forgetPwdTv;
    this.loginBtn = loginBtn;
    this.loginImgDisclosePwd = loginImgDisclosePwd;
    this.loginMain = loginMain;
    this.loginQq = loginQq;
    this.loginWeichat = loginWeichat;
    this.noAccountTv = noAccountTv;
    this.privacyCheck = privacyCheck;
    this.privacyStatement = privacyStatement;
    this.pwdEdt = pwdEdt;
    this.pwdRl = pwdRl;
    this.pwdUnderline = pwdUnderline;
    this.toSignUpBtn = toSignUpBtn;
    this.useStatement = useStatement;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleHealthyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleHealthyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the RelativeLayout root itself, which bind then casts.
    // With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.my_module_healthy_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleHealthyLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. Eighteen assignments precede the constructor call, one per
    // child view.
    int id;
    missingId: {
      id = R.id.addr_underline;
      View addrUnderline = ViewBindings.findChildViewById(rootView, id);
      if (addrUnderline == null) {
        break missingId;
      }

      id = R.id.email_edt;
      EditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.email_rl;
      RelativeLayout emailRl = ViewBindings.findChildViewById(rootView, id);
      if (emailRl == null) {
        break missingId;
      }

      id = R.id.error_tip_tv;
      // The generic lookup takes ErrorTipTextView from the assignment target. A view of another
      // class under this id therefore fails with ClassCastException, not with the missing-view
      // error.
      ErrorTipTextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.forget_pwd_tv;
      TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_img_disclose_pwd;
      ImageView loginImgDisclosePwd = ViewBindings.findChildViewById(rootView, id);
      if (loginImgDisclosePwd == null) {
        break missingId;
      }

      // Placed mid-sequence without touching id, so a failure on any later lookup still reports
      // that later id.
      RelativeLayout loginMain = (RelativeLayout) rootView;

      id = R.id.login_qq;
      ImageView loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_weichat;
      ImageView loginWeichat = ViewBindings.findChildViewById(rootView, id);
      if (loginWeichat == null) {
        break missingId;
      }

      id = R.id.no_account_tv;
      TextView noAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (noAccountTv == null) {
        break missingId;
      }

      id = R.id.privacy_check;
      CheckBox privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.privacy_statement;
      TextView privacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatement == null) {
        break missingId;
      }

      // Password field. The lookups are independent of each other, so the first absent id is
      // reported and the rest go unchecked.
      id = R.id.pwd_edt;
      EditText pwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt == null) {
        break missingId;
      }

      id = R.id.pwd_rl;
      RelativeLayout pwdRl = ViewBindings.findChildViewById(rootView, id);
      if (pwdRl == null) {
        break missingId;
      }

      id = R.id.pwd_underline;
      View pwdUnderline = ViewBindings.findChildViewById(rootView, id);
      if (pwdUnderline == null) {
        break missingId;
      }

      id = R.id.to_sign_up_btn;
      TextView toSignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (toSignUpBtn == null) {
        break missingId;
      }

      id = R.id.use_statement;
      TextView useStatement = ViewBindings.findChildViewById(rootView, id);
      if (useStatement == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many parameters share
      // a type, so a swap would compile yet bind the wrong views.
      return new MyModuleHealthyLoginBinding((RelativeLayout) rootView, addrUnderline, emailEdt,
          emailRl, errorTipTv, forgetPwdTv, loginBtn, loginImgDisclosePwd, loginMain, loginQq,
          loginWeichat, noAccountTv, privacyCheck, privacyStatement, pwdEdt, pwdRl, pwdUnderline,
          toSignUpBtn, useStatement, welcome);
    }
    // Example: if only welcome is absent, all seventeen earlier lookups succeed, id is
    // R.id.welcome, and the message ends in id/welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
