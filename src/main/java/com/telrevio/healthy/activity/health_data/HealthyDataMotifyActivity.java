/*
 * Shows the signed-in user's stored body profile in a column of rows and lets the user edit it
 * through picker dialogs. initData loads the personal record once and writes each value into its
 * row as text with a unit suffix, and later steps read those texts back. A confirmed weight is
 * checked against a weight-loss plan, may be sent to a ZG band, and is uploaded on its own.
 * Leaving the screen runs back(), which copies every row into the record and compares it with the
 * stored copy. Only when they differ does it post the profile to the server; on success it updates
 * UserConfig, saves locally, pushes the profile to a connected band and broadcasts the record on
 * EventBus.
 */
package com.telrevio.healthy.activity.health_data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.SQLiteTable.weight.TB_WeightUser;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DJsonParams;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataSource;
import com.telrevio.healthy.homepage_4.utils.DNetDataUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.JsonUtils;
import com.telrevio.healthy.view.HeightviewView;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.dialog.DatetimeDialog;
import com.telrevio.healthy.widgets.dialog.DatetimePickerView;
import com.telrevio.healthy.widgets.dialog.GenderDialog;
import com.telrevio.healthy.widgets.dialog.HeightDialog;
import com.telrevio.healthy.widgets.dialog.WeightDialog;
import com.telrevio.healthy.widgets.dialog_42.FloatDialog;
import com.telrevio.healthy.widgets.dialog_42.SingleDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 身体数据修改
 */
public class HealthyDataMotifyActivity extends DBaseActivity implements View.OnClickListener {
    /**
     * Each row holds its value as display text, for example "175cm" or "70.0公斤". back() recovers
     * numbers by splitting on those suffixes, so the row text is the edited state and no separate
     * model is kept.
     */
    private SelectinfoView sii_birthday;
    private SelectinfoView sii_sex;
    private SelectinfoView sii_height;
    private SelectinfoView sii_weight;
    private SelectinfoView sii_bmi;
    private SelectinfoView sii_yw;
    private SelectinfoView sii_tw;
    private SelectinfoView sii_ytb;
    private SelectinfoView sii_heart;
    private SelectinfoView sii_xy;

   /**
    * Each dialog is created on the first tap of its row and then reused. Its listener and starting
    * value are set only at creation, so later record changes do not reach a dialog that already
    * exists.
    */
   private DatetimeDialog birthDailog;
   private GenderDialog genderDialog;
   private HeightDialog heightDialog;
   private WeightDialog weightDialog;

   private FloatDialog floatDialog_yw;
   private FloatDialog floatDialog_tw;
   private SingleDialog singleDailog_heart;


    /**
     * Loaded once in initData and edited in place by back() and by the weight upload. It is null
     * when no record exists, and back() then leaves without saving anything.
     */
    private TB_personal personData;
    /**
     * Loaded lazily by the weight listener and then cached; onResponse reads the plan again into a
     * local variable of the same name.
     */
    private TB_Plan_Target planTarget;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_data_motify);
        // initView must run before initData, because initData writes into the row views that
        // initView looks up.
        initView();
        setLeftBackTo();
        setTitleText("基本信息编辑");
        initData();
    }

    private void initData() {
        // When no record exists only a toast is shown, the rows stay blank and the screen still
        // opens.
        personData = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        if (personData==null){
            ToastUtil.showToast("个人信息不完整 请填写完整");
        }else {
            float weight = personData.getWeight();
            sii_birthday.setMessageText(personData.getBirthday());
            sii_sex.setMessageText(personData.getGender());
            sii_height.setMessageText(personData.getHeight() + "cm");
            // The float is concatenated as is, so a stored 70 shows as "70.0公斤".
            sii_weight.setMessageText(weight + "公斤");
            // Height is a float, so dividing by 100 turns 175 cm into 1.75 m, not integer 1.
            // For example, 70 kg / 1.75² ≈ 22.86.
            sii_bmi.setMessageText("" + DoubleUtils.getDouble1((float) (personData.getWeight() / Math.pow(personData.getHeight() / 100, 2))));
            sii_yw.setMessageText(personData.getWaist());
            sii_tw.setMessageText(personData.getHipline());
            sii_heart.setMessageText(personData.getHeart_rate() + "bpm");
            // The ratio row defaults to "0" and keeps it when the hipline is zero or either text
            // does not parse, since parse errors are caught below.
            sii_ytb.setMessageText("0");
            try {
                // The waist-to-hip ratio is waist divided by hip, for example 80 / 100 = 0.8, and
                // the zero check avoids dividing by a zero hip.
                float hipline = Float.parseFloat(personData.getHipline());
                if(hipline!=0) {
                    sii_ytb.setMessageText(DoubleUtils.getDouble1(Float.parseFloat(personData.getWaist())/Float.parseFloat(personData.getHipline())) );
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    private void initView() {

        sii_birthday = (SelectinfoView) this.findViewById(R.id.sii_birthday);
        sii_sex = (SelectinfoView) this.findViewById(R.id.sii_sex);
        sii_height = (SelectinfoView) this.findViewById(R.id.sii_height);
        sii_weight = (SelectinfoView) this.findViewById(R.id.sii_weight);
        sii_bmi = (SelectinfoView) this.findViewById(R.id.sii_bmi);
        sii_yw = (SelectinfoView) this.findViewById(R.id.sii_yw);
        sii_tw = (SelectinfoView) this.findViewById(R.id.sii_tw);
        sii_ytb = (SelectinfoView) this.findViewById(R.id.sii_ytb);
        sii_heart = (SelectinfoView) this.findViewById(R.id.sii_heart);
        sii_xy = (SelectinfoView) this.findViewById(R.id.sii_xy);


        // Only these six rows get this activity as their click listener; the other rows receive no
        // listener here.
        addListener(sii_birthday,sii_sex,sii_height,sii_weight,sii_yw,sii_tw);


        // Hiding the arrows marks BMI, ratio, heart and xy as display-only rows, and xy is filled
        // with a placeholder.
        sii_bmi.setRightArrowsVisible(View.GONE);
        sii_ytb.setRightArrowsVisible(View.GONE);
        sii_heart.setRightArrowsVisible(View.GONE);
        sii_xy.setRightArrowsVisible(View.GONE);
        sii_xy.setMessageText("- -");


    }

    private void addListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped row's id, and each case shows the dialog that edits that row.
        switch (v.getId()){
            case R.id.sii_birthday:
                if (birthDailog==null){
                    // A fresh dialog starts at a fixed default date and is limited to the year
                    // range passed to setYearRang.
                    birthDailog = new DatetimeDialog(this, new Date(new DateUtil(1993,1,31).getTimestamp()), DatetimePickerView.Type.DATE);
                    birthDailog.setYearRang(1917,2020);
                    birthDailog.setOnConfirmListener((date, dateStr) -> sii_birthday.setMessageText(dateStr));
                }

                birthDailog.show();
                // Unlike the height dialog, this one is repositioned to the row's current text
                // every time it opens, so a date picked earlier is shown again.
                if (!TextUtils.isEmpty(sii_birthday.getMessageText())) {
                    birthDailog.setTypeWhere(sii_birthday.getMessageText());
                }

                break;
            case R.id.sii_sex:
                if (genderDialog==null) {
                    genderDialog = new GenderDialog(this);
                    // The dialog reports a boolean: true is stored as "男" and false as "女", the
                    // same strings back() later compares against.
                    genderDialog.setOnGenderConfirmListener((boolSex) -> sii_sex.setMessageText(boolSex? "男":"女"));
                }
                genderDialog.show();
                break;
            case R.id.sii_height:
                if (heightDialog==null) {
                    heightDialog = new HeightDialog(this, HeightviewView.TypeHeight.HEGHT);
                    heightDialog.setOnHeightConfirmListener((height) -> sii_height.setMessageText(height+"cm"));
                    // The picker is preset only when a height is stored, cast to a whole number; a
                    // stored 175.0 becomes "175".
                    if (personData!=null&&personData.getHeight()!=0) {
                        heightDialog.setTypeWhere(""+(int)personData.getHeight());
                    }
                }
                heightDialog.show();
                break;
            case R.id.sii_weight:
                if (weightDialog==null) {
                    weightDialog = new WeightDialog(this);
                    // A confirmed weight is saved straight away through its own upload and does
                    // not wait for back(). The steps run in order: plan check, optional band
                    // update, then upload.
                    weightDialog.setOnWeightConfirmListener((weight) -> {

                        //--------如果是目标方案是 减重 --------
                        if (planTarget==null){
                            planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
                        }
                        if (planTarget!=null){
                            // Plan type 2 is the weight-loss plan, where the new weight may not
                            // fall below the target. With a target of 65, a choice of 68 passes
                            // while 63 shows the toast and returns before anything is sent.
                            if (planTarget.getType()==2){ //---------减肥计划
                                float newWeight = Float.parseFloat(weight);
                                float targetWeight = Float.parseFloat(planTarget.getTargetWeight());
                                if (newWeight<targetWeight){
                                    ToastUtil.showToast("体重选择必须大于目标方案");
                                    return ;
                                }

                            }
                        }

                        if (ZGBaseUtils.isZG()){
                            try {
                                // Adding 0.5 before the int cast rounds to the nearest whole
                                // kilogram: 70.6 becomes 71.1 and then 71, while 70.4 becomes 70.
                                int ex = (int) ((Float.parseFloat(weight)) + 0.5);
                                SuperBleSDK.getSDKSendBluetoothCmdImpl(getApplicationContext()).setUserWeight(this, ex);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }

                        }

                        // The row text and personData change only after the server answers with a
                        // result; onNoData shows the returned message and leaves both unchanged.
                        DNetDataUtils.uploadWeightData_User(weight, UserConfig.getInstance().getNewUID(),new DataSource.DataCallBack_T<String>() {
                            @Override
                            public void onResult(String result) {
                                sii_weight.setMessageText(weight + "公斤");
                                personData.setWeight(Float.parseFloat(weight));
                                EventBus.getDefault().post(personData);
                            }

                            @Override
                            public void onNoData(String result) {
                                ToastUtil.showToast(result);
                            }
                        });
                    });
                    if (personData!=null) {
                        weightDialog.setValue(String.valueOf(personData.getWeight()));
                    }
                }
                weightDialog.show();
                break;
            case R.id.sii_yw:
                if (floatDialog_yw ==null){
                    // If personData is null or the waist text is not a number, the exception is
                    // caught and the value stays 0, so the dialog starts at 0 and 0.
                    float ywValue =0;
                    try {
                        ywValue = Float.parseFloat(personData.getWaist());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    int pre = (int)ywValue;
                    // Splits the value into a whole part and one tenths digit. Going through
                    // Float.toString and BigDecimal keeps 72.5 from becoming 72.4999: 72.5 gives
                    // pre 72, and 0.5 moved one place right gives next 5. A second decimal is
                    // truncated, so 72.55 also gives next 5.
                    int next = new BigDecimal(Float.toString(ywValue)).subtract(new BigDecimal(pre)).movePointRight(1).intValue();
                    KLog.e("pre "+pre+"  next "+next);
                    floatDialog_yw = new FloatDialog(this,30,130,pre,next);
                    floatDialog_yw.setValueListener((s) -> {
                        sii_yw.setMessageText(s);
                        try {
                            // The ratio is recomputed from both row texts whenever the waist
                            // changes; a hip row that is still blank makes the parse fail, and the
                            // ratio row is then left as it was.
                            sii_ytb.setMessageText(DoubleUtils.getDouble1(Float.parseFloat(sii_yw.getMessageText())/Float.parseFloat(sii_tw.getMessageText())));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                }

                floatDialog_yw.show();
                break;
            case R.id.sii_tw:
                if (floatDialog_tw ==null){
                    // This mirrors the waist case but reads the hipline and passes 50 and 200
                    // instead of 30 and 130.
                    float ywValue =0;
                    try {
                        ywValue = Float.parseFloat(personData.getHipline());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    int pre = (int)ywValue;
                    int next = new BigDecimal(Float.toString(ywValue)).subtract(new BigDecimal(pre)).movePointRight(1).intValue();
                    KLog.e("pre "+pre+"  next "+next);
                    floatDialog_tw = new FloatDialog(this,50,200,pre,next);
                    floatDialog_tw.setValueListener((s) -> {
                        sii_tw.setMessageText(s);
                        try {
                            sii_ytb.setMessageText(DoubleUtils.getDouble1(Float.parseFloat(sii_yw.getMessageText())/Float.parseFloat(sii_tw.getMessageText())));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });

                }

                floatDialog_tw.show();
                break;
            case R.id.sii_heart:
                if (singleDailog_heart ==null){
                    singleDailog_heart = new SingleDialog(this,50,200,personData.getHeart_rate(),"bpm");
                    singleDailog_heart.setValueListener(s -> {
                        sii_heart.setMessageText(s);
                    });
                }
                singleDailog_heart.show();
                break;

        }

    }

    @Override
    public void back() {
        // With no loaded record there is nothing to compare or upload, so the screen simply
        // closes.
        if (personData==null) {
            super.back();
            return;
        }
        // The unit suffix is cut off and the rest parsed. The int cast drops decimals, so "175cm"
        // gives 175 and "70.5公斤" gives 70, and these truncated values are what get saved and sent.
        final int height = (int)Float.parseFloat(sii_height.getMessageText().split("cm")[0]);
        final int weight = (int)Float.parseFloat(sii_weight.getMessageText().split("公斤")[0]);
        personData.setBirthday(sii_birthday.getMessageText());
        personData.setHeight(height);
        personData.setWeight(weight);
        personData.setGender(sii_sex.getMessageText());
        // Waist and hipline are assigned before the heart-rate parse. If "bpm" text does not parse
        // as an integer, the earlier fields keep their new values and only the heart rate stays
        // unchanged.
        try {
            personData.setWaist(sii_yw.getMessageText());
            personData.setHipline(sii_tw.getMessageText());
            KLog.e("bpm  "+sii_heart.getMessageText().split("bpm")[0]);
            personData.setHeart_rate(Integer.parseInt(sii_heart.getMessageText().split("bpm")[0]));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Nothing is uploaded unless the edited record differs from the stored one; otherwise the
        // screen just closes.
        if (!isMotify()) {
            super.back();
        }else {
            // This local row is written before the request is sent, so it keeps the new gender,
            // height and birthday even when the upload later fails.
            TB_WeightUser user = new TB_WeightUser();
            user.setUid(UserConfig.getInstance().getNewUID());
            // Any gender text other than "女" maps to 1, including an empty row.
            int gender = sii_sex.getMessageText().equalsIgnoreCase("女")?0:1;
            user.setGender(gender);
            user.setHeight(height);
            user.setBirthday(sii_birthday.getMessageText());
            user.saveOrUpdate("uid=?",String.valueOf(UserConfig.getInstance().getNewUID()));
            UserUploadBean map = new UserUploadBean();
            // The request body is built from the edited personData by UserUploadBean, then turned
            // into JSON with the client's Gson.
            map.transformBy(this,personData);
            KLog.e("userUploadBean "+map);
            String json =DOkHttp.getInstance().getGson().toJson(map);
            Request request = new DJsonParams(json).setUrl(Constants.USER_MSG_UPDATE).build();
            KLog.d(json+" "+personData);
            showDialog("更新数据中...");
            DOkHttp.getInstance().postData2Server(request,new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String response) {
                    int retCode = JsonUtils.getRetCode(response);
                    // A non-zero return code counts as failure: the screen closes without saving
                    // personData or updating UserConfig.
                    if (retCode != 0) {
                        ToastUtil.showToast("资料修改失败");
                        finish();
                    } else {
                        try {
                            if (!TextUtils.isEmpty(sii_birthday.getMessageText())) {
                                // Age is taken as the current year minus the part of the birthday
                                // before the first "-", ignoring month and day. Any parse error is
                                // caught and leaves the stored age unchanged.
                                String[] split = sii_birthday.getMessageText().split("-");
                                if (split.length>0){
                                    DateUtil dateUtil = new DateUtil();
                                    int older = dateUtil.getYear() - Integer.parseInt(split[0]);
                                    UserConfig.getInstance(getApplicationContext()).setAge(older);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        UserConfig.getInstance().setGender(sii_sex.getMessageText());
                        UserConfig.getInstance().setHeight(height);
                        UserConfig.getInstance().setWeight(weight);
                        // The local record is saved only on this success path, after the server
                        // has accepted the change.
                        personData.save();
                        if (BluetoothUtil.isConnected()){
                            // Only a connected band is updated. A ZG band receives just the
                            // weight, while other bands get the full profile with gender as a
                            // boolean: false for "女".
                            boolean SEX = sii_sex.getMessageText().equalsIgnoreCase("女")?false:true;
                            if (ZGBaseUtils.isZG()){
                                SuperBleSDK.getSDKSendBluetoothCmdImpl(getApplicationContext()).setUserWeight(HealthyDataMotifyActivity.this, weight);
                            }else {
                                // The step goal defaults to 10000 unless a stored plan supplies
                                // its own step target.
                                int stepTarget = 10000;
                                TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
                                if (planTarget!=null){
                                    stepTarget = planTarget.getStep_target();
                                }
                                byte[] userData = SuperBleSDK.getSDKSendBluetoothCmdImpl(getApplicationContext()).setUserProfile(height, weight, SEX, UserConfig.getInstance().getAge(), stepTarget);
                                // The profile bytes are queued on the background manager and not
                                // written on this thread.
                                BleWriteDataTask task = new BleWriteDataTask(getApplicationContext(), userData);
                                BackgroundThreadManager.getInstance().addTask(task);
                            }

                        }
                        // Listeners receive the updated record only after it has been saved
                        // locally.
                        EventBus.getDefault().post(personData);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure is treated like a rejected response: a toast, then the
                    // screen closes without any local save.
                    ToastUtil.showToast("资料修改失败");
                    finish();
                }
            });

        }

    }

    //是否更新了资料
    private boolean isMotify() {
        // Re-reads the stored record and relies on TB_personal.equals to spot edits; personData
        // has already been overwritten from the rows by back(), so any difference means the user
        // changed something.
        TB_personal newData = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        boolean b = false;
        if (personData.equals(newData)){
            b = false;
            KLog.e("没有修改");
        }else {
            b = true;
            KLog.e("修改过");
        }
        return b;
    }

    /**
     * Unlike the bare UserConfig.getInstance() calls above, this passes the activity as context.
     */
    protected UserConfig getUserConfig() {
        return UserConfig.getInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }





}
