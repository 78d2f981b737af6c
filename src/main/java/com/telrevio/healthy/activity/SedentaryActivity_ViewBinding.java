/*
 * Binds SedentaryActivity's annotated fields to views in its layout and routes clicks on the time
 * row and the week-repeat row to settingTime and settingSedentaryRepeat. The constructor finds
 * each view by id, casts it, stores it on the target and attaches debounced click listeners. It
 * keeps the two clickable views so that unbind can detach their listeners. unbind clears all five
 * fields and both listeners, and a second call throws.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.ShSwitchView;

public class SedentaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SedentaryActivity target;

  private View settingTimeView;

  private View settingSedentaryRepeatView;

  @UiThread
  public SedentaryActivity_ViewBinding(SedentaryActivity target) {
    // Looks views up under the window's decor view, so this must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SedentaryActivity_ViewBinding(final SedentaryActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.sedentary = Utils.findRequiredViewAsType(source, R.id.settings_sedentary, "field 'sedentary'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_time_start, "field 'timeSetting' and method 'settingTime'");
    target.timeSetting = Utils.castView(view, R.id.setting_time_start, "field 'timeSetting'", SelectinfoView.class);
    settingTimeView = view;
    // The debouncing listener ignores clicks that come too soon after the previous one, so a quick
    // double tap runs settingTime only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sedentary_week_repeat_setting, "field 'weekRepeat' and method 'settingSedentaryRepeat'");
    target.weekRepeat = Utils.castView(view, R.id.sedentary_week_repeat_setting, "field 'weekRepeat'", SelectinfoView.class);
    settingSedentaryRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingSedentaryRepeat(p0);
      }
    });
    target.dontDisturbTv = Utils.findRequiredViewAsType(source, R.id.sedentary_week_repeat_dont_disturb_tv, "field 'dontDisturbTv'", TextView.class);
    target.dontDisturbSv = Utils.findRequiredViewAsType(source, R.id.sedentary_week_repeat_dont_disturb_sv, "field 'dontDisturbSv'", ShSwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SedentaryActivity target = this.target;
    // Reading target before clearing it lets the fields below be nulled on the activity while this
    // binding drops its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sedentary = null;
    target.timeSetting = null;
    target.weekRepeat = null;
    target.dontDisturbTv = null;
    target.dontDisturbSv = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    settingTimeView.setOnClickListener(null);
    settingTimeView = null;
    settingSedentaryRepeatView.setOnClickListener(null);
    settingSedentaryRepeatView = null;
  }
}
