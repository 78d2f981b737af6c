/*
 * Shows one family member passed under the "msg" extra, with a status label and an editable
 * remark. The remark is saved through JoinStatuePresenterImpl when the title's save text is
 * tapped. The presenter is created at field initialization with this activity as its view, before
 * onCreate runs.
 */
package com.telrevio.healthy.activity.account_relating.activity;

import android.content.Context;
import android.os.Bundle;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.contract.FamilyMemberJoinStatueContract;
import com.telrevio.healthy.activity.account_relating.pojo.Member;
import com.telrevio.healthy.activity.account_relating.presenter.JoinStatuePresenterImpl;
import com.telrevio.healthy.activity.account_relating.view.SelectMemberView;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.network.reqpojo.RelationRemark;

public class FamilyAccountSettingActivity extends BaseActivity implements FamilyMemberJoinStatueContract.JoinStatueView {
    private Context mContext;
    private SelectMemberView account, nick;
    private Member member;
    private JoinStatuePresenterImpl presenter = new JoinStatuePresenterImpl(this);
    /**
     * These hold the same numbers, 1 to 3, that initView tests member's status against.
     */
    public static final int HOST_LIST_APPLY = 1;
    public static final int HOST_LIST_AGREE = 2;
    public static final int HOST_LIST_REFUSE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_account_setting);
        mContext = this;
        setTitleText(R.string.title_add_account);
        setLeftBackTo();
        initView();
    }

    private void initView() {
        // Every view setup and the save handler read this member, so the intent has to carry the
        // "msg" extra.
        member = (Member) getIntent().getSerializableExtra("msg");
        account = (SelectMemberView) findViewById(R.id.member_account);
        nick = (SelectMemberView) findViewById(R.id.member_nick);
        nick.setEditVisable();
        account.setMessageText(member.getNickname());
        // Statuses 2 and 1 set both colour and text; status 3 sets only the text and keeps the
        // view's default colour, and any other status leaves the label unset.
        if (member.getStatue() == 2) {
            account.setStatueColor(R.color.common_text_color);
            account.setStatueText(getString(R.string.relation_refuse_add));
        } else if (member.getStatue() == 1) {
            account.setStatueColor(R.color.red);
            account.setStatueText(getString(R.string.relation_refuse_apply));
        } else if (member.getStatue() == 3) {
            account.setStatueText(getString(R.string.relation_refuse_refuse));
        }
        nick.setEditText(member.getRemark());

        setRightText(getString(R.string.button_save), new ActionOnclickListener() {
            @Override
            public void onclick() {
                RelationRemark remark = new RelationRemark();
                remark.setUid(member.getUid());
                remark.setRelative_uid(member.getRelative_uid());
                remark.setRemark(nick.getEditText());

                // Remarks of eight or more characters are refused: "abcdefg" (7) goes through,
                // while "abcdefgh" (8) shows a toast and returns before anything is sent.
                if (nick.getEditText().length()>=8){
                    ToastUtil.showToast(FamilyAccountSettingActivity.this.getString(R.string.relation_remark_too_long));
                    return ;
                }

               // Status 1 saves under "applyinfo" and status 2 under "info"; any other status
               // sends nothing and shows no message.
               if ( member.getStatue() == 1){
                   presenter.remark(remark,"applyinfo");
               }else if (member.getStatue() == 2){
                   presenter.remark(remark,"info");
               }

            }
        });
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void dismissProgressBar() {

    }

    @Override
    public void showMsg(int type) {

    }
}
