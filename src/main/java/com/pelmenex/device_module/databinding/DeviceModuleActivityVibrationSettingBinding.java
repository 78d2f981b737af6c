/*
 * Binds the vibration-settings layout, rooted in a ScrollView, to typed references for six
 * LinearLayout containers and twelve ItemView rows, a shake-mode and a shake-number row for each
 * of heart guide, clock, phone, schedule, sedentary and SMS. Both inflate overloads end in bind,
 * which performs eighteen lookups in a fixed order and either builds the binding or throws when a
 * view is absent. After construction every field is final and non-null, so callers read them
 * directly instead of calling findViewById.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;

/**
 * A view binding for layout {@code R.layout.device_module_activity_vibration_setting}.
 */
public final class DeviceModuleActivityVibrationSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ScrollView because bind casts the root view to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Six LinearLayout fields come first, then ItemView fields in shake-mode/shake-number pairs; the
   * constructor and bind use this same order.
   */
  @NonNull
  public final LinearLayout callLl;

  @NonNull
  public final LinearLayout clockLl;

  @NonNull
  public final LinearLayout heartGuideLl;

  /**
   * These use the custom ItemView type, so the generic result of findChildViewById is checked
   * against ItemView at each assignment in bind; if the layout puts another view class under one
   * of these IDs, bind throws ClassCastException rather than getting null.
   */
  @NonNull
  public final ItemView heartGuideShakeMode;

  @NonNull
  public final ItemView heartGuideShakeNum;

  @NonNull
  public final LinearLayout msgPushLl;

  @NonNull
  public final LinearLayout scheduleLl;

  @NonNull
  public final LinearLayout sedentaryLl;

  @NonNull
  public final ItemView settingClockShakeMode;

  @NonNull
  public final ItemView settingClockShakeNum;

  @NonNull
  public final ItemView settingPhoneShakeMode;

  @NonNull
  public final ItemView settingPhoneShakeNum;

  @NonNull
  public final ItemView settingScheduleShakeMode;

  @NonNull
  public final ItemView settingScheduleShakeNum;

  @NonNull
  public final ItemView settingSedentaryShakeMode;

  @NonNull
  public final ItemView settingSedentaryShakeNum;

  @NonNull
  public final ItemView settingSmsShakeMode;

  @NonNull
  public final ItemView settingSmsShakeNum;

  /**
   * Private, so instances come only from bind; the nineteen parameters must arrive in this exact
   * order, since many share a type and a swap would still compile but bind the wrong view to a
   * field.
   */
  private DeviceModuleActivityVibrationSettingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout callLl, @NonNull LinearLayout clockLl,
      @NonNull LinearLayout heartGuideLl, @NonNull ItemView heartGuideShakeMode,
      @NonNull ItemView heartGuideShakeNum, @NonNull LinearLayout msgPushLl,
      @NonNull LinearLayout scheduleLl, @NonNull LinearLayout sedentaryLl,
      @NonNull ItemView settingClockShakeMode, @NonNull ItemView settingClockShakeNum,
      @NonNull ItemView settingPhoneShakeMode, @NonNull ItemView settingPhoneShakeNum,
      @NonNull ItemView settingScheduleShakeMode, @NonNull ItemView settingScheduleShakeNum,
      @NonNull ItemView settingSedentaryShakeMode, @NonNull ItemView settingSedentaryShakeNum,
      @NonNull ItemView settingSmsShakeMode, @NonNull ItemView settingSmsShakeNum) {
    this.rootView = rootView;
    this.callLl = callLl;
    this.clockLl = clockLl;
    this.heartGuideLl = heartGuideLl;
    this.heartGuideShakeMode = heartGuideShakeMode;
    this.heartGuideShakeNum = heartGuideShakeNum;
    this.msgPushLl = msgPushLl;
    this.scheduleLl = scheduleLl;
    this.sedentaryLl = sedentaryLl;
    this.settingClockShakeMode = settingClockShakeMode;
    this.settingClockShakeNum = settingClockShakeNum;
    this.settingPhoneShakeMode = settingPhoneShakeMode;
    this.settingPhoneShakeNum = settingPhoneShakeNum;
    this.settingScheduleShakeMode = settingScheduleShakeMode;
    this.settingScheduleShakeNum = settingScheduleShakeNum;
    this.settingSedentaryShakeMode = settingSedentaryShakeMode;
    this.settingSedentaryShakeNum = settingSedentaryShakeNum;
    this.settingSmsShakeMode = settingSmsShakeMode;
    this.settingSmsShakeNum = settingSmsShakeNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityVibrationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent the root is left detached and
    // gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityVibrationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView itself instead of the parent, which
    // is what bind must receive; a non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.device_module_activity_vibration_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityVibrationSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The labeled block keeps the last tried ID in id, so breaking out tells the code after the
    // block which view was absent.
    missingId: {
      // Example: a layout with every view except setting_sms_shake_num passes seventeen checks,
      // breaks at the eighteenth, and the message names setting_sms_shake_num. With two views
      // missing, only the one checked earlier is reported.
      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      id = R.id.clock_ll;
      LinearLayout clockLl = ViewBindings.findChildViewById(rootView, id);
      if (clockLl == null) {
        break missingId;
      }

      id = R.id.heart_guide_ll;
      LinearLayout heartGuideLl = ViewBindings.findChildViewById(rootView, id);
      if (heartGuideLl == null) {
        break missingId;
      }

      id = R.id.heart_guide_shake_mode;
      ItemView heartGuideShakeMode = ViewBindings.findChildViewById(rootView, id);
      if (heartGuideShakeMode == null) {
        break missingId;
      }

      id = R.id.heart_guide_shake_num;
      ItemView heartGuideShakeNum = ViewBindings.findChildViewById(rootView, id);
      if (heartGuideShakeNum == null) {
        break missingId;
      }

      id = R.id.msg_push_ll;
      LinearLayout msgPushLl = ViewBindings.findChildViewById(rootView, id);
      if (msgPushLl == null) {
        break missingId;
      }

      id = R.id.schedule_ll;
      LinearLayout scheduleLl = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLl == null) {
        break missingId;
      }

      id = R.id.sedentary_ll;
      LinearLayout sedentaryLl = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryLl == null) {
        break missingId;
      }

      id = R.id.setting_clock_shake_mode;
      ItemView settingClockShakeMode = ViewBindings.findChildViewById(rootView, id);
      if (settingClockShakeMode == null) {
        break missingId;
      }

      id = R.id.setting_clock_shake_num;
      ItemView settingClockShakeNum = ViewBindings.findChildViewById(rootView, id);
      if (settingClockShakeNum == null) {
        break missingId;
      }

      id = R.id.setting_phone_shake_mode;
      ItemView settingPhoneShakeMode = ViewBindings.findChildViewById(rootView, id);
      if (settingPhoneShakeMode == null) {
        break missingId;
      }

      id = R.id.setting_phone_shake_num;
      ItemView settingPhoneShakeNum = ViewBindings.findChildViewById(rootView, id);
      if (settingPhoneShakeNum == null) {
        break missingId;
      }

      id = R.id.setting_schedule_shake_mode;
      ItemView settingScheduleShakeMode = ViewBindings.findChildViewById(rootView, id);
      if (settingScheduleShakeMode == null) {
        break missingId;
      }

      id = R.id.setting_schedule_shake_num;
      ItemView settingScheduleShakeNum = ViewBindings.findChildViewById(rootView, id);
      if (settingScheduleShakeNum == null) {
        break missingId;
      }

      id = R.id.setting_sedentary_shake_mode;
      ItemView settingSedentaryShakeMode = ViewBindings.findChildViewById(rootView, id);
      if (settingSedentaryShakeMode == null) {
        break missingId;
      }

      id = R.id.setting_sedentary_shake_num;
      ItemView settingSedentaryShakeNum = ViewBindings.findChildViewById(rootView, id);
      if (settingSedentaryShakeNum == null) {
        break missingId;
      }

      id = R.id.setting_sms_shake_mode;
      ItemView settingSmsShakeMode = ViewBindings.findChildViewById(rootView, id);
      if (settingSmsShakeMode == null) {
        break missingId;
      }

      id = R.id.setting_sms_shake_num;
      ItemView settingSmsShakeNum = ViewBindings.findChildViewById(rootView, id);
      if (settingSmsShakeNum == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView, so bind must be given the
      // layout's root, not one of its children.
      return new DeviceModuleActivityVibrationSettingBinding((ScrollView) rootView, callLl, clockLl,
          heartGuideLl, heartGuideShakeMode, heartGuideShakeNum, msgPushLl, scheduleLl,
          sedentaryLl, settingClockShakeMode, settingClockShakeNum, settingPhoneShakeMode,
          settingPhoneShakeNum, settingScheduleShakeMode, settingScheduleShakeNum,
          settingSedentaryShakeMode, settingSedentaryShakeNum, settingSmsShakeMode,
          settingSmsShakeNum);
    }
    // getResourceName turns the int ID back into a package:type/entry name for the message; the
    // thrown type is NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
