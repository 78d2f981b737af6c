/*
 * Binds HealthPeronerActivity's submit button to its field and its click handler at runtime. It
 * stores the view so that unbind can detach the listener and clear the field.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class HealthPeronerActivity_ViewBinding implements Unbinder {
    private HealthPeronerActivity target;

    private View view2131756719;

    @UiThread
    public HealthPeronerActivity_ViewBinding(HealthPeronerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthPeronerActivity_ViewBinding(final HealthPeronerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.person_init_btn, "field 'sendMessage' and method 'sendPerson'");
        target.sendMessage = Utils.castView(view, R.id.person_init_btn, "field 'sendMessage'", Button.class);
        view2131756719 = view;
        // Taps go through DebouncingOnClickListener before reaching sendPerson, so closely
        // repeated clicks are filtered there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendPerson(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthPeronerActivity target = this.target;
        // unbind may run once only. A second call throws, because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendMessage = null;

        view2131756719.setOnClickListener(null);
        view2131756719 = null;
    }
}
