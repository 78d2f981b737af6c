/*
 * Wraps a layout whose LinearLayout root holds a single WangWheelView. The inflate overloads
 * inflate the layout and delegate to bind, which throws a NullPointerException naming
 * picker_gender when that child is absent.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.WangWheelView;

public final class MyModuleViewGenderPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WangWheelView pickerGender;

  private MyModuleViewGenderPickerBinding(@NonNull LinearLayout rootView,
      @NonNull WangWheelView pickerGender) {
    this.rootView = rootView;
    this.pickerGender = pickerGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.my_module_view_gender_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewGenderPickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.picker_gender;
      WangWheelView pickerGender = ViewBindings.findChildViewById(rootView, id);
      if (pickerGender == null) {
        break missingId;
      }

      // With one child there is only one possible failure, and the cast additionally requires a
      // LinearLayout root.
      return new MyModuleViewGenderPickerBinding((LinearLayout) rootView, pickerGender);
    }
    // The id is converted to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
