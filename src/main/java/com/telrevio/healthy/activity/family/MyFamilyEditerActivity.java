/*
 * Edits, adds or deletes a family member profile, in a mode picked by the integer "action" extra:
 * 1 adds a profile with no account on the server, 2 edits one, 3 saves a visitor locally, and 4
 * shows the visitor nickname field but submits nothing. Gender, height and birthday are picked in
 * dialogs whose confirm callbacks set both the visible text and the index_* fields. Submit checks
 * the visible text but builds its request from the index_* fields. Server calls run asynchronously
 * through Retrofit. On retCode 0 they post EventbusFinish(1), open MyFamilyActivity, update the
 * local store and finish this screen.
 */
package com.telrevio.healthy.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.activity.account_relating.family.RelationsActivity;
import com.telrevio.healthy.activity.weight.model.UserDataServer;
import com.telrevio.healthy.gps_4.eventbus.DShowDialog;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.FamilyAddEvent;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountAddRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountDelRequest;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.FamilyReturnMessage;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.widgets.dialog.DatetimeDialog;
import com.telrevio.healthy.widgets.dialog.DatetimePickerView;
import com.telrevio.healthy.widgets.dialog.FamilyAccountDialog;
import com.telrevio.healthy.widgets.dialog.GenderDialog;
import com.telrevio.healthy.widgets.dialog.HeightDialog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements three dialog confirm interfaces whose callbacks are all named OnConfirm and told
 * apart by their parameters: (Date, String) for birthday, (boolean) for gender and (String) for
 * height.
 */
public class MyFamilyEditerActivity extends DBaseActivity implements
        View.OnClickListener,DatetimeDialog.OnConfirmListener,GenderDialog.OnGenderConfirmListener,
        HeightDialog.OnHeightConfirmListener,FamilyAccountDialog.OnclickListener{

    /**
     * Mode from the "action" extra, 0 when absent; 0 matches no branch in initView or onClick, so
     * submit does nothing then.
     */
    private int action;//编辑或者添加
    /**
     * Row being edited, read from the extra keyed by Account; when it is null the fields start
     * empty and delete is ignored.
     */
    private Family account;//点击的cell数据(编辑需要)
    TextView nick,gender,height,birthday;

    private Context mContext;
    private GenderDialog genderDialog;
    private HeightDialog heightDialog;
    private DatetimeDialog dialog;

    LinearLayout onClick_Button;
    LinearLayout onclick_gender;
    LinearLayout onclick_height;
    LinearLayout onclick_birthday;
    LinearLayout onClick_Del;
    LinearLayout onClick_nick;

    /**
     * Shared yyyy-MM-dd formatter used by editNoAccountProfile; the add and visitor paths build
     * their own formatter with the same pattern.
     */
    public  static SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Extra key under which commitVisitor returns the saved TB_Family to the caller.
     */
    public static String Data="data";
    public static String Account="account";//账号的key
    public static String Action_Activity_Start="Action_Activity_Start";//判断是那个
    /**
     * Sent to RelationsActivity as the extra value and used as the request code; it is also the
     * result code onActivityResult waits for.
     */
    public static int Start_Action_Value=66;//判断是哪一个

    /**
     * Nickname passed in by the caller; when present it overrides the account's relation in the
     * nick field.
     */
    private  String nickRelative;

    private LinearLayout llNickEditContainer;
    private EditText etNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family_editer);
        setLeftBackTo();
        setTitleText("编辑");
        action=getIntent().getIntExtra("action",0);
        account=(Family)getIntent().getSerializableExtra(Account);
        nickRelative = getIntent().getStringExtra("nick");
        mContext=this;
        initView();
    }

    private void initView() {
        nick=(TextView)findViewById(R.id.et_nickname);
        gender=(TextView)findViewById(R.id.et_sex);
        height=(TextView)findViewById(R.id.et_height);
        birthday=(TextView)findViewById(R.id.et_birth);
        etNick = (EditText) findViewById(R.id.et_nickname_visitor);

        onclick_gender=(LinearLayout)findViewById(R.id.ll_gender);
        onclick_height=(LinearLayout)findViewById(R.id.ll_height);
        onclick_birthday=(LinearLayout)findViewById(R.id.ll_birthday);
        onClick_Button=(LinearLayout)findViewById(R.id.button_onclick);
        onClick_Del=(LinearLayout)findViewById(R.id.button_onclick_del);
        onClick_nick=(LinearLayout)findViewById(R.id.relation_nick);
        llNickEditContainer = (LinearLayout) findViewById(R.id.relation_nick_edit);
        // Mode 1 hides delete, mode 2 keeps every row, mode 3 swaps the nickname picker for free
        // text and hides delete, and mode 4 swaps the picker for free text but keeps delete.
        if (action==1){
            onClick_Del.setVisibility(View.GONE);
        }else if (action==2){

        }else if (action==3){
            //完全访客模式
            onClick_nick.setVisibility(View.GONE);
            onClick_Del.setVisibility(View.GONE);
            llNickEditContainer.setVisibility(View.VISIBLE);
        }else if (action==4){
            //半访客模式
            onClick_nick.setVisibility(View.GONE);
            llNickEditContainer.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every row, including rows hidden above; a GONE view takes no
        // clicks, so hidden actions stay unreachable.
        onclick_gender.setOnClickListener(this);
        onclick_height.setOnClickListener(this);
        onclick_birthday.setOnClickListener(this);
        onClick_Button.setOnClickListener(this);
        onClick_Del.setOnClickListener(this);
        onClick_nick.setOnClickListener(this);
        // Prefill sets only the visible text, not index_gender, index_height or index_date, so the
        // empty-field checks pass while those fields keep their defaults; editNoAccountProfile
        // falls back to the account where they are unset.
        if (account!=null){
            nick.setText(account.getRelation());


            // Any gender other than 1 shows as female, in line with index_gender using 1 for male
            // and 2 for female.
            gender.setText(account.getGender()==1?"男":"女");
            birthday.setText(account.getBirthday());
            height.setText(account.getHeight()+"");
        }

        if (nickRelative != null) {
            nick.setText(nickRelative);
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.relation_nick:
                //选择昵称
                Intent intent1=new Intent(mContext,RelationsActivity.class);
                intent1.putExtra(Action_Activity_Start,Start_Action_Value);
                startActivityForResult(intent1, Start_Action_Value);
                break;
            case R.id.ll_gender:
                //选择性别
                if (genderDialog == null) {
                    genderDialog = new GenderDialog(mContext);
                    genderDialog.setOnGenderConfirmListener(this);
                }
                genderDialog.show();
                break;
            case R.id.ll_height:
                //身高
                if (heightDialog == null) {
                    heightDialog = new HeightDialog(mContext);
                    heightDialog.setOnHeightConfirmListener(this);
                }
                heightDialog.show();
                break;
            case R.id.ll_birthday:
                //选择生日
                if (dialog == null) {
                    // Opens at the date built by DateUtil(1993, 1, 31), with selectable years
                    // limited to 1917 through 2020.
                    dialog = new DatetimeDialog(mContext,
                            new Date( new DateUtil(1993, 1, 31).getTimestamp()),
                            DatetimePickerView.Type.DATE);
                    dialog.setYearRang(1917, 2020);
                    dialog.setOnConfirmListener(this);
                }
                dialog.show();
                break;
            case R.id.button_onclick:
                //提交
                if (action==1){
                    commitNoAccountProfile();
                }else if (action==2){
                    editNoAccountProfile();
                }else if (action==3){
                    //保存访客数据
                    commitVisitor();

                }else if (action==4){
                }
                break;
            case R.id.button_onclick_del:
                //删除
                if (account!=null){
                    deleteNoAccountProfile(account.getFamilyUid());
                }
                break;
        }
    }

    /**
     * Saves a visitor to the local table with no server call. The nickname comes from the
     * free-text etNick and is trimmed, so a name of only spaces counts as empty; the other three
     * checks use the displayed text.
     */
    private void commitVisitor() {
        if (TextUtils.isEmpty(etNick.getText().toString().trim())) {
            ToastUtil.showToast("昵称为空");
            return;
        } else if (TextUtils.isEmpty(gender.getText())) {
            ToastUtil.showToast("性别为空");
            return;
        } else if (TextUtils.isEmpty(height.getText())) {
            ToastUtil.showToast("身高为空");
            return;
        } else if (TextUtils.isEmpty(birthday.getText())) {
            ToastUtil.showToast("生日为空");
            return;
        } else {
            TB_Family family = new TB_Family();
            family.setUid(UserConfig.getInstance().getNewUID());
            family.setFamilyUid(Util.getUid());
            family.setNickName(etNick.getText().toString().trim());
            // Only male (1) is kept; female (2) and unset (0) are both stored as 0. Example:
            // choosing female sets index_gender 2, which is saved as gender 0.
            family.setGender(index_gender == 1 ? 1 : 0);
            family.setHeight(index_height);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            family.setBirthday(format.format(index_date));
            family.setStatus(100);
            family.saveToDB();
            // The result goes back to the caller under Data before finish, and FamilyAddEvent(3,
            // family) is posted with the same object after finish.
            Intent i = new Intent();
            i.putExtra(Data, family);
            setResult(RESULT_OK, i);
            finish();
            EventBus.getDefault().post(new FamilyAddEvent(3, family));
        }
    }

    //昵称返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode, not requestCode, so any started activity returning 66 updates the
        // nick field; the text is the toString of the relation_nick extra.
        if (resultCode==Start_Action_Value){
            nick.setText(data.getSerializableExtra("relation_nick").toString());
        }
    }



    //删除没有账户的个人资料
    public void deleteNoAccountProfile(final long familyUid){
        // Asks the server to delete the profile for familyUid. On success the local row goes too.
        // A failed call shows a toast.
        Map<String,Object> map = new HashMap<String, Object>();
        // This local request hides the account field; the field is not read inside this method.
        FamilyNoAccountDelRequest account = new FamilyNoAccountDelRequest();

        account.setUid(UserConfig.getInstance().getNewUID());//设置uid
        account.setFamilyUid(familyUid);//设置FamilyUid
        map.put("body",account);

        // The operation name picks the server action; the body map carries only uid and familyUid.
        Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost("com.pelmenex.deleteFamilyNoAccount", map);
        call.enqueue(new retrofit2.Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                try {
                    RetcodeMessage msg = response.body();
                    // retCode 0 means success. Any other code leaves the screen open with no
                    // message. A null body throws here and ends in the catch block.
                    if (msg.getRetCode() == 0) {
                        // The finish event is posted and this screen finishes before
                        // MyFamilyActivity starts; the local row is removed last, and only after a
                        // success code.
                        EventBus.getDefault().post(new EventbusFinish(1));
                        finish();
                        Intent intent=new Intent(mContext,MyFamilyActivity.class);
                        startActivity(intent);
                        //删除本地数据库
                        UserDataServer.deleteFamily(UserConfig.getInstance().getNewUID(),familyUid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {
                ToastUtil.showToast(getString(R.string.message_network_error));
            }
        });

    }

    //添加没有账户的个人资料
    public void commitNoAccountProfile(){
        Map<String,Object> map = new HashMap<String, Object>();
        // Final so the callback can read relation, birthday, height and gender back for the local
        // save.
        final FamilyNoAccountAddRequest request = new FamilyNoAccountAddRequest();

        request.setUid(UserConfig.getInstance().getNewUID());//设置uid

        // Checks run on the displayed text after uid is set; the first empty field shows a toast
        // and returns before any request is built or sent.
        if (TextUtils.isEmpty(nick.getText())){
            ToastUtil.showToast("昵称为空");
            return;
        }
        if (TextUtils.isEmpty(gender.getText())){
            ToastUtil.showToast("性别为空");
            return;
        }
        if (TextUtils.isEmpty(height.getText())){
            ToastUtil.showToast("身高为空");
            return;
        }
        if (TextUtils.isEmpty(birthday.getText())){
            ToastUtil.showToast("生日为空");
            return;
        }
        // Values come straight from the dialog fields, so gender is 1 or 2 when chosen there.
        request.setGender(index_gender);//设置Gender
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        request.setBirthday(format.format(index_date));//设置Birthday
        request.setHeight(index_height);//设置Height
        request.setRelation(nick.getText().toString());//设置Relation
        map.put("body",request);

        Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost("com.pelmenex.addFamilyNoAccount", map);
        call.enqueue(new retrofit2.Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                try {
                    FamilyReturnMessage msg = response.body();
                    if (msg.getRetCode() == 0) {
                        EventBus.getDefault().post(new EventbusFinish(1));
                        Intent intent = new Intent(mContext, MyFamilyActivity.class);
                        startActivity(intent);
                        // A local copy is saved only when the server returns a positive familyUid;
                        // the screen finishes either way once retCode is 0.
                        if(msg.getFamilyUid()>0) {
                            //保存到本地数据库
                            UserDataServer.saveFamily(msg.getFamilyUid(), request.getRelation(), "", request.getBirthday(), request.getHeight(), request.getGender());
                        }
                        finish();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {
                ToastUtil.showToast(getString(R.string.message_network_error));
            }
        });

    }


    //编辑没有账户的个人资料
    public void editNoAccountProfile(){
        Map<String,Object> map = new HashMap<String, Object>();
        // Same request type as the add path, but here it also carries the familyUid of the row
        // being edited.
        final FamilyNoAccountAddRequest request = new FamilyNoAccountAddRequest();


        request.setUid(UserConfig.getInstance().getNewUID());//设置uid
        if (account!=null){
            request.setFamilyUid(account.getFamilyUid());//设置FamilyUid
        }
        if (TextUtils.isEmpty(nick.getText())){
            ToastUtil.showToast("昵称为空");
            return;
        }
        if (TextUtils.isEmpty(gender.getText())){
            ToastUtil.showToast("性别为空");
            return;
        }
        if (TextUtils.isEmpty(height.getText())){
            ToastUtil.showToast("身高为空");
            return;
        }
        if (TextUtils.isEmpty(birthday.getText())){
            ToastUtil.showToast("生日为空");
            return;
        }
        // Gender, birthday and height come from the dialogs when chosen there, otherwise from the
        // passed-in account. With no account
        // nothing is posted, although the empty-field checks still run.
        if (account!=null){
            request.setGender(account.getGender());//设置Gender
            // 0 is the unset default of index_gender, so only a dialog choice replaces the
            // account's gender.
            if (index_gender != 0) request.setGender(index_gender);
            try {
                request.setBirthday(account.getBirthday());//设置Birthday
                // index_date stays null until the birthday dialog confirms, so the account's
                // birthday string is kept until then.
                if (index_date != null) request.setBirthday(dt.format(index_date));
            }catch (Exception e){
                e.printStackTrace();
            }
            request.setHeight(account.getHeight());//设置Height
            // A height of exactly 0 counts as unset and keeps the account's height.
            if (index_height != 0) request.setHeight(index_height);
            request.setRelation(nick.getText().toString());//设置Relation

            map.put("body",request);

            Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost("com.pelmenex.editFamilyNoAccount", map);
            call.enqueue(new retrofit2.Callback<FamilyReturnMessage>() {
                @Override
                public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                    try {
                        FamilyReturnMessage msg = response.body();
                        if (msg.getRetCode() == 0) {
                            EventBus.getDefault().post(new EventbusFinish(1));
                            Intent intent = new Intent(mContext, MyFamilyActivity.class);
                            startActivity(intent);
                            //更新本地数据库
                            UserDataServer.saveFamily(msg.getFamilyUid(),request.getRelation(),"",request.getBirthday(),request.getHeight(),request.getGender());
                            finish();

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // A network failure on edit shows no toast, unlike add and delete.
                @Override
                public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {

                }
            });
        }

    }



    //EVentbus
    @Override
    public void onEventMainThread(DShowDialog dShowDialog) {
        // Delegates to the base class and adds nothing here.
        super.onEventMainThread(dShowDialog);
    }

    /**
     * Dialog results read at submit: index_date is null and index_gender and index_height are 0
     * until their dialog confirms.
     */
    private Date index_date;
    private int index_gender;
    private float index_height;

    @Override
    public void OnConfirm(Date date, String dateStr) {
        // Keeps the Date for request formatting; the label shows the dialog's own string.
        index_date = date;
        birthday.setText(dateStr);
    }

    @Override
    public void OnConfirm(boolean isBoy) {
        if (isBoy) {
            gender.setText("男");
            // 1 for male and 2 for female, so 0 keeps meaning no choice made.
            index_gender = 1;
        } else {
            gender.setText("女");
            index_gender = 2;

        }
    }


    /**
     * FamilyAccountDialog callback left empty; no such dialog is created in this activity.
     */
    @Override
    public void onClickType(int type) {

    }

    @Override
    public void OnConfirm(String strHeight) {
        // Example: "170.5" gives 170.5f. If parsing throws, index_height keeps its previous value
        // while the label still shows strHeight.
        try {
            index_height = Float.parseFloat(strHeight);
        }catch (Exception e){
            e.printStackTrace();
        }

        height.setText(strHeight);
    }
}
