/*
 * Connects ShakeSettingActivity's view fields to the views under a root and sends clicks from
 * twelve rows to the activity's onClick. The one-argument constructor uses the activity window's
 * decor view as the root. unbind clears the target and every bound field, and it can run only
 * once.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectinfoView;

/**
 * Binds ShakeSettingActivity's annotated fields to views under the given root and sends a click on
 * any mode or count row to its onClick. Every view is required.
 */
public class ShakeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private ShakeSettingActivity target;

  @UiThread
  public ShakeSettingActivity_ViewBinding(ShakeSettingActivity target) {
    // The decor view covers the whole window, so this form works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeSettingActivity_ViewBinding(final ShakeSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.settingClockShakeMode = Utils.findRequiredViewAsType(source, R.id.setting_clock_shake_mode, "field 'settingClockShakeMode'", SelectinfoView.class);
    target.settingPhoneShakeNum = Utils.findRequiredViewAsType(source, R.id.setting_phone_shake_num, "field 'settingPhoneShakeNum'", SelectinfoView.class);
    target.settingSedentaryShakeNum = Utils.findRequiredViewAsType(source, R.id.setting_sedentary_shake_num, "field 'settingSedentaryShakeNum'", SelectinfoView.class);
    target.settingClockShakeNum = Utils.findRequiredViewAsType(source, R.id.setting_clock_shake_num, "field 'settingClockShakeNum'", SelectinfoView.class);
    target.settingSmsShakeNum = Utils.findRequiredViewAsType(source, R.id.setting_sms_shake_num, "field 'settingSmsShakeNum'", SelectinfoView.class);
    target.settingPhoneShakeMode = Utils.findRequiredViewAsType(source, R.id.setting_phone_shake_mode, "field 'settingPhoneShakeMode'", SelectinfoView.class);
    target.settingScheduleShakeMode = Utils.findRequiredViewAsType(source, R.id.setting_schedule_shake_mode, "field 'settingScheduleShakeMode'", SelectinfoView.class);
    target.settingSmsShakeMode = Utils.findRequiredViewAsType(source, R.id.setting_sms_shake_mode, "field 'settingSmsShakeMode'", SelectinfoView.class);
    target.settingScheduleShakeNum = Utils.findRequiredViewAsType(source, R.id.setting_schedule_shake_num, "field 'settingScheduleShakeNum'", SelectinfoView.class);
    target.settingSedentaryShakeMode = Utils.findRequiredViewAsType(source, R.id.setting_sedentary_shake_mode, "field 'settingSedentaryShakeMode'", SelectinfoView.class);
    target.settingWarmingShakeNum = Utils.findRequiredViewAsType(source, R.id.setting_warming_shake_num, "field 'settingWarmingShakeNum'", SelectinfoView.class);
    target.settingWarmingShakeMode = Utils.findRequiredViewAsType(source, R.id.setting_warming_shake_mode, "field 'settingWarmingShakeMode'", SelectinfoView.class);
    // These two layouts are bound but get no click listener.
    target.heartWarming = Utils.findRequiredViewAsType(source, R.id.heart_warming, "field 'heartWarming'", LinearLayout.class);
    target.hideLayout = Utils.findRequiredViewAsType(source, R.id.hide_layout, "field 'hideLayout'", LinearLayout.class);
    // One debouncing listener is shared by all rows. After a click, further clicks are dropped
    // until the main thread has handled the first, so a double tap reaches onClick once.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onClick receives the row that was pressed.
        target.onClick(p0);
      }
    };
    // This array decides which rows are clickable; a row left out keeps its bound field but never
    // reaches onClick.
    View[] rows = {target.settingClockShakeMode, target.settingPhoneShakeNum, target.settingSedentaryShakeNum,
        target.settingClockShakeNum, target.settingSmsShakeNum, target.settingPhoneShakeMode, target.settingScheduleShakeMode,
        target.settingSmsShakeMode, target.settingScheduleShakeNum, target.settingSedentaryShakeMode,
        target.settingWarmingShakeNum, target.settingWarmingShakeMode};
    for (View row : rows) {
      row.setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeSettingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind; the click listeners set
    // on the rows are not removed here.
    target.settingClockShakeMode = null;
    target.settingPhoneShakeNum = null;
    target.settingSedentaryShakeNum = null;
    target.settingClockShakeNum = null;
    target.settingSmsShakeNum = null;
    target.settingPhoneShakeMode = null;
    target.settingScheduleShakeMode = null;
    target.settingSmsShakeMode = null;
    target.settingScheduleShakeNum = null;
    target.settingSedentaryShakeMode = null;
    target.settingWarmingShakeNum = null;
    target.settingWarmingShakeMode = null;
    target.heartWarming = null;
    target.hideLayout = null;
  }
}
