/*
 * The constructor looks up each field view and sets a debouncing click listener on every id in
 * CLICKS; unbind reverses both, so it may be called once per binding. The one-argument constructor
 * uses the activity window's decor view as the root, and that root is kept in source for unbind.
 * wifi_scale_unbind is both a field and a click target.
 */
package com.telrevio.healthy.s2wifi.datapage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectImageInfoView;

/**
 * Binds WifiScaleSettingActivity's scale name, address and setting rows, and sends a click on any
 * setting row to its onClick. Every view is required.
 */
public class WifiScaleSettingActivity_ViewBinding implements Unbinder {
    /**
     * CLICKS is shared by the constructor and unbind, so the listeners that are set and the
     * listeners that are cleared are always the same six ids.
     */
    private static final int[] CLICKS = {R.id.place_on_file_data, R.id.select_the_user_data, R.id.unit_switch_wifi,
            R.id.wifi_scale_unbind, R.id.config_wifi_data, R.id.help_wifi_s2};
    private WifiScaleSettingActivity target;
    private View source;

    @UiThread
    public WifiScaleSettingActivity_ViewBinding(WifiScaleSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiScaleSettingActivity_ViewBinding(final WifiScaleSettingActivity target, View source) {
        this.target = target;
        this.source = source;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string only names the field in that error.
        target.scaleNameMy = Utils.findRequiredViewAsType(source, R.id.scale_name_my, "field 'scaleNameMy'", TextView.class);
        target.scaleMacMy = Utils.findRequiredViewAsType(source, R.id.scale_mac_my, "field 'scaleMacMy'", TextView.class);
        target.wifiScaleUnbind = Utils.findRequiredViewAsType(source, R.id.wifi_scale_unbind, "field 'wifiScaleUnbind'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.selectTheUserData = Utils.findRequiredViewAsType(source, R.id.select_the_user_data, "field 'selectTheUserData'", SelectImageInfoView.class);
        target.placeOnFileData = Utils.findRequiredViewAsType(source, R.id.place_on_file_data, "field 'placeOnFileData'", SelectImageInfoView.class);
        target.unitSwitchWifi = Utils.findRequiredViewAsType(source, R.id.unit_switch_wifi, "field 'unitSwitchWifi'", SelectImageInfoView.class);
        target.configWifiData = Utils.findRequiredViewAsType(source, R.id.config_wifi_data, "field 'configWifiData'", SelectImageInfoView.class);
        target.helpWifiS2 = Utils.findRequiredViewAsType(source, R.id.help_wifi_s2, "field 'helpWifiS2'", SelectImageInfoView.class);
        for (int id : CLICKS) {
            // DebouncingOnClickListener drops a click that follows another before the next frame,
            // so a fast double tap reaches onClick once.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiScaleSettingActivity target = this.target;
        // A second unbind fails here, since target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scaleNameMy = null;
        target.scaleMacMy = null;
        target.wifiScaleUnbind = null;
        target.rlTop = null;
        target.selectTheUserData = null;
        target.placeOnFileData = null;
        target.unitSwitchWifi = null;
        target.configWifiData = null;
        target.helpWifiS2 = null;
        for (int id : CLICKS) {
            // Uses the kept source root, because the field references have already been cleared by
            // this point.
            source.findViewById(id).setOnClickListener(null);
        }
    }
}
