/*
 * Binds the activity_bbsregister layout: a ConstraintLayout holding a register button, a
 * password-show check box, email and username fields, a password field and a text view. inflate
 * creates the layout and passes its root to bind. bind looks up the six children by ID in order
 * and builds the object only when every one is present. The first absent ID stops the lookup and
 * is reported by resource name in a NullPointerException.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.healthy.view.ClearableEditText;

public final class ActivityBbsregisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final CheckBox cbPwdShow;

  /**
   * Typed as ClearableEditText, as is etUsername, while etPwd is a plain EditText. The layout must
   * use matching classes, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final ClearableEditText etEmail;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ClearableEditText etUsername;

  @NonNull
  public final TextView tvHasAccount;

  private ActivityBbsregisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btRegister, @NonNull CheckBox cbPwdShow, @NonNull ClearableEditText etEmail,
      @NonNull EditText etPwd, @NonNull ClearableEditText etUsername,
      @NonNull TextView tvHasAccount) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.cbPwdShow = cbPwdShow;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.tvHasAccount = tvHasAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. A non-null parent only gives the root its layout params, and
   * addView below does the attaching.
   */
  @NonNull
  public static ActivityBbsregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bbsregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsregisterBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.cb_pwd_show;
      CheckBox cbPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdShow == null) {
        break missingId;
      }

      id = R.id.et_email;
      ClearableEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      // Assigned to EditText, so any EditText subclass with this ID passes, unlike the two
      // ClearableEditText lookups around it.
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearableEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tv_has_account;
      TextView tvHasAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAccount == null) {
        break missingId;
      }

      return new ActivityBbsregisterBinding((ConstraintLayout) rootView, btRegister, cbPwdShow,
          etEmail, etPwd, etUsername, tvHasAccount);
    }
    // Runs only after a break. For a missing cb_pwd_show, bt_register has already been found, and
    // the message ends with the cb_pwd_show resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
