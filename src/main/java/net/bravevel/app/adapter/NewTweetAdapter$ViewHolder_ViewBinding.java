/*
 * Connects the four fields of NewTweetAdapter.ViewHolder to the views of a row and clears them
 * again. The constructor performs all lookups; unbind may run once, after which the binding holds
 * no target.
 */
package net.bravevel.app.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class NewTweetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewTweetAdapter.ViewHolder target;

  @UiThread
  public NewTweetAdapter$ViewHolder_ViewBinding(NewTweetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'title'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.topic_comment, "field 'commentCount'", TextView.class);
    target.readCount = Utils.findRequiredViewAsType(source, R.id.topic_read, "field 'readCount'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTweetAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.commentCount = null;
    target.readCount = null;
    target.image = null;
  }
}
