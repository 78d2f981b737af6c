/*
 * Binds a MyFragment.ViewHolder's four views from its row view, and clears them again on unbind.
 */
package com.telrevio.healthy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class MyFragment$ViewHolder_ViewBinding implements Unbinder {
    private MyFragment.ViewHolder target;

    @UiThread
    public MyFragment$ViewHolder_ViewBinding(final MyFragment.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // type; the quoted field name goes into that message.
        target.deviceTypePhoto = Utils.findRequiredViewAsType(source, R.id.device_type_photo, "field 'deviceTypePhoto'", ImageView.class);
        target.deviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'deviceType'", TextView.class);
        target.battery = Utils.findRequiredViewAsType(source, R.id.battery, "field 'battery'", TextView.class);
        target.syncName = Utils.findRequiredViewAsType(source, R.id.sync_name, "field 'syncName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing; clearing target first marks this
        // binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceTypePhoto = null;
        target.deviceType = null;
        target.battery = null;
        target.syncName = null;
    }
}
