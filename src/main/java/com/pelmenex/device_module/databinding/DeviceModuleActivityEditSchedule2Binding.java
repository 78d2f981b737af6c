/*
 * Wraps the device_module_activity_edit_schedule2 layout as a set of typed view references rooted
 * at a LinearLayout. The inflate overloads build the view tree and pass its root to bind, which
 * resolves eight ids in a fixed order. bind either returns a fully populated instance or throws
 * naming the first absent id. One of those ids, edit_layout, is not stored as a raw view: its view
 * is passed to DeviceModuleEditItemLayoutBinding.bind, so callers reach it through a nested
 * binding object. All fields are final and assigned only in the private constructor.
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

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.common.view.wheelView.TimePointView;
import com.pelmenex.device_module.common.view.wheelView.YMDPicerView;

public final class DeviceModuleActivityEditSchedule2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteScheduleBtn;

  /**
   * Holds a nested binding object rather than a View; bind hands the view found under edit_layout
   * to it.
   */
  @NonNull
  public final DeviceModuleEditItemLayoutBinding editLayout;

  @NonNull
  public final ItemView settingShakeMode;

  @NonNull
  public final ItemView settingShakeNum;

  @NonNull
  public final ItemView time;

  @NonNull
  public final TimePointView timePointPicker;

  @NonNull
  public final ItemView ymd;

  @NonNull
  public final YMDPicerView ymdPicker;

  private DeviceModuleActivityEditSchedule2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteScheduleBtn, @NonNull DeviceModuleEditItemLayoutBinding editLayout,
      @NonNull ItemView settingShakeMode, @NonNull ItemView settingShakeNum,
      @NonNull ItemView time, @NonNull TimePointView timePointPicker, @NonNull ItemView ymd,
      @NonNull YMDPicerView ymdPicker) {
    this.rootView = rootView;
    this.deleteScheduleBtn = deleteScheduleBtn;
    this.editLayout = editLayout;
    this.settingShakeMode = settingShakeMode;
    this.settingShakeNum = settingShakeNum;
    this.time = time;
    this.timePointPicker = timePointPicker;
    this.ymd = ymd;
    this.ymdPicker = ymdPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityEditSchedule2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityEditSchedule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so bind always receives the layout root; attaching, when asked for, is
    // done by the next step.
    View root = inflater.inflate(R.layout.device_module_activity_edit_schedule2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityEditSchedule2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.delete_schedule_btn;
      TextView deleteScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteScheduleBtn == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any failure raised while binding the nested
      // view surfaces ahead of a missing setting_shake_mode or later id.
      DeviceModuleEditItemLayoutBinding binding_editLayout = DeviceModuleEditItemLayoutBinding.bind(editLayout);

      id = R.id.setting_shake_mode;
      ItemView settingShakeMode = ViewBindings.findChildViewById(rootView, id);
      if (settingShakeMode == null) {
        break missingId;
      }

      id = R.id.setting_shake_num;
      ItemView settingShakeNum = ViewBindings.findChildViewById(rootView, id);
      if (settingShakeNum == null) {
        break missingId;
      }

      id = R.id.time;
      ItemView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_point_picker;
      TimePointView timePointPicker = ViewBindings.findChildViewById(rootView, id);
      if (timePointPicker == null) {
        break missingId;
      }

      id = R.id.ymd;
      ItemView ymd = ViewBindings.findChildViewById(rootView, id);
      if (ymd == null) {
        break missingId;
      }

      id = R.id.ymd_picker;
      YMDPicerView ymdPicker = ViewBindings.findChildViewById(rootView, id);
      if (ymdPicker == null) {
        break missingId;
      }

      // Constructed only after all eight ids resolved. The LinearLayout cast fails with
      // ClassCastException if the layout root is of another type.
      return new DeviceModuleActivityEditSchedule2Binding((LinearLayout) rootView,
          deleteScheduleBtn, binding_editLayout, settingShakeMode, settingShakeNum, time,
          timePointPicker, ymd, ymdPicker);
    }
    // id still holds the last id tried. For example, a missing time_point_picker after six
    // successful lookups yields a message ending in id/time_point_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
