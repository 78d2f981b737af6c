/*
 * Edit screen for the account's nickname, birthday, gender, height and weight. onCreate fills the
 * local fields from the stored personal record, and each picker dialog writes its value back into
 * those fields and calls showProfile to redraw. The confirm button packs the fields into an
 * EdtProfile that is posted through HttpRetrofitUtil. The answer arrives in onNetWorkEnd, which on
 * success sets result code 2 and closes the screen.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.HttpRetrofitUtil;
import com.telrevio.healthy.network.reqpojo.EdtProfile;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.HeightviewView;
import com.telrevio.healthy.view.NewWeightView;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.dialog.DatetimeDialog;
import com.telrevio.healthy.widgets.dialog.DatetimePickerView;
import com.telrevio.healthy.widgets.dialog.GenderDialog;
import com.telrevio.healthy.widgets.dialog.HeightDialog;
import com.telrevio.healthy.widgets.dialog.WeightDialog;

import java.util.Date;

/**
 * 个人中心   nickname, birthday, gender, height and weight of the account, read from the stored
 * profile and saved to the server (HttpRetrofitUtil.postUserInfo, which also stores them). A
 * successful save returns result code 2 (MyRecordActivity asks with request code 2).
 */
public class PeronerCenter_activity extends BaseActivity implements HttpRetrofitUtil.onWorkEndListener {
    @BindView(R.id.settings_birthday)
    SelectinfoView settingBirthday;
    @BindView(R.id.settings_gender)
    SelectinfoView settingGender;
    @BindView(R.id.settings_height)
    SelectinfoView settingHeight;
    @BindView(R.id.settings_weight)
    NewWeightView settingWeight;
    @BindView(R.id.photo_head)
    SelectinfoView photoView;
    @BindView(R.id.ok_btn_person)
    Button sendMessage;
    @BindView(R.id.name_et)
    EditText nickName;

    private Context mContext;
    private DatetimeDialog birthDialog;
    private GenderDialog genderDialog;
    private HeightDialog heightDialog;
    private WeightDialog weightDialog;
    private HttpRetrofitUtil retrofitUtil;
    /**
     * Working copy of the profile: it is filled from storage, changed by the dialogs and sent as
     * it is. The birthday holds the picker's date text.
     */
    private String birthday = "";
    /**
     * 1 means male and 2 means female. It stays 1 when no record exists or the stored gender text
     * is not the girl string.
     */
    private int gender = 1;
    private float height;
    private float weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peroner_center);
        mContext = this;
        setLeftBackTo();
        setTitleText(R.string.perfect_information);
        settingWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWeight();
            }
        });
        // With no stored record the fields keep their defaults: an empty birthday, gender 1, and
        // height and weight 0.
        TB_personal person = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        if (person != null) {
            nickName.setText(person.getNickname());
            birthday = person.getBirthday() == null ? "" : person.getBirthday();
            // The stored gender is text. Only an exact match with the girl string gives 2;
            // anything else, null included, gives 1.
            gender = getString(R.string.activity_personcenter_girl).equals(person.getGender()) ? 2 : 1;
            height = person.getHeight();
            weight = person.getWeight();
        }
        // showProfile runs once here so the rows show the loaded values before any dialog is
        // opened.
        showProfile();
    }

    private void showProfile() {
        settingBirthday.setMessageText(birthday);
        settingGender.setMessageText(getString(gender == 1 ? R.string.activity_personcenter_boy : R.string.activity_personcenter_girl));
        // Height is cut to a whole number, so 172.9 shows as 172. Weight shows its float text, so
        // 65 shows as 65.0.
        settingHeight.setMessageText((int) height + getString(R.string.cm));
        settingWeight.setMessageText(weight + getString(R.string.kg));
    }

    @OnClick(R.id.photo_head)
    public void setPersonCenter(View v) {
        startActivity(new Intent(this, UserProfileSetting.class));
    }

    @OnClick(R.id.settings_birthday)
    public void setBirthday(View v) {
        if (birthDialog == null) {
            // Built once and reused. The picker opens on a fixed default date and limits the years
            // that can be chosen.
            birthDialog = new DatetimeDialog(this, new Date(new DateUtil(1993, 1, 31).getTimestamp()), DatetimePickerView.Type.DATE);
            birthDialog.setYearRang(1917, 2020);
            birthDialog.setOnConfirmListener((date, dateStr) -> {
                birthday = dateStr;
                showProfile();
            });
        }
        birthDialog.show();
        // On each open the picker moves to the current birthday text, if one is set.
        if (!TextUtils.isEmpty(birthday)) {
            birthDialog.setTypeWhere(birthday);
        }
    }

    @OnClick(R.id.settings_gender)
    public void setGender(View v) {
        if (genderDialog == null) {
            genderDialog = new GenderDialog(this);
            genderDialog.setOnGenderConfirmListener((isMale) -> {
                gender = isMale ? 1 : 2;
                showProfile();
            });
        }
        genderDialog.show();
    }

    @OnClick(R.id.settings_height)
    public void setHeight(View v) {
        if (heightDialog == null) {
            heightDialog = new HeightDialog(this, HeightviewView.TypeHeight.HEGHT);
            heightDialog.setOnHeightConfirmListener((h) -> {
                height = Float.parseFloat(h);
                showProfile();
            });
            // The starting value is set only when the dialog is first built, so a height of 0
            // keeps the dialog's own default. Later opens do not reset it from the field.
            if (height != 0) {
                heightDialog.setTypeWhere("" + (int) height);
            }
        }
        heightDialog.show();
    }

    private void setWeight() {
        if (weightDialog == null) {
            weightDialog = new WeightDialog(this);
            weightDialog.setOnWeightConfirmListener((w) -> {
                weight = Float.parseFloat(w);
                showProfile();
            });
            // Same rule as the height dialog: the current weight is applied only on first build,
            // and only when it is not 0.
            if (weight != 0) {
                weightDialog.setValue(String.valueOf(weight));
            }
        }
        weightDialog.show();
    }

    @OnClick(R.id.ok_btn_person)
    public void sendPerson(View v) {
        String nick = nickName.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            Toast.makeText(mContext, R.string.empty_username, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty nickname or no network stops here with a toast, before any request starts and
        // before the button changes.
        if (!Util.isNetworkConnected(mContext)) {
            Toast.makeText(mContext, R.string.message_network_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled while the request runs, which blocks a second submit until
        // onNetWorkEnd turns it back on.
        sendMessage.setEnabled(false);
        if (retrofitUtil == null) {
            retrofitUtil = new HttpRetrofitUtil(mContext, this);
        }
        // The uid goes both as the first argument and inside the command.
        long uid = UserConfig.getInstance().getNewUID();
        EdtProfile cmd = new EdtProfile();
        cmd.setUid(uid);
        cmd.setNickname(nick);
        cmd.setHeight(height);
        cmd.setWeight(weight);
        cmd.setBirthday(birthday);
        cmd.setGender(gender);
        retrofitUtil.postUserInfo(uid, cmd);
    }

    @Override
    public void onNetWorkEnd(int result) {
        sendMessage.setEnabled(true);
        // Only result 0 closes the screen. Any other result just leaves the button enabled for
        // another try.
        if (result == 0) {
            Toast.makeText(mContext, R.string.person_loading_success, Toast.LENGTH_SHORT).show();
            // Code 2 tells the caller that the profile was saved, so it can reload.
            setResult(2);
            finish();
        }
    }
}
