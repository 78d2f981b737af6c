/*
 * Binds the register layout, whose LinearLayout root also serves as one of its named fields, to
 * typed fields. inflate builds the tree and calls bind. bind looks up four ids in order, takes the
 * root as registerMain, and then builds the binding. It throws on the first missing id, so a
 * returned binding has every field non-null.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.MyEditTex;

public final class MyModuleActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditTex emailEdt;

  @NonNull
  public final MyEditTex pwdEdt;

  @NonNull
  public final TextView registerEmailInputTip;

  @NonNull
  public final LinearLayout registerMain;

  @NonNull
  public final TextView signUpBtn;

  private MyModuleActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditTex emailEdt, @NonNull MyEditTex pwdEdt,
      @NonNull TextView registerEmailInputTip, @NonNull LinearLayout registerMain,
      @NonNull TextView signUpBtn) {
    this.rootView = rootView;
    this.emailEdt = emailEdt;
    this.pwdEdt = pwdEdt;
    this.registerEmailInputTip = registerEmailInputTip;
    this.registerMain = registerMain;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the new root. Attaching to parent
    // follows only on request, and a request with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.my_module_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as its root is a LinearLayout.
   */
  @NonNull
  public static MyModuleActivityRegisterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.email_edt;
      MyEditTex emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.pwd_edt;
      MyEditTex pwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt == null) {
        break missingId;
      }

      id = R.id.register_email_input_tip;
      TextView registerEmailInputTip = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailInputTip == null) {
        break missingId;
      }

      // registerMain is the root itself, so it needs no lookup and can never be missing; it and
      // getRoot() are the same object. This cast runs mid-block: a root of another type throws
      // ClassCastException after the three earlier lookups succeed but before sign_up_btn is
      // checked.
      LinearLayout registerMain = (LinearLayout) rootView;

      id = R.id.sign_up_btn;
      TextView signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      return new MyModuleActivityRegisterBinding((LinearLayout) rootView, emailEdt, pwdEdt,
          registerEmailInputTip, registerMain, signUpBtn);
    }
    // Reached only through a break, with id set to the first missing view; for example, an absent
    // pwd_edt is named even if sign_up_btn is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
