/*
 * Holds typed references to the device_module_activity_add_clock layout under a LinearLayout root:
 * a delete button, a nested edit-item section, four ItemView rows and a TimePointView picker. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the seven children
 * in a fixed order and stops at the first missing one, throwing a NullPointerException with that
 * view's resource name. The edit_layout child is not stored as a plain view; it is wrapped by
 * DeviceModuleEditItemLayoutBinding.bind, and that nested holder is stored instead.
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

public final class DeviceModuleActivityAddClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteClockBtn;

  /**
   * Holder for the edit_layout section, built from that child view rather than from this layout's
   * root.
   */
  @NonNull
  public final DeviceModuleEditItemLayoutBinding editLayout;

  @NonNull
  public final ItemView repeat;

  @NonNull
  public final ItemView settingShakeMode;

  @NonNull
  public final ItemView settingShakeNum;

  @NonNull
  public final ItemView startTime;

  @NonNull
  public final TimePointView timePointPicker;

  private DeviceModuleActivityAddClockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteClockBtn, @NonNull DeviceModuleEditItemLayoutBinding editLayout,
      @NonNull ItemView repeat, @NonNull ItemView settingShakeMode,
      @NonNull ItemView settingShakeNum, @NonNull ItemView startTime,
      @NonNull TimePointView timePointPicker) {
    this.rootView = rootView;
    this.deleteClockBtn = deleteClockBtn;
    this.editLayout = editLayout;
    this.repeat = repeat;
    this.settingShakeMode = settingShakeMode;
    this.settingShakeNum = settingShakeNum;
    this.startTime = startTime;
    this.timePointPicker = timePointPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityAddClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityAddClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root. When attaching is asked for,
    // addView does it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_module_activity_add_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityAddClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. After a failed lookup, id still holds that view's ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.delete_clock_btn;
      TextView deleteClockBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteClockBtn == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      // Found as a plain View because it goes to the nested holder's bind instead of being stored
      // directly.
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }
      // Any lookups the nested bind performs run at this point, after delete_clock_btn and
      // edit_layout are found and before repeat and the later rows are searched.
      DeviceModuleEditItemLayoutBinding binding_editLayout = DeviceModuleEditItemLayoutBinding.bind(editLayout);

      id = R.id.repeat;
      ItemView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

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

      id = R.id.start_time;
      ItemView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_point_picker;
      TimePointView timePointPicker = ViewBindings.findChildViewById(rootView, id);
      if (timePointPicker == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to LinearLayout, so binding
      // a view of another type throws ClassCastException.
      return new DeviceModuleActivityAddClockBinding((LinearLayout) rootView, deleteClockBtn,
          binding_editLayout, repeat, settingShakeMode, settingShakeNum, startTime,
          timePointPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
