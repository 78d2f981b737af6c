/*
 * Connects DeviceActivity's view fields to views looked up by id under a root view, and clears
 * those fields again on unbind. The one-argument constructor uses the activity's window decor view
 * as the root and hands off to the two-argument constructor, which fills every field. Each lookup
 * requires its view to exist with the given type, and fails otherwise. unbind works only once: it
 * clears the target first, so a second call hits the guard and throws.
 */
package com.telrevio.healthy.activity.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.BottomItemWithIcon;
import com.telrevio.healthy.view.SearchLoadingView;
import com.telrevio.healthy.view.SelectImageInfoView;

public class DeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind, and null
   * afterwards, which is how unbind detects a repeated call.
   */
  private DeviceActivity target;

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    // The decor view holds the whole window, so the activity's layout must already be set, or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target, View source) {
    this.target = target;

    // The quoted text names the field so that a missing or wrong-typed view produces an error that
    // says which field could not be bound.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBtSetting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'mBtSetting'", Button.class);
    // These four fields are the custom BottomItemWithIcon type, so the view at each id must be
    // that class or a subclass.
    target.mBtMessagePush = Utils.findRequiredViewAsType(source, R.id.bt_message_push, "field 'mBtMessagePush'", BottomItemWithIcon.class);
    target.mBtAddSport = Utils.findRequiredViewAsType(source, R.id.bt_add_sport, "field 'mBtAddSport'", BottomItemWithIcon.class);
    target.mBtSmartCamera = Utils.findRequiredViewAsType(source, R.id.bt_smart_camera, "field 'mBtSmartCamera'", BottomItemWithIcon.class);
    target.mBtSedentaryReminder = Utils.findRequiredViewAsType(source, R.id.bt_sedentary_reminder, "field 'mBtSedentaryReminder'", BottomItemWithIcon.class);
    target.mSvWechatSport = Utils.findRequiredViewAsType(source, R.id.sv_wechat_sport, "field 'mSvWechatSport'", SelectImageInfoView.class);
    target.mSvQqSport = Utils.findRequiredViewAsType(source, R.id.sv_qq_sport, "field 'mSvQqSport'", SelectImageInfoView.class);
    target.mSvHelp = Utils.findRequiredViewAsType(source, R.id.sv_help, "field 'mSvHelp'", SelectImageInfoView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mSlv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'mSlv'", SearchLoadingView.class);
    target.mBtUnbind = Utils.findRequiredViewAsType(source, R.id.bt_unbind, "field 'mBtUnbind'", TextView.class);
    target.mBtUpdate = Utils.findRequiredViewAsType(source, R.id.bt_update, "field 'mBtUpdate'", TextView.class);
    // GridLayout here is the androidx widget, so the layout must use that class at gl_actions and
    // not the framework one.
    target.glActions = Utils.findRequiredViewAsType(source, R.id.gl_actions, "field 'glActions'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceActivity target = this.target;
    // A second unbind call, or a call on a binding that was already cleared, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means that if anything below throws, a retry still
    // hits the guard.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity no longer
    // holds them after unbind.
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvPower = null;
    target.mTvTime = null;
    target.mBtSetting = null;
    target.mBtMessagePush = null;
    target.mBtAddSport = null;
    target.mBtSmartCamera = null;
    target.mBtSedentaryReminder = null;
    target.mSvWechatSport = null;
    target.mSvQqSport = null;
    target.mSvHelp = null;
    target.mLlContainer = null;
    target.mSlv = null;
    target.mBtUnbind = null;
    target.mBtUpdate = null;
    target.glActions = null;
  }
}
