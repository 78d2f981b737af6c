/*
 * Connects DeviceSettingActivity's view fields to views found by id under a root view, and sets
 * those fields back to null on unbind. The one-argument constructor uses the activity's decor view
 * as the root and delegates to the two-argument constructor. Every field there goes through a
 * required lookup, so a missing id or a view of another type stops the binding with an error that
 * names the field. Most of the fields are SelectinfoView rows. Two of them, mSiwHeart and
 * distinguish, are SwitchItemView, and the warming buttons, layout and text use plain framework
 * widgets. unbind may run only once per binding.
 */
package com.telrevio.healthy.activity.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.view.SwitchItemView;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Only a null value here tells unbind that the bindings were already cleared.
   */
  private DeviceSettingActivity target;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // The decor view is the root of the whole window, so this constructor is only valid after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target, View source) {
    this.target = target;

    // Each call checks both that the id exists under source and that its view is the given class.
    // The quoted label shows up in the failure message.
    target.mSettingsShake = Utils.findRequiredViewAsType(source, R.id.settings_shake, "field 'mSettingsShake'", SelectinfoView.class);
    target.mSettingsLight = Utils.findRequiredViewAsType(source, R.id.settings_light, "field 'mSettingsLight'", SelectinfoView.class);
    target.mDeviceStatueTime = Utils.findRequiredViewAsType(source, R.id.device_statue_time, "field 'mDeviceStatueTime'", SelectinfoView.class);
    target.mDeviceStatueEnglish = Utils.findRequiredViewAsType(source, R.id.device_statue_english, "field 'mDeviceStatueEnglish'", SelectinfoView.class);
    target.mDeviceEnglisUnit = Utils.findRequiredViewAsType(source, R.id.device_englis_unit, "field 'mDeviceEnglisUnit'", SelectinfoView.class);
    target.mDeviceStatueInverseColor = Utils.findRequiredViewAsType(source, R.id.device_statue_inverse_color, "field 'mDeviceStatueInverseColor'", SelectinfoView.class);
    target.mDeviceUpdate = Utils.findRequiredViewAsType(source, R.id.device_update, "field 'mDeviceUpdate'", SelectinfoView.class);
    target.mV6Direction = Utils.findRequiredViewAsType(source, R.id.v6_direction, "field 'mV6Direction'", SelectinfoView.class);
    // Unlike its neighbours, this field is a SwitchItemView, so the layout at siw_heart must use
    // that type or the binding fails.
    target.mSiwHeart = Utils.findRequiredViewAsType(source, R.id.siw_heart, "field 'mSiwHeart'", SwitchItemView.class);
    target.mSvWristLight = Utils.findRequiredViewAsType(source, R.id.sv_wrist_light, "field 'mSvWristLight'", SelectinfoView.class);
    // The four warming buttons are bound as TextView, so any TextView subclass, including Button,
    // satisfies the lookup.
    target.btnDeviceWarming1 = Utils.findRequiredViewAsType(source, R.id.btn_device_warming_1, "field 'btnDeviceWarming1'", TextView.class);
    target.btnDeviceWarming2 = Utils.findRequiredViewAsType(source, R.id.btn_device_warming_2, "field 'btnDeviceWarming2'", TextView.class);
    target.btnDeviceWarming3 = Utils.findRequiredViewAsType(source, R.id.btn_device_warming_3, "field 'btnDeviceWarming3'", TextView.class);
    target.btnDeviceWarming4 = Utils.findRequiredViewAsType(source, R.id.btn_device_warming_4, "field 'btnDeviceWarming4'", TextView.class);
    // This field is typed LinearLayout. A layout change that wraps this section in another
    // container type breaks the binding.
    target.deviceHeartWarmingLayout = Utils.findRequiredViewAsType(source, R.id.device_heart_warming_layout, "field 'deviceHeartWarmingLayout'", LinearLayout.class);
    target.deviceHeartWarmingSection = Utils.findRequiredViewAsType(source, R.id.device_heart_warming_section, "field 'deviceHeartWarmingSection'", SelectinfoView.class);
    target.wearingManner = Utils.findRequiredViewAsType(source, R.id.wearing_manner, "field 'wearingManner'", SelectinfoView.class);
    target.textWarming = Utils.findRequiredViewAsType(source, R.id.text_warming, "field 'textWarming'", TextView.class);
    // distinguish is a SwitchItemView, the second switch field after mSiwHeart.
    target.distinguish = Utils.findRequiredViewAsType(source, R.id.distinguish, "field 'distinguish'", SwitchItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // The guard makes a repeated unbind fail loudly instead of silently nulling fields on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard still works even if clearing stops part
    // way.
    this.target = null;

    // Every field set in the constructor is reset here. A field added there also needs a matching
    // line here.
    target.mSettingsShake = null;
    target.mSettingsLight = null;
    target.mDeviceStatueTime = null;
    target.mDeviceStatueEnglish = null;
    target.mDeviceEnglisUnit = null;
    target.mDeviceStatueInverseColor = null;
    target.mDeviceUpdate = null;
    target.mV6Direction = null;
    target.mSiwHeart = null;
    target.mSvWristLight = null;
    target.btnDeviceWarming1 = null;
    target.btnDeviceWarming2 = null;
    target.btnDeviceWarming3 = null;
    target.btnDeviceWarming4 = null;
    target.deviceHeartWarmingLayout = null;
    target.deviceHeartWarmingSection = null;
    target.wearingManner = null;
    target.textWarming = null;
    target.distinguish = null;
  }
}
