/*
 * Looks up the weight screen's recycler, connect button and root layout, puts them into the
 * activity's fields, and sets those fields back to null on unbind.
 */
package com.telrevio.healthy.activity.weight.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class WeightActivity_ViewBinding implements Unbinder {
    private WeightActivity target;

    @UiThread
    public WeightActivity_ViewBinding(WeightActivity target) {
        // With no source view given, the window's decor view is the root that all three ids are
        // searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightActivity_ViewBinding(WeightActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent from
        // the layout or the view is of another type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mBtConnect = Utils.findRequiredViewAsType(source, R.id.bt_connect, "field 'mBtConnect'", Button.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mBtConnect = null;
        target.mRoot = null;
    }
}
