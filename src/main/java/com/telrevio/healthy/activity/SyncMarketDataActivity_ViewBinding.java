/*
 * Wires SyncMarketDataActivity's title, uid field and confirm button into its fields, and routes
 * taps on the confirm button to onViewClicked. unbind undoes both, and it can succeed only once
 * per binding.
 */
package com.telrevio.healthy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class SyncMarketDataActivity_ViewBinding implements Unbinder {
    private SyncMarketDataActivity target;

    private View view_bt_confirm;

    @UiThread
    public SyncMarketDataActivity_ViewBinding(SyncMarketDataActivity target) {
        // The decor view holds the whole window, so the ids are found only if the activity has
        // already set its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyncMarketDataActivity_ViewBinding(final SyncMarketDataActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtUid = Utils.findRequiredViewAsType(source, R.id.et_uid, "field 'mEtUid'", EditText.class);
        // A missing id throws, with this description in the message naming the field and method
        // that needed the view.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onViewClicked'");
        target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
        // Kept only so unbind can remove the click listener later.
        view_bt_confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SyncMarketDataActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity once unbind
        // has run.
        this.target = null;

        target.mTvTitle = null;
        target.mEtUid = null;
        target.mBtConfirm = null;

        view_bt_confirm.setOnClickListener(null);
        view_bt_confirm = null;
    }
}
