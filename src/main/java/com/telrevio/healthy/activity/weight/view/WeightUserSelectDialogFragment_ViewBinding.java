/*
 * Binds the user-choice dialog: a tip text, three buttons and an add-user button. Each of the four
 * buttons sends its clicks to the fragment's onViewClicked with the clicked view, so that method
 * tells them apart by the view. Only a constructor taking the root view exists, so the caller must
 * pass the dialog's view. unbind nulls the five fields and removes the four listeners.
 */
package com.telrevio.healthy.activity.weight.view;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class WeightUserSelectDialogFragment_ViewBinding implements Unbinder {
    private WeightUserSelectDialogFragment target;

    private View view_bt_add_user;
    private View view_bt1;
    private View view_bt2;
    private View view_bt3;

    @UiThread
    public WeightUserSelectDialogFragment_ViewBinding(final WeightUserSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt1, "field 'mBt1' and method 'onViewClicked'");
        target.mBt1 = Utils.castView(view, R.id.bt1, "field 'mBt1'", TextView.class);
        view_bt1 = view;
        // Debounced: a click that comes before the previous one has been let through again is
        // dropped, so one quick double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt2, "field 'mBt2' and method 'onViewClicked'");
        target.mBt2 = Utils.castView(view, R.id.bt2, "field 'mBt2'", TextView.class);
        view_bt2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt3, "field 'mBt3' and method 'onViewClicked'");
        target.mBt3 = Utils.castView(view, R.id.bt3, "field 'mBt3'", TextView.class);
        view_bt3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add_user, "field 'mBtAddUser' and method 'onViewClicked'");
        target.mBtAddUser = Utils.castView(view, R.id.bt_add_user, "field 'mBtAddUser'", TextView.class);
        view_bt_add_user = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightUserSelectDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;
        target.mBt1 = null;
        target.mBt2 = null;
        target.mBt3 = null;
        target.mBtAddUser = null;

        // Listeners are removed through the views kept in this binding, since the fragment's
        // matching fields were already nulled above.
        view_bt_add_user.setOnClickListener(null);
        view_bt_add_user = null;

        view_bt1.setOnClickListener(null);
        view_bt1 = null;

        view_bt2.setOnClickListener(null);
        view_bt2 = null;

        view_bt3.setOnClickListener(null);
        view_bt3 = null;
    }
}
