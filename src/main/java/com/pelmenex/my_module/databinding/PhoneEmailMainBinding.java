/*
 * Binds the phone_email_main layout to typed fields. The layout is a LinearLayout holding a plain
 * View stored as changeView, a LinearLayout passwordFather, a CheckBox, an EditText and a Button.
 * The inflate overloads create the tree and hand its root to bind, which also accepts a root built
 * elsewhere. bind finds all five children in a fixed order and builds the binding only when every
 * one is present, so each public field is non-null on any instance it returns.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class PhoneEmailMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under the change_view id without a cast
   * failure.
   */
  @NonNull
  public final View changeView;

  @NonNull
  public final LinearLayout passwordFather;

  @NonNull
  public final CheckBox phoneEmailClear;

  @NonNull
  public final EditText phoneEmailEdit;

  @NonNull
  public final Button phoneEmailOk;

  private PhoneEmailMainBinding(@NonNull LinearLayout rootView, @NonNull View changeView,
      @NonNull LinearLayout passwordFather, @NonNull CheckBox phoneEmailClear,
      @NonNull EditText phoneEmailEdit, @NonNull Button phoneEmailOk) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.passwordFather = passwordFather;
    this.phoneEmailClear = phoneEmailClear;
    this.phoneEmailEdit = phoneEmailEdit;
    this.phoneEmailOk = phoneEmailOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEmailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneEmailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_email_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneEmailMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // With phone_email_clear and phone_email_ok both missing, bind stops at phone_email_clear and
    // the exception names it.
    missingId: {
      id = R.id.change_view;
      View changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.password_father;
      LinearLayout passwordFather = ViewBindings.findChildViewById(rootView, id);
      if (passwordFather == null) {
        break missingId;
      }

      id = R.id.phone_email_clear;
      CheckBox phoneEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmailClear == null) {
        break missingId;
      }

      id = R.id.phone_email_edit;
      EditText phoneEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmailEdit == null) {
        break missingId;
      }

      id = R.id.phone_email_ok;
      Button phoneEmailOk = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmailOk == null) {
        break missingId;
      }

      return new PhoneEmailMainBinding((LinearLayout) rootView, changeView, passwordFather,
          phoneEmailClear, phoneEmailEdit, phoneEmailOk);
    }
    // getResourceName yields the full name, of the form package:id/entry, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
