/*
 * Binds eight views found under a root view to fields of a GpsTargetActivity and routes clicks on
 * three of them to its onClickView method. The constructor stores each looked-up view in the
 * activity, and for the clickable ones also keeps its own reference so unbind can detach the
 * listener. unbind reverses both steps and may succeed only once per binding instance.
 */
package com.telrevio.healthy.gps_new.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.view.CircleIndicator;

public class GpsTargetActivity_ViewBinding implements Unbinder {
  private GpsTargetActivity target;

  /**
   * Held only so unbind can clear the listener on the gps_go view; the two fields below do the
   * same for gps_set_title and gps_model_back.
   */
  private View view2131755470;

  private View view2131755464;

  private View view2131755463;

  @UiThread
  public GpsTargetActivity_ViewBinding(GpsTargetActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsTargetActivity_ViewBinding(final GpsTargetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException whose message includes the quoted description
    // if the id is absent or the view has another type.
    target.gpsRelayoutBg = Utils.findRequiredViewAsType(source, R.id.gps_relayout_bg, "field 'gpsRelayoutBg'", RelativeLayout.class);
    target.targetViewpager = Utils.findRequiredViewAsType(source, R.id.target_viewpager, "field 'targetViewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.gpsModelTitle = Utils.findRequiredViewAsType(source, R.id.gps_model_title, "field 'gpsModelTitle'", TextView.class);
    target.gpsTitleImg = Utils.findRequiredViewAsType(source, R.id.gps_title_img, "field 'gpsTitleImg'", ImageView.class);
    // Found and cast in two steps because the same view object is also kept and given a listener;
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.gps_go, "field 'gpsGo' and method 'onClickView'");
    target.gpsGo = Utils.castView(view, R.id.gps_go, "field 'gpsGo'", Button.class);
    view2131755470 = view;
    // Every click on the three views reaches the same onClickView, which must tell them apart from
    // the view it receives; the debouncing listener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_set_title, "field 'gpsSetTitle' and method 'onClickView'");
    target.gpsSetTitle = Utils.castView(view, R.id.gps_set_title, "field 'gpsSetTitle'", LinearLayout.class);
    view2131755464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_model_back, "field 'gpsModelBack' and method 'onClickView'");
    target.gpsModelBack = Utils.castView(view, R.id.gps_model_back, "field 'gpsModelBack'", ImageView.class);
    view2131755463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsTargetActivity target = this.target;
    // Because target is nulled before anything else, a second unbind call fails here instead of
    // touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpsRelayoutBg = null;
    target.targetViewpager = null;
    target.indicator = null;
    target.gpsModelTitle = null;
    target.gpsTitleImg = null;
    target.gpsGo = null;
    target.gpsSetTitle = null;
    target.gpsModelBack = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable after unbinding.
    view2131755470.setOnClickListener(null);
    view2131755470 = null;
    view2131755464.setOnClickListener(null);
    view2131755464 = null;
    view2131755463.setOnClickListener(null);
    view2131755463 = null;
  }
}
