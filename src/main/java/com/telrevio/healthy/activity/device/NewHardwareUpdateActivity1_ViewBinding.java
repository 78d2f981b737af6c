/*
 * Fills NewHardwareUpdateActivity1's fifteen @BindView fields from a root view and nulls the same
 * fifteen on unbind. Each lookup throws an exception naming the quoted field if its id is absent
 * or the view has a different type, so the layout must contain every id listed. unbind clears
 * target before touching the fields, so a second call throws.
 */
package com.telrevio.healthy.activity.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.CircleProgressView;
import com.telrevio.healthy.view.UpdateTextView;

public class NewHardwareUpdateActivity1_ViewBinding implements Unbinder {
  private NewHardwareUpdateActivity1 target;

  @UiThread
  public NewHardwareUpdateActivity1_ViewBinding(NewHardwareUpdateActivity1 target) {
    // With no root given, the whole window is searched, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHardwareUpdateActivity1_ViewBinding(NewHardwareUpdateActivity1 target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CircleProgressView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mTvStep'", UpdateTextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'mTvTimeTip'", TextView.class);
    target.mTvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'mTvTipTitle'", TextView.class);
    target.mTvTipDec = Utils.findRequiredViewAsType(source, R.id.tv_tip_dec, "field 'mTvTipDec'", TextView.class);
    // mSvTipDec is the platform android.widget.ScrollView, unlike mSvUpdateContainer further down.
    target.mSvTipDec = Utils.findRequiredViewAsType(source, R.id.sv_tip_dec, "field 'mSvTipDec'", ScrollView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mBtRedo = Utils.findRequiredViewAsType(source, R.id.bt_redo, "field 'mBtRedo'", Button.class);
    target.mTvUpdateTip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'mTvUpdateTip'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.mTvUpdateDec = Utils.findRequiredViewAsType(source, R.id.tv_update_dec, "field 'mTvUpdateDec'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // This field uses the app's own ScrollView class from the androidL.views package. It is
    // written out in full because the imported name ScrollView already refers to the platform
    // class.
    target.mSvUpdateContainer = Utils.findRequiredViewAsType(source, R.id.sv_update_container, "field 'mSvUpdateContainer'", com.telrevio.healthy.androidL.views.ScrollView.class);
    target.mRlContainer2 = Utils.findRequiredViewAsType(source, R.id.rl_container2, "field 'mRlContainer2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHardwareUpdateActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so any field added to the
    // constructor needs a matching line here.
    target.mProgress = null;
    target.mTvStep = null;
    target.mTvProgress = null;
    target.mTvTimeTip = null;
    target.mTvTipTitle = null;
    target.mTvTipDec = null;
    target.mSvTipDec = null;
    target.mRlContainer = null;
    target.mBtRedo = null;
    target.mTvUpdateTip = null;
    target.mTextView4 = null;
    target.mTvUpdateDec = null;
    target.mTitle = null;
    target.mSvUpdateContainer = null;
    target.mRlContainer2 = null;
  }
}
