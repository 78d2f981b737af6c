package com.telrevio.healthy.s2wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * Shown once the Wi-Fi scale's code is bound to the account (BaseUtils.banS2MAc, or after the
 * profile HealthPeronerActivity asks for): tells the user so, and closes on its button.
 */
public class BindMacOKActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mac_ok);
        setTitleText(getString(R.string.s2_bind_mac_ok_title));
        setLeftBackTo();
        Button btOk = (Button) findViewById(R.id.bt_bind_mac_ok);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }
}
