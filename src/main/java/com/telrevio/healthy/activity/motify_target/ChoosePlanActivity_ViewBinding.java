/*
 * Binds ChoosePlanActivity's two ImageViews (iv_lose_weight, iv_stay_health) and its tv_title text
 * for ButterKnife. The constructor writes them into the activity's fields, and unbind() nulls
 * them.
 */
package com.telrevio.healthy.activity.motify_target;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class ChoosePlanActivity_ViewBinding implements Unbinder {
    private ChoosePlanActivity target;

    @UiThread
    public ChoosePlanActivity_ViewBinding(ChoosePlanActivity target) {
        // The decor view serves as root, so call this only after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePlanActivity_ViewBinding(final ChoosePlanActivity target, View source) {
        this.target = target;

        View view;
        target.ivLoseWeight = Utils.findRequiredViewAsType(source, R.id.iv_lose_weight, "field 'ivLoseWeight'", ImageView.class);
        target.ivStayHealth = Utils.findRequiredViewAsType(source, R.id.iv_stay_health, "field 'ivStayHealth'", ImageView.class);
        // A missing id or a view of another class makes the lookup throw, with the quoted field
        // name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePlanActivity target = this.target;
        // target is nulled just below, so a second unbind() lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoseWeight = null;
        target.ivStayHealth = null;
        target.tvTitle = null;
    }
}
