/*
 * Binds the device_module_layout_picker_wheelview_option layout. Its tree holds three WheelViews
 * from the pickerview library, title, cancel and ok TextViews, and an inner LinearLayout named
 * optionspicker. The two inflate overloads create the tree and delegate to bind. bind checks seven
 * ids in a fixed order and builds the object only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.pelmenex.device_module.databinding;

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
import com.pelmenex.device_module.R;

public final class DeviceModuleLayoutPickerWheelviewOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDialogOption;

  @NonNull
  public final TextView dialogTitleOption;

  @NonNull
  public final TextView okDialogOption;

  /**
   * options1, options2 and options3 are three separate WheelView instances, each resolved by its
   * own id.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * Distinct from the root: it is found by id among the root's descendants, so it is a nested
   * LinearLayout, not rootView.
   */
  @NonNull
  public final LinearLayout optionspicker;

  private DeviceModuleLayoutPickerWheelviewOptionBinding(@NonNull LinearLayout rootView,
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
  public static DeviceModuleLayoutPickerWheelviewOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleLayoutPickerWheelviewOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at the addView call, as parent is used
    // without a check.
    View root = inflater.inflate(R.layout.device_module_layout_picker_wheelview_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleLayoutPickerWheelviewOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title, cancel and ok ids are the same R.id constants used by the date picker binding;
      // each bind searches only the tree it is given, so sharing ids causes no conflict.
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

      // The root must be a LinearLayout for this cast; all seven children were found by this
      // point.
      return new DeviceModuleLayoutPickerWheelviewOptionBinding((LinearLayout) rootView,
          cancelDialogOption, dialogTitleOption, okDialogOption, options1, options2, options3,
          optionspicker);
    }
    // E.g. a tree lacking options3 finds the first five ids, breaks on the sixth, and reports the
    // name of options3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
