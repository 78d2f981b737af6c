/*
 * Shows an incoming family relation request carried in the "relation" extra and sends the user's
 * answer to the server. onCreate reads that extra before initView, because initView fills the
 * relation text and both avatars from it. Agree and refuse each post a FamilyAddRequest through
 * APIFactory.familyPost with the same uid pair and differ only in the reply code. On an accepted
 * return code the pair is deleted through VoiceUtil, the activity result is set to that reply code
 * and the screen closes. Any other outcome keeps the screen open and shows a toast carrying a
 * numeric code.
 */
package com.telrevio.healthy.activity.account_relating.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.contract.FamilyMemberJoinStatueContract;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAddRequest;
import com.telrevio.healthy.network.respPojo.returnmessage.user.Account;
import com.telrevio.healthy.network.respPojo.returnmessage.user.AccountProfileMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.FamilyReturnMessage;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.RoundImageView;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.moldel.RelationFamilies;

import java.util.HashMap;
import java.util.Map;

import net.bravevel.app.util.ImageDisplayUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyRelationActivity extends BaseActivity implements View.OnClickListener,FamilyMemberJoinStatueContract.JoinStatueView {

    private Context context;
    private RoundImageView youFamily, your;
    private Button btn_agree, btn_refuse;
    /**
     * Request read from the intent; every later method dereferences it, so a caller that omits the
     * "relation" extra makes initView throw.
     */
    private RelationFamilies families;
    private TextView accountNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_relation);
        setTitleText("家人");
        setLeftBackTo();
        context = this;
        families = (RelationFamilies) getIntent().getSerializableExtra("relation");
        LogUtil.d("透传消息-families: "+new Gson().toJson(families));
        initView();
    }

    private void initView() {
        your = (RoundImageView) findViewById(R.id.relation_your);
        youFamily = (RoundImageView) findViewById(R.id.relation_your_family);
        btn_agree = (Button) findViewById(R.id.agree);
        btn_refuse = (Button) findViewById(R.id.refuse);
        accountNick = (TextView) findViewById(R.id.msg_relation_account);
        btn_agree.setOnClickListener(this);
        btn_refuse.setOnClickListener(this);

        accountNick.setText(getString(R.string.account_msg_2, families.getRelation()));
        // youFamily gets the signed-in user's photo from UserConfig and your gets the requester's
        // uidUrl; both pass the same avatar modification time.
        ImageDisplayUtil.showCirCleView(context, youFamily, UserConfig.getInstance(context).getPhotoURL(), UserConfig.getInstance().getAvatarLastModifiTime());
        ImageDisplayUtil.showCirCleView(context, your, families.getUidUrl(), UserConfig.getInstance().getAvatarLastModifiTime());
    }


    /**
     * Looks up the profile for families' uid and, when retCode is 0, replaces the relation text
     * with the nickname and the your avatar with the portrait. A null response, a nonzero retCode
     * or a network failure leaves the views as they were.
     */
    private void getNickName() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", families.getUid());
        Call<AccountProfileMessage> call = APIFactory.getInstance().getAccountNick(map);
        call.enqueue(new retrofit2.Callback<AccountProfileMessage>() {
            @Override
            public void onResponse(Call<AccountProfileMessage> call, Response<AccountProfileMessage> response) {
                if (response != null && response.body() != null) {
                    AccountProfileMessage profiles = response.body();
                    if (profiles.getRetCode() == 0) {
                        Account account = profiles.getData();
                        accountNick.setText(getString(R.string.account_msg_2, account.getNickname()));
                        ImageDisplayUtil.showCirCleView(context, your, account.getPortrait_url(), UserConfig.getInstance().getAvatarLastModifiTime());
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountProfileMessage> call, Throwable throwable) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // The map and request are built fresh on every click, and the request travels under the
        // "body" key.
        Map<String, Object> map = new HashMap<>();
        FamilyAddRequest request = new FamilyAddRequest();
        switch (view.getId()) {
            case R.id.agree: {
                request.setUid(families.getUid());
                request.setFamilyUid(families.getFamilyUid());
                // Agree sends reply 2 and refuse sends 3; each branch later passes the same number
                // to setResult so the calling screen can tell the answers apart.
                request.setReply(2);
                map.put("body", request);
                Call<FamilyReturnMessage> callAgree = APIFactory.getInstance().familyPost("com.pelmenex.addFamily",map);
                callAgree.enqueue(new Callback<FamilyReturnMessage>() {
                    @Override
                    public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                        if (response != null && response.body() != null) {
                            int ret = response.body().getRetCode();
                            // Return codes 0, 10003 and 10004 all count as success. For example
                            // 10003 still deletes the pair and closes with result 2, while 500
                            // would toast with 500 in it and keep the screen open.
                            if (ret == 0 || ret == 10004 ||ret == 10003){
                                VoiceUtil.getInstance().deleteFamily(families.getUid(),families.getFamilyUid());
                                setResult(2);
                                finish();
                            } else {
                                ToastUtil.showToast("操作失败，请重试("+ret+")");
                            }
                        }else {
                            // -2 marks a reply with no body, as distinct from -1, which onFailure
                            // uses for a transport failure.
                            ToastUtil.showToast("操作失败，请重试(-2)");
                        }
                    }
                    @Override
                    public void onFailure(Call<FamilyReturnMessage> call, Throwable throwable) {
                        ToastUtil.showToast("操作失败，请重试(-1)");
                    }
                });

                break;
            }
            case R.id.refuse: {
                request.setUid(families.getUid());
                request.setFamilyUid(families.getFamilyUid());
                request.setReply(3);
                map.put("body", request);
                Call<FamilyReturnMessage> refuseCall = APIFactory.getInstance().familyPost("com.pelmenex.addFamily", map);
                refuseCall.enqueue(new Callback<FamilyReturnMessage>() {
                    @Override
                    public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                        if (response != null && response.body() != null) {
                            int ret = response.body().getRetCode();
                            // Same acceptance rule as the agree branch, but the result code is 3.
                            if (ret == 0 || ret == 10004 ||ret == 10003){
                                VoiceUtil.getInstance().deleteFamily(families.getUid(),families.getFamilyUid());
                                setResult(3);
                                finish();
                            } else {
                                ToastUtil.showToast("操作失败，请重试("+ret+")");
                            }
                        }else {
                            ToastUtil.showToast("操作失败，请重试(-2)");
                        }
                    }
                    @Override
                    public void onFailure(Call<FamilyReturnMessage> call, Throwable throwable) {
                        ToastUtil.showToast("操作失败，请重试(-1)");
                    }
                });
                break;
            }
        }
    }

    /**
     * Required by JoinStatueView and left empty, since this screen calls the API directly instead
     * of through a presenter.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void dismissProgressBar() {

    }

    @Override
    public void showMsg(int type) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
