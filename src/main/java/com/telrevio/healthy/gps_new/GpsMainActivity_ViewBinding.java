/*
 * Binds GpsMainActivity's views by id and wires the gps_main_btn click to the activity's onClick.
 * The main button is kept in its own field so unbind can remove its click listener after nulling
 * the activity's nine view fields. Without that step, the listener, which captures the activity,
 * would stay attached to the view. A second unbind throws because the target is cleared first.
 */
package com.telrevio.healthy.gps_new;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.view.HomeGpsLayout;

public class GpsMainActivity_ViewBinding implements Unbinder {
  private GpsMainActivity target;

  /**
   * Holds the main button view until unbind so its listener can be detached.
   */
  private View gpsMainBtnView;

  @UiThread
  public GpsMainActivity_ViewBinding(GpsMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsMainActivity_ViewBinding(final GpsMainActivity target, View source) {
    this.target = target;

    target.googleBtn = Utils.findRequiredViewAsType(source, R.id.google_btn, "field 'googleBtn'", Button.class);
    target.gaodeBtn = Utils.findRequiredViewAsType(source, R.id.gaode_btn, "field 'gaodeBtn'", Button.class);
    View view;
    // Looked up as a plain View first so the same reference serves both the field cast and the
    // listener; the description names both the field and the method for the failure message.
    view = Utils.findRequiredView(source, R.id.gps_main_btn, "field 'mGpsMainBtn' and method 'onClick'");
    target.mGpsMainBtn = Utils.castView(view, R.id.gps_main_btn, "field 'mGpsMainBtn'", Button.class);
    gpsMainBtnView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", Button.class);
    target.serverBtn = Utils.findRequiredViewAsType(source, R.id.server_btn, "field 'serverBtn'", Button.class);
    target.testSes = Utils.findRequiredViewAsType(source, R.id.gps_test_st, "field 'testSes'", Button.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.test_sens, "field 'showTxt'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", RelativeLayout.class);
    target.homeGpsLayout = Utils.findRequiredViewAsType(source, R.id.home_gps_layout, "field 'homeGpsLayout'", HomeGpsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.googleBtn = null;
    target.gaodeBtn = null;
    target.mGpsMainBtn = null;
    target.clearBtn = null;
    target.serverBtn = null;
    target.testSes = null;
    target.showTxt = null;
    target.addLayout = null;
    target.homeGpsLayout = null;

    // Removes the listener that captures the activity, so the view no longer reaches it after
    // unbinding.
    gpsMainBtnView.setOnClickListener(null);
    gpsMainBtnView = null;
  }
}
