/*
 * Binds the nickname dialog layout, a LinearLayout holding a save button and a text field, to
 * typed fields. The inflate overloads build the view tree and pass it to bind, which finds both
 * children before constructing the binding and throws naming the first id it cannot find.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleViewNicknameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText nameEdt;

  private MyModuleViewNicknameDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText nameEdt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.nameEdt = nameEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewNicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.my_module_view_nickname_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewNicknameDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // btn_save is looked up first, so if both children are absent the exception names btn_save.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.name_edt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      return new MyModuleViewNicknameDialogBinding((LinearLayout) rootView, btnSave, nameEdt);
    }
    // getResourceName maps the int id back to its full resource name, such as package:id/name_edt,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
