/*
 * Shows and edits one family link between the signed-in user and another account, passed in as a
 * serialized Family extra. onCreate binds the views and reads that extra. initView then fires two
 * independent async requests: one for the other person's profile (birthday, gender, height), one
 * for the authority flag behind the switch. The rest it fills from the Family object directly.
 * Each request first works out which side the current user is on by comparing the UserConfig id
 * with the link's uid and familyUid, and that side picks the profile to fetch, the relation label
 * and the direction sent to the server. Toggling the switch posts an authority change, and the
 * cancel button posts a delete.
 */
package com.telrevio.healthy.activity.account_relating.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.family.MyFamilyActivity;
import com.telrevio.healthy.activity.family.MyFamilyEditerActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAuthorityRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyDataResp;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyDeleteRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyShowDataRequest;
import com.telrevio.healthy.network.respPojo.returnmessage.NewEditProfileMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.UserInfoDown;
import com.telrevio.healthy.network.respPojo.returnmessage.user.FamilyReturnMessage;
import com.telrevio.healthy.view.RoundImageView;
import com.telrevio.healthy.widgets.ShSwitchView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import net.bravevel.app.util.ImageDisplayUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelationSettingActivity extends DBaseActivity {
    @BindView(R.id.family_relation_photo)
    RoundImageView familyRelationPhoto;
    @BindView(R.id.family_relation)
    TextView familyRelation;
    @BindView(R.id.family_nickname)
    TextView familyNickname;
    @BindView(R.id.family_status)
    TextView familyStatus;
    @BindView(R.id.family_gender)
    TextView familyGender;
    @BindView(R.id.family_height)
    TextView familyHeight;
    @BindView(R.id.family_birthday)
    TextView familyBirthday;
    @BindView(R.id.family_check_switch_view)
    ShSwitchView familyCheckSwitchView;
    @BindView(R.id.button_family_cancel_relation)
    TextView buttonFamilyCancelRelation;

    @BindView(R.id.relation_profile)
    LinearLayout relationProfile;
    @BindView(R.id.tv_name_family)
    TextView tvName;

    /**
     * Set to this activity in onCreate; used as the Context for image loading and for the
     * navigation Intent after a delete.
     */
    private Context mContext;
    /**
     * The link being shown; read once in onCreate and used by every request, so initView and the
     * click handlers depend on it being set first.
     */
    private Family profile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_setting);
        ButterKnife.bind(this);
        setLeftBackTo();
        mContext = this;
        setTitleText("家人设置");

        // The key is shared with MyFamilyEditerActivity; initView dereferences profile at once, so
        // the starting activity must supply this extra.
        profile = (Family) getIntent().getSerializableExtra(MyFamilyEditerActivity.Data);
        initView();
    }

    private void initView() {
        // Asks for the other party's profile: with uid 5, familyUid 9 and current user 9, uid 5 is
        // put. If the current id matches neither side the map stays empty.
        HashMap<String, Object> map = new HashMap<>();
        if (UserConfig.getInstance().getNewUID() == profile.getUid()) {
            map.put("uid", profile.getFamilyUid());
        } else if (UserConfig.getInstance().getNewUID() == profile.getFamilyUid()) {
            map.put("uid", profile.getUid());
        }
        Call<NewEditProfileMessage> call = APIFactory.getInstance().getEditProfile(map);
        call.enqueue(new Callback<NewEditProfileMessage>() {
            @Override
            public void onResponse(Call<NewEditProfileMessage> call, Response<NewEditProfileMessage> response) {
                // Retrofit's body() is null for a non-2xx response, so the null check also covers
                // HTTP errors as well as a missing payload.
                NewEditProfileMessage msg = response.body();
                if (msg != null && msg.getRetCode() == 0) {
                    UserInfoDown userInfo = msg.getData();
                    familyBirthday.setText(userInfo.getBirthday());
                    // Only codes 1 and 2 set a label; any other value leaves the gender text as
                    // the layout had it.
                    if (userInfo.getGender() == 1) {
                        familyGender.setText("男");
                    } else if (userInfo.getGender() == 2) {
                        familyGender.setText("女");
                    }
                    familyHeight.setText(String.valueOf(userInfo.getHeight()));
                }
            }

            @Override
            public void onFailure(Call<NewEditProfileMessage> call, Throwable throwable) {

            }
        });
        ImageDisplayUtil.showCirCleView(mContext, familyRelationPhoto, profile.getPortrait_url(), UserConfig.getInstance().getAvatarLastModifiTime());
        // The link stores a label for each direction: when the current user is the familyUid side
        // getFamilyRelation is shown, otherwise getRelation, which also covers a user matching
        // neither side.
        if (UserConfig.getInstance().getNewUID() == profile.getFamilyUid()) {
            familyRelation.setText(profile.getFamilyRelation());

        } else {
            familyRelation.setText(profile.getRelation());
        }

        familyNickname.setText(profile.getNickName());
        //修改授权
        familyCheckSwitchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                authorityFamily(isOn);
            }
        });
        // Status 1 hides the profile block, greys the name and locks the switch; status 2 shows
        // them, adds the agree icon and unlocks the switch; any other status keeps the layout
        // defaults.
        if (profile.getStatus() == 1) {
            familyStatus.setText("等待对方确认");
            relationProfile.setVisibility(View.GONE);
            tvName.setTextColor(getResources().getColor(R.color.home_tab_text_deault_color));
            familyCheckSwitchView.setEnabled(false);
        } else if (profile.getStatus() == 2) {
            familyStatus.setText("已关联");
            relationProfile.setVisibility(View.VISIBLE);
            familyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.family_status_agree, 0, 0, 0);
            familyCheckSwitchView.setEnabled(true);
            tvName.setTextColor(getResources().getColor(R.color.black));

        }
        // Fetches the stored authority flags; both ids travel in a request object under "body",
        // the same envelope the delete and authority posts use.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        FamilyShowDataRequest request = new FamilyShowDataRequest();
        request.setUid(profile.getUid());
        request.setFamilyUid(profile.getFamilyUid());
        requestMap.put("body", request);
        Call<FamilyDataResp> showDataCall = APIFactory.getInstance().getFamilyShowData(requestMap);
        showDataCall.enqueue(new Callback<FamilyDataResp>() {
            @Override
            public void onResponse(Call<FamilyDataResp> call, Response<FamilyDataResp> response) {
                FamilyDataResp resp = response.body();
                if (resp != null && resp.getRetCode() == 0) {
                    // The response carries one flag per side: if the current user is its uid the
                    // authority field drives the switch, if they are its familyUid the
                    // familyAuthority field does; values other than 0 or 1 leave the switch as it
                    // is.
                    if (resp.getUid() == UserConfig.getInstance().getNewUID()) {
                        if (resp.getAuthority() == 1) {
                            familyCheckSwitchView.setOn(true);
                        } else if (resp.getAuthority() == 0) {
                            familyCheckSwitchView.setOn(false);
                        }
                    } else if (resp.getFamilyUid() == UserConfig.getInstance().getNewUID()) {
                        if (resp.getFamilyAuthority() == 1) {
                            familyCheckSwitchView.setOn(true);
                        } else if (resp.getFamilyAuthority() == 0) {
                            familyCheckSwitchView.setOn(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FamilyDataResp> call, Throwable throwable) {

            }
        });

    }

    @OnClick({R.id.button_family_cancel_relation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_family_cancel_relation:
                deleteFamily();
                break;
        }
    }

    /**
     * Removes the link from the current user's side: direction 1 when they are the profile's uid,
     * 2 when they are its familyUid; matching neither leaves direction unset.
     */
    public void deleteFamily() {
        HashMap<String, Object> requestParams = new HashMap<>();
        FamilyDeleteRequest request = new FamilyDeleteRequest();
        request.setUid(profile.getUid());
        request.setFamilyUid(profile.getFamilyUid());
        if (UserConfig.getInstance().getNewUID() == profile.getUid()) {
            request.setDirection(1);
        } else if (UserConfig.getInstance().getNewUID() == profile.getFamilyUid()) {
            request.setDirection(2);
        }
        requestParams.put("body", request);
        Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost("com.pelmenex.deleteFamily", requestParams);
        call.enqueue(new Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                RetcodeMessage msg = response.body();
                if (msg == null) {
                    ToastUtil.showToast(getString(R.string.delete_faile));
                    return;
                }
                // Codes 0, 10003 and 10004 are all handled as success: an EventbusFinish(1) is
                // posted, which RelationsActivity answers by finishing, then the family list is
                // opened and this screen closes.
                if (msg.getRetCode() == 0 || msg.getRetCode() == 10004 || msg.getRetCode() == 10003) {
                    EventBus.getDefault().post(new EventbusFinish(1));
                    Intent intent = new Intent(mContext, MyFamilyActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other code is shown in the toast so the server's answer is visible.
                    ToastUtil.showToast("删除失败,errorCode=" + msg.getRetCode());
                }
            }

            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {
                ToastUtil.showToast(getString(R.string.message_network_error));
            }
        });
    }

    /**
     * Sends the switch's new state: authority 1 for on, 0 for off, with direction chosen as in
     * deleteFamily; for example current user equal to the profile's uid and isOn false sends
     * authority 0, direction 1.
     */
    public void authorityFamily(final boolean isOn) {
        HashMap<String, Object> requestParams = new HashMap<>();
        FamilyAuthorityRequest request = new FamilyAuthorityRequest();
        request.setUid(profile.getUid());
        request.setFamilyUid(profile.getFamilyUid());
        if (isOn) {
            if (UserConfig.getInstance().getNewUID() == profile.getUid()) {
                request.setAuthority(1);
                request.setDirection(1);

            } else if (UserConfig.getInstance().getNewUID() == profile.getFamilyUid()) {
                request.setAuthority(1);
                request.setDirection(2);
            }
        } else {
            if (UserConfig.getInstance().getNewUID() == profile.getUid()) {
                request.setAuthority(0);
                request.setDirection(1);

            } else if (UserConfig.getInstance().getNewUID() == profile.getFamilyUid()) {
                request.setAuthority(0);
                request.setDirection(2);
            }
        }
        requestParams.put("body", request);
        Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost("com.pelmenex.authorityFamily", requestParams);
        call.enqueue(new Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                RetcodeMessage msg = response.body();
                // Uses the same success codes as deleteFamily; a null body or any other code rolls
                // the switch back to its pre-toggle state with setOnNoCallBack(!isOn) and shows an
                // error.
                if (msg == null || (msg.getRetCode() != 0 && msg.getRetCode() != 10004 && msg.getRetCode() != 10003)) {
                    familyCheckSwitchView.setOnNoCallBack(!isOn);
                    ToastUtil.showToast(getString(R.string.submit_error));
                }
            }

            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {
                // A transport failure also rolls the switch back, so the switch keeps showing the
                // last state the server accepted.
                familyCheckSwitchView.setOnNoCallBack(!isOn);
                ToastUtil.showToast(getString(R.string.message_network_error));
            }
        });
    }

}
