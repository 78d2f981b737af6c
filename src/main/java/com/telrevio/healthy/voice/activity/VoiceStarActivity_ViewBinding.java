/*
 * Fills the four @BindView fields of VoiceStarActivity from views found by id, by default under
 * the window's decor view, and sets them back to null on unbind.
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

public class VoiceStarActivity_ViewBinding implements Unbinder {
  private VoiceStarActivity target;

  @UiThread
  public VoiceStarActivity_ViewBinding(VoiceStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceStarActivity_ViewBinding(VoiceStarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name is used in that error.
    target.starRecycler = Utils.findRequiredViewAsType(source, R.id.star_recycler, "field 'starRecycler'", RecyclerView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.loadRefresh = Utils.findRequiredViewAsType(source, R.id.load_refresh, "field 'loadRefresh'", TextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceStarActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starRecycler = null;
    target.loadProgress = null;
    target.loadRefresh = null;
    target.loadLayout = null;
  }
}
