/*
 * Binds FAQActivity's search and list view fields to views found by id under a root view, and
 * nulls them on unbind. The one-argument constructor roots the lookup at the activity's decor
 * view. unbind works once; after that the target is null and another call throws.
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

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    // Kept until unbind so that unbind can reach the activity's fields.
    this.target = target;

    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchClose = Utils.findRequiredViewAsType(source, R.id.search_close, "field 'mSearchClose'", ImageView.class);
    target.mSearchConfirm = Utils.findRequiredViewAsType(source, R.id.search_confirm, "field 'mSearchConfirm'", TextView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    // The list must be an androidx RecyclerView, because FAQActivity sets an androidx layout
    // manager and adapter on it.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // mFocus is a plain View, so it uses the untyped required lookup and any view type at this id
    // satisfies it.
    target.mFocus = Utils.findRequiredView(source, R.id.focus, "field 'mFocus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the guard above.
    this.target = null;

    target.mSearchIcon = null;
    target.mSearchEt = null;
    target.mSearchClose = null;
    target.mSearchConfirm = null;
    target.mSearchLayout = null;
    target.mRvList = null;
    target.mFocus = null;
  }
}
