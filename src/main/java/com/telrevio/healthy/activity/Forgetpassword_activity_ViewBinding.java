/*
 * Binds Forgetpassword_activity's views the Butter Knife way. The constructor looks up the
 * user-name field and the send button under a root view, stores them in the activity's fields and
 * routes button clicks to the activity's sendPassword method. unbind undoes all of this and may
 * run only once.
 */
package com.telrevio.healthy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;

public class Forgetpassword_activity_ViewBinding implements Unbinder {
    private Forgetpassword_activity target;

    private View view_send_password;

    @UiThread
    public Forgetpassword_activity_ViewBinding(Forgetpassword_activity target) {
        // With no root given, it searches the window's decor view, which is the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Forgetpassword_activity_ViewBinding(final Forgetpassword_activity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of another type, naming the field in the message.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_password, "field 'sendPassword' and method 'sendPassword'");
        target.sendPassword = Utils.castView(view, R.id.send_password, "field 'sendPassword'", Button.class);
        // Kept so that unbind can remove the click listener.
        view_send_password = view;
        // DebouncingOnClickListener drops clicks that follow the first one in a rapid burst, so
        // quick repeated taps call sendPassword once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendPassword(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Forgetpassword_activity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.sendPassword = null;

        // Removing the listener drops the view's last reference to the activity.
        view_send_password.setOnClickListener(null);
        view_send_password = null;
    }
}
