/*
 * Used by ButterKnife to fill FAQDetailActivity's view fields. A constructor looks up each view
 * under a root and writes it into the activity, and unbind() nulls the same fields so the views
 * are no longer held once the activity is done.
 */
package com.telrevio.healthy.activity.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

/**
 * Binds FAQDetailActivity's title and description texts. unbind() clears both.
 */
public class FAQDetailActivity_ViewBinding implements Unbinder {
  private FAQDetailActivity target;

  @UiThread
  public FAQDetailActivity_ViewBinding(FAQDetailActivity target) {
    // Takes the window's decor view as root, so the views are found only if the activity's content
    // view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQDetailActivity_ViewBinding(FAQDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQDetailActivity target = this.target;
    // target is nulled just below, so a second unbind() throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
