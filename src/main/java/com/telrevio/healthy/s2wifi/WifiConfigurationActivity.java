package com.telrevio.healthy.s2wifi;

import android.os.Bundle;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * First page of the Wi-Fi scale set-up: it tells how to put the scale into set-up mode. CallBack is
 * the set-up dialogs' listener.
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
