/*
 * Binds the my_module_delete_frg2 layout: a linear layout, a button, a title text view and an edit
 * text under a ConstraintLayout root. Both inflate overloads end in bind, which collects the four
 * views by id in field order and throws a NullPointerException naming the first one it cannot
 * find. deleteFra1Layout uses the same id constant as the field of that name in
 * MyModuleDeleteFrg1Binding and MyModuleDeleteFrg4Binding; each binding searches only its own
 * root, so the lookups do not interfere.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleDeleteFrg2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteFra1Layout;

  @NonNull
  public final Button deleteFra2Btn;

  @NonNull
  public final TextView deleteFra2TitleTxt;

  @NonNull
  public final EditText deleteUserEdit;

  private MyModuleDeleteFrg2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteFra1Layout, @NonNull Button deleteFra2Btn,
      @NonNull TextView deleteFra2TitleTxt, @NonNull EditText deleteUserEdit) {
    this.rootView = rootView;
    this.deleteFra1Layout = deleteFra1Layout;
    this.deleteFra2Btn = deleteFra2Btn;
    this.deleteFra2TitleTxt = deleteFra2TitleTxt;
    this.deleteUserEdit = deleteUserEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleDeleteFrg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleDeleteFrg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that fit
    // that parent while still returning the layout's own root.
    View root = inflater.inflate(R.layout.my_module_delete_frg2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleDeleteFrg2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so with several views absent the exception names only the
    // first, for example deleteFra1Layout before delete_user_edit.
    missingId: {
      id = R.id.deleteFra1Layout;
      LinearLayout deleteFra1Layout = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra1Layout == null) {
        break missingId;
      }

      id = R.id.deleteFra2Btn;
      Button deleteFra2Btn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra2Btn == null) {
        break missingId;
      }

      id = R.id.deleteFra2TitleTxt;
      TextView deleteFra2TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra2TitleTxt == null) {
        break missingId;
      }

      // Looked up by the snake-case id delete_user_edit although the field is deleteUserEdit, so a
      // search for this view's id must use the snake-case form.
      id = R.id.delete_user_edit;
      EditText deleteUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserEdit == null) {
        break missingId;
      }

      return new MyModuleDeleteFrg2Binding((ConstraintLayout) rootView, deleteFra1Layout,
          deleteFra2Btn, deleteFra2TitleTxt, deleteUserEdit);
    }
    // Reached only through a break; id then holds the absent view's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
