/*
 * Lets a club's manager edit the club's introduction and logo, save them to the server, and open
 * the join-request and department screens. Pressing Save checks the text fields, sets
 * pendingSaveSteps to 1, or to 2 when a new logo is waiting, then starts the presenter's info save
 * and the logo save. Each step reports back through onSaveInfoSuccess/onSaveInfoError or
 * mClubLogoSave, and onSaveStepFinished counts them down. A new logo comes from the camera
 * (request 1) or the gallery (request 4), then goes through the crop screen
 * (REQUEST_CODE_GETIMAGE_CUT) into bitMap and isUpdateLogoBmp. UI work is sent as messages to
 * updateViewHandler.
 */
package com.telrevio.healthy.club.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.club.Interface.View.ClubManagerView;
import com.telrevio.healthy.club.implement.Present.ClubManagerPresentImpl;
import com.telrevio.healthy.club.manager.AddApplyforRemindManager;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.PortraitUtil;
import com.telrevio.healthy.gps_4.eventbus.ClubUpdata;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.File;

import net.bravevel.app.util.ImageDisplayUtil;

/**
 * 俱乐部 负责人 管理
 * 
 */
public class ClubManagerActivity extends BaseActivity implements ClubManagerView {

    private final String TAG = "ClubManagerActivity";

    private Context mContext;

    private TitleBar titleBar;// 头部标题栏

    private EditText editName;// 俱乐部名称
    private ImageView imgvLogoEdit;// 头像编辑按钮

    private EditText editIntroduction;// 俱乐部简介
    private SelectinfoView selectinfoViewAddApplyFor;// 入会申请
    private TextView textHasAddApplyfor;// 是否有入会申请的人
    private SelectinfoView selectinfoViewDepartmentManage;// 部门管理

    private Button btnDissolveClub;// 解散俱乐部的按钮

    /**
     * Handles taps on the logo and on the two list rows. The last two open another screen and pass
     * the current club's ID under the "clubid" extra.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int type = v.getId();
            if (type == R.id.imgvHeadPhoto) {
                onLogoEdit();
            } else if (type == R.id.selectinfoViewAddApplyFor) {
                Intent addApplyForIntent = new Intent(ClubManagerActivity.this, AddApplyForActivity.class);
                addApplyForIntent.putExtra("clubid", mTB_ClubMyList.getClubID());
                startActivity(addApplyForIntent);
            } else if (type == R.id.selectinfoViewDepartmentManage) {
                Intent departmentManagerIntent = new Intent(ClubManagerActivity.this,
                        DepartmentManagerActivity.class);
                departmentManagerIntent.putExtra("clubid", mTB_ClubMyList.getClubID());
                startActivity(departmentManagerIntent);
            }
        }
    };

    /**
     * The club row loaded in initData, which fills the form. The click handlers and the save paths
     * read getClubID() from it without a null check.
     */
    private TB_ClubMyList mTB_ClubMyList;
    private ClubManagerPresentImpl mClubManagerPresentImpl;// 业务逻辑类

    /**
     * Together with cameraImageName, gives the one fixed file under external storage that the
     * camera writes to and the result handler reads back.
     */
    private final String cameraImagePath = "/Melsavia/";
    private final String cameraImageName = "melsavia_club_head.jpg";
    /**
     * Request code for the crop screen. The camera and gallery use the literal codes 1 and 4.
     */
    private final int REQUEST_CODE_GETIMAGE_CUT = 0x03;

    private android.graphics.Bitmap bitMap;// 用户选择的头像， 在回调里赋值，用来更新

    /**
     * Set when a crop result arrives. On Save it decides whether there are two steps and whether
     * saveLogo2SDAndUpload does anything. Only mClubLogoSave clears it.
     */
    private boolean isUpdateLogoBmp = false;// 是否更新了俱乐部头像图片

    /**
     * Counts down in onSaveStepFinished. The result is reported when it reaches 0.
     */
    private int pendingSaveSteps = 0;// Save steps (info, logo) not yet finished

    /**
     * Holds a handler message code, not a string ID, so onSaveStepFinished can send it straight to
     * updateViewHandler. Once set, later errors in the same save do not replace it.
     */
    private int saveErrorMsg = -1;// Toast message of the first failed save step, -1 if none

    private LoadingDialog mProcessWaitDialog;// 进度条对话框

    /**
     * Callback for the logo upload, also called directly by saveLogo2SDAndUpload when the logo
     * cannot be saved. Each path clears isUpdateLogoBmp and finishes exactly one save step.
     */
    private ClubUtil.ClubLogoSave mClubLogoSave = new ClubUtil.ClubLogoSave() {

        @Override
        public void onSaveSuccess() {
            LogUtil.d(TAG, "需要保存头像 ClubLogoSave onSaveSuccess");
            // Stores the current time as the logo time in user config, then saves the config.
            V3_userConfig.getInstance(mContext).setClubLogoTime(String.valueOf(System.currentTimeMillis()));
            V3_userConfig.getInstance(mContext).save(mContext);
            isUpdateLogoBmp = false;
            onSaveStepFinished(-1);
        }

        @Override
        public void onSaveError() {
            LogUtil.d(TAG, "需要保存头像 ClubLogoSave onSaveError");
            isUpdateLogoBmp = false;
            onSaveStepFinished(Msg_UpdateView_Toast_LogoSaveError);
        }
    };

    // Present数据部分回调初始化
    private final int Msg_UpdateView_ShowWaitDlg_SaveInfo = 0;
    private final int Msg_UpdateView_HideWaitDlg_SaveInfo = 1;

    private final int Msg_UpdateView_Toast_NetworkError = 2;

    private final int Msg_UpdateView_Toast_LogoSaveError= 3;

    private final int Msg_UpdateView_FinishActivity = 4;

    private final int Msg_ShowToast_NameNull = 5;

    private final int Msg_ShowToast_RemindLengthOut = 6;
    private final int Msg_ShowToast_RemindNull = 7;

    private final int Msg_ShowToast_SaveInfo_Success = 8;
    private final int Msg_ShowToast_SaveInfo_Error = 9;

    private final int Msg_Operate_SaveInfo2TB = 10;

    private final int Msg_UpdateView_HasAddApplyfor = 11;
    private final int Msg_ShowToast_NameLengthOut = 12;

    /**
     * A Handler built with no Looper argument uses the looper of the thread that creates it. For
     * an activity field that is the main thread, so dialogs, toasts and view changes sent here
     * from callbacks run on the UI thread.
     */
    private Handler updateViewHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Msg_UpdateView_ShowWaitDlg_SaveInfo:
                    // A new LoadingDialog is made each time, and mProcessWaitDialog keeps only the
                    // latest one for the hide case.
                    mProcessWaitDialog = new LoadingDialog(mContext, getString(R.string.club_waitdlg_text_saving));
                    mProcessWaitDialog.show();
                    break;
                case Msg_UpdateView_HideWaitDlg_SaveInfo:

                    // Checking null and isShowing lets the hide message arrive safely with no
                    // dialog or an already closed one.
                    if ((mProcessWaitDialog != null) && mProcessWaitDialog.isShowing()) {
                        mProcessWaitDialog.dismiss();
                    }

                    break;
                case Msg_UpdateView_Toast_NetworkError:
                    Toast.makeText(mContext, R.string.club_msg_toast_err_network, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpdateView_Toast_LogoSaveError:
                    Toast.makeText(mContext, R.string.club_msg_toast_err_save_logo, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpdateView_FinishActivity:
                    finish();
                    break;
                case Msg_ShowToast_NameNull:
                    Toast.makeText(mContext, R.string.club_manager_data_toast_name_null, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_ShowToast_RemindLengthOut:
                    Toast.makeText(mContext, R.string.club_manager_data_toast_remind_length_out, Toast.LENGTH_SHORT)
                            .show();
                    break;
                case Msg_ShowToast_RemindNull:
                    Toast.makeText(mContext, R.string.club_manager_data_toast_remind_null, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_ShowToast_SaveInfo_Success:
                    Toast.makeText(mContext, R.string.club_manager_data_toast_save_success, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_ShowToast_SaveInfo_Error:
                    Toast.makeText(mContext, R.string.club_manager_data_toast_save_fail, Toast.LENGTH_SHORT).show();
                    break;
                // Runs only after the server accepted the info. It writes the edit fields into the
                // local club table as they are when this message is handled, then posts ClubUpdata
                // so other screens can refresh.
                case Msg_Operate_SaveInfo2TB:
                    saveInfo2TB();
                    EventBus.getDefault().post(new ClubUpdata(ClubUpdata.CLUB_MANAGER));
                    break;
                case Msg_UpdateView_HasAddApplyfor:// 更新是否有入会申请的人的 显示信息
                    // Shows the pending-request marker only when a club is loaded and the local
                    // list holds at least one join request for it.
                    if (mTB_ClubMyList != null && ClubUtil.getAddApplyForListCount(mTB_ClubMyList.getClubID()) > 0) {
                        textHasAddApplyfor.setVisibility(View.VISIBLE);
                    } else {
                        textHasAddApplyfor.setVisibility(View.GONE);
                    }

                    break;
                case Msg_ShowToast_NameLengthOut:
                    Toast.makeText(mContext, R.string.club_manager_data_toast_name_length_out, Toast.LENGTH_SHORT).show();
                    break;

            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_manager);
        setTitleText(R.string.club_manager);
        setLeftBackTo();
        // mContext must be set before initData, because the presenter is built with it. initData
        // must run before initView, because initView fills the form from mTB_ClubMyList.
        this.mContext = this;
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this screen as in front while it is resumed, and onPause clears the mark. Resuming
        // also refreshes the join-request marker, for example after coming back from
        // AddApplyForActivity.
        AddApplyforRemindManager.setIsInClubManagerActivity(true);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_HasAddApplyfor);
    }

    @Override
    protected void onPause() {
        AddApplyforRemindManager.setIsInClubManagerActivity(false);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Camera result. The photo arrives as the file named in EXTRA_OUTPUT, not in data, so
            // only resultCode is checked before that file is sent to the crop screen.
            case 1:
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + cameraImagePath + cameraImageName);
                    LogUtil.i(Uri.fromFile(temp).toString());
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            // A cancelled crop gives null data, so nothing changes.
            case REQUEST_CODE_GETIMAGE_CUT:
                if (data != null) {
                    setPicToView(data);
                }
                break;
            // Gallery result. The picked image URI goes to the crop screen.
            case 4:
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        // The argument 0 is passed to getTB_ClubMyList as it stands. The result may be null, which
        // initView checks for.
        this.mTB_ClubMyList = ClubUtil.getTB_ClubMyList(0);
        this.mClubManagerPresentImpl = new ClubManagerPresentImpl(mContext, this);
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.base_title_bar);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setActionTextColor(Color.WHITE);
        // Save checks run in order: name empty, name over 20 characters, introduction over 36,
        // introduction empty. The first one that fails shows its toast and stops the save. A
        // 21-character name only shows the name-length toast.
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.button_save)) {
            @Override
            public void performAction(View view) {

                String name = editName.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    updateViewHandler.sendEmptyMessage(Msg_ShowToast_NameNull);
                } else if (name.length() > 20) {
                    updateViewHandler.sendEmptyMessage(Msg_ShowToast_NameLengthOut);
                } else {
                    String remind = editIntroduction.getText().toString();

                    if (remind.length() > 36) {
                        updateViewHandler.sendEmptyMessage(Msg_ShowToast_RemindLengthOut);
                    } else if (TextUtils.isEmpty(remind)) {
                        updateViewHandler.sendEmptyMessage(Msg_ShowToast_RemindNull);
                    } else {
                        // With a cropped logo waiting, two steps must finish (info and logo).
                        // Otherwise one does. saveErrorMsg is reset so a failure from an earlier
                        // save does not carry over.
                        pendingSaveSteps = isUpdateLogoBmp ? 2 : 1;
                        saveErrorMsg = -1;
                        mClubManagerPresentImpl.saveClubInfo(mTB_ClubMyList.getClubID(), name, remind);
                        // This step runs after saveClubInfo and reads the same isUpdateLogoBmp
                        // flag that set the number of pending save steps. Nothing happens here
                        // unless a crop result was received.
                        saveLogo2SDAndUpload();// 判断用户 是否修改了头像，则修改，没修改则忽略
                    }
                }

            }
        });

        editName = (EditText) findViewById(R.id.editName);
        // The name field cannot take focus, so the name sent on Save is normally the one loaded
        // from the club row.
        editName.setFocusable(false);// 设置不可编辑 变更

        imgvLogoEdit = (ImageView) findViewById(R.id.imgvHeadPhoto);

        editIntroduction = (EditText) findViewById(R.id.editIntroduction);
        selectinfoViewAddApplyFor = (SelectinfoView) findViewById(R.id.selectinfoViewAddApplyFor);
        selectinfoViewDepartmentManage = (SelectinfoView) findViewById(R.id.selectinfoViewDepartmentManage);
        this.textHasAddApplyfor = (TextView) findViewById(R.id.textHasAddApplyfor);
        btnDissolveClub = (Button) findViewById(R.id.btnDissolveClub);

        imgvLogoEdit.setOnClickListener(mOnClickListener);
        selectinfoViewAddApplyFor.setOnClickListener(mOnClickListener);
        selectinfoViewDepartmentManage.setOnClickListener(mOnClickListener);
        btnDissolveClub.setOnClickListener(mOnClickListener);

        // With no club row, the fields stay as set in the layout. A cached logo bitmap, if there
        // is one, replaces the default image.
        if (null != this.mTB_ClubMyList) {
            this.editName.setText(this.mTB_ClubMyList.getClubName());
            this.editIntroduction.setText(this.mTB_ClubMyList.getRemark());

            Bitmap bmp = PortraitUtil.getLogoCacheBitmap(mTB_ClubMyList.getClubID());

            if (null != bmp) {
                ImageDisplayUtil.showBitMap(mContext, bmp, imgvLogoEdit, true);
            }

        }

        // Keeps the soft keyboard hidden when the screen opens, even though editIntroduction can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    // 头像编辑弹窗
    private void onLogoEdit() {
        String[] items = new String[] { getString(R.string.person_center_photofrom_camera),
                getString(R.string.person_center_photofrom_photoalum) };
        new AlertDialog.Builder(mContext).setTitle(getString(R.string.person_center_select_photo))
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Item 0 is the camera and item 1 is the gallery, matching the order of
                        // items.
                        switch (arg1) {
                            case 0:
                                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes the full-size photo to a fixed file under
                                // /Melsavia/ on external storage. Request code 1 reads it back from
                                // the same path.
                                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(Environment.getExternalStorageDirectory() + cameraImagePath, cameraImageName)));
                                startActivityForResult(takePhotoIntent, 1);
                                break;
                            case 1:
                                // ACTION_PICK on the external image store returns the chosen
                                // image's URI in data, which the result for code 4 reads.
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, 4);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Asks the system crop screen for a square (aspect 1:1) 150x150 image of uri. "return-data"
     * set to true makes the cropped bitmap come back in the result extras under "data", where
     * setPicToView reads it.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY是剪裁图片的宽高
        intent.putExtra("outputX", 150);// 150
        intent.putExtra("outputY", 150);// 150
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_GETIMAGE_CUT);
    }

    /**
     * Takes the cropped bitmap from the crop result, shows it as the logo at once, and marks it
     * for upload on the next Save. Nothing is uploaded until Save is pressed.
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            LogUtil.d(TAG, "需要保存头像");
            bitMap = extras.getParcelable("data");
            isUpdateLogoBmp = true;
            if (bitMap != null) {
                imgvLogoEdit.setImageBitmap(bitMap);
            }
        }
    }

    // 保存头像到SD卡，上传到服务器
    private void saveLogo2SDAndUpload() {
        // When a logo is pending, this always finishes exactly one save step, through the upload
        // callback or a direct onSaveError. When no logo is pending it does nothing, which matches
        // pendingSaveSteps of 1.
        LogUtil.d(TAG, "saveLogo2SDAndUpload ？");
        // 是否更新了头像
        if (isUpdateLogoBmp && getNetworkConnectState()) {
            LogUtil.d(TAG, "需要保存头像 开始");
            File temp = PortraitUtil.saveClubLogo2SD(mTB_ClubMyList.getClubID(), bitMap);

            // If saveClubLogo2SD returns null, no upload is started and the logo step is reported
            // as failed.
            if (null != temp) {// 要上传到服务器的也更新
                LogUtil.d(TAG, "需要保存头像 temp != null");
                PortraitUtil.upLoadClubLogo(mTB_ClubMyList.getClubID(), temp.getPath(), mClubLogoSave);
            } else {
                mClubLogoSave.onSaveError();
            }
        } else if (isUpdateLogoBmp) {
            // Pending logo but no network: the logo step counts as failed right away, so a save
            // with no network ends with the logo-error toast and not the success toast.
            mClubLogoSave.onSaveError();
        }
    }

    // 检查网络连接是否是通畅的
    public boolean getNetworkConnectState() {
        ConnectivityManager cManager;
        boolean mInternet;
        // Reports true only when there is an active network and it says it is available. With no
        // active network it returns false.
        cManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cManager.getActiveNetworkInfo() != null) {
            mInternet = cManager.getActiveNetworkInfo().isAvailable();
        } else {
            mInternet = false;
        }
        return mInternet;
    }

    // 更新数据库信息
    private void saveInfo2TB() {
        // Updates the local club row by club ID, so the list and this form show the new name and
        // introduction without a reload.
        ClubUtil.editMyClubListTB(mTB_ClubMyList.getClubID(), editName.getText().toString(), editIntroduction
                .getText().toString());
    }

    /*************************** 业务逻辑处理 *************************/
    @Override
    public void onSaveInfoShowWaitDialog() {
        // Sent as a message so the dialog is created on the UI thread whatever thread the
        // presenter calls from.
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_ShowWaitDlg_SaveInfo);
    }

    @Override
    public void onSaveInfoSuccess() {

        // When a new logo is pending, the wait dialog is hidden and one toast is shown only after
        // both the info save and the logo save finish. isUpdateLogoBmp is cleared only by the
        // mClubLogoSave callbacks.
        onSaveStepFinished(-1);

        // The local table write and the event are sent on their own message, apart from the
        // counter. They happen even if the logo step later fails.
        updateViewHandler.sendEmptyMessage(Msg_Operate_SaveInfo2TB);
    }

    @Override
    public void onSaveInfoError() {
        // A failed info save counts as a finished step. Example: the info save fails (9), then the
        // logo upload fails (3). saveErrorMsg stays 9, so the info-fail toast is shown.
        onSaveStepFinished(Msg_ShowToast_SaveInfo_Error);
    }

    // One save step finished; after the last one the dialog is hidden and one result toast shown
    private synchronized void onSaveStepFinished(int errorMsg) {
        // Only the first error is kept. -1 means the step succeeded.
        if (errorMsg >= 0 && saveErrorMsg < 0) {
            saveErrorMsg = errorMsg;
        }
        // The method is synchronized, so calls from different threads update the counter one at a
        // time. Example with a logo: 2 becomes 1 after the info save, then 0 after the logo
        // callback, and only then is the result shown.
        if (--pendingSaveSteps == 0) {
            updateViewHandler.sendEmptyMessage(Msg_UpdateView_HideWaitDlg_SaveInfo);
            // Hides the dialog, then shows the first error's toast, or the success toast if no
            // step failed.
            updateViewHandler.sendEmptyMessage(saveErrorMsg >= 0 ? saveErrorMsg : Msg_ShowToast_SaveInfo_Success);
        }
    }

}
