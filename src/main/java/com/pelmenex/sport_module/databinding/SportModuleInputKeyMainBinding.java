/*
 * Binds the views of the sport_module_input_key_main layout to typed fields, so callers can reach
 * the ten digit buttons, the inputp button, the inputx image and their containers without their
 * own lookups. Both inflate overloads inflate the layout and hand the root to bind, which can also
 * be called on a view tree that is already inflated. bind looks each id up in a fixed order. It
 * either builds a binding whose fields never change afterwards or throws, naming the first id it
 * could not find.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleInputKeyMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button input0;

  @NonNull
  public final Button input1;

  @NonNull
  public final Button input2;

  @NonNull
  public final Button input3;

  @NonNull
  public final Button input4;

  @NonNull
  public final Button input5;

  @NonNull
  public final Button input6;

  @NonNull
  public final Button input7;

  @NonNull
  public final Button input8;

  @NonNull
  public final Button input9;

  /**
   * Not looked up by id: bind takes it from the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final Button inputp;

  @NonNull
  public final ImageView inputx;

  private SportModuleInputKeyMainBinding(@NonNull RelativeLayout rootView, @NonNull Button input0,
      @NonNull Button input1, @NonNull Button input2, @NonNull Button input3,
      @NonNull Button input4, @NonNull Button input5, @NonNull Button input6,
      @NonNull Button input7, @NonNull Button input8, @NonNull Button input9,
      @NonNull RelativeLayout inputLayout, @NonNull LinearLayout inputLl, @NonNull Button inputp,
      @NonNull ImageView inputx) {
    this.rootView = rootView;
    this.input0 = input0;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.inputLayout = inputLayout;
    this.inputLl = inputLl;
    this.inputp = inputp;
    this.inputx = inputx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleInputKeyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleInputKeyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent.
    // Parent is still used to build the root's layout params before addView attaches it below.
    View root = inflater.inflate(R.layout.sport_module_input_key_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleInputKeyMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and reaches the throw
    // with id still set to the failed lookup. For example, if input3 is absent, input0 to input2
    // are found, id is R.id.input3 and the message names that resource.
    missingId: {
      id = R.id.input0;
      Button input0 = ViewBindings.findChildViewById(rootView, id);
      if (input0 == null) {
        break missingId;
      }

      id = R.id.input1;
      Button input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      Button input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input3;
      Button input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input4;
      Button input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.input5;
      Button input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = R.id.input6;
      Button input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = R.id.input7;
      Button input7 = ViewBindings.findChildViewById(rootView, id);
      if (input7 == null) {
        break missingId;
      }

      id = R.id.input8;
      Button input8 = ViewBindings.findChildViewById(rootView, id);
      if (input8 == null) {
        break missingId;
      }

      id = R.id.input9;
      Button input9 = ViewBindings.findChildViewById(rootView, id);
      if (input9 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, which throws ClassCastException if the layout's
      // root is not a RelativeLayout. id is left unchanged here, so this step plays no part in the
      // error message.
      RelativeLayout inputLayout = (RelativeLayout) rootView;

      id = R.id.input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.inputp;
      Button inputp = ViewBindings.findChildViewById(rootView, id);
      if (inputp == null) {
        break missingId;
      }

      id = R.id.inputx;
      ImageView inputx = ViewBindings.findChildViewById(rootView, id);
      if (inputx == null) {
        break missingId;
      }

      return new SportModuleInputKeyMainBinding((RelativeLayout) rootView, input0, input1, input2,
          input3, input4, input5, input6, input7, input8, input9, inputLayout, inputLl, inputp,
          inputx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
