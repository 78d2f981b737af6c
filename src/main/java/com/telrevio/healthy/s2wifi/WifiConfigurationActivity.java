package com.telrevio.healthy.s2wifi;

import android.os.Bundle;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * Stands in for the missing first page of the Wi-Fi scale set-up: it tells how to put the scale
 * into set-up mode. Sending the network to the scale (the Wi-Fi input and configuring pages) is
 * not written yet, so its button stays without a job. CallBack is the set-up dialogs' listener.
 */
public class WifiConfigurationActivity extends BaseActivity {

    public interface CallBack {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sport_module_activity_wifi_configuration);
        setTitleText(R.string.s2_wifi_config);
        setLeftBackTo();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.s2_wifi_config_hint);
    }
}
