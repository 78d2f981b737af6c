/*
 * Shows one club's departments from a local cache, refreshes them from the network, and lets the
 * user open a department for editing, add one, or swipe to delete one. The presenter reports back
 * through the view-interface methods, and each of those only posts message codes to
 * handlerUpdateView, which does the actual dialog, toast and list work on the main thread.
 * listData is a single list object shared with the adapter and refilled in place from the
 * presenter's cache after each change. Adding and editing happen in EditDepartmentActivity, and
 * onResume reloads the cache so changes saved there appear on return.
 */
package com.telrevio.healthy.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.club.Interface.View.DepartmentManagerView;
import com.telrevio.healthy.club.adapter.DepartmentManagerAdapter;
import com.telrevio.healthy.club.implement.Present.DepartmentManagerPresentImpl;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.view.AddDepartmentDialog;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenu;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuCreator;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuItem;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuListView;

import java.util.List;

public class DepartmentManagerActivity extends  BaseActivity implements DepartmentManagerView {
    /*INITVIEW START*/
    private Context mContext;
    private SwipeMenuListView listViewDepartment;
    private Button btnAddDepartment;
    private final String  TAG = "DepartmentManagerActivity";

    /*INITVIEW END*/

    /*INITDATA START*/
    public static final String Type_Intent_Club_ID = "clubid";
    /**
     * Read from the launching intent in onCreate; it is 0 when the extra is absent.
     */
    private long mClubID;
    /**
     * The same list object is handed to the adapter in initView, so updates must clear and refill
     * it rather than assign a new list, or the adapter would keep showing the old rows.
     */
    private List<TB_ClubDepartmentList> listData;
    private DepartmentManagerAdapter mDepartmentManagerAdapter;
    /*INITDATA END*/

    /*PRESENT START*/
    private DepartmentManagerPresentImpl mDepartmentManagerPresentImpl;
    /*PRESENT END*/

    /*HANDLER START*/
    private final int Msg_UpdateView_WaitDlg_Sending_Show = 0;
    /**
     * The message codes are the handler's switch labels, so each must stay distinct.
     */
    private final int Msg_UpdateView_WaitDlg_Deleteing_Show = 1;
    private final int Msg_UpdateView_AddDlg_Dismiss = 2;
    private final int Msg_UpdateView_WaitDlg_Dismiss = 3;
    private final int Msg_UpdateView_Toast_Error_NetWork = 4;
    private final int Msg_UpdateView_Toast_Error_Delete = 5;
    private final int Msg_UpdateView_Toast_Delete_HasMembers = 6;
    private final int Msg_UpdateView_Toast_Error_Add = 7;
    private final int Msg_UpdateView_Toast_NoDelete_FirstDepartment = 8;
    private final int Msg_UpdateView_ListView_Update = 9;
    private final int Msg_Network_DownLoad_DepartmentList_AfterAdd = 10;
    private final int Msg_Network_DownLoad_DepartmentList_AfterDelete = 11;
    private final int Msg_UpdateView__ListViewDepartment = 12;
    private final int Msg_UpdateView_Department_Add = 13;
    /**
     * Created on the main thread as the activity is built, so every message runs on the UI thread;
     * messages sent back to back are handled in send order, e.g. a wait-dialog dismiss before the
     * list redraw that follows it.
     */
    private Handler handlerUpdateView = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case Msg_UpdateView_WaitDlg_Sending_Show:
                    showWaitDialog(getString(R.string.club_waitdlg_text_sending));
                    break;
                case Msg_UpdateView_WaitDlg_Deleteing_Show:
                    showWaitDialog(getString(R.string.club_waitdlg_text_deleting));
                    break;
                case Msg_UpdateView_WaitDlg_Dismiss:
                    dismissDialog();
                    break;
                case Msg_UpdateView_AddDlg_Dismiss:
                    if(null != mAddDepartmentDialog && mAddDepartmentDialog.isShowing()){
                        mAddDepartmentDialog.dismiss();
                    }
                    break;
                case Msg_UpdateView_Toast_Error_NetWork:
                    Toast.makeText(mContext,R.string.club_msg_toast_err_network,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpdateView_Toast_Error_Delete:
                    Toast.makeText(mContext,R.string.club_msg_toast_err_delete,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpdateView_Toast_Error_Add:
                    Toast.makeText(mContext,R.string.club_msg_toast_delete_err_add,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpdateView_Toast_Delete_HasMembers:
                    Toast.makeText(mContext,R.string.club_msg_toast_delete_err_hasmenbers,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpdateView_Toast_NoDelete_FirstDepartment:
                    Toast.makeText(mContext,R.string.club_msg_toast_manager_nodelete_department,Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpdateView_ListView_Update:
                    updateListViewDepartment();
                    break;
                case Msg_Network_DownLoad_DepartmentList_AfterAdd:
                    mAddDepartmentDialog.dismiss();
                    // The list is redrawn from the cache at once, and the refresh started here
                    // ends in updateDepartmentListAfterAdd, which redraws again with the refreshed
                    // data.
                    mDepartmentManagerPresentImpl.startUpdateDepartmentListAfterAdd(mClubID);
                    updateListViewDepartment();
                    break;
                case Msg_Network_DownLoad_DepartmentList_AfterDelete:
                    mProcessWaitDialog.dismiss();
                    // Same pattern as after an add: close the wait dialog, start the refresh,
                    // redraw now, and redraw again when updateDepartmentListAfterDelete arrives.
                    mDepartmentManagerPresentImpl.startUpdateDepartmentListAfterDelete(mClubID);
                    updateListViewDepartment();
                    break;
                case Msg_UpdateView__ListViewDepartment:
                    updateListViewDepartment();
                    break;
                case Msg_UpdateView_Department_Add:
                    addDepartment();
                    break;
            }
        }
    };
    /*HANDLER END*/

    /*DIALOG START*/
    private LoadingDialog mProcessWaitDialog;
    /*DIALOG END*/

    /*ACTIVITY START*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_manager);
        mContext = this;
        setTitleText(R.string.club_manager_department_manager);
        setLeftBackTo();
        /*GET INTENT*/
        Intent intent = getIntent();
        mClubID = intent.getLongExtra(Type_Intent_Club_ID,0);

        // initData must run first because initView builds the adapter around listData.
        initData();
        initView();

        // Started after the views exist, so the success callback's list update has an adapter to
        // notify.
        startDownLaodNetworkData();



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate; on a return from EditDepartmentActivity it picks up
        // whatever was saved there by reloading the cache.
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView__ListViewDepartment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /*ACTIVITY END*/

    /*INIT START*/
    private void initData(){
        mDepartmentManagerPresentImpl = new DepartmentManagerPresentImpl(mContext,this);
        // Seeding from the cache lets the list show stored departments before the download
        // finishes.
        listData = mDepartmentManagerPresentImpl.getCacheData(mClubID);

    }

    private void initView(){
        listViewDepartment = (SwipeMenuListView)findViewById(R.id.listViewDepartment);
        // 添加一个footview
        LinearLayout viewFooter = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.layout_department_manager_footview,null);
        btnAddDepartment = (Button)viewFooter.findViewById(R.id.btnAddDepartment);
        btnAddDepartment.setOnClickListener(mOnClickListener);
        // The footer is added before setAdapter below, an order older ListView versions require
        // for footers to appear.
        listViewDepartment.addFooterView(viewFooter);


        mDepartmentManagerAdapter = new DepartmentManagerAdapter(mContext,listData);
        // Every row gets exactly one swipe item, a red delete button, so the item index passed to
        // the click listener is always 0 and is ignored.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // set item width
                deleteItem.setWidth(Utils.dip2px(mContext, 90));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        // set creator
        listViewDepartment.setMenuCreator(creator);

        listViewDepartment.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes listData directly, as the list has no header view.
                onDeleteDepartment(position);
            }
        });

        // set SwipeListener
        listViewDepartment.setOnOpenOrCloseListener(new SwipeMenuListView.OpenOrCloseListener() {
            @Override
            public void isOpen(boolean isOpen) {

            }
        });

        listViewDepartment.setAdapter(mDepartmentManagerAdapter);

        listViewDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // 点击编辑列表
                onEditDepartment(position);
            }

        });
    }
    /*INIT END*/

    /*NETWOKR START*/
    private void startDownLaodNetworkData(){
        // Progress and outcome come back through showDoanLoadDepartmentWaitDlg and the
        // downLoadDepartmentList callbacks.
        mDepartmentManagerPresentImpl.startDownLaodNewDepartmentList(mClubID);
    }
    /*NETWORK END*/



    /*OPERATOR START*/
    @Override
    public void showDoanLoadDepartmentWaitDlg() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_WaitDlg_Sending_Show);
    }

    @Override
    public void downLoadDepartmentListSuccess() {
        // Dismiss is queued before the redraw, so the wait dialog closes first.
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_WaitDlg_Dismiss);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_Update);
    }

    @Override
    public void downLoadDepartmentListError() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_WaitDlg_Dismiss);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_Error_NetWork);
    }

    @Override
    public void addDepartmentSuccess() {
        // The wait dialog is closed in the after-add handler case rather than here.
        handlerUpdateView.sendEmptyMessage(Msg_Network_DownLoad_DepartmentList_AfterAdd);
    }

    @Override
    public void addDepartmentError() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddDlg_Dismiss);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_Error_Add);
    }

    @Override
    public void showDeleteDepartmentWaitDlg() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_WaitDlg_Deleteing_Show);
    }

    @Override
    public void deleteDepartmentSuccess() {
        handlerUpdateView.sendEmptyMessage(Msg_Network_DownLoad_DepartmentList_AfterDelete);
    }

    @Override
    public void deleteDepartmentError() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_WaitDlg_Dismiss);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_Error_Delete);
    }

    @Override
    public void updateDepartmentListAfterAdd() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddDlg_Dismiss);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_Update);
    }

    @Override
    public void updateDepartmentListAfterDelete() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_WaitDlg_Dismiss);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_Update);
    }

    /*OPERATOR END*/

    /*USER INTERFACE START*/
   private void  onEditDepartment(int position){
       LogUtil.d(TAG,"position = "+position);
       // Rows map one to one onto listData because no header precedes them.
       TB_ClubDepartmentList tb_clubDepartmentList = listData.get(position);
       if(null != tb_clubDepartmentList) {
           Intent intent = new Intent(mContext, EditDepartmentActivity.class);
           intent.putExtra(EditDepartmentActivity.Type_deal_Department,"edit");
           // The club ID comes from the row itself, not from mClubID.
           intent.putExtra(EditDepartmentActivity.Type_Club_ID,tb_clubDepartmentList.getClubID());
           intent.putExtra(EditDepartmentActivity.Type_Department_ID,tb_clubDepartmentList.getDepartmentID());
           intent.putExtra(EditDepartmentActivity.Type_Department_Name,tb_clubDepartmentList.getDepartmentName());
           startActivity(intent);
       }
   }
    /**
     * Checks run in order: department ID 1 is refused, then any department with members is
     * refused, otherwise the presenter deletes it. Example: ID 3 with 0 members calls
     * startDeleteDepartment(mClubID, 3); ID 3 with 2 members only shows the has-members toast.
     */
    private void onDeleteDepartment(int position){
        TB_ClubDepartmentList tb_clubDepartmentList = listData.get(position);
        if(null != tb_clubDepartmentList) {
            // the department with ID 1 is the default one and cannot be deleted
            if (1 == tb_clubDepartmentList.getDepartmentID()) {
                handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_NoDelete_FirstDepartment);
            } else {
                if (tb_clubDepartmentList.getMemberCount() > 0) {
                    handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_Delete_HasMembers);
                } else {
                    mDepartmentManagerPresentImpl.startDeleteDepartment(mClubID, tb_clubDepartmentList.getDepartmentID());
                }
            }
        }
    }

    private void showWaitDialog(String text) {

        // A new dialog is made on every call, and mProcessWaitDialog keeps only the latest one,
        // which is the one dismissDialog closes.
        mProcessWaitDialog = new LoadingDialog(mContext,text);
        mProcessWaitDialog.show();

    }

    private void dismissDialog() {
        // The null check covers a dismiss arriving before any wait dialog was ever shown.
        if (null != mProcessWaitDialog && mProcessWaitDialog.isShowing()) {
            mProcessWaitDialog.dismiss();
        }
    }

    private void updateListViewDepartment(){
        listData.clear();
        // Refills the shared list from the presenter's cache, then notifies the adapter so the
        // rows redraw.
        listData.addAll(mDepartmentManagerPresentImpl.getCacheData(mClubID));
        mDepartmentManagerAdapter.notifyDataSetChanged();
    }


    private void addDepartment(){
        // a club can have at most 10 departments
        if(ClubUtil.getDepartmentCount(mClubID) >= 10){
            Toast.makeText(mContext,R.string.club_msg_toast_err_department_max,Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this,EditDepartmentActivity.class);
            intent.putExtra(EditDepartmentActivity.Type_deal_Department,"add");
            intent.putExtra(EditDepartmentActivity.Type_Club_ID,mClubID);
            startActivity(intent);
        }
    }

    /*USER INTERFACE END*/

    /*LISTENER START*/
    private AddDepartmentDialog mAddDepartmentDialog;
    /**
     * The footer button does not call addDepartment directly; it posts a message, so the check
     * runs through the handler on the main thread.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 添加分部
            handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Department_Add);

        }
    };
    /*LISTENER END*/
}
