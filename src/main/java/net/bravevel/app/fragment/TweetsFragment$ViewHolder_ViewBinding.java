/*
 * Looks up the four topic header views of a TweetsFragment.ViewHolder inside a given root view,
 * assigns them to its fields, and sets those fields back to null on unbind. The constructor binds
 * everything at once, and unbind is meant to be called only once after it.
 */
package net.bravevel.app.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

/**
 * Provide view bindings for {@code TweetsFragment$ViewHolder}.
 * <p>
 * Use {@link Unbinder#unbind()} to clear bindings manually.
 */
public class TweetsFragment$ViewHolder_ViewBinding implements Unbinder {
    private TweetsFragment.ViewHolder target;

    /**
     * Each lookup throws an exception naming the field when the id is not found under the root
     * view or the view is not of the requested type, so a missing header view fails at
     * construction time.
     */
    @UiThread
    public TweetsFragment$ViewHolder_ViewBinding(TweetsFragment.ViewHolder target, View view) {
        this.target = target;

        target.topicIv = Utils.findRequiredViewAsType(view, R.id.topic_iv, "field 'topicIv'", ImageView.class);
        target.topicTitle = Utils.findRequiredViewAsType(view, R.id.topic_title, "field 'topicTitle'", TextView.class);
        target.topicComment = Utils.findRequiredViewAsType(view, R.id.topic_comment, "field 'topicComment'", TextView.class);
        target.topicRead = Utils.findRequiredViewAsType(view, R.id.topic_read, "field 'topicRead'", TextView.class);
    }

    /**
     * The stored target is cleared before the fields are, so a second call reaches the null check
     * and throws instead of clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        TweetsFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topicIv = null;
        target.topicTitle = null;
        target.topicComment = null;
        target.topicRead = null;
    }
}
