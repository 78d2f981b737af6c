/*
 * Lets the user move a club member to another department by picking one entry from a list. The
 * constructor builds listDataCheck, one flag per department in the same order as listData, marking
 * the member's current department and recording its position in checkIndex. Item clicks move the
 * mark and refresh the adapter. Submit rejects an empty or unchanged choice, then locks the list,
 * shows progress and passes the chosen department ID to DepartmentDialogListener.onSave. Cancel
 * only dismisses.
 */
package com.telrevio.healthy.club.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.club.adapter.MoveMemberDepartmentDlgAdapter;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

import java.util.List;

/**
 * 转移成员分部 对话框
 */

public class DepartmentDialog extends AbsCustomDialog {
    private final String TAG = "DepartmentDialog";
    private List<TB_ClubDepartmentList> listData;
    private Context mContext;
    private Button btnSubmit, btnCannel;
    private int departmentID;
    private ListView listDepartment;
    private MoveMemberDepartmentDlgAdapter mMoveMemberDepartmentDlgAdapter;
    /**
     * Selection flags, one per listData entry and in the same order.
     */
    private boolean[] listDataCheck;
    /**
     * Position in listData of the marked entry, or -1 when none is marked.
     */
    private int checkIndex = -1;
    private DepartmentDialogListener mDepartmentDialogListener;
    private LinearLayout linearLayoutProgressBar;

    public DepartmentDialog(android.content.Context context, List<TB_ClubDepartmentList> listData, int departmentID, DepartmentDialogListener mDepartmentDialogListener) {
        super(context);
        mContext = context;
        this.listData = listData;
        this.departmentID = departmentID;
        this.mDepartmentDialogListener = mDepartmentDialogListener;
        // Example: IDs [3, 7, 9] with departmentID 7 give flags [false, true, false] and
        // checkIndex 1. If no ID matches, or the list is empty, checkIndex stays -1 and submit
        // refuses until an item is clicked.
        listDataCheck = new boolean[listData.size()];
        for (int i = 0; i < listData.size(); i++) {
            TB_ClubDepartmentList tbClubDepartmentList = listData.get(i);
            if (tbClubDepartmentList.getDepartmentID() == departmentID) {
                listDataCheck[i] = true;
                checkIndex = i;
            } else {
                listDataCheck[i] = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.layout_dialog_department_member_move;
    }

    @Override
    public void initView() {
        listDepartment = (ListView) findViewById(R.id.listDepartment);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnCannel = (Button) findViewById(R.id.btnCannel);
        linearLayoutProgressBar = (LinearLayout) findViewById(R.id.linearLayoutProgressBar);
        // The adapter is given listDataCheck itself; the click handler below edits those flags and
        // then calls notifyDataSetChanged so the list redraws.
        mMoveMemberDepartmentDlgAdapter = new MoveMemberDepartmentDlgAdapter(mContext, listData, listDataCheck);
        listDepartment.setAdapter(mMoveMemberDepartmentDlgAdapter);
        listDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing the old mark before setting the new one keeps the choice single; with
                // checkIndex at -1 there is nothing to clear.
                if (checkIndex != -1)
                    listDataCheck[checkIndex] = false;
                listDataCheck[i] = true;
                checkIndex = i;
                mMoveMemberDepartmentDlgAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        btnCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepartmentDialog.this.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 here means the current department was not in the list and nothing has been
                // clicked yet.
                if (checkIndex == -1) {
                    Toast.makeText(mContext, R.string.club_department_no_selected, Toast.LENGTH_SHORT).show();
                    return;
                }
                TB_ClubDepartmentList tbClubDepartmentList = listData.get(checkIndex);
                // Choosing the department the member is already in is refused, so onSave only
                // receives a different ID. For example, with current ID 7, picking the entry with
                // ID 9 calls onSave(9).
                if (tbClubDepartmentList.getDepartmentID() == departmentID) {
                    Toast.makeText(mContext, R.string.club_department_no_change, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list is disabled and the button hidden so the choice can't change after
                // onSave is called; nothing here re-enables them or dismisses the dialog.
                listDepartment.setEnabled(false);
                btnSubmit.setVisibility(View.GONE);
                linearLayoutProgressBar.setVisibility(View.VISIBLE);
                if (mDepartmentDialogListener != null) {
                    mDepartmentDialogListener.onSave(listData.get(checkIndex).getDepartmentID());
                }
            }
        });
    }

    @Override
    public int getWidth() {
        return android.view.ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initListener() {

    }

    /**
     * Callback receiving the department ID the member should be moved to.
     */
    public interface DepartmentDialogListener {
        void onSave(int departmentID);
    }
}
