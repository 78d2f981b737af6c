/*
 * Adds a new department or renames an existing one, with the mode taken from the "dealdepartment"
 * extra ("add" or "edit"). The Save action in the title bar checks the name locally, then asks the
 * presenter to add or rename. Presenter callbacks post message codes to the handler, which shows
 * and hides the saving dialog, starts a refresh of the stored department list, and shows a toast.
 * After a save succeeds the list refresh runs first, and only its completion hides the dialog and
 * shows the success toast; the screen stays open afterwards.
 */
package com.telrevio.healthy.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.club.Interface.View.EditDepartmentView;
import com.telrevio.healthy.club.implement.Present.EditDepartmentPresentImpl;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.view.ProcessWaitDialog;

public class EditDepartmentActivity extends BaseActivity implements EditDepartmentView {
    /*INITVIEW START*/
    private Context mContext;
    private TitleBar titleBar;
    private EditText editName;
    private ListView listDepartmentMember;
    /*INITVIEW END*/

    /*INITDATA START*/
    public static final String Type_deal_Department = "dealdepartment";
    public static final String Type_Club_ID = "clubid";
    public static final String Type_Department_ID = "departmentid";
    public static final String Type_Department_Name = "departmentname";
    /**
     * Only "add" and "edit" are acted on. Any other value leaves the IDs at their defaults and
     * adds no Save behaviour.
     */
    private String dealType;
    private long clubID;
    private int departmentID;
    private String departmentName;
    /**
     * Holds the name being saved in edit mode until success, so departmentName keeps matching the
     * stored name if the save fails.
     */
    private String savingName;
    /*INITDATA END*/

    /*PRESENT START*/
    private EditDepartmentPresentImpl mEditDepartmentPresentImpl;
    /*PRESENT END*/

    /*HANDLER START*/
    private final int Msg_Toast_Name_NoChange = 0;
    private final int Msg_Toast_Name_Null = 1;
    private final int Msg_Toast_Name_LengthOut = 2;
    private final int Msg_Toast_Name_HasSame = 3;
    private final int Msg_Toast_Name_Save_Success = 4;
    private final int Msg_Toast_Name_Save_Error = 5;
    private final int Msg_Update_TB_DepartmentList = 6;
    private final int Msg_WaitDlg_Saving_Show = 7;
    private final int Msg_WaitDlg_Saving_Hide = 8;
    /**
     * Created on the main thread, so presenter callbacks reach the UI through here whatever thread
     * they arrive on.
     */
    private Handler handlerUpdateView = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case Msg_Toast_Name_NoChange:
                    Toast.makeText(mContext,R.string.club_department_name_nochange,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_Toast_Name_Null:
                    Toast.makeText(mContext,R.string.club_department_name_null,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_Toast_Name_LengthOut:
                    Toast.makeText(mContext,R.string.club_department_name_lengthout,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_Toast_Name_HasSame:
                    Toast.makeText(mContext,R.string.club_department_name_same,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_Toast_Name_Save_Success:
                    if(dealType.equals("add")) {
                        Toast.makeText(mContext, R.string.club_department_add_success, Toast.LENGTH_SHORT).show();
                    } else if(dealType.equals("edit")){
                        // departmentName changes only on a confirmed save, so the no-change check
                        // afterwards compares against the newly saved name.
                        departmentName = savingName;
                        Toast.makeText(mContext, R.string.club_department_name_edit_success, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case Msg_Toast_Name_Save_Error:
                    Toast.makeText(mContext,R.string.club_department_name_edit_error,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_Update_TB_DepartmentList:
                    // Its completion arrives as onFinishUpdateDepartmentList, which hides the
                    // dialog and shows the success toast.
                    mEditDepartmentPresentImpl.startUpdateDepartmentList(clubID);
                    break;
                case Msg_WaitDlg_Saving_Show:
                    showWaitDlg();
                    break;
                case Msg_WaitDlg_Saving_Hide:
                    hideWaitDlg();
                    break;
            }
        }
    };
    /*HANDLER END*/

    /*DIALOG START*/
    private ProcessWaitDialog mProcessWaitDialog;
    /*DIALOG END*/

    /*ACTIVITY START*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_department);
        mContext = this;
        initData();
        initView();

    }

    /*ACTIVITY END*/

    private void initData(){
        Intent intent = getIntent();
        dealType = intent.getStringExtra(Type_deal_Department);
        // Add mode reads only the club ID; departmentID stays 0 and departmentName stays null.
        if(dealType.equals("add")){
            clubID = intent.getLongExtra(Type_Club_ID,0);
        } else if(dealType.equals("edit")){
            clubID = intent.getLongExtra(Type_Club_ID,0);
            departmentID = intent.getIntExtra(Type_Department_ID,0);
            departmentName = intent.getStringExtra(Type_Department_Name);
        }
        mEditDepartmentPresentImpl = new EditDepartmentPresentImpl(mContext,this);
    }

    private void initView(){
        editName = (EditText)findViewById(R.id.editName);
        listDepartmentMember = (ListView)findViewById(R.id.listDepartmentMember);
        if(dealType.equals("add")){
            setTitleText("部门添加");
        } else if(dealType.equals("edit")){
            setTitleText(R.string.club_department_edit);
            // Pre-fills the field so the user edits the current name.
            editName.setText(departmentName);
        }

        titleBar = (TitleBar)findViewById(R.id.base_title_bar);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setLeftTextColor(Color.WHITE);
        int textid = R.string.button_save;
        // Checks run in this order: empty, longer than 12 characters, unchanged (edit mode only),
        // already used in the club. Example: editing "Sales" and saving "Sales" shows only the
        // no-change toast, and a 13-character name shows the length toast; neither reaches the
        // presenter.
        titleBar.addAction(new TitleBar.TextAction(getString(textid)){
            @Override
            public void performAction(View view) {
               String str_editName = editName.getText().toString();

                // department names are limited to 12 characters
                if(TextUtils.isEmpty(str_editName)){
                    handlerUpdateView.sendEmptyMessage(Msg_Toast_Name_Null);
                } else if(str_editName.length() > 12){
                    handlerUpdateView.sendEmptyMessage(Msg_Toast_Name_LengthOut);
                } else if (dealType.equals("edit") && str_editName.equals(departmentName)){
                    handlerUpdateView.sendEmptyMessage(Msg_Toast_Name_NoChange);
                }  else if (ClubUtil.isHasDepartment(clubID,str_editName)){
                    handlerUpdateView.sendEmptyMessage(Msg_Toast_Name_HasSame);
                } else {
                    // Hides the soft keyboard before the save starts.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    if(dealType.equals("add")){
                        mEditDepartmentPresentImpl.startAddDepartment(clubID,str_editName);
                    } else if(dealType.equals("edit")) {
                        savingName = str_editName;
                        mEditDepartmentPresentImpl.startSaveDepartmentName(clubID,departmentID,str_editName);
                    }
                }
            }
        });
        // Cancel closes the screen without saving.
        titleBar.setLeftText("取消");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /*USER INTERFACE START*/
    private void showWaitDlg(){
        // A fresh dialog is made on each show, and hideWaitDlg closes the latest one.
        mProcessWaitDialog = new ProcessWaitDialog(mContext, getResources().getString(R.string.club_waitdlg_text_saving));
        mProcessWaitDialog.show();
    }

    private void hideWaitDlg(){
        if(null != mProcessWaitDialog && mProcessWaitDialog.isShowing()){
            mProcessWaitDialog.dismiss();
        }
    }
    /*USER INTERFACE END*/


    /*OPERATOR START*/
    @Override
    public void onShowSaveWatingDlg() {
        handlerUpdateView.sendEmptyMessage(Msg_WaitDlg_Saving_Show);
    }

    @Override
    public void onSaveDepartmentSuccess() {
        // The saving dialog stays up here; it is hidden only after the list refresh finishes.
        handlerUpdateView.sendEmptyMessage(Msg_Update_TB_DepartmentList);
    }

    @Override
    public void onSaveDepartmentError() {
        handlerUpdateView.sendEmptyMessage(Msg_WaitDlg_Saving_Hide);
        handlerUpdateView.sendEmptyMessage(Msg_Toast_Name_Save_Error);
    }

    @Override
    public void onFinishUpdateDepartmentList() {
        handlerUpdateView.sendEmptyMessage(Msg_WaitDlg_Saving_Hide);
        handlerUpdateView.sendEmptyMessage(Msg_Toast_Name_Save_Success);
    }

    @Override
    public void addDepartmentError() {
        // A failed add reuses the edit-error toast text.
        handlerUpdateView.sendEmptyMessage(Msg_WaitDlg_Saving_Hide);
        handlerUpdateView.sendEmptyMessage(Msg_Toast_Name_Save_Error);
    }

    @Override
    public void addDepartmentSuccess() {
        // Like a rename, a successful add refreshes the stored list before the success toast.
        handlerUpdateView.sendEmptyMessage(Msg_Update_TB_DepartmentList);
    }
    /*OPERATOR END*/

}
