/*
 * Binds the picker layout with three WheelView columns from the pickerview library, three text
 * views with title, cancel and ok ids, and an inner LinearLayout, all under a LinearLayout root.
 * inflate creates the view tree and hands it to bind, which looks up all seven children in
 * declaration order. The first one missing stops the search and raises a NullPointerException
 * naming its id. The binding only holds the views; filling the wheels and handling taps are left
 * to callers.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelmenex.sport_module.R;

public final class SportModuleLayoutPickerWheelviewOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDialogOption;

  @NonNull
  public final TextView dialogTitleOption;

  @NonNull
  public final TextView okDialogOption;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * Looked up by id under the root like the other children, so it is a descendant distinct from
   * rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout optionspicker;

  private SportModuleLayoutPickerWheelviewOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelDialogOption, @NonNull TextView dialogTitleOption,
      @NonNull TextView okDialogOption, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.cancelDialogOption = cancelDialogOption;
    this.dialogTitleOption = dialogTitleOption;
    this.okDialogOption = okDialogOption;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleLayoutPickerWheelviewOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleLayoutPickerWheelviewOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and addView below runs when asked. With attachToParent true the parent
    // must be non-null, and with the no-parent overload the root gets no parent-derived layout
    // params.
    View root = inflater.inflate(R.layout.sport_module_layout_picker_wheelview_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleLayoutPickerWheelviewOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_dialog_option;
      TextView cancelDialogOption = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogOption == null) {
        break missingId;
      }

      id = R.id.dialog_title_option;
      TextView dialogTitleOption = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleOption == null) {
        break missingId;
      }

      id = R.id.ok_dialog_option;
      TextView okDialogOption = ViewBindings.findChildViewById(rootView, id);
      if (okDialogOption == null) {
        break missingId;
      }

      // The three wheels are required alike; a layout that drops options3 fails binding entirely,
      // with the message naming options3.
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all seven lookups succeed, so a wrong root
      // type shows up as ClassCastException only when no child is missing.
      return new SportModuleLayoutPickerWheelviewOptionBinding((LinearLayout) rootView,
          cancelDialogOption, dialogTitleOption, okDialogOption, options1, options2, options3,
          optionspicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
