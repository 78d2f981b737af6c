/*
 * Binds MyFamilyActivity's add_family_activity TextView for ButterKnife and routes its clicks to
 * the activity's onClick(). unbind() clears the field and detaches the listener.
 */
package com.telrevio.healthy.activity.family;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class MyFamilyActivity_ViewBinding implements Unbinder {
    private MyFamilyActivity target;

    /**
     * Kept apart from the activity's field so that unbind() can still reach the view to remove its
     * listener after the field is nulled.
     */
    private View view_add_family_activity;

    @UiThread
    public MyFamilyActivity_ViewBinding(MyFamilyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFamilyActivity_ViewBinding(final MyFamilyActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first because the same view both fills the field, once
        // castView has checked its class, and receives the click listener.
        view = Utils.findRequiredView(source, R.id.add_family_activity, "field 'addFamilyActivity' and method 'onClick'");
        target.addFamilyActivity = Utils.castView(view, R.id.add_family_activity, "field 'addFamilyActivity'", TextView.class);
        view_add_family_activity = view;
        // Debounced: a tap that arrives before the previous one has been handled is dropped.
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
        MyFamilyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addFamilyActivity = null;

        // Removing the listener drops its reference to the activity.
        view_add_family_activity.setOnClickListener(null);
        view_add_family_activity = null;
    }
}
