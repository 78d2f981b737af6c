/*
 * Collects a new user's birthday, gender, height and weight over two fragments that take turns in
 * one container, then uploads them. The same button first reads the birthday fragment and switches
 * to the body fragment, and on the second press it sends the data. Sending is a two-request chain
 * driven by onNetWorkEnd: a weight post goes first, and on success sendType flips to 1 and the
 * full profile is posted. A successful profile post marks the info as chosen in V3_userConfig and
 * opens a screen chosen by enterType before finishing.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.my.DeviceList2Activity;
import com.telrevio.healthy.activity.register.PersonBirthdayFragment;
import com.telrevio.healthy.activity.register.PersonBodyFragment;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.HttpRetrofitUtil;
import com.telrevio.healthy.network.reqpojo.EdtProfile;
import com.telrevio.healthy.s2wifi.BindMacOKActivity;
import com.telrevio.healthy.util.Util;

import java.util.Calendar;

/**
 * 个人信息设置页    注册后页面之一
 */
public class HealthPeronerActivity extends FragmentActivity implements HttpRetrofitUtil.onWorkEndListener {


    @BindView(R.id.person_init_btn)
    Button sendMessage;  //提交按钮


    private Context mContext;


    /**
     * Read from the "enterType" extra with a default of 1. 2 hides the intro text, 1 opens the
     * device list after registration, 3 opens the bind-success screen, and any other value just
     * finishes.
     */
    private int enterType;  //进入类型

    /**
     * Tells sendPerson which step the shared button is on. It is true while the birthday fragment
     * is shown and false once the body fragment replaces it.
     */
    private boolean isAgeFragment;  //是否是年龄选择


    private String strHeight;
    private long timeMillis;

    private String nicknames = "";// 昵称
    private Intent nickNameIntent = new Intent("com.kunket.ACTION_PERSONCENTER_USER_NICKNAME");

    private Bitmap bitMap;


    private PersonBodyFragment bodyFragment;
    private PersonBirthdayFragment birthdayFragment;
    private HttpRetrofitUtil retrofitUtil;


    private TextView enterMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.person_init);
        ButterKnife.bind(this);
        nicknames = getIntent().getStringExtra("nickName");
        enterType = getIntent().getIntExtra("enterType", 1);
        initView();

    }

    protected UserConfig getUserConfig() {
        return UserConfig.getInstance(this);
    }


    private void initView() {
        enterMessage = (TextView) findViewById(R.id.enter_message);
        Calendar cal = Calendar.getInstance();
        // Starts from the current date moved back 24 years. updateClearTime then rounds that day
        // to its last millisecond.
        cal.add(Calendar.YEAR, -24);
        updateClearTime(cal.getTimeInMillis());
        if (enterType == 2) {

            enterMessage.setVisibility(View.INVISIBLE);
        } else {

            enterMessage.setVisibility(View.VISIBLE);
        }
        setBirthdayFragment();
    }

    /**
     * 设置 输入年龄等 段
     */
    private void setBirthdayFragment() {
        isAgeFragment = true;
        if (birthdayFragment == null) {
            birthdayFragment = new PersonBirthdayFragment();
        }
        sendMessage.setText("下一步");
        FragmentManager fmt = getSupportFragmentManager();
        FragmentTransaction ft = fmt.beginTransaction();
        Bundle bundle = new Bundle();
        // Both fragments receive "inType" 0 as their argument, set again each time the fragment is
        // shown.
        bundle.putInt("inType", 0);
        birthdayFragment.setArguments(bundle);
        ft.replace(R.id.person_init_famlay, this.birthdayFragment);
        ft.commit();

    }

    /**
     * 设置 输入身高体重 段
     */
    private void setBodyFragment() {
        isAgeFragment = false;
        if (bodyFragment == null) {
            bodyFragment = new PersonBodyFragment();
        }
        sendMessage.setText("提交");
        FragmentManager fmt = getSupportFragmentManager();
        FragmentTransaction ft = fmt.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("inType", 0);
        bodyFragment.setArguments(bundle);
        ft.replace(R.id.person_init_famlay, this.bodyFragment);
        ft.commit();

    }


    private void updateClearTime(long current_time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(current_time);

        // Moves the stored instant to 23:59:59.999 of the same day. For example, a moment at 10:15
        // on some day becomes the last millisecond of that day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        timeMillis = cal.getTimeInMillis();

    }

    private String birthday = "";
    /**
     * Starts at 2 and is only overwritten from the birthday fragment when the first step is
     * confirmed.
     */
    private int gender = 2;

    private float weight;
    private float height;

    private void sendPersonMessage() {
        // The button stays disabled until onNetWorkEnd decides whether to re-enable it. This
        // prevents a second tap from starting a duplicate request while one is in flight.
        sendMessage.setEnabled(false);
        // The HTTP helper is created lazily here. sendUserInfo uses retrofitUtil without a null
        // check, so it relies on this method having run first.
        if (retrofitUtil == null) {
            retrofitUtil = new HttpRetrofitUtil(mContext, this);
        }
        long uid = UserConfig.getInstance(mContext).getNewUID();
        // With sendType 0 the weight goes first, and the age is derived from the birthday string.
        // Once the weight has succeeded, sendType stays 1, so a retry after a failed profile post
        // skips straight to sendUserInfo.
        if (sendType == 0) {
            retrofitUtil.postWeight(uid, weight, height, gender, Util.getAge(birthday));
        } else {
            sendUserInfo();
        }


    }

    /**
     * 0 means the weight post is next. 1 means the weight post succeeded and only the profile post
     * remains.
     */
    int sendType = 0;

    private void sendUserInfo() {
        long uid = UserConfig.getInstance().getNewUID();
        EdtProfile cmd = new EdtProfile();
        cmd.setUid(uid);
        cmd.setNickname(nicknames);
        cmd.setHeight(height);
        cmd.setWeight(weight);
        cmd.setBirthday(birthday);
        cmd.setGender(gender);
        retrofitUtil.postUserInfo(uid, cmd);
    }

    private void registerOk() {
        // Saving chooseInfo as true before leaving records that the profile step is finished. This
        // is the counterpart of InitWristbandActivity, which sets it false on entry.
        V3_userConfig.getInstance(mContext).setChooseInfo(true);
        V3_userConfig.getInstance(mContext).save(mContext);
        if (enterType == 1) {
            startActivity(new Intent(this, DeviceList2Activity.class));
        } else if (enterType == 3) {
            Intent intent = new Intent(this, BindMacOKActivity.class);
            startActivity(intent);
        }


        finish();
    }

    @OnClick(R.id.person_init_btn)
    public void sendPerson(View view) {

        if (isAgeFragment) {
            if (birthdayFragment != null) {
                gender = birthdayFragment.getGender();
                // Months below 10 are zero-padded and the day is always 01. For example, year 1990
                // and month 5 give "1990-05-01".
                String months = birthdayFragment.getMonths() < 10 ? "0" + birthdayFragment.getMonths() : "" + birthdayFragment.getMonths();
                birthday = birthdayFragment.getYears() + "-" + months + "-01";
                setBodyFragment();

            }

        } else {
            // The network check happens only on the submit step. The first step needs no
            // connection because it only reads the birthday fragment and switches views.
            if (!Util.isNetworkConnected(mContext)) {
                Toast.makeText(mContext, R.string.message_network_error, Toast.LENGTH_SHORT).show();
                return;
            }
            if (bodyFragment != null) {
                weight = bodyFragment.getWeight();
                height = bodyFragment.getHeight();
                sendPersonMessage();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNetWorkEnd(int result) {//专门用来网络请求监听
        // Re-enabled on every result except a weight success, which keeps it disabled while the
        // profile post runs; failures included, so the user can retry.
        sendMessage.setEnabled(result != 0 || sendType != 0);
        if (result == 0) {
            if (sendType == 0) {
                sendType = 1;
                sendUserInfo();
            } else {
                registerOk();
            }
        }
    }
}
