/*
 * Fills HardwareUpdateSuccessActivity's @BindView fields from a root view and nulls them on
 * unbind. unbind can run only once, because it clears target first and a second call throws.
 */
package com.telrevio.healthy.activity.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class HardwareUpdateSuccessActivity_ViewBinding implements Unbinder {
  private HardwareUpdateSuccessActivity target;

  @UiThread
  public HardwareUpdateSuccessActivity_ViewBinding(HardwareUpdateSuccessActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardwareUpdateSuccessActivity_ViewBinding(HardwareUpdateSuccessActivity target,
      View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    target.mTvCompleteTip = Utils.findRequiredViewAsType(source, R.id.tv_complete_tip, "field 'mTvCompleteTip'", TextView.class);
    // Uses findRequiredView with no type check, since mPlaceHolder is declared as a plain View.
    target.mPlaceHolder = Utils.findRequiredView(source, R.id.placeHolder, "field 'mPlaceHolder'");
    target.mBtYes = Utils.findRequiredViewAsType(source, R.id.bt_yes, "field 'mBtYes'", Button.class);
    target.mBtNo = Utils.findRequiredViewAsType(source, R.id.bt_no, "field 'mBtNo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HardwareUpdateSuccessActivity target = this.target;
    // A null target means unbind already ran; the exception stops the fields from being cleared a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvComplete = null;
    target.mTvCompleteTip = null;
    target.mPlaceHolder = null;
    target.mBtYes = null;
    target.mBtNo = null;
  }
}
