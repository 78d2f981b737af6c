/*
 * Binds VoiceSearchStockActivity's views by id into its fields, and sends clicks on the
 * search-confirm and load-refresh views to the activity's single onClick(View). The constructor
 * does every lookup at once. The two clickable views are also kept here so that unbind can remove
 * their listeners. unbind may be called only once; after it, the activity's bound fields are null.
 */
package com.telrevio.healthy.voice.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class VoiceSearchStockActivity_ViewBinding implements Unbinder {
  private VoiceSearchStockActivity target;

  private View searchConfirmView;

  private View loadRefreshView;

  @UiThread
  public VoiceSearchStockActivity_ViewBinding(VoiceSearchStockActivity target) {
    // With no root given, lookups run over the window's decor view, which holds all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceSearchStockActivity_ViewBinding(final VoiceSearchStockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_confirm, "field 'searchConfirm' and method 'onClick'");
    target.searchConfirm = Utils.castView(view, R.id.search_confirm, "field 'searchConfirm'", TextView.class);
    searchConfirmView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession after one it
    // has just handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, so the activity must tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.sharesRecycler = Utils.findRequiredViewAsType(source, R.id.shares_recycler, "field 'sharesRecycler'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", RelativeLayout.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.load_refresh, "field 'loadRefresh' and method 'onClick'");
    target.loadRefresh = Utils.castView(view, R.id.load_refresh, "field 'loadRefresh'", TextView.class);
    loadRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceSearchStockActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchConfirm = null;
    target.sharesRecycler = null;
    target.loadLayout = null;
    target.loadProgress = null;
    target.loadRefresh = null;

    // Removing the listeners from the kept views drops the references to the activity that they
    // hold through target.
    searchConfirmView.setOnClickListener(null);
    searchConfirmView = null;
    loadRefreshView.setOnClickListener(null);
    loadRefreshView = null;
  }
}
