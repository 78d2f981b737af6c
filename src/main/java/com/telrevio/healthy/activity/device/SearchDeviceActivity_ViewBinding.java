/*
 * Binds SearchDeviceActivity's list and loading views from its layout and sets them back to null
 * on unbind.
 */
package com.telrevio.healthy.activity.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SearchLoadingView;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  @UiThread
  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view is missing or has another
    // type.
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rvDeviceList'", RecyclerView.class);
    target.mSvLoading = Utils.findRequiredViewAsType(source, R.id.sv_loading, "field 'mSvLoading'", SearchLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDeviceActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceList = null;
    target.mSvLoading = null;
  }
}
