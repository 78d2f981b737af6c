/*
 * Binds the device_module_layout_picker_wheelview_option_date layout: six WheelViews for year,
 * month, day, hour, min and second, the title, cancel and ok TextViews, and an inner timepicker
 * LinearLayout under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind. bind checks ten ids and constructs the object only when all resolve; on the first miss it
 * throws a NullPointerException naming that id.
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

public final class DeviceModuleLayoutPickerWheelviewOptionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDialogOption;

  /**
   * Each of the six WheelView fields is a separate view resolved by its own id; this class sets
   * none of their values or ranges.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final TextView dialogTitleOption;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView okDialogOption;

  @NonNull
  public final WheelView second;

  /**
   * Found as a descendant of the root, so it is a nested LinearLayout rather than rootView itself.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  /**
   * Private, so that only bind, after its null checks, can supply these arguments; the parameter
   * order matches the field order, not the calendar order of the wheels.
   */
  private DeviceModuleLayoutPickerWheelviewOptionDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelDialogOption, @NonNull WheelView day,
      @NonNull TextView dialogTitleOption, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull TextView okDialogOption, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cancelDialogOption = cancelDialogOption;
    this.day = day;
    this.dialogTitleOption = dialogTitleOption;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.okDialogOption = okDialogOption;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleLayoutPickerWheelviewOptionDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleLayoutPickerWheelviewOptionDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only; a true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.device_module_layout_picker_wheelview_option_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleLayoutPickerWheelviewOptionDateBinding bind(@NonNull View rootView) {
    // Lookups run in field-name order (cancel_dialog_option, day, dialog_title_option, hour, and
    // so on), which decides which id is reported when several are missing.
    int id;
    missingId: {
      id = R.id.cancel_dialog_option;
      TextView cancelDialogOption = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogOption == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dialog_title_option;
      TextView dialogTitleOption = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleOption == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ok_dialog_option;
      TextView okDialogOption = ViewBindings.findChildViewById(rootView, id);
      if (okDialogOption == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the root to be a LinearLayout.
      return new DeviceModuleLayoutPickerWheelviewOptionDateBinding((LinearLayout) rootView,
          cancelDialogOption, day, dialogTitleOption, hour, min, month, okDialogOption, second,
          timepicker, year);
    }
    // Trace: a tree with every view except min finds the first four ids, breaks at the fifth with
    // id equal to R.id.min, and the message ends with the resource name of min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
