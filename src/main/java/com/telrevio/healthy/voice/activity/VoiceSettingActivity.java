/*
 * Settings screen with two switches, voice sound and push, whose changes are saved to UserConfig
 * straight away. The push switch starts on only if the current user has a subscribed TB_subscribe
 * row and the sound flag is set. Turning push off also queues a ClosePushTask on the background
 * task manager. The about row opens VoiceSubscribeActivity.
 */
package com.telrevio.healthy.voice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.view.v3.ShSwitchViewLayout;
import com.telrevio.healthy.voice.ClosePushTask;
import com.telrevio.healthy.widgets.ShSwitchView;

import org.litepal.crud.DataSupport;

public class VoiceSettingActivity extends BaseActivity {

    @BindView(R.id.voice_set_sound)
    ShSwitchViewLayout voiceSetSound;
    @BindView(R.id.voice_set_push)
    ShSwitchViewLayout voiceSetPush;
    @BindView(R.id.about_melsavia_view)
    SelectinfoView aboutMelsaviaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_set_main);
        setTitleText(R.string.voice_set_title);
        setLeftBackTo();
        aboutMelsaviaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VoiceSettingActivity.this,VoiceSubscribeActivity.class));
            }
        });
        initData();
    }

    private void initData() {
        //开关默认状态
        long uid = UserConfig.getInstance().getNewUID();
        boolean isOpen=false;
        // LitePal query for rows of this user with subscribe=1. The uid is concatenated into a
        // string to fill the "?" placeholder.
        if (DataSupport.where("uid=? and subscribe=1", uid + "").find(TB_subscribe.class).size()>0&&UserConfig.getInstance().isVoiceRior()){
            isOpen=true;
        }else {
            isOpen=false;
        }
        voiceSetSound.setCheckboxCheck(UserConfig.getInstance().isVoiceRior());
        // The push switch shows the derived isOpen and not the saved voice-push flag, so it reads
        // off whenever sound is off or no subscription row exists.
        voiceSetPush.setCheckboxCheck(isOpen);
        voiceSetSound.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Each toggle is written to UserConfig and saved at once, so there is nothing to
                // save on exit.
                UserConfig.getInstance().setVoiceRior(isOn);
                UserConfig.getInstance().save(VoiceSettingActivity.this);
            }
        });
        voiceSetPush.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                UserConfig.getInstance().setVoicePush(isOn);
                UserConfig.getInstance().save(VoiceSettingActivity.this);
                // Only switching push off queues a background task. Switching it on just saves the
                // flag.
                if (isOn==false){                     //关闭推送
                    ClosePushTask closePushTask=new ClosePushTask();
                    BackgroundThreadManager_upOrdown.getInstance().addTask(closePushTask);
                }
            }
        });
    }
}
