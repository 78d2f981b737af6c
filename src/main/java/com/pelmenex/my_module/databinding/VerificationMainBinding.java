/*
 * Binds the verification_main layout to typed fields: four code text views, a phone number text, a
 * resend text and the code entry field. inflate builds the tree without attaching during
 * inflation, optionally adds it to the parent, then hands the root to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one that is absent. A binding is
 * therefore returned only when all seven child fields are non-null.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class VerificationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText1;

  @NonNull
  public final TextView codeText2;

  @NonNull
  public final TextView codeText3;

  @NonNull
  public final TextView codeText4;

  @NonNull
  public final TextView phoneNumTxt;

  @NonNull
  public final TextView sendCodeAgain;

  @NonNull
  public final EditText verificationEdit;

  private VerificationMainBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText1,
      @NonNull TextView codeText2, @NonNull TextView codeText3, @NonNull TextView codeText4,
      @NonNull TextView phoneNumTxt, @NonNull TextView sendCodeAgain,
      @NonNull EditText verificationEdit) {
    this.rootView = rootView;
    this.codeText1 = codeText1;
    this.codeText2 = codeText2;
    this.codeText3 = codeText3;
    this.codeText4 = codeText4;
    this.phoneNumTxt = phoneNumTxt;
    this.sendCodeAgain = sendCodeAgain;
    this.verificationEdit = verificationEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params only. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.verification_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, the error names the earliest of
      // them, from code_text1 through verification_edit.
      id = R.id.code_text1;
      TextView codeText1 = ViewBindings.findChildViewById(rootView, id);
      if (codeText1 == null) {
        break missingId;
      }

      id = R.id.code_text2;
      TextView codeText2 = ViewBindings.findChildViewById(rootView, id);
      if (codeText2 == null) {
        break missingId;
      }

      id = R.id.code_text3;
      TextView codeText3 = ViewBindings.findChildViewById(rootView, id);
      if (codeText3 == null) {
        break missingId;
      }

      id = R.id.code_text4;
      TextView codeText4 = ViewBindings.findChildViewById(rootView, id);
      if (codeText4 == null) {
        break missingId;
      }

      id = R.id.phone_num_txt;
      TextView phoneNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTxt == null) {
        break missingId;
      }

      id = R.id.send_code_again;
      TextView sendCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAgain == null) {
        break missingId;
      }

      // Only this child is read as an EditText; the other six are read as TextView, so the layout
      // must declare a matching type for each.
      id = R.id.verification_edit;
      EditText verificationEdit = ViewBindings.findChildViewById(rootView, id);
      if (verificationEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type in the layout throws
      // ClassCastException.
      return new VerificationMainBinding((LinearLayout) rootView, codeText1, codeText2, codeText3,
          codeText4, phoneNumTxt, sendCodeAgain, verificationEdit);
    }
    // getResourceName gives the full package:id/name form of the id that failed. For example, if
    // only the fifth lookup fails, the message names phone_num_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
