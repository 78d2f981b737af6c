/*
 * Builds a privacy settings screen with five rows that share one row layout, each holding a label
 * and a switch. onCreate sets the layout and title, then initView finds each row container and the
 * label and switch inside it. After that, initData writes each row's label. The switches are
 * looked up, but this code sets no state and no listener on them.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.widgets.ShSwitchView;

public class PersonalPrivacyActivity extends BaseActivity {

    /**
     * Holds this activity as a Context, assigned in onCreate.
     */
    private Context mContext;
    private RelativeLayout privacySportData,privacySleepData,privacyGenderData,privacyAgeData,privacyLocationData;
    private TextView sportTv,sleepTv,genderTv,ageTv,locationTv;
    private ShSwitchView sportCheck,sleepCheck,genderCheck,ageCheck,locationCheck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_privacy);
        mContext = this;
        setTitleText(R.string.new_my_private_setting);
        setLeftBackTo();
        initView();
        initData();
    }



    /**
     * All five rows use the same inner ids check_text and check_switch_view, so each lookup is
     * scoped to its own row container; an activity-wide findViewById would return only the first
     * match.
     */
    private void initView() {
        privacySportData = (RelativeLayout) findViewById(R.id.privacy_sport_data);
        privacySleepData = (RelativeLayout) findViewById(R.id.privacy_sleep_data);
        privacyGenderData = (RelativeLayout) findViewById(R.id.privacy_gender_data);
        privacyAgeData = (RelativeLayout) findViewById(R.id.privacy_age_data);
        privacyLocationData = (RelativeLayout) findViewById(R.id.privacy_location_data);

        // The casts assume the row layout places a TextView and an ShSwitchView under these ids; a
        // different widget type fails with ClassCastException here.
        sportTv= (TextView) privacySportData.findViewById(R.id.check_text);
        sportCheck = (ShSwitchView) privacySportData.findViewById(R.id.check_switch_view);

        sleepTv = (TextView) privacySleepData.findViewById(R.id.check_text);
        sleepCheck = (ShSwitchView) privacySleepData.findViewById(R.id.check_switch_view);

        genderTv = (TextView) privacyGenderData.findViewById(R.id.check_text);
        genderCheck = (ShSwitchView) privacyGenderData.findViewById(R.id.check_switch_view);

        ageTv = (TextView) privacyAgeData.findViewById(R.id.check_text);
        ageCheck = (ShSwitchView) privacyAgeData.findViewById(R.id.check_switch_view);

        locationTv = (TextView) privacyLocationData.findViewById(R.id.check_text);
        locationCheck = (ShSwitchView) privacyLocationData.findViewById(R.id.check_switch_view);
    }
    /**
     * Must run after initView, since it writes into the TextViews that initView assigns. The
     * labels are hard-coded Chinese text rather than string resources.
     */
    private void initData() {
        sportTv.setText("共享运动数据");
        sleepTv.setText("共享睡眠数据");
        genderTv.setText("性别");
        ageTv.setText("年龄");
        locationTv.setText("位置");
    }
}
