/*
 * Binds the retrieve-password layout's RelativeLayout root and two required descendants to typed
 * fields. The inflate overloads build the tree and pass it to bind. bind checks two ids and reuses
 * the root as a third field. The first absent id raises an exception naming it, so no partial
 * binding is returned.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.MyEditTex;

public final class MyModuleActivityRetrievePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditTex newPwdEdt;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final RelativeLayout validatePhoneEmailLayout;

  private MyModuleActivityRetrievePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditTex newPwdEdt, @NonNull TextView okBtn,
      @NonNull RelativeLayout validatePhoneEmailLayout) {
    this.rootView = rootView;
    this.newPwdEdt = newPwdEdt;
    this.okBtn = okBtn;
    this.validatePhoneEmailLayout = validatePhoneEmailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.my_module_activity_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only new_pwd_edt and ok_btn can be reported as missing. The root must be a RelativeLayout, or
   * the cast below throws ClassCastException.
   */
  @NonNull
  public static MyModuleActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.new_pwd_edt;
      MyEditTex newPwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEdt == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // This field is the root view itself, cast rather than looked up, so it and getRoot() are
      // the same object.
      RelativeLayout validatePhoneEmailLayout = (RelativeLayout) rootView;

      return new MyModuleActivityRetrievePasswordBinding((RelativeLayout) rootView, newPwdEdt,
          okBtn, validatePhoneEmailLayout);
    }
    // id holds whichever of the two lookups returned null first; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
