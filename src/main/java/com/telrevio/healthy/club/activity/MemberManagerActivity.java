/*
 * Lets a club manager view the club's members and remove members or move them to another
 * department. initData builds MemberManagerPresentImpl for the club ID from the intent and reads
 * member rows from the local table. initView binds those rows to a list that refreshes on both
 * pull directions, and onCreate then starts a network download. Presenter results arrive through
 * the MemberManagerView callbacks, which post message codes to mHandlerUpdateView. The handler
 * stops the refresh, closes dialogs, shows toasts, or edits the local member table and reloads the
 * adapter from it, and onResume reloads the table when the user comes back.
 */
package com.telrevio.healthy.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.club.Interface.View.MemberManagerView;
import com.telrevio.healthy.club.adapter.MemberManagerAdapter;
import com.telrevio.healthy.club.implement.Present.MemberManagerPresentImpl;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.view.DepartmentDialog;
import com.telrevio.healthy.club.view.MessageDialog;
import com.telrevio.healthy.gps_4.eventbus.ClubUpdata;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MemberManagerActivity extends BaseActivity implements MemberManagerView {
    private final String TAG = "MemberManagerActivity";

    // 消息处理Message
    private final int Msg_Toast_Nerwork_Error = 0;
    /**
     * Message codes for mHandlerUpdateView. When a callback sends two of them, they are handled in
     * that order on the main thread.
     */
    private final int Msg_Toast_DeleteMember_Error = 1;
    private final int Msg_Toast_NoMoreData = 2;
    private final int Msg_ListView_Update = 3;
    private final int Msg_ListView_CompleteRefresh = 4;
    private final int Msg_Dlg_MoveDepartment = 5;
    private final int Msg_Dlg_DeleteWait_Hide = 6;
    
    /**
     * Unlike the codes above, these two change the local member table first and then reload
     * listData from it.
     */
    private final int Msg_UpdateTB_MemberList_EditDepartmentName = 7;
    private final int Msg_UpdateTB_MemberList_DeleteMember = 8;

    /**
     * Intent extra key for the club ID, read as a long. Without it, clubID stays 0.
     */
    public static final String Type_ClubID = "clubid"; // 创建俱乐部的id

    private Context mContext;

    private PullToRefreshListView mPullToRefreshListView;

    private MemberManagerAdapter mMemberManagerAdapter;

    /**
     * This list is replaced, not refilled, each time the table is read again. Each new list
     * reaches the adapter through setListData, so the field and the adapter must be updated
     * together.
     */
    private List<TB_ClubMemberList> listData; // 成员列表

    private long clubID; // 俱乐部ID

    private MemberManagerPresentImpl mMemberManagerPresentImpl;
    
    private List<TB_ClubDepartmentList> mTB_ClubDepartmentList; //部门列表
    
    private LoadingDialog mProcessWaitDialog; //加载等待框
    
    private boolean firUpdateMemberList; //第一次刷新数据标志，通过下拉刷新方式刷新数据
    
    
    /**
     * Read by editDepartmentName2TB when a department change is reported as successful.
     */
    private int newCheckDepartmentID;
    private long memberID;
    
    private DepartmentDialog mDepartmentDialog;
    
    /**
     * Row index of the last edit or delete button pressed. deleteMember2TB reads listData at this
     * index when the success message is handled, so the index must still point at the same member
     * then.
     */
    private int operateMemberIndex; //操作的列表下标


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_manager);
        
        setTitleText(R.string.club_member_manager);
        mContext = this;
        setLeftBackTo(); //返回按钮

        initData();

        initView();
        
        // Runs after initView because it drives mPullToRefreshListView, which initView looks up.
        startUpdateMemberListFrmNetwork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the table again on every resume, so any change written while another activity was
        // in front shows here. A null result becomes an empty list, so the adapter is never handed
        // null.
        listData = mMemberManagerPresentImpl.getMemberListFrmTB();
        if (listData == null) {
            listData = new ArrayList<TB_ClubMemberList>();
        }
        mMemberManagerAdapter.setListData(listData);
        mMemberManagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Creates the presenter for clubID with this activity as the callback target and loads the
     * stored members. A null result from the table becomes an empty list.
     */
    private void initData() {
    	
        clubID = getIntent().getLongExtra(Type_ClubID, 0);

        mMemberManagerPresentImpl = new MemberManagerPresentImpl(mContext, clubID, this);

        listData = mMemberManagerPresentImpl.getMemberListFrmTB(); //获取当前俱乐部所有成员

        if (listData == null) {
            listData = new ArrayList<TB_ClubMemberList>();
        }

    }

    private void initView() {
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listClubMember);

        mMemberManagerAdapter = new MemberManagerAdapter(this, listData, 
                mMemberManagerAdapterListener);

        mPullToRefreshListView.setAdapter(mMemberManagerAdapter);
        
        // BOTH enables pulling up as well as pulling down, so onPullUpToRefresh below can fire.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        ILoadingLayout startLabels = mPullToRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.club_pulltorefesh_down_load_more));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));// 刷新时
        startLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));// 下来达到一定距离时，显示的提示
        
        ILoadingLayout endLabels = mPullToRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.club_pulltorefesh_up_load_more));// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));// 刷新时
        endLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));// 上拉达到一定距离时，显示的提示
        
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                
            	if(firUpdateMemberList){ //第一次下拉刷新数据
            		firUpdateMemberList = false;
            		mMemberManagerPresentImpl.startUpdateMemberListFrmNetwork();
            		return;
            	}
            	// Normal pull-down refresh. Its outcome arrives through the callbacks further
            	// down, each of which ends the refresh.
            	mMemberManagerPresentImpl.startDownPullUpdateData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks the presenter for further rows. The success, no-more-data and error
                // callbacks each stop the footer animation.
                mMemberManagerPresentImpl.startUpPullDLoadData();
            }
        });
    }


    /**
     * 从网络拉去成员列表
     * @method: startUpdateMemberListFrmNetwork
     */
    private void startUpdateMemberListFrmNetwork() {
        // setRefreshing only shows the header: the pull-to-refresh library calls
        // onPullDownToRefresh on a user's pull alone, so the download is started here.
        mPullToRefreshListView.setRefreshing(true);
        mMemberManagerPresentImpl.startUpdateMemberListFrmNetwork();
    }
    
    
    /**
     * Builds a new LoadingDialog on each call and keeps only the latest one in mProcessWaitDialog,
     * so hideProcessDlg can close only that one.
     */
    private void showProcessDlg(String msgText){
    	mProcessWaitDialog = new LoadingDialog(mContext, msgText);
        mProcessWaitDialog.show();
    }
    
    private void hideProcessDlg(){
    	if (mProcessWaitDialog != null && mProcessWaitDialog.isShowing()) {
    		mProcessWaitDialog.dismiss();
        }
    }

    private MemberManagerAdapter.MemberManagerAdapterListener mMemberManagerAdapterListener = new MemberManagerAdapter.MemberManagerAdapterListener() {
        @Override
        public void onBtnEdit(int position) {
            LogUtil.d(TAG, "onBtnEdit position = " + position);
            
            operateMemberIndex = position;
            
            // Loads the club's departments into mTB_ClubDepartmentList. The move itself is done in
            // ChangeDepartmemActivity, which receives the IDs below.
            mTB_ClubDepartmentList = ClubUtil.getTB_ClubDepartmentListData(clubID);
            
            int departmentID = listData.get(operateMemberIndex).getDepartmentID();

            long memberID = listData.get(operateMemberIndex).getMemberID();
            
            Intent intent = new Intent(MemberManagerActivity.this, ChangeDepartmemActivity.class);
            // Extras are matched by key string, so these keys, menberID included, must stay
            // spelled as the receiving activity reads them.
            intent.putExtra("clubID", clubID);
            intent.putExtra("departmentID", departmentID);
            intent.putExtra("menberID", memberID);
            startActivity(intent);
        }


        @Override
        public void onBtnDelete(final int position) {
            LogUtil.d(TAG, "onBtnDelete position = " + position);
            
            operateMemberIndex = position;
            
            // A manager cannot delete their own entry. When the row's member ID equals the current
            // user's ID, only a toast is shown and no dialog opens.
            if(listData.get(operateMemberIndex).getMemberID() == UserConfig.getInstance().getNewUID()){ //删除自己时
            	Toast.makeText(mContext, 
            			R.string.club_msg_toast_manager_nodelete_self, Toast.LENGTH_SHORT).show();
            }else{
            	MessageDialog dlg = new MessageDialog(mContext);
                dlg.setTitle(getString(R.string.delete));
                dlg.setMessage(getString(R.string.club_delete_member, 
                		listData.get(operateMemberIndex).getNickName()));
                dlg.setButton2(mContext.getString(R.string.cancel));
                dlg.setButton1(mContext.getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows a wait dialog, starts the delete for the row's member and
                        // department, and posts MEMBER_CHANGE on EventBus at once, before the
                        // presenter reports success or failure.
                        showProcessDlg(mContext.getString(R.string.club_waitdlg_text_deleting));
                        mMemberManagerPresentImpl.startDeleteMember(listData.get(operateMemberIndex).getMemberID(), 
                        		listData.get(operateMemberIndex).getDepartmentID());
                        EventBus.getDefault().post(new ClubUpdata(ClubUpdata.MEMBER_CHANGE));
                    }
                });
                dlg.show();
            }
        }
    };

    
    @Override
    public void updateMemberListFrmNetwork_Success() {
        LogUtil.d(TAG, "updateMemberListFrmNetwork_Success");
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_CompleteRefresh);
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_Update);
    }

    /**
     * A failed first download only stops the refresh and shows no toast, unlike the pull errors
     * below.
     */
    @Override
    public void updateMemberListFrmNetwork_Error() {
        LogUtil.d(TAG, "updateMemberListFrmNetwork_Error");
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_CompleteRefresh);
    }

    @Override
    public void downPullUpdateData_Success() {
        LogUtil.d(TAG, "downPullUpdateData_Success");
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_CompleteRefresh);
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_Update);
    }

    @Override
    public void downPullUpdateData_Error() {
        LogUtil.d(TAG, "downPullUpdateData_Error");
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_CompleteRefresh);
        mHandlerUpdateView.sendEmptyMessage(Msg_Toast_Nerwork_Error);
    }

    @Override
    public void upPullDLoadData_Success() {
        LogUtil.d(TAG, "upPullDLoadData_Success");
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_CompleteRefresh);
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_Update);
    }

    @Override
    public void upPullDLoadData_NoMoreData() {
        LogUtil.d(TAG, "upPullDLoadData_NoMoreData");
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_CompleteRefresh);
        mHandlerUpdateView.sendEmptyMessage(Msg_Toast_NoMoreData);
    }

    @Override
    public void upPullDLoadData_Error() {
        LogUtil.d(TAG, "upPullDLoadData_Error");
        mHandlerUpdateView.sendEmptyMessage(Msg_ListView_CompleteRefresh);
        mHandlerUpdateView.sendEmptyMessage(Msg_Toast_Nerwork_Error);
    }

    /**
     * The wait dialog closes first. Then the member is removed from the local table and the list
     * is reloaded from it.
     */
    @Override
    public void deleteMember_Success() {
        LogUtil.d(TAG, "deleteMember_Success");
        mHandlerUpdateView.sendEmptyMessage(Msg_Dlg_DeleteWait_Hide);
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateTB_MemberList_DeleteMember);
    }

    /**
     * On failure the table is left as is. Only the wait dialog closes and a delete-error toast
     * shows.
     */
    @Override
    public void deleteMember_Error() {
        LogUtil.d(TAG, "deleteMember_Error");
        mHandlerUpdateView.sendEmptyMessage(Msg_Dlg_DeleteWait_Hide);
        mHandlerUpdateView.sendEmptyMessage(Msg_Toast_DeleteMember_Error);
    }

    /**
     * Updates the table before closing the department dialog. The error callback below also closes
     * that dialog, so it is closed after either reply.
     */
    @Override
    public void editMemberDepartment_Success() {
        LogUtil.d(TAG, "editMemberDepartment_Success");
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateTB_MemberList_EditDepartmentName);
        mHandlerUpdateView.sendEmptyMessage(Msg_Dlg_MoveDepartment);
    }

    @Override
    public void editMemberDepartment_Error() {
        LogUtil.d(TAG, "editMemberDepartment_Error");
        mHandlerUpdateView.sendEmptyMessage(Msg_Dlg_MoveDepartment);
        mHandlerUpdateView.sendEmptyMessage(Msg_Toast_Nerwork_Error);
    }
    
    
    private void hideMoveMemberDepartmentDialog(){
    	if(mDepartmentDialog != null && mDepartmentDialog.isShowing()){
    		mDepartmentDialog.dismiss();
    	}
    }
    
    /**
     * Removes the member at operateMemberIndex from the local table by club and member ID.
     * listData still holds that row until the handler reloads the list right after.
     */
    private void deleteMember2TB(){
    	ClubUtil.deleteMembetList(clubID, listData.get(operateMemberIndex).getMemberID());
    }
    
    
    /**
     * Looks up the name of newCheckDepartmentID within the club. When no name is found, the member
     * table is left untouched.
     */
    private void editDepartmentName2TB(){
    	String departmentName = ClubUtil.getDepartmentName(clubID, newCheckDepartmentID);
    	if(departmentName != null){
    		ClubUtil.editMemberListDepartmentName(clubID, memberID, newCheckDepartmentID, departmentName);
    	}
    }



    /**
     * Built on the main thread with the activity, so every view, dialog and table change posted by
     * the callbacks runs there, in the order sent.
     */
    private Handler mHandlerUpdateView = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Msg_Toast_Nerwork_Error:
                    Toast.makeText(mContext, R.string.club_msg_toast_err_network, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_Toast_DeleteMember_Error:
                    Toast.makeText(mContext, R.string.club_msg_toast_err_delete, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_Toast_NoMoreData:
                    Toast.makeText(mContext, R.string.club_msg_toast_no_more_data, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_ListView_Update:
                    break;
                case Msg_ListView_CompleteRefresh:
                    // Ends the header or footer animation, whether it was started by a pull or by
                    // setRefreshing(true) at startup.
                    mPullToRefreshListView.onRefreshComplete();
                    break;
                case Msg_Dlg_MoveDepartment:
                    hideMoveMemberDepartmentDialog();
                    break;
                case Msg_Dlg_DeleteWait_Hide:
                	hideProcessDlg();
                	break;
                case Msg_UpdateTB_MemberList_EditDepartmentName:
                	editDepartmentName2TB();
                	// Reading the table returns a new list object, so it has to be handed to the
                	// adapter with setListData before notifying it.
                	listData = mMemberManagerPresentImpl.getMemberListFrmTB(); //获取当前俱乐部所有成员
                    mMemberManagerAdapter.setListData(listData);
                    mMemberManagerAdapter.notifyDataSetChanged();
                    break;
                case Msg_UpdateTB_MemberList_DeleteMember:
                	deleteMember2TB();
                	listData = mMemberManagerPresentImpl.getMemberListFrmTB(); //获取当前俱乐部所有成员
                    mMemberManagerAdapter.setListData(listData);
                    mMemberManagerAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }
    };

}
