/*
 * Wraps a dialog layout whose LinearLayout root holds cancel and OK Buttons, a GenderPickerView
 * and a title TextView. Callers either inflate the layout through one of the overloads or pass an
 * existing root to bind. bind checks the four children in the order cancel, picker, OK, title and
 * builds the instance only when every one is found, so the fields are never null afterwards.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.GenderPickerView;

public final class MyModuleViewGenderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final GenderPickerView genderPicker;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView pickerTitleTv;

  private MyModuleViewGenderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull GenderPickerView genderPicker, @NonNull Button okBtn,
      @NonNull TextView pickerTitleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.genderPicker = genderPicker;
    this.okBtn = okBtn;
    this.pickerTitleTv = pickerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewGenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root receives no parent-built layout params, and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewGenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the explicit addView below; a
    // null parent combined with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.my_module_view_gender_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewGenderDialogBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with the picker and the title both absent,
      // cancel_btn is found and the exception names gender_picker.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.gender_picker;
      GenderPickerView genderPicker = ViewBindings.findChildViewById(rootView, id);
      if (genderPicker == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.picker_title_tv;
      TextView pickerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new MyModuleViewGenderDialogBinding((LinearLayout) rootView, cancelBtn, genderPicker,
          okBtn, pickerTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
