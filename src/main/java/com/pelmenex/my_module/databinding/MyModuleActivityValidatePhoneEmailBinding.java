/*
 * Binds the my_module_activity_validate_phone_email layout: a RelativeLayout root holding two
 * MyEditTex views and an ok_btn TextView. Both inflate overloads end in bind, which looks up the
 * three children by id. It then reuses the root as validatePhoneEmailLayout, so that field and
 * getRoot return the same object.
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

public final class MyModuleActivityValidatePhoneEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditTex emailEdt;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final MyEditTex phoneEdt;

  /**
   * Holds the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout validatePhoneEmailLayout;

  private MyModuleActivityValidatePhoneEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditTex emailEdt, @NonNull TextView okBtn, @NonNull MyEditTex phoneEdt,
      @NonNull RelativeLayout validatePhoneEmailLayout) {
    this.rootView = rootView;
    this.emailEdt = emailEdt;
    this.okBtn = okBtn;
    this.phoneEdt = phoneEdt;
    this.validatePhoneEmailLayout = validatePhoneEmailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityValidatePhoneEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityValidatePhoneEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching, when requested, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_module_activity_validate_phone_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityValidatePhoneEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The three ids are checked in the order email_edt, ok_btn, phone_edt. If ok_btn and phone_edt
    // are both absent, the error names ok_btn.
    missingId: {
      id = R.id.email_edt;
      MyEditTex emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      MyEditTex phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      // Taken from the root instead of from a lookup, since the root is this view. A root other
      // than a RelativeLayout throws ClassCastException here, before the constructor runs.
      RelativeLayout validatePhoneEmailLayout = (RelativeLayout) rootView;

      return new MyModuleActivityValidatePhoneEmailBinding((RelativeLayout) rootView, emailEdt,
          okBtn, phoneEdt, validatePhoneEmailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
