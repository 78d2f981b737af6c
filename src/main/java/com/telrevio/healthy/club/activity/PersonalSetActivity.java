/*
 * Shows the current user's member details for one club and lets them leave it. onCreate reads the
 * club id from the intent and registers with EventBus. It then loads the club record and the
 * user's member record through ClubUtil, and fills fields that are mostly read-only. Leaving runs
 * in steps: the quit button, a confirmation dialog, a wait dialog, and
 * PersonalSetPresentImpl.quitClub. The presenter then reports back through the PersonalSetView
 * callbacks. Each callback posts messages to mHandlerUpdateView, which hides the wait dialog and
 * then either shows a failure toast or opens MainActivity and finishes. A PERSONAL_SET event from
 * EventBus may also delete the user's local club list rows.
 */
package com.telrevio.healthy.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.club.Interface.View.PersonalSetView;
import com.telrevio.healthy.club.implement.Present.PersonalSetPresentImpl;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.club.view.MessageDialog;
import com.telrevio.healthy.club.view.ProcessWaitDialog;
import com.telrevio.healthy.gps_4.eventbus.ClubUpdata;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.widgets.ShSwitchView;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import org.litepal.crud.DataSupport;

public class PersonalSetActivity extends BaseActivity implements PersonalSetView {
    /**
     * Intent extra key for the club id, stored as a long. When the extra is absent, the id
     * defaults to Intent_Type_Null (0), which both quit handlers treat as "not a member".
     */
    public static final String Intent_Type_ClubID = "clubid";
    public static final int Intent_Type_Null = 0;
    public static final int ActivityResult_Club_QuitSuccess = 10;
    private EditText editName;
    private EditText editDepartment;
    private EditText editPhone;
    private EditText editEmail;
    private ShSwitchView shSwitchViewOpenInfo;//开启俱乐部内部信息
    private Button btnQiutClub;

    private PersonalSetPresentImpl mPersonalSetPresentImpl;
    private long clubID;
    private TB_ClubMyList mMyClubData;
    private TB_ClubMemberList mMyData;
    private MessageDialog mMessageDialog;
    private ProcessWaitDialog mProcessWaitDialog;
    private Context mContext;
    //handler
    private final static int Msg_Toast_Quit_Error = 0;
    /**
     * Message codes for mHandlerUpdateView, each matching one case in its switch.
     */
    private final static int Msg_Toast_Network_Error = 1;
    private final static int Msg_ProcessDlg_Hide = 2;
    private final static int Msg_Update_MyClubList = 3;
    private final static int Msg_Activity_Finish2Main = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_set);
        mContext = this;
        setTitleText(R.string.club_personal_set);
        setLeftBackTo();

        Intent intent = getIntent();
        clubID = intent.getLongExtra(Intent_Type_ClubID,Intent_Type_Null);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        // initData must run first, because initView reads mMyData.
        initData();
        initView();
    }


    private void initData() {
        mPersonalSetPresentImpl = new PersonalSetPresentImpl(mContext,this);
        mMyClubData = ClubUtil.getTB_ClubMyListByClubID(clubID);
        // mMyData is looked up by club id and the current user's id, and every use of it checks
        // for null first.
        mMyData = ClubUtil.getTB_ClubMemberListData(clubID, UserConfig.getInstance().getNewUID());
        KLog.e(mMyData);
    }
    private int PERSONAL_SET = 3;
    private void initView() {
        editName = (EditText) findViewById(R.id.editName);
        editDepartment = (EditText) findViewById(R.id.editDepartment);
        editPhone = (EditText) findViewById(R.id.editPhone);
        editEmail = (EditText) findViewById(R.id.editEmail);
        shSwitchViewOpenInfo = (ShSwitchView) findViewById(R.id.shSwitchViewOpenInfo);
        btnQiutClub = (Button) findViewById(R.id.btnQiutClub);

        if (mMyData != null){
            editName.setText(mMyData.getNickName());
            editDepartment.setText(mMyData.getDepartmentName());
        }
        // Index 0 fills the phone field and index 1 the email field. A null result leaves both
        // fields empty.
        String [] result  = ClubUtil.getMyPhoneAndEmail();
        if (result != null){
            editPhone.setText(result[0]);
            editEmail.setText(result[1]);
        }
        btnQiutClub.setOnClickListener(mOnClickListenerQuit);

        // Name, phone and email become non-focusable and cannot be typed into, while department
        // stays focusable. The soft keyboard also starts hidden.
        editEmail.setFocusable(false);
        editName.setFocusable(false);
        editPhone.setFocusable(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    /**
     * Runs when the user confirms. It repeats the membership guard, then shows the wait dialog
     * before starting the quit, so the dialog is visible until a callback posts
     * Msg_ProcessDlg_Hide.
     */
    private View.OnClickListener mOnClickListenerQuitOK = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(clubID == 0 || mMyData==null){
                return;
            }
            showProcessWaitDialog(getString(R.string.club_quit_doing));
            mPersonalSetPresentImpl.quitClub(clubID,mMyData.getDepartmentID());
        }
    };
    /**
     * A non-member gets a toast and is sent straight to the main screen. A member first sees the
     * confirmation dialog.
     */
    private View.OnClickListener mOnClickListenerQuit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(clubID == 0 || mMyData==null){
                ToastUtil.showToast("亲,您不是该俱乐部的成员哦");
                mHandlerUpdateView.sendEmptyMessage(Msg_Activity_Finish2Main);
                return;
            }
            showMessageDialog();
        }
    };
    private void showMessageDialog() {
        mMessageDialog = new MessageDialog(mContext);
        mMessageDialog.setTitle(getString(R.string.club_manager_btn_quit));
        // The club's name is inserted into the confirmation message format string.
        mMessageDialog.setMessage(getString(R.string.club_quit_msg, mMyClubData.getClubName()));
        mMessageDialog.setButton1(getString(R.string.club_quit_ok),mOnClickListenerQuitOK);
        mMessageDialog.setButton2(getString(R.string.cancel));
        mMessageDialog.show();
    }

    private void hideMessageDialog(){
        if(mMessageDialog != null && mMessageDialog.isShowing()){
            mMessageDialog.dismiss();
        }
    }

    private void showProcessWaitDialog(String msg){
        // A new dialog is created on each call, and the field keeps only the latest one, which is
        // the one hideProcessWaitDialog dismisses.
        mProcessWaitDialog = new ProcessWaitDialog(mContext,msg);
        mProcessWaitDialog.show();
    }

    private void hideProcessWaitDialog(){
        if(mProcessWaitDialog != null && mProcessWaitDialog.isShowing()){
            mProcessWaitDialog.dismiss();
        }
    }
    //获取退出俱乐部成功之后的返回消息
    public void onEventMainThread(ClubUpdata clubUpdata){
        // Other event types skip the cleanup, but the wait dialog below is hidden for any
        // ClubUpdata. A stored value of -1, the default, means no "isClubMember" company id is
        // saved. In that case all TB_ClubMyList rows whose UID is the current user's id are
        // deleted.
        if(clubUpdata.type == ClubUpdata.PERSONAL_SET){
            long companyID = PrefUtil.getLong(this, "isClubMember", -1L);
            KLog.e("companyID");
            if(companyID == -1){
                DataSupport.deleteAll(TB_ClubMyList.class, "UID=?", UserConfig.getInstance().getNewUID() + "");

            }
        }
        hideProcessWaitDialog();
    }
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void onQuitSuccess() {
        // The hide message is sent before the finish message, and the handler processes them in
        // send order. So the wait dialog is dismissed before MainActivity starts and this activity
        // finishes.
        mHandlerUpdateView.sendEmptyMessage(Msg_ProcessDlg_Hide);
        mHandlerUpdateView.sendEmptyMessage(Msg_Activity_Finish2Main);
    }

    @Override
    public void onQuitFail(int type) {
        mHandlerUpdateView.sendEmptyMessage(Msg_ProcessDlg_Hide);
        mHandlerUpdateView.sendEmptyMessage(Msg_Toast_Quit_Error);
    }

    /**
     * Has the same outcome as a successful quit: hide the wait dialog, then return to the main
     * screen.
     */
    @Override
    public void onUpdateMyClubListSuccess() {
        mHandlerUpdateView.sendEmptyMessage(Msg_ProcessDlg_Hide);
        mHandlerUpdateView.sendEmptyMessage(Msg_Activity_Finish2Main);
    }

    @Override
    public void onUpdateMyClubListError(int type) {
        mHandlerUpdateView.sendEmptyMessage(Msg_ProcessDlg_Hide);
        mHandlerUpdateView.sendEmptyMessage(Msg_Toast_Network_Error);

    }

    /**
     * Maps each message code to a UI action. It returns false whatever the code, and an unknown
     * code does nothing.
     */
    private WeakHandler mHandlerUpdateView = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case Msg_Toast_Quit_Error:
                    Toast.makeText(mContext, R.string.club_quit_fail, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_Toast_Network_Error:
                    Toast.makeText(mContext, R.string.club_msg_toast_err_network, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_ProcessDlg_Hide:
                    hideProcessWaitDialog();
                    break;
                // Opens MainActivity with extra "type" set to "club", then finishes this activity,
                // so Back does not return here.
                case Msg_Activity_Finish2Main:
                    //跳转到主页
                    Intent intent = new Intent(PersonalSetActivity.this, MainActivity.class);
                    intent.putExtra("type","club");
                    startActivity(intent);
                    finish();
                    break;
            }
            return false;
        }
    });
}
