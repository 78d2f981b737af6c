/*
 * Fills FAQListActivity's @BindView fields with the matching views under a root view, and clears
 * them again on unbind. The fields hold views only between the constructor and unbind().
 */
package com.telrevio.healthy.activity.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SearchLoadingView;

public class FAQListActivity_ViewBinding implements Unbinder {
  private FAQListActivity target;

  @UiThread
  public FAQListActivity_ViewBinding(FAQListActivity target) {
    // With no root given, the lookup searches the whole window, so the content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQListActivity_ViewBinding(FAQListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name is what the failure message reports.
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchClose = Utils.findRequiredViewAsType(source, R.id.search_close, "field 'mSearchClose'", ImageView.class);
    target.mSearchConfirm = Utils.findRequiredViewAsType(source, R.id.search_confirm, "field 'mSearchConfirm'", TextView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", SearchLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQListActivity target = this.target;
    // unbind works only once: it drops target first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchIcon = null;
    target.mSearchEt = null;
    target.mSearchClose = null;
    target.mSearchConfirm = null;
    target.mSearchLayout = null;
    target.mRvList = null;
    target.mLoadingView = null;
  }
}
