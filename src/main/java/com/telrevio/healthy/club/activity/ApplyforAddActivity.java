/*
 * Sends the current user's request to join a club along with an editable message. The message box
 * is prefilled from a string resource with the user's nickname when a stored profile has one. The
 * title-bar send action checks the length and passes the club id, user UID, text and a type to the
 * presenter. The presenter reports back through showWaitDlg, hideWaitDlgAndErr and
 * hideWaitDlgAndFinish, and each of these only posts messages to mHandlerApplyforAdd, which runs
 * the dialog, toast and finish work. Error 30007 opens a dialog that can resend the same text with
 * type_apply_new.
 */
package com.telrevio.healthy.club.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.club.Interface.View.ApplyforAddView;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostApplyforAdd;
import com.telrevio.healthy.club.implement.Present.ApplyforAddPresentImpl;
import com.telrevio.healthy.club.view.MessageDialog;
import com.telrevio.healthy.club.view.ProcessWaitDialog;
import com.telrevio.healthy.moldel.UserConfig;

public class ApplyforAddActivity extends BaseActivity implements ApplyforAddView {
	/**
	 * Intent extra keys; the club id is read in onCreate.
	 */
	public static final String ApplyFor_Add_ClubID = "clubid";
	public static final String ApplyFor_Add_CreatorID = "creatorid";
	private ProcessWaitDialog mWaitDialog;
	MessageDialog mMessageDialog;
	private ApplyforAddPresentImpl mApplyforAddPresentImpl;
	private long clubID;
	private Context mContext;
	private TitleBar titleBar;
	private EditText editInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyfor_add);
		mContext = this;
		// If the extra is missing, the club id is 0 and is sent as given.
		clubID = getIntent().getLongExtra(ApplyFor_Add_ClubID, 0);
		mApplyforAddPresentImpl = new ApplyforAddPresentImpl(mContext, this);
		setLeftBackTo();
		initView();		
	}
	
	private void initView() {
		titleBar = (TitleBar)findViewById(R.id.base_title_bar);
		setTitleText(R.string.club_applyfor_add_title);
		titleBar.addAction(new TitleBar.TextAction(getString(R.string.club_applyfor_add_send)) {
            @Override
            public void performAction(View view) {
            	String applyText = editInfo.getText().toString();
				// apply text must stay under 36 characters
				if (applyText.length() < 36) {
	            	mApplyforAddPresentImpl.sendApplyforAdd(clubID,
	                	UserConfig.getInstance().getNewUID(), editInfo.getText().toString(), OkHttpPostApplyforAdd.type_apply);
				}else {
					Toast.makeText(ApplyforAddActivity.this, R.string.club_apply_text_max, Toast.LENGTH_LONG).show();
				}
            }
        });
		// Looked up after the action is registered; this works because the action reads editInfo
		// only when tapped.
		editInfo = (EditText) findViewById(R.id.editInfo);
		TB_personal tb_personal = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
		String initEditText = "";
		// With no profile or an empty nickname, the box starts empty.
		if (tb_personal != null) {
			if (!TextUtils.isEmpty(tb_personal.getNickname())) {
				Resources resources = mContext.getResources();
				initEditText = resources.getString(R.string.club_applyfor_add_info, tb_personal.getNickname());
			}
		}
		editInfo.setText(initEditText);
	}
	
	@Override
	public void showWaitDlg() {
		mHandlerApplyforAdd.sendEmptyMessage(Msg_ApplyforAdd_ShowWaitDlg);	
	}
	private final int Msg_ApplyforAdd_ShowWaitDlg = 0;
	private final int Msg_ApplyforAdd_HideWaitDlg = 1;
	private final int Msg_ApplyforAdd_ShowToast_Success = 2;
	private final int Msg_ApplyforAdd_ShowToast_Err = 3;
	private final int Msg_ApplyforAdd_ShowToast_member = 5;
	private final int Msg_ApplyforAdd_ShowToast_NewApply = 6;
	
	private final int Msg_ApplyforAdd_Finish = 4;
	/**
	 * Bound to the looper of the thread creating the activity, so the presenter callbacks can post
	 * here from any thread.
	 */
	private Handler mHandlerApplyforAdd = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Msg_ApplyforAdd_ShowWaitDlg: {
				// A new wait dialog is made on each show; the hide case dismisses only the most
				// recent one.
				mWaitDialog = new ProcessWaitDialog(mContext, getString(R.string.club_waitdlg_text_sending));
				mWaitDialog.show();
			}
				break;
			case Msg_ApplyforAdd_HideWaitDlg: {
				if (mWaitDialog != null && mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			}
				break;
			case Msg_ApplyforAdd_ShowToast_Success:
				Toast.makeText(mContext, R.string.club_msg_toast_send_success, Toast.LENGTH_SHORT).show();
				break;
			case Msg_ApplyforAdd_ShowToast_Err:
				Toast.makeText(mContext, R.string.club_msg_toast_send_fail_add, Toast.LENGTH_SHORT).show();
				break;
			case Msg_ApplyforAdd_Finish:
				finish();
				break;
			case Msg_ApplyforAdd_ShowToast_member:
				Toast.makeText(mContext, R.string.club_msg_toast_send_fail_add_exists, Toast.LENGTH_SHORT).show();
				break;
			case Msg_ApplyforAdd_ShowToast_NewApply: 
				showMessageDialog();
				break;
			}
		}
	};

	
	@Override
	public void hideWaitDlgAndErr(int type) {
		// The wait dialog is always hidden first, then exactly one of three messages follows,
		// chosen by the error code.
		mHandlerApplyforAdd.sendEmptyMessage(Msg_ApplyforAdd_HideWaitDlg);
		// 30008: already a member, 30007: an application already exists
		if (type == 30008) {
			mHandlerApplyforAdd.sendEmptyMessage(Msg_ApplyforAdd_ShowToast_member);
		}else if (type == 30007) {
			mHandlerApplyforAdd.sendEmptyMessage(Msg_ApplyforAdd_ShowToast_NewApply);
		}else {
			mHandlerApplyforAdd.sendEmptyMessage(Msg_ApplyforAdd_ShowToast_Err);
		}
		
		
	}

	@Override
	public void hideWaitDlgAndFinish() {
		mHandlerApplyforAdd.sendEmptyMessage(Msg_ApplyforAdd_HideWaitDlg);
		mHandlerApplyforAdd.sendEmptyMessage(Msg_ApplyforAdd_ShowToast_Success);
		// Finish is delayed by 1000 ms, so the hide and toast messages are handled before the
		// activity closes.
		mHandlerApplyforAdd.sendEmptyMessageDelayed(Msg_ApplyforAdd_Finish, 1000);
	}
	
	private void showMessageDialog() {
		mMessageDialog = new MessageDialog(mContext);
		mMessageDialog.setTitle(getString(R.string.club));
		mMessageDialog.setMessage(getString(R.string.club_msg_toast_send_fail_add_new_apply));
		mMessageDialog.setButton1(getString(R.string.club_applyfor_add_send), new android.view.View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Resends the box's current text as type_apply_new; the presenter reports back
				// through the same callbacks as the first send.
				mApplyforAddPresentImpl.sendApplyforAdd(clubID,
	                	UserConfig.getInstance().getNewUID(), editInfo.getText().toString(), OkHttpPostApplyforAdd.type_apply_new);
			}
		});
		// The second button gets only a label, and no listener is set for it here.
		mMessageDialog.setButton2(getString(R.string.cancel));
		mMessageDialog.show();
	}
}
