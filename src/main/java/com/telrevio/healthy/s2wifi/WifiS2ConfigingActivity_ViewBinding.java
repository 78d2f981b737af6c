/*
 * Binds and clears the single tvShowStatus field of WifiS2ConfigingActivity. Construction looks up
 * the tv_show_status text view and fails if it is missing or of another type. unbind nulls it and
 * succeeds only once.
 */
package com.telrevio.healthy.s2wifi;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class WifiS2ConfigingActivity_ViewBinding implements Unbinder {
  private WifiS2ConfigingActivity target;

  @UiThread
  public WifiS2ConfigingActivity_ViewBinding(WifiS2ConfigingActivity target) {
    // Searches the window's decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiS2ConfigingActivity_ViewBinding(WifiS2ConfigingActivity target, View source) {
    this.target = target;

    target.tvShowStatus = Utils.findRequiredViewAsType(source, R.id.tv_show_status, "field 'tvShowStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiS2ConfigingActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowStatus = null;
  }
}
