/*
 * Binds the device_module_phone_schedule_item layout: a ConstraintLayout root holding one
 * ImageView and two TextViews, all kept as final fields. The inflate overloads create the tree and
 * delegate to bind, which checks the three IDs in order and throws if any is absent, so a returned
 * binding never has a null field.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModulePhoneScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bloodItemImg;

  @NonNull
  public final TextView bloodItemText;

  @NonNull
  public final TextView bloodItemTime;

  private DeviceModulePhoneScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bloodItemImg, @NonNull TextView bloodItemText,
      @NonNull TextView bloodItemTime) {
    this.rootView = rootView;
    this.bloodItemImg = bloodItemImg;
    this.bloodItemText = bloodItemText;
    this.bloodItemTime = bloodItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModulePhoneScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModulePhoneScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs; the parent is
    // used only to build that root's LayoutParams and is attached below when asked.
    View root = inflater.inflate(R.layout.device_module_phone_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModulePhoneScheduleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Worked case: if blood_item_img and blood_item_text exist but blood_item_time does not, the
    // third lookup breaks with id still set to blood_item_time, and the exception after the block
    // names it.
    missingId: {
      id = R.id.blood_item_img;
      ImageView bloodItemImg = ViewBindings.findChildViewById(rootView, id);
      if (bloodItemImg == null) {
        break missingId;
      }

      id = R.id.blood_item_text;
      TextView bloodItemText = ViewBindings.findChildViewById(rootView, id);
      if (bloodItemText == null) {
        break missingId;
      }

      id = R.id.blood_item_time;
      TextView bloodItemTime = ViewBindings.findChildViewById(rootView, id);
      if (bloodItemTime == null) {
        break missingId;
      }

      // Cast last: a root that is not a ConstraintLayout fails with ClassCastException only after
      // all three views were found.
      return new DeviceModulePhoneScheduleItemBinding((ConstraintLayout) rootView, bloodItemImg,
          bloodItemText, bloodItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
