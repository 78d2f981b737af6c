/*
 * Offers three choices after sign-up: bind a wristband, skip, or open a shop page in a browser.
 * Creating the screen saves chooseInfo as false. Skipping saves it as true and goes to the main
 * screen, while binding opens HealthPeronerActivity, which sets it true itself once registration
 * is done. The back key is intercepted so that only a second press within two seconds moves the
 * task to the background.
 */
package com.telrevio.healthy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

/**
 * 引导创建 手环页面      进入注册踩分策
 */
public class InitWristbandActivity extends Activity {


    @BindView(R.id.init_bind_wristband)
    Button bindWristband; //绑定手环 进入主页

    @BindView(R.id.init_bind_jump)
    TextView bindJump;  //跳过 随后绑定

    @BindView(R.id.init_bind_buy)
    TextView bindBuy;  //立即购买


    private Context context;
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.init_binding);
        context = this;
        ButterKnife.bind(this);
        // Saving false here means that until either skip or the profile flow sets it true, the
        // profile step counts as unfinished.
        V3_userConfig.getInstance(context).setChooseInfo(false);
        V3_userConfig.getInstance(context).save(context);
    }


    @OnClick(R.id.init_bind_jump)
    public void jumpOver(View view) {
        V3_userConfig.getInstance(context).setChooseInfo(true);
        V3_userConfig.getInstance(context).save(context);
        UI.startMain(this);
        finish();
    }

    @OnClick(R.id.init_bind_wristband)
    public void getWristband(View view) {
        // No "enterType" extra is added, so HealthPeronerActivity uses its default of 1. That
        // opens the device list after the profile is saved.
        Intent intent = new Intent(this, HealthPeronerActivity.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.init_bind_buy)
    public void buyWristband(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Opens whatever app handles ACTION_VIEW for this address, and this screen stays open
        // underneath.
        Uri content_url = Uri.parse("https://wristband-shop.example/");   //要连接的URL
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The first press, or one more than 2000 ms after the last, only shows a toast and
                // records the time. A second press within that window sends the whole task to the
                // background instead of finishing the activity.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次助手进入后台",
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    moveTaskToBack(true);
                }
                // The back key is always reported as handled, so the default back behaviour never
                // closes this screen.
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;

    }


}
