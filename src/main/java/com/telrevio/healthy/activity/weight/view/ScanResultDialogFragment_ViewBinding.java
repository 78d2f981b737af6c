/*
 * Finds the dialog's recycler view under the given root view, puts it into the fragment's
 * mRecycler, and sets that field back to null on unbind.
 */
package com.telrevio.healthy.activity.weight.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class ScanResultDialogFragment_ViewBinding implements Unbinder {
    private ScanResultDialogFragment target;

    @UiThread
    public ScanResultDialogFragment_ViewBinding(final ScanResultDialogFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanResultDialogFragment target = this.target;
        // unbind works only once: the held target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
