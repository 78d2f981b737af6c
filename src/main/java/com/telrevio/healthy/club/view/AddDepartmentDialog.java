/*
 * Shows a bottom-animated dialog where the user types a new department name for one club. Pressing
 * submit checks that the name is neither empty nor already used by that club (via ClubUtil). It
 * then swaps the submit button for a progress row and forwards the click to the listener set
 * through setBtnListenerSubmit, which can read the text with getDepartmentName. Cancel dismisses
 * the dialog first and then forwards its click to the optional cancel listener.
 */
package com.telrevio.healthy.club.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

/**
 * 俱乐部成员分部 弹出 对话框
 */

public class AddDepartmentDialog extends AbsCustomDialog {
    /**
     * Club whose existing departments the duplicate-name check searches.
     */
    private long clubID;
    private EditText editDepartmentName;
    private Button btnSubmit;
    private Button btnCannel;
    private LinearLayout linearLayoutProgressBar;
    /**
     * Optional caller hooks; each stays null until its setter is called, and a null one is simply
     * skipped.
     */
    private View.OnClickListener btnListenerSubmit, btnListenerCannel;
    private Context mContext;

    public AddDepartmentDialog(android.content.Context context, long clubID) {
        super(context);
        mContext = context;
        this.clubID = clubID;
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
        return R.layout.layout_dialog_department_add;
    }

    @Override
    public void initView() {
        editDepartmentName = (EditText) findViewById(R.id.editDepartmentName);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnCannel = (Button) findViewById(R.id.btnCannel);
        linearLayoutProgressBar = (LinearLayout) findViewById(R.id.linearLayoutProgressBar);
    }

    @Override
    public void initData() {
        // These listeners are attached to the views looked up in initView, so initView must have
        // run before this.
        btnCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDepartmentDialog.this.dismiss();
                if (btnListenerCannel != null) {
                    btnListenerCannel.onClick(v);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only rejects a zero-length string, so a name made of spaces
                // passes this check and reaches the duplicate check unchanged.
                String departmentList = editDepartmentName.getText().toString();
                if (TextUtils.isEmpty(departmentList)) {
                    Toast.makeText(mContext,R.string.club_department_add_toast_namenull,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ClubUtil.isHasDepartment(clubID,departmentList)){
                    Toast.makeText(mContext,R.string.club_department_name_same, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only after both checks pass. Hiding the button blocks a second press,
                // and nothing here dismisses the dialog or restores the button.
                btnSubmit.setVisibility(View.GONE);
                linearLayoutProgressBar.setVisibility(View.VISIBLE);
                if (btnListenerSubmit != null) {
                    btnListenerSubmit.onClick(v);
                }
            }
        });
    }

    /**
     * Reads the field live, so after a successful submit it returns the validated name unless the
     * text was edited since.
     */
    public String getDepartmentName() {
        return editDepartmentName.getText().toString();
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

    public void setBtnListenerSubmit(View.OnClickListener listener) {
        this.btnListenerSubmit = listener;
    }

    public void setBtnListenerCannel(View.OnClickListener listener) {
        this.btnListenerCannel = listener;
    }

    @Override
    public void initListener() {

    }
}
