/*
 * Binds the picker dialog layout to typed fields for its cancel and OK buttons, a title TextView
 * and a DatetimePickerView from this module's widget package. Callers inflate through either
 * overload or pass an existing root to bind. bind resolves all four children in a fixed order and
 * constructs the binding only when each is present, so every public field is non-null on any
 * instance it returns.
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
import com.pelmenex.my_module.widget.DatetimePickerView;

public final class MyModuleViewPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button okBtn;

  /**
   * Assigning the lookup result to this type casts it, so a view with the picker id that is not a
   * DatetimePickerView makes bind fail with ClassCastException.
   */
  @NonNull
  public final DatetimePickerView picker;

  @NonNull
  public final TextView pickerTitleTv;

  private MyModuleViewPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button okBtn, @NonNull DatetimePickerView picker,
      @NonNull TextView pickerTitleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.picker = picker;
    this.pickerTitleTv = pickerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_module_view_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewPickerDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The order cancel_btn, ok_btn, picker, picker_title_tv decides which id the error reports
    // when more than one is absent.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.picker;
      DatetimePickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.picker_title_tv;
      TextView pickerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MyModuleViewPickerDialogBinding((LinearLayout) rootView, cancelBtn, okBtn, picker,
          pickerTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
