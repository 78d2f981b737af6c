/*
 * Binds the two annotated rows of HelpActivity, the phone-model row and the problem row, to their
 * fields and their click methods. It keeps both views so that unbind can remove their listeners.
 * The hardware-update row is not handled here, because HelpActivity wires it itself.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectinfoView;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View view2131755526;
    private View view2131755527;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        // A layout change that removes the row then shows up at bind time rather than as a null
        // field.
        view = Utils.findRequiredView(source, R.id.help_phonemodel, "field 'phoneModel' and method 'toWebModel'");
        target.phoneModel = Utils.castView(view, R.id.help_phonemodel, "field 'phoneModel'", SelectinfoView.class);
        view2131755526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toWebModel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.problem_phone, "field 'problem' and method 'toWebProblem'");
        target.problem = Utils.castView(view, R.id.problem_phone, "field 'problem'", SelectinfoView.class);
        view2131755527 = view;
        // Both rows use debounced listeners that forward the clicked view to the matching
        // HelpActivity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toWebProblem(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // Clearing target first makes any second unbind throw here, before the views, which are
        // already null, are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneModel = null;
        target.problem = null;

        view2131755526.setOnClickListener(null);
        view2131755526 = null;
        view2131755527.setOnClickListener(null);
        view2131755527 = null;
    }
}
