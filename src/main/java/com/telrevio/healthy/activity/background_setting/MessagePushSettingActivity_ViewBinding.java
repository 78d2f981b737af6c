/*
 * Wires MessagePushSettingActivity's fields to views in a layout and sends clicks on the three
 * setting rows to its onClick. unbind later clears the fields and detaches the listeners.
 */
package com.telrevio.healthy.activity.background_setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectinfoView;

public class MessagePushSettingActivity_ViewBinding implements Unbinder {
  private MessagePushSettingActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSettingBackgroundApp;
  private View viewSettingPowerSaving;
  private View viewSettingPowerOn;

  @UiThread
  public MessagePushSettingActivity_ViewBinding(MessagePushSettingActivity target) {
    // Without an explicit source view, the activity window's decor view is used as the root for
    // all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePushSettingActivity_ViewBinding(final MessagePushSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.setting_background_app, "field 'settingBackgroundApp' and method 'onClick'");
    target.settingBackgroundApp = Utils.castView(view, R.id.setting_background_app, "field 'settingBackgroundApp'", SelectinfoView.class);
    viewSettingBackgroundApp = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // does not post two messages to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_power_saving, "field 'settingPowerSaving' and method 'onClick'");
    target.settingPowerSaving = Utils.castView(view, R.id.setting_power_saving, "field 'settingPowerSaving'", SelectinfoView.class);
    viewSettingPowerSaving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_power_on, "field 'settingPowerOn' and method 'onClick'");
    target.settingPowerOn = Utils.castView(view, R.id.setting_power_on, "field 'settingPowerOn'", SelectinfoView.class);
    viewSettingPowerOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Text views have no click handling, so they are looked up and cast in a single call.
    target.appBackgroundSetting = Utils.findRequiredViewAsType(source, R.id.app_background_setting, "field 'appBackgroundSetting'", TextView.class);
    target.appPowerSavingSet = Utils.findRequiredViewAsType(source, R.id.app_power_saving_set, "field 'appPowerSavingSet'", TextView.class);
    target.appTurnOnSet = Utils.findRequiredViewAsType(source, R.id.app_turn_on_set, "field 'appTurnOnSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePushSettingActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBackgroundApp = null;
    target.settingPowerSaving = null;
    target.settingPowerOn = null;
    target.appBackgroundSetting = null;
    target.appPowerSavingSet = null;
    target.appTurnOnSet = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewSettingBackgroundApp.setOnClickListener(null);
    viewSettingBackgroundApp = null;
    viewSettingPowerSaving.setOnClickListener(null);
    viewSettingPowerSaving = null;
    viewSettingPowerOn.setOnClickListener(null);
    viewSettingPowerOn = null;
  }
}
