/*
 * Binds the four notification toggle buttons of a SettingsNotificationFragment to their fields by
 * view id, and clears those fields again. The constructor looks each view up in source with
 * findRequiredViewAsType, which throws with the quoted field name when a view is missing or has
 * another type. unbind nulls all four fields.
 */
package net.bravevel.app.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

import net.bravevel.app.widget.togglebutton.ToggleButton;

public class SettingsNotificationFragment_ViewBinding implements Unbinder {
    private SettingsNotificationFragment target;

    @UiThread
    public SettingsNotificationFragment_ViewBinding(SettingsNotificationFragment target, View source) {
        this.target = target;

        target.mTbAccept = Utils.findRequiredViewAsType(source, R.id.tb_accept, "field 'mTbAccept'", ToggleButton.class);
        target.mTbVoice = Utils.findRequiredViewAsType(source, R.id.tb_voice, "field 'mTbVoice'", ToggleButton.class);
        target.mTbVibration = Utils.findRequiredViewAsType(source, R.id.tb_vibration, "field 'mTbVibration'", ToggleButton.class);
        target.mTbAppExit = Utils.findRequiredViewAsType(source, R.id.tb_app_exit, "field 'mTbAppExit'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsNotificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind hits the check above and throws
        // IllegalStateException.
        this.target = null;

        target.mTbAccept = null;
        target.mTbVoice = null;
        target.mTbVibration = null;
        target.mTbAppExit = null;
    }
}
