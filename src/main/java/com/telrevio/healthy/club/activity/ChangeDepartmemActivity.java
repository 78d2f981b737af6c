/*
 * Lets a user move one club member to a different department by picking exactly one row from a
 * list. onCreate reads the department, member and club IDs from the launching Intent, builds the
 * presenter, fills the list from its cached departments with the current one pre-checked, then
 * asks it for a fresh list. The change button checks the selection and posts a message to the
 * handler, which shows a wait dialog and asks the presenter to move the member. On success the
 * presenter's callback posts completion and reload messages. checkIndex and listDataCheck are
 * shared by the row listener, the button and the handler.
 */
package com.telrevio.healthy.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.club.Interface.View.ChangeDepartmentView;
import com.telrevio.healthy.club.adapter.MoveMemberDepartmentDlgAdapter;
import com.telrevio.healthy.club.implement.Present.DepartmentMovePresentImpl;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;

import java.util.List;

public class ChangeDepartmemActivity extends BaseActivity implements ChangeDepartmentView{
	public static final String DEPARTMENT_ID = "departmentID";
	public static final String MENBER_ID = "menberID";
	public static final String CLUB_ID = "clubID";
	private DepartmentMovePresentImpl departmentMovePresent;

	private int departmentID;
	private long menberID;
	private long clubID;

	private List<TB_ClubDepartmentList> listData;
	private boolean[] listDataCheck;
	/**
	 * Index into both listData and listDataCheck of the single checked row; -1 means nothing is
	 * checked.
	 */
	private int checkIndex = -1;
	
	private MoveMemberDepartmentDlgAdapter mMoveMemberDepartmentDlgAdapter;
	
	private final int Msg_department_Update = 1;
	private final int Msg_department_updateComplete = 2;
	private final int Msg_department_reload = 3;

	/**
	 * Presenter callbacks post here instead of touching views directly, so dialog, list and toast
	 * work happens in handleMessage.
	 */
	private Handler mHandlerUpdateView = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Msg_department_Update:
				showWaitDialog("正在更改中...");
				// Sends the member's current department, the checked row's department and the
				// member ID.
				departmentMovePresent.startEditMemberDepartment(departmentID, listData.get(checkIndex).getDepartmentID(), menberID);
				break;
			case Msg_department_updateComplete:
				dismissDialog();
				// Storing the new department makes a second press on the same row report "no
				// change" instead of resending.
				departmentID = listData.get(checkIndex).getDepartmentID();
				lvDepartment.setEnabled(true);
				Toast.makeText(ChangeDepartmemActivity.this, "部门更改成功!",  Toast.LENGTH_LONG).show();
				break;
			case Msg_department_reload:
				departmentMovePresent.startDownLaodNewDepartmentList(clubID);
				break;
			default:
				break;
			}
		};
	};
	ListView lvDepartment;
	Button btChange;
	private LoadingDialog mProcessWaitDialog;
	private TitleBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_department);
		Intent intent=getIntent();
		// If an extra is missing its value is -1, so no cached row matches in initData and
		// checkIndex stays -1.
		departmentID=intent.getIntExtra(DEPARTMENT_ID, -1);
		menberID=intent.getLongExtra(MENBER_ID, -1);
		clubID=intent.getLongExtra(CLUB_ID, -1);
		setTitleText("所在部门");
		// Must run before initView, which hands listData and listDataCheck to the adapter, and
		// before the download, which needs the presenter.
		initData();
		initView();
		startDownLaodNetworkData();
	}
	private void startDownLaodNetworkData() {
		departmentMovePresent.startDownLaodNewDepartmentList(clubID);
	}
	private void initData() {
		departmentMovePresent=new DepartmentMovePresentImpl(clubID, this);
		listData=departmentMovePresent.getCacheData(clubID);
		// Parallel flags for the adapter: cached IDs [3, 7, 9] with departmentID 7 give [false,
		// true, false] and checkIndex 1.
		listDataCheck=new boolean[listData.size()];
		for(int index=0;index<listData.size();index++){
			if(listData.get(index).getDepartmentID()==departmentID){
				listDataCheck[index]=true;
				checkIndex=index;
			}else{
				listDataCheck[index]=false;
			}
		}
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.base_title_bar);
		titleBar.setTitleColor(Color.WHITE);
		titleBar.setSubTitleColor(Color.WHITE);
		titleBar.setActionTextColor(Color.WHITE);
		titleBar.setLeftTextColor(Color.WHITE);
		titleBar.setLeftText("取消");
		titleBar.setLeftClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ChangeDepartmemActivity.this.finish();
			}
		});
		lvDepartment=(ListView)findViewById(R.id.lv_department);
		btChange=(Button)findViewById(R.id.btnChangeDepartment);
		btChange.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Nothing has been picked yet, for example when the member's department was not in
				// the cache.
				if(checkIndex==-1){
					Toast.makeText(ChangeDepartmemActivity.this, R.string.club_department_no_selected, Toast.LENGTH_SHORT).show();
					return ;
				}
				// The checked row is already the member's department, so there is nothing to send.
				if(listData.get(checkIndex).getDepartmentID()==departmentID){
					Toast.makeText(ChangeDepartmemActivity.this, R.string.club_department_no_change, Toast.LENGTH_SHORT).show();
					return ;
				}
				// Keeps the selection fixed while the request runs; the completion message enables
				// the list again.
				lvDepartment.setEnabled(false);
				mHandlerUpdateView.sendEmptyMessage(Msg_department_Update);
			}
		});
		mMoveMemberDepartmentDlgAdapter = new MoveMemberDepartmentDlgAdapter(this,listData,listDataCheck);
		lvDepartment.setAdapter(mMoveMemberDepartmentDlgAdapter);
		lvDepartment.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clears the old flag first so that only one row is ever checked.
				if(checkIndex!=-1){
					listDataCheck[checkIndex]=false;
				}
				listDataCheck[position]=true;
				checkIndex=position;
				mMoveMemberDepartmentDlgAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 显示圆圈等待进度条
	 */
	public void showWaitDialog(String message) {
		// Each call makes a new dialog, and dismissDialog only closes the most recent one.
		mProcessWaitDialog = new LoadingDialog(this, message);
		mProcessWaitDialog.show();
	}
	
	public void dismissDialog(){
		if (null != mProcessWaitDialog && mProcessWaitDialog.isShowing()) {
			mProcessWaitDialog.dismiss();
		}
	}

	@Override
	public void updateMemberListFrmNetwork_Success() {
		
	}

	@Override
	public void updateMemberListFrmNetwork_Error() {
		
	}

	@Override
	public void editMemberDepartment_Success() {
		// Completion is posted before reload, so departmentID is updated before the fresh list is
		// requested.
		mHandlerUpdateView.sendEmptyMessage(Msg_department_updateComplete);
		mHandlerUpdateView.sendEmptyMessage(Msg_department_reload);
	}

	@Override
	public void editMemberDepartment_Error() {
		
	}

}
