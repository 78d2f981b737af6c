/*
 * A developer settings screen that shows the stored user ID and two switches that turn logging on
 * or off: one for the Bluetooth library and one for the app. Each switch starts at the flag saved
 * in V3_userConfig. Flipping a switch writes the new state to static debug fields and to that
 * config, then saves the config at once.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.view.v3.ShSwitchViewLayout;
import com.telrevio.healthy.widgets.ShSwitchView;
import com.melsavia.blemidautumn.Constants;

public class DevActivity extends BaseActivity {

    private ShSwitchViewLayout switchBlelog;
    private ShSwitchViewLayout switchApplog;
    private Context mContext;
    private ShSwitchViewLayout mSwitchAppUpdate;
    private EditText uidEditText, mMacEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev);
        // The activity is kept as a context so the anonymous switch listeners can pass it to
        // V3_userConfig.
        mContext = this;
        setLeftBackTo();
        initView();
    }

    private void initView() {


        switchBlelog = (ShSwitchViewLayout) findViewById(R.id.ble_log);
        switchApplog = (ShSwitchViewLayout) findViewById(R.id.app_log);
        mSwitchAppUpdate = (ShSwitchViewLayout) findViewById(R.id.app_update);
        uidEditText = (EditText) findViewById(R.id.uid_editText);
        mMacEditText = (EditText) findViewById(R.id.mac_editText);

        // The UID field is filled once, when the screen is created, from the value UserConfig
        // currently holds.
        uidEditText.setText(String.valueOf(UserConfig.getInstance().getNewUID()));


        // Switch positions are set from the saved flags before the listeners are attached, so the
        // screen opens showing the last saved choice.
        switchBlelog.setCheckboxCheck(V3_userConfig.getInstance(mContext).isBleFlag());
        switchApplog.setCheckboxCheck(V3_userConfig.getInstance(mContext).isAppFlag());
        switchBlelog.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    // The static fields change logging only in the running process, while
                    // setBleFlag followed by save stores the choice in the persisted config.
                    Constants.Debug.DEBUG = true;
                    Constants.Debug.LOG_FLAG = true;
                    V3_userConfig.getInstance(mContext).setBleFlag(true);
                    V3_userConfig.getInstance(mContext).save(mContext);
                } else {
                    Constants.Debug.DEBUG = false;
                    Constants.Debug.LOG_FLAG = false;
                    V3_userConfig.getInstance(mContext).setBleFlag(false);
                    V3_userConfig.getInstance(mContext).save(mContext);
                }
            }
        });
        switchApplog.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    // This name is fully qualified because the imported Constants belongs to the
                    // Bluetooth library, while this Debug class is the app's own.
                    com.telrevio.healthy.util.Constants.Debug.DEBUG = true;
                    com.telrevio.healthy.util.Constants.Debug.flag = true;
                    V3_userConfig.getInstance(mContext).setAppFlag(true);
                    V3_userConfig.getInstance(mContext).save(mContext);
                } else {
                    com.telrevio.healthy.util.Constants.Debug.DEBUG = false;
                    com.telrevio.healthy.util.Constants.Debug.flag = false;
                    V3_userConfig.getInstance(mContext).setAppFlag(false);
                    V3_userConfig.getInstance(mContext).save(mContext);
                }
            }
        });


    }


}
