/*
 * Binds VoiceSharesActivity's view fields to the layout and routes clicks on the search row to
 * goStock, then clears all of this in unbind. The one-argument constructor searches the window's
 * decor view. Each lookup throws when a required id is missing or has the wrong type.
 */
package com.telrevio.healthy.voice.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class VoiceSharesActivity_ViewBinding implements Unbinder {
  private VoiceSharesActivity target;

  private View enterSearchView;

  @UiThread
  public VoiceSharesActivity_ViewBinding(VoiceSharesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceSharesActivity_ViewBinding(final VoiceSharesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enter_search, "field 'enterSearch' and method 'goStock'");
    target.enterSearch = Utils.castView(view, R.id.enter_search, "field 'enterSearch'", LinearLayout.class);
    enterSearchView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStock(p0);
      }
    });
    target.stockRecycler = Utils.findRequiredViewAsType(source, R.id.stock_recycler, "field 'stockRecycler'", RecyclerView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.loadRefresh = Utils.findRequiredViewAsType(source, R.id.load_refresh, "field 'loadRefresh'", TextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceSharesActivity target = this.target;
    // unbind can run only once, and a second call throws; it nulls the fields and removes the
    // listener so the views are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterSearch = null;
    target.stockRecycler = null;
    target.loadProgress = null;
    target.loadRefresh = null;
    target.loadLayout = null;

    enterSearchView.setOnClickListener(null);
    enterSearchView = null;
  }
}
