/*
 * Binds the my_module_activity_test layout: a RelativeLayout root with the birthdayTitle and okBtn
 * TextViews, a LinearLayout, and three WheelViewPro views named dayWheel, monthWheel and
 * yearWheel. Both inflate overloads lead into bind, which resolves the six children by id in a
 * fixed order. It builds the object only if all six are present; otherwise it throws, naming the
 * first absent id.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.WheelViewPro;

public final class MyModuleActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final WheelViewPro dayWheel;

  @NonNull
  public final WheelViewPro monthWheel;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final LinearLayout wheelLl;

  @NonNull
  public final WheelViewPro yearWheel;

  private MyModuleActivityTestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView birthdayTitle, @NonNull WheelViewPro dayWheel,
      @NonNull WheelViewPro monthWheel, @NonNull TextView okBtn, @NonNull LinearLayout wheelLl,
      @NonNull WheelViewPro yearWheel) {
    this.rootView = rootView;
    this.birthdayTitle = birthdayTitle;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.okBtn = okBtn;
    this.wheelLl = wheelLl;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root; the view is attached afterwards, and
    // only when asked.
    View root = inflater.inflate(R.layout.my_module_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The lookup order is birthday_title, day_wheel, month_wheel, ok_btn, wheel_ll, year_wheel,
    // and it decides which id is reported. With month_wheel and year_wheel both absent, the
    // exception names month_wheel.
    missingId: {
      id = R.id.birthday_title;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.day_wheel;
      // findChildViewById is generic, so its result is cast to WheelViewPro at this assignment. A
      // view with this id but of another class raises ClassCastException here rather than giving
      // null.
      WheelViewPro dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.month_wheel;
      WheelViewPro monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.wheel_ll;
      LinearLayout wheelLl = ViewBindings.findChildViewById(rootView, id);
      if (wheelLl == null) {
        break missingId;
      }

      id = R.id.year_wheel;
      WheelViewPro yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails this cast, after all six lookups have already
      // succeeded.
      return new MyModuleActivityTestBinding((RelativeLayout) rootView, birthdayTitle, dayWheel,
          monthWheel, okBtn, wheelLl, yearWheel);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
