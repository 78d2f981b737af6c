/*
 * Fetches the user's full profile from the server and writes it into local storage. task() only
 * builds the request and enqueues it; all work happens in the Retrofit callback. On success the
 * callback merges the health, weight and account sections into a TB_personal row, updates
 * UserConfig and V3_userConfig, saves a User on the application object, and writes a plan target
 * from the goal section when DataCosumeUtils.calPlanTarget returns false. Every outcome is
 * reported through the optional DownOk listener as a flag plus an integer code, with negative and
 * large fixed codes for local and network failures.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;
import android.text.TextUtils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.moldel.AllGoalData;
import com.telrevio.healthy.moldel.AllHealthData;
import com.telrevio.healthy.moldel.AllInfoData;
import com.telrevio.healthy.moldel.AllUserInfoData;
import com.telrevio.healthy.moldel.AllWeightData;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.AllUserInfoRetCode;
import com.telrevio.healthy.network.utils.MapUtils;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.moldel.HealthyTarget;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import net.bravevel.app.bean.User;
import net.bravevel.app.util.URLUtils;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownLoadPersonInfoDataTask implements ITask {

    /**
     * Used for configuration access and for the gender resource strings.
     */
    private Context mContext;

    public DownLoadPersonInfoDataTask(Context context){
        mContext = context;
    }

    @Override
    public void task() {

        // This catch covers only the building and enqueueing of the request; failures inside the
        // callback are handled there.
        try {
            // 得到用户的身份信息

            HashMap<String, Object> params = MapUtils.getMap();
            final Call<AllUserInfoRetCode> call = APIFactory.getInstance().getAllUserData(params);
            call.enqueue(new Callback<AllUserInfoRetCode>() {
                @Override
                public void onResponse(Call<AllUserInfoRetCode> call, Response<AllUserInfoRetCode> response) {
                    if (response != null && response.body() != null) {
                        AllInfoData data = response.body().getData();
                        if (response.body().getRetCode() == 0 && data != null) {
                            try {


                                AllHealthData allHealthData = data.getHealth();
                                AllWeightData allWeightData = data.getWeight();
                                // These defaults persist when a section is missing. For example,
                                // with no health section the height is 0 and hipline and waistline
                                // are stored as the string "0.0".
                                float height = 0;
                                String birthday = null;
                                int gender = 0;
                                float weight = 0;
                                float waistline = 0;
                                float hipline = 0;
                                // The uid starts as the locally stored one and is then overwritten
                                // by each section that is present, in the order health, weight,
                                // account, so the last present section decides it.
                                long uid = UserConfig.getInstance(mContext).getNewUID();

                                if (allHealthData != null) {
                                    uid = allHealthData.getUid();
                                    height = allHealthData.getHeight();
                                    birthday = allHealthData.getBirthday();
                                    gender = allHealthData.getGender();
                                    waistline = allHealthData.getWaistline();
                                    hipline = allHealthData.getHipline();
                                    try {
                                        // The age is the current year minus the part of the
                                        // birthday before the first dash; month and day are not
                                        // considered.
                                        if (!TextUtils.isEmpty(birthday)) {
                                            String[] birthdays = birthday.split("-");
                                            if (birthdays.length > 0) {
                                                DateUtil dateUtil = new DateUtil();
                                                int currentYear = dateUtil.getYear();
                                                currentYear = currentYear - Integer.parseInt(birthdays[0]);
                                                UserConfig.getInstance(mContext).setAge(currentYear);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                                if (allWeightData != null) {
                                    uid = allWeightData.getUid();
                                    weight = allWeightData.getWeight();
                                }
                                AllUserInfoData allUserInfoData = data.getAccount();
                                TB_personal tb_personal = new TB_personal();
                                tb_personal.setBirthday(birthday);
                                tb_personal.setHeight(height);
                                tb_personal.setWeight(weight);
                                tb_personal.setHipline(hipline + "");
                                tb_personal.setWaist(waistline + "");
                                // Only codes 1 and 2 are mapped to the localized strings; any
                                // other code leaves the row's gender unset.
                                if (gender == 1) {
                                    tb_personal.setGender(mContext.getString(R.string
                                            .activity_personcenter_boy));
                                } else if (gender == 2) {
                                    tb_personal.setGender(mContext.getString(R.string
                                            .activity_personcenter_girl));
                                }
                                // The account section also writes the portrait URL into both
                                // config objects and saves them before the profile row is stored.
                                if (allUserInfoData != null) {
                                    uid = allUserInfoData.getUid();
                                    tb_personal.setNickname(allUserInfoData.getNickname());
                                    String portraitUrl = URLUtils.getPersonPicUrl(allUserInfoData
                                            .getPortrait_url());

                                    UserConfig.getInstance(mContext).setPhotoURL(portraitUrl);
                                    V3_userConfig.getInstance(mContext).setIcon(portraitUrl);
                                    tb_personal.setPortrait(portraitUrl);
                                    tb_personal.setEmail(allUserInfoData.getBind_email());
                                    tb_personal.setPhone(allUserInfoData.getBind_phone());
                                    UserConfig.getInstance(mContext).save(mContext);
                                    V3_userConfig.getInstance(mContext).save(mContext);
                                    User userInfo = new User();
                                    userInfo.setName(tb_personal.getNickname());
                                    userInfo.setId(allUserInfoData.getUid());
                                    MelsaviaApplication.getInstance().saveUserInfo(userInfo);
                                }
                                tb_personal.setUid(uid);
                                // The profile is updated in place when a row with this uid exists
                                // and inserted otherwise, so repeated downloads do not add
                                // duplicates.
                                if (EditProfileBiz.getInstance().queryPersonalExists(tb_personal
                                        .getUid())) {
                                    EditProfileBiz.getInstance().uploadPersonal(tb_personal.getUid()
                                            , tb_personal);
                                } else {
                                    tb_personal.save();
                                }


                                AllGoalData allGoalData = data.getGoal();
                                if (allGoalData != null) {
                                    HealthyTarget healthyTarget = new HealthyTarget();
                                    healthyTarget.setUid(allGoalData.getUid());
                                    healthyTarget.setGoal_type(allGoalData.getGoal_type());
                                    healthyTarget.setTarget_weight(allGoalData.getTarget_weight()
                                            + "");
                                    healthyTarget.setLose_weight_speed(allGoalData
                                            .getLose_weight_speed() + "");
                                    healthyTarget.setTarget_step(allGoalData.getTarget_step());

                                    // The plan-target row is written only when calPlanTarget
                                    // returns false.
                                    if (!DataCosumeUtils.calPlanTarget(healthyTarget, mContext)) {
                                        TB_Plan_Target tb_plan_target = new TB_Plan_Target();
                                        tb_plan_target.setUid(allGoalData.getUid());
                                        tb_plan_target.setType(allGoalData.getGoal_type());
                                        tb_plan_target.setTargetWeight(allGoalData
                                                .getTarget_weight() + "");
                                        tb_plan_target.setWeightSpeed(allGoalData
                                                .getLose_weight_speed() + "");
                                        tb_plan_target.setStep_target(allGoalData.getTarget_step
                                                ());
                                        // updateAll changes every row with this uid, and save
                                        // inserts one only when none exist.
                                        List<TB_Plan_Target> datas = DataSupport.where("uid=?",
                                                tb_plan_target.getUid() + "").find(TB_Plan_Target
                                                .class);
                                        if (datas.size()> 0) {
                                            tb_plan_target.updateAll("uid=?",
                                                    tb_plan_target.getUid() + "");
                                        } else {
                                            tb_plan_target.save();
                                        }

                                    }
                                }
                                // The listener receives true with the retCode, which is 0 on this
                                // path.
                                if (mdownOk != null) {
                                    mdownOk.downCallBack(true, response.body().getRetCode());
                                }

                            } catch (Exception e) {
                                // Any exception while storing the data is reported as false with
                                // code -1, even if some rows were already saved.
                                if (mdownOk != null) {
                                    mdownOk.downCallBack(false, -1);
                                }
                                e.printStackTrace();
                            }
                        } else {
                            // The pair of non-null data and retCode 10404 is reported as success
                            // with that code; every other case is reported as failure with the
                            // server's retCode.
                            if (data != null && response.body().getRetCode() == 10404) {
                                if (mdownOk != null) {
                                    mdownOk.downCallBack(true, response.body().getRetCode());
                                }
                            } else {
                                if (mdownOk != null) {
                                    mdownOk.downCallBack(false, response.body().getRetCode());
                                }
                            }
                            call.cancel();

                        }
                    } else {
                        if (mdownOk != null) {
                            // -2 stands for a missing response; otherwise the HTTP status code is
                            // passed on.
                            if (response==null) {
                                mdownOk.downCallBack(false, -2);
                            } else {
                                mdownOk.downCallBack(false, response.code());
                            }

                        }

                    }
                }

                @Override
                public void onFailure(Call<AllUserInfoRetCode> call, Throwable t) {
                    LogUtil.i("个人头像链接错误信息：" + t
                            .getMessage() + "》" + t.toString());
                    if (mdownOk != null) {
                        // ConnectException maps to 11000, SocketTimeoutException to 900002 and any
                        // other throwable to 900001.
                        if (t !=null && t instanceof ConnectException){
                            mdownOk.downCallBack(false,
                                    11000);
                        }else if(t !=null && t instanceof SocketTimeoutException){
                            mdownOk.downCallBack(false,
                                    900002);
                        }else {
                            mdownOk.downCallBack(false,
                                    900001);
                        }

                    }

                    call.cancel();

                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }





    /**
     * Read when the callback runs and not when task() starts, so setting it after task() still
     * works as long as it is set before the response arrives; when it is null, results are not
     * reported.
     */
    public DownOk mdownOk;


    public void setDownLinsterner(DownOk callBake) {
        this.mdownOk = callBake;
    }

    /**
     * isOk is the success flag; code is the server retCode, the HTTP status, or one of the fixed
     * values -1, -2, 11000, 900001 and 900002.
     */
    public interface DownOk {
        public void downCallBack(boolean isOk, int code);
    }

}
