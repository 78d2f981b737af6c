/*
 * Shows the current account's user id once, when the screen is built. It reloads the nickname from
 * the local person table on every resume, so a name changed in the screen opened by the nickname
 * row shows on return.
 */
package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;

/**
 * 用户资料   the account's photo, nickname and user id; the nickname row opens AmendUserActivity.
 */
public class UserProfileSetting extends BaseActivity {
    /**
     * Kept as a field because onResume refills it each time the screen comes back.
     */
    private TextView nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_setting);
        setLeftBackTo();
        setTitleText(R.string.amend_username);
        nickName = (TextView) findViewById(R.id.user_profile_nickname);
        TextView userId = (TextView) findViewById(R.id.user_profile_id);
        userId.setText(getString(R.string.my_user_id, String.valueOf(UserConfig.getInstance().getNewUID())));
        nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserProfileSetting.this, AmendUserActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TB_personal person = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        // When there is no stored row for the uid, the nickname is left blank instead of failing
        // on null.
        nickName.setText(person == null ? "" : person.getNickname());
    }
}
