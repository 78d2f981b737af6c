/*
 * Binds BBSProfileActivity's bbs_userName EditText and toBBS_button Button for ButterKnife, and
 * sends button taps to the activity's onClick(). unbind() reverses both.
 */
package com.telrevio.healthy.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class BBSProfileActivity_ViewBinding implements Unbinder {
    private BBSProfileActivity target;

    /**
     * Holds the button view itself so that unbind() can detach the listener after the activity's
     * field is nulled.
     */
    private View view_toBBS_button;

    @UiThread
    public BBSProfileActivity_ViewBinding(BBSProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BBSProfileActivity_ViewBinding(final BBSProfileActivity target, View source) {
        this.target = target;

        View view;
        target.bbsUserName = Utils.findRequiredViewAsType(source, R.id.bbs_userName, "field 'bbsUserName'", EditText.class);
        // Found as a plain View first because the same view fills toBBSButton and receives the
        // listener; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.toBBS_button, "field 'toBBSButton' and method 'onClick'");
        target.toBBSButton = Utils.castView(view, R.id.toBBS_button, "field 'toBBSButton'", Button.class);
        view_toBBS_button = view;
        // Debounced: a tap that arrives before the last one has been handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BBSProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bbsUserName = null;
        target.toBBSButton = null;

        // Removing the listener drops its reference to the activity.
        view_toBBS_button.setOnClickListener(null);
        view_toBBS_button = null;
    }
}
