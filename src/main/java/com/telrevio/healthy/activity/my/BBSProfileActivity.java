/*
 * Lets the user pick a forum user name and registers it. The name is checked for length, paired
 * with a password chosen by login type and a uid-based e-mail, and sent through discuzBBSRegister.
 * A zero retCode starts two independent requests: one saves the name as the account nickname and
 * updates the local personal row, and one binds the forum account to the uid. Only a successful
 * bind stores the account as JSON in V3_userConfig, finishes this screen and opens BBSActivity. A
 * refused bind records bind state 2, and known register error codes become toasts.
 */
package com.telrevio.healthy.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.AccountProfile;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBSAccount;
import com.telrevio.healthy.network.respPojo.pojo.bbs.DiscuzUser;
import com.telrevio.healthy.network.respPojo.pojo.bbs.ErrorResponseInfo;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：BBS用户名修改界面
 */

public class BBSProfileActivity extends BaseActivity {

  /**
   * Both views are bound by ButterKnife.bind in onCreate, which must run after setContentView so
   * the ids resolve.
   */
  @BindView(R.id.bbs_userName)
  EditText bbsUserName;
  @BindView(R.id.toBBS_button)
  Button toBBSButton;
  private Context mContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bbsprofile);
    ButterKnife.bind(this);
    // Kept for the network callbacks, which use it to save the config and to build the Intent for
    // BBSActivity.
    mContext = this;
    setLeftBackTo();
    setTitleText("用户名设置");
    initView();
  }

  private void initView() {
    // Prefills the field with the locally stored nickname for the current uid; with no row or no
    // nickname the field keeps its layout default.
    TB_personal info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
    if (info != null && info.getNickname() != null) {
      bbsUserName.setText(info.getNickname());
    }
  }

  @OnClick(R.id.toBBS_button)
  public void onClick() {
    HashMap<String, Object> requestParams = new HashMap<String, Object>();
    final DiscuzUser user = new DiscuzUser();
    String bbsName = bbsUserName.getText().toString();
    // An empty name and a name longer than 12 chars (String.length, so UTF-16 units) each show a
    // toast and return before any request is built.
    if (TextUtils.isEmpty(bbsName)) {
      ToastUtil.showToast(getString(R.string.activity_bbs_4));
      return;
    } else if (bbsUserName.getText().toString().length() > 12) {
      ToastUtil.showToast(getString(R.string.user_edit_profile_validate_1));
      return;
    }

    user.setUserName(bbsName);
    // qq and wx logins get a random password of their own, kept with the bound account. Other
    // logins, including a null login type, use the stored BBS account password when its JSON
    // parses, else the app password.
    if (V3_userConfig.getInstance().getLoginType() != null) {
      // equalsIgnoreCase lets "QQ" or "Wx" match as well. For these logins the random value is 80
      // random bits printed in base 32, so it is at most 16 characters long (80 / 5 = 16), with
      // leading zeros dropped.
      if (!V3_userConfig.getInstance().getLoginType().equalsIgnoreCase("qq")
        && !V3_userConfig.getInstance().getLoginType().equalsIgnoreCase("wx")) {
        if (V3_userConfig.getInstance().getBbsAccount() != null) {
          BBSAccount account = null;
          // If the stored text parses to null, the app password is used. If it is malformed, Gson
          // throws JsonSyntaxException, which is printed, and no password is set on the user.
          try {
            String bbs_acccount = V3_userConfig.getInstance().getBbsAccount();
            account = new Gson().fromJson(bbs_acccount, BBSAccount.class);
            if (account != null) {
              user.setPassword(account.getPassword());
            } else {
              user.setPassword(UserConfig.getInstance().getPassword());
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
          }
        } else {
          user.setPassword(UserConfig.getInstance().getPassword());
        }
      } else {
        //qq无密码,但是bbs不允许设置空，因此为每个账号自动生成随机密码
        user.setPassword(new BigInteger(80, new SecureRandom()).toString(32));
      }
    } else {
      if (V3_userConfig.getInstance().getBbsAccount() != null) {
        BBSAccount account = null;
        try {
          String bbs_acccount = V3_userConfig.getInstance().getBbsAccount();
          account = new Gson().fromJson(bbs_acccount, BBSAccount.class);
          if (account != null) {
            user.setPassword(account.getPassword());
          } else {
            user.setPassword(UserConfig.getInstance().getPassword());
          }
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
        }
      } else {
        user.setPassword(UserConfig.getInstance().getPassword());
      }
    }

    long uid = UserConfig.getInstance().getNewUID();
    // The e-mail is built from the uid alone. For example, uid 42 gives "1_42@bbs-mail.example".
    user.setEmail("1_" + uid + "@bbs-mail.example");
    requestParams.put("body", user);
    Call<RetCode> call = APIFactory.getInstance().discuzBBSRegister(requestParams);
    call.enqueue(new Callback<RetCode>() {
      @Override
      public void onResponse(Call<RetCode> call, Response<RetCode> response) {
        try {
          // A response without a body ends the flow silently. A retCode outside the four handled
          // values also shows nothing.
          if (response == null || response.body() == null) {
            return;
          }
          int retCode = response.body().getRetCode();
          if (retCode == 0) {
            // The two calls only enqueue requests, so nothing orders the nickname save against the
            // bind. The bind callback may finish the activity before the nickname callback runs.
            saveNickName();
            //绑定BBS
            saveBBSAccount(user);
          } else if (retCode == ErrorResponseInfo.ILLEGALUSERNAME) {
            ToastUtil.showToast(getString(R.string.activity_bbs_5));
          } else if (retCode == ErrorResponseInfo.INVALIDWORD) {
            ToastUtil.showToast(getString(R.string.activity_bbs_6));
          } else if (retCode == ErrorResponseInfo.USEREXIST) {
            ToastUtil.showToast(getString(R.string.activity_bbs_7));
          }
          else if (retCode == ErrorResponseInfo.UNKNOWN) {
            ToastUtil.showToast(getString(R.string.activity_bbs_8));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<RetCode> call, Throwable t) {

      }
    });
  }

  /**
   * Sends the uid, the current photo URL and the field's text as the new nickname. On retCode 0 it
   * toasts and writes the same nickname and portrait into the local TB_personal row through
   * updateAll. If that row is missing, only the server copy changes.
   */
  private void saveNickName() {
    try {
      if (bbsUserName.getText().toString().length() > 12) {
        ToastUtil.showToast(getString(R.string.user_edit_profile_validate_1));
        return;
      } else if (bbsUserName.getText() == null) {
        ToastUtil.showToast(getString(R.string.user_edit_profile_validate_2));
        return;
      }
      Map<String, Object> map = new HashMap<>();
      AccountProfile profile = new AccountProfile();
      profile.setUid(UserConfig.getInstance().getNewUID());
      profile.setPortrait_url(UserConfig.getInstance().getPhotoURL());
      profile.setNickname(bbsUserName.getText().toString());

      map.put("body", profile);
      // The callback reads the field again rather than a saved copy, so the stored nickname is
      // whatever the field holds when the response arrives.
      Call<RetcodeMessage> call = APIFactory.getInstance().setAccountProfile(map);
      call.enqueue(new Callback<RetcodeMessage>() {
        @Override
        public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
          RetcodeMessage ret = response.body();
          if (ret != null && ret.getRetCode() == 0) {
            ToastUtil.showToast("保存成功");
            TB_personal info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
            if (info != null) {
              info.setNickname(bbsUserName.getText().toString());
              info.setPortrait(UserConfig.getInstance().getPhotoURL());
              info.updateAll();
            }
          }
        }

        @Override
        public void onFailure(Call<RetcodeMessage> call, Throwable t) {
        }
      });
    } catch (Exception e) {
      // Exceptions raised while building or enqueuing the request are printed and swallowed.
      e.printStackTrace();
    }
  }
  /**
   * Copies the registered name, password and e-mail into a BBSAccount tied to the uid and asks the
   * server to bind it. The JSON saved on success is what the password branch in onClick parses on
   * a later attempt.
   */
  private void saveBBSAccount(DiscuzUser user) {
    HashMap<String, Object> requestParams = new HashMap<String, Object>();
    final BBSAccount account = new BBSAccount();
    account.setUid(UserConfig.getInstance().getNewUID());
    account.setEmail(user.getEmail());
    account.setPassword(user.getPassword());
    account.setUserName(user.getUserName());
    requestParams.put("body", account);
    Call<RetCode> call = APIFactory.getInstance().discuzBBSACCount(requestParams);
    call.enqueue(new Callback<RetCode>() {
      @Override
      public void onResponse(Call<RetCode> call, Response<RetCode> response) {
        try {
            if (response == null || response.body() == null) {
              return;
            }
            int retCode = response.body().getRetCode();
            if (retCode == 0) {
              // Bind state 1 and the account JSON are persisted with save before the screen
              // closes, so BBSActivity starts with the bound account already stored.
              V3_userConfig.getInstance().setDiscuzBind(1);
              V3_userConfig.getInstance().setBbsAccount(new Gson().toJson(account));
              V3_userConfig.getInstance().save(mContext);
              finish();
              startActivity(new Intent(mContext, BBSActivity.class));
            } else {
              // A non-zero bind code keeps this screen open and persists bind state 2 without
              // storing the account.
              V3_userConfig.getInstance().setDiscuzBind(2);
              V3_userConfig.getInstance().save(mContext);
            }
          } catch(Exception e){
            e.printStackTrace();
          }
      }

      // A transport failure shows nothing and leaves the bind state unchanged.
      @Override
      public void onFailure(Call<RetCode> call, Throwable t) {
      }
    });
  }
}
