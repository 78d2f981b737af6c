/*
 * Connects the four view fields of WifiInputAcitvity to a view tree and sends bt_config clicks to
 * its onClick. The constructor keeps the button view so that unbind can later detach the listener
 * it set. unbind nulls the target, the fields and that listener, and a second call throws because
 * the target is already gone.
 */
package com.telrevio.healthy.s2wifi;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.ClearableEditText;

public class WifiInputAcitvity_ViewBinding implements Unbinder {
  private WifiInputAcitvity target;

  /**
   * Holds the bt_config view so that unbind can remove the click listener attached to it.
   */
  private View view2131755895;

  @UiThread
  public WifiInputAcitvity_ViewBinding(WifiInputAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiInputAcitvity_ViewBinding(final WifiInputAcitvity target, View source) {
    this.target = target;

    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'cetPwd'", ClearableEditText.class);
    // Looked up untyped first, so the same view can be cast into btConfig and also receive the
    // listener.
    View view = Utils.findRequiredView(source, R.id.bt_config, "field 'btConfig' and method 'onClick'");
    target.btConfig = Utils.castView(view, R.id.bt_config, "field 'btConfig'", Button.class);
    view2131755895 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards a click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiInputAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiName = null;
    target.cetPwd = null;
    target.btConfig = null;
    target.errorMessage = null;

    // Removing the listener stops the button from holding on to the cleared activity through the
    // anonymous class.
    view2131755895.setOnClickListener(null);
    view2131755895 = null;
  }
}
