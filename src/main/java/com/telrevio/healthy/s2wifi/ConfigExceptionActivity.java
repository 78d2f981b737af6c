/*
 * Shows the configuration-error screen. It sets the layout, binds five text views and a retry
 * button through ButterKnife, sets the title from the s2_wifi_config_error string and the left
 * back action, and makes the button call back().
 */
package com.telrevio.healthy.s2wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

public class ConfigExceptionActivity extends BaseActivity {

    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.tv_action3)
    TextView tvAction3;
    @BindView(R.id.tv_action4)
    TextView tvAction4;
    @BindView(R.id.bt_agin)
    Button btAgin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_exception);
        // Binding must follow setContentView because the generated binder searches the window's
        // decor view for each id; btAgin stays null until this runs.
        ButterKnife.bind(this);
        setTitleText(getString(R.string.s2_wifi_config_error));
        setLeftBackTo();
        btAgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }
}
