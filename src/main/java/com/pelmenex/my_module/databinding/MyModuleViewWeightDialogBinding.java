/*
 * Binds the weight dialog layout to typed fields: a WeightPickerView stored as anythingPecker,
 * cancel and OK buttons, and a title TextView. inflate builds the view tree from the layout and
 * hands its root to bind, and bind also accepts a root built elsewhere. Only a root with all four
 * children yields an instance, so callers can use the fields without null checks. A missing child
 * surfaces at bind time as a NullPointerException carrying its resource name.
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
import com.pelmenex.my_module.widget.WeightPickerView;

public final class MyModuleViewWeightDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, by the anything_pecker id; a view with that id of another class fails
   * the assignment there with ClassCastException.
   */
  @NonNull
  public final WeightPickerView anythingPecker;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView pickerTitleTv;

  private MyModuleViewWeightDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WeightPickerView anythingPecker, @NonNull Button cancelBtn, @NonNull Button okBtn,
      @NonNull TextView pickerTitleTv) {
    this.rootView = rootView;
    this.anythingPecker = anythingPecker;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.pickerTitleTv = pickerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewWeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewWeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call even when attachToParent is true; attaching happens by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_module_view_weight_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewWeightDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.anything_pecker;
      WeightPickerView anythingPecker = ViewBindings.findChildViewById(rootView, id);
      if (anythingPecker == null) {
        break missingId;
      }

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

      id = R.id.picker_title_tv;
      TextView pickerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitleTv == null) {
        break missingId;
      }

      return new MyModuleViewWeightDialogBinding((LinearLayout) rootView, anythingPecker,
          cancelBtn, okBtn, pickerTitleTv);
    }
    // id still holds the lookup that failed: ok_btn when the picker and cancel button were found
    // but the OK button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
