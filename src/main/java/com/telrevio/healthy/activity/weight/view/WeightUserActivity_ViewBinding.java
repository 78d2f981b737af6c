/*
 * Puts the user list's recycler view and the add-user button into the activity's fields and sets
 * both back to null on unbind; no click handler is attached here.
 */
package com.telrevio.healthy.activity.weight.view;

import android.view.View;
import android.widget.Button;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class WeightUserActivity_ViewBinding implements Unbinder {
    private WeightUserActivity target;

    @UiThread
    public WeightUserActivity_ViewBinding(WeightUserActivity target) {
        // With no source view given, both ids are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightUserActivity_ViewBinding(final WeightUserActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mBtAddUser = Utils.findRequiredViewAsType(source, R.id.bt_add_user, "field 'mBtAddUser'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightUserActivity target = this.target;
        // The target is cleared before the fields, so calling unbind twice throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mBtAddUser = null;
    }
}
