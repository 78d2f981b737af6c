/*
 * Wraps a layout whose LinearLayout root holds three WangWheelView children, bound as day, month
 * and year. bind resolves them in that order and constructs the instance only once all three are
 * found, so the three fields are set together or not at all. The inflate overloads inflate the
 * layout and hand the root to bind.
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

public final class MyModuleViewDatetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WangWheelView pickerDay;

  @NonNull
  public final WangWheelView pickerMonth;

  @NonNull
  public final WangWheelView pickerYear;

  private MyModuleViewDatetimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WangWheelView pickerDay, @NonNull WangWheelView pickerMonth,
      @NonNull WangWheelView pickerYear) {
    this.rootView = rootView;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until
    // the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_module_view_datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewDatetimePickerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Each failed lookup jumps straight past the return to the error path with id naming the
    // absent view; reaching the return means all three wheels were present.
    missingId: {
      id = R.id.picker_day;
      WangWheelView pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      WangWheelView pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      WangWheelView pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      return new MyModuleViewDatetimePickerBinding((LinearLayout) rootView, pickerDay, pickerMonth,
          pickerYear);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable view id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
