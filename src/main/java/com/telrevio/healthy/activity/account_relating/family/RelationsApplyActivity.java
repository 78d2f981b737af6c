/*
 * Sends a family apply request naming the chosen relation and the other account, which may be a
 * phone number or an e-mail. The click checks the account's form and hands it to the presenter.
 * The presenter answers through the SearchView methods, which show or hide the loading dialog,
 * show a toast for the result code, and close the screen on callbackData.
 */
package com.telrevio.healthy.activity.account_relating.family;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.contract.SearchMemberContract;
import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;
import com.telrevio.healthy.activity.account_relating.presenter.SearchMemberPresenterImpl;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;

import java.util.List;

/**
 * 申请关联   The relation picked in RelationsActivity (extra relation_nick) is sent with the phone
 * number or e-mail of the other account as a family apply request.
 */
public class RelationsApplyActivity extends DBaseActivity implements SearchMemberContract.SearchView, View.OnClickListener {

    private Context context;
    private TextView relationView;
    private EditText accountEdit;
    private Button applyButton;
    private String relation;
    private LoadingDialog dialog;
    private SearchMemberPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relations_apply);
        context = this;
        setLeftBackTo();
        setTitleText("添加关系");
        // The relation comes only from this extra and is sent unchanged; without the extra it is
        // null.
        relation = getIntent().getStringExtra(RelationsActivity.relation_nick);
        relationView = (TextView) findViewById(R.id.relation_apply_relation);
        accountEdit = (EditText) findViewById(R.id.relation_apply_account);
        applyButton = (Button) findViewById(R.id.relation_apply_ok);
        relationView.setText(relation);
        applyButton.setOnClickListener(this);
        // One dialog is built up front and reused by every show and dismiss call.
        dialog = new LoadingDialog(context);
        presenter = new SearchMemberPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        String account = accountEdit.getText().toString().trim();
        // 1 is a phone number and 2 an e-mail, as in the member search.
        int type;
        // An account that matches neither form is not sent and shows email_error, even when a
        // phone number was meant.
        if (Util.isEmail(account)) {
            type = 2;
        } else if (Util.isPhoneNumber(account)) {
            type = 1;
        } else {
            ToastUtil.showToast(getString(R.string.email_error));
            return;
        }
        // The request carries the current uid, the type code, the trimmed account and the
        // relation.
        presenter.applyRelation(UserConfig.getInstance().getNewUID(), type, account, relation);
    }

    /**
     * Search results are not used on this screen, so the list is ignored.
     */
    @Override
    public void loadData(List<MemberProfile> list) {
    }

    @Override
    public void showProgressBar() {
        dialog.show();
    }

    @Override
    public void dismissProgressBar() {
        dialog.dismiss();
    }

    @Override
    public void callbackData() {
        // Only closes the screen; the result toast comes from showMsg.
        finish();
    }

    @Override
    public void showMsg(int retCode, FamilyApplyResponseWrapper relationResponseBean) {
        // ApplySuccess and the four listed server codes each have their own toast; any other code
        // shows relation_server_down. relationResponseBean is not read.
        switch (retCode) {
            case SearchMemberPresenterImpl.ApplySuccess:
                ToastUtil.showToast(getString(R.string.relation_apply_send));
                break;
            case 10404:
                ToastUtil.showToast(getString(R.string.relation_server_no_data));
                break;
            case 50010:
                ToastUtil.showToast(getString(R.string.relation_server_too_many_data));
                break;
            case 50007:
                ToastUtil.showToast(getString(R.string.relation_server_relation_exists));
                break;
            case 11000:
                ToastUtil.showToast(getString(R.string.message_network_error));
                break;
            default:
                ToastUtil.showToast(getString(R.string.relation_server_down));
                break;
        }
    }
}
