/*
 * Assigns VoiceLotteryActivity's four @BindView fields from views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, naming
 * the field in its message, so binding must happen after setContentView.
 */
package com.telrevio.healthy.voice.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class VoiceLotteryActivity_ViewBinding implements Unbinder {
  private VoiceLotteryActivity target;

  @UiThread
  public VoiceLotteryActivity_ViewBinding(VoiceLotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceLotteryActivity_ViewBinding(VoiceLotteryActivity target, View source) {
    this.target = target;

    target.lotteryRecycler = Utils.findRequiredViewAsType(source, R.id.lottery_recycler, "field 'lotteryRecycler'", RecyclerView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.loadRefresh = Utils.findRequiredViewAsType(source, R.id.load_refresh, "field 'loadRefresh'", TextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceLotteryActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryRecycler = null;
    target.loadProgress = null;
    target.loadRefresh = null;
    target.loadLayout = null;
  }
}
