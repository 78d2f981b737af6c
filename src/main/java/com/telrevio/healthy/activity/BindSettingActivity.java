/*
 * Shows and edits the email and phone bound to the current account. initView reads the personal
 * record for the current uid and shows its email and phone in two rows, treating a phone of "0" as
 * none. Tapping a row opens an EditDialog whose text watcher copies typed text into phoneOremail;
 * the confirm button checks that text, then updates info, the row and the local record through
 * uploadPersonal. Only the bind button sends the values to the server, reading them back from the
 * two rows in postEditpro.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.AccountProfile;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.dialog.EditDialog;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in initView, then changed by each dialog confirm; the same object is passed to
     * uploadPersonal every time.
     */
    TB_personal info;
    private SelectinfoView email,phone;
    private Button button_bind_setting;
    private Context mContext;
    /**
     * Shared by both dialogs and written only by textWatcher; onClick resets it to "" on every
     * tap.
     */
    private String phoneOremail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_setting);
        setTitleText(R.string.new_my_bind_setting_title);
        setLeftBackTo();
        mContext=this;
        initView();
    }
    private void initView(){

        // info must be non-null here, since the next line and the checks below use it without a
        // test.
        info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
        KLog.i(info.toString());

        email = (SelectinfoView)findViewById(R.id.email_bind);
        phone =(SelectinfoView)findViewById(R.id.phone_bind);
        button_bind_setting = (Button)findViewById(R.id.button_onclick_bind_setting);
        email.setOnClickListener(this);
        phone.setOnClickListener(this);
        button_bind_setting.setOnClickListener(this);

        if (info.getEmail()!=null){
            email.setMessageText(info.getEmail());
        }

        // A stored phone of "0" counts as unbound, matching postEditpro, which sends 0 when the
        // phone row is empty.
        if (info.getPhone()!=null && !info.getPhone().equals("0")){
            phone.setMessageText(info.getPhone());
        }
    }

    @Override
    public void onClick(View view) {
        // Reset so that confirming without typing checks "" rather than text left from the dialog
        // opened before.
        phoneOremail = "";
        EditDialog dialog = new EditDialog(mContext);
        switch (view.getId()){
            case R.id.phone_bind:
                dialog.setTitle(getString(R.string.binding_phone));
                dialog.setButton1(getString(R.string.common_cormfir), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks the text typed in this dialog. phoneOremail is shared by both
                        // dialogs and is cleared when a new one opens.
                        if (Util.isPhoneNumber(phoneOremail)) {
                            info.setPhone(phoneOremail);
                            phone.setMessageText(phoneOremail);
                            // This changes only local storage; the server learns of the new phone
                            // only when the bind button runs postEditpro.
                            EditProfileBiz.getInstance().uploadPersonal(UserConfig.getInstance().getNewUID(),info);
                        } else {
                            Toast.makeText(mContext, R.string.input_phone_true, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.setButton2(getString(R.string.common_cancel));
                dialog.setEditTextListener(textWatcher);
                dialog.show();
                break;
            case R.id.email_bind:
                dialog.setTitle(getString(R.string.binding_eamil));
                dialog.setButton1(getString(R.string.common_cormfir), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The email path mirrors the phone path, using Util.isEmail to check the
                        // text.
                        if (Util.isEmail(phoneOremail)) {
                            info.setEmail(phoneOremail);
                            email.setMessageText(phoneOremail);
                            // As with the phone, only the local record is updated here; the server
                            // is not called.
                            EditProfileBiz.getInstance().uploadPersonal(UserConfig.getInstance().getNewUID(),info);
                        } else {
                            Toast.makeText(mContext, R.string.input_email_true, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.setButton2(getString(R.string.common_cancel));
                dialog.setEditTextListener(textWatcher);
                dialog.show();
                break;
            case R.id.button_onclick_bind_setting:
                postEditpro();
                break;
        }
    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Copies the whole text after each edit, so phoneOremail holds what the open dialog
            // shows when confirm is pressed.
            phoneOremail = editable.toString();
        }
    };

    @Override
    protected UserConfig getUserConfig() {
        // Returns a UserConfig tied to this activity's context.
        return UserConfig.getInstance(this);
    }

    private void postEditpro(){
        try {
            // Values are read from the rows rather than from info, so the request carries what the
            // rows show, whether loaded in initView or set by a dialog confirm.
            String e=email.getMessageText();
            String p=phone.getMessageText();

            Map<String, Object> map = new HashMap<>();
            AccountProfile data = new AccountProfile();
            data.setUid(UserConfig.getInstance().getNewUID());
            data.setBind_email(e);
            // An empty phone row is sent as 0, meaning no phone bound. Other text must parse as a
            // long; text like "138-0000" throws NumberFormatException, which is caught below, and
            // no request is sent.
            data.setBind_phone(TextUtils.isEmpty(p) ? 0L : Long.parseLong(p));
            map.put("body", data);

            // The call runs asynchronously; the try block only covers building the request, not
            // its result.
            Call<RetcodeMessage> call = APIFactory.getInstance().setAccountProfile(map);

            call.enqueue(new Callback<RetcodeMessage>()
            {
                @Override
                public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response)
                {
                    // Retrofit gives a null body for HTTP error codes, so the null check covers
                    // those as well; only return code 0 shows the success toast.
                    RetcodeMessage ret = response.body();
                    if (ret != null && ret.getRetCode()==0){
                        ToastUtil.showToast("保存成功");
                    }
                }
                // A network failure is ignored and the user sees no message.
                @Override
                public void onFailure(Call<RetcodeMessage> call, Throwable t) {

                }
            });
        }catch (NumberFormatException ex){
            // On a bad phone string the request is never built, so nothing reaches the server.
            ex.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
