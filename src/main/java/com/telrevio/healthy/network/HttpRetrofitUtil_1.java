/*
 * Sends profile edits, manual weight entries and Wi-Fi scale requests to the backend as
 * asynchronous Retrofit calls built by APIFactory. Results come back either through netWorkBack,
 * which shows a toast for a nonzero code and then passes the code to an optional
 * onWorkEndListener, or as EventBus events. The scale path is a chain: getWifiScaleData stores raw
 * readings, and calcWeight matches each reading to exactly one local user. archiveData then
 * confirms that match with the server, computes body composition and saves a TB_Weight row, and
 * uploadScaleData sends it back up. A nonzero code in netWorkBack and the profile path both use
 * mContext, which the no-argument constructor leaves null.
 */
package com.telrevio.healthy.network;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.holtek.libHTBodyfat.HTPeopleGeneral;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.s2wifi.TB_S2WifiConfig;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.SQLiteTable.weight.TB_WeightUser;
import com.telrevio.healthy.SQLiteTable.weight.TB_rawWeightData;
import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Weight;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.eventbus.EventWeightAndHeightAndAge;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.EdtProfile;
import com.telrevio.healthy.network.reqpojo.ScaleObsoleteReq;
import com.telrevio.healthy.network.reqpojo.WifiScaleReq;
import com.telrevio.healthy.network.reqpojo.scale.ScaleCleanWifi;
import com.telrevio.healthy.network.respPojo.pojo.bbs.ErrorResponseInfo;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.ScaleBodyFat;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.ScaleDataResp;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.WeightData;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.WifiScaleResp;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpRetrofitUtil_1 {
    private boolean isShow;
    /**
     * Used for the failure toast, string resources and the UserConfig and V3_userConfig lookups in
     * the profile path; it is null when the no-argument constructor is used.
     */
    private Context mContext;
    /**
     * Receives every code that netWorkBack reports, including 0 on success; it may be null, and
     * then only the toast side effect remains.
     */
    private onWorkEndListener workEndListener;

    /**
     * The listener can be swapped after construction; a callback that finishes later reports to
     * whichever listener is set at that moment.
     */
    public void setWorkEndListener(onWorkEndListener workEndListener) {
        this.workEndListener = workEndListener;
    }

    public HttpRetrofitUtil_1() {
    }

    public HttpRetrofitUtil_1(Context context) {
        this.mContext = context;
        this.isShow = true;
    }

    public HttpRetrofitUtil_1(Context context, onWorkEndListener workEndListener) {
        this.mContext = context;
        this.workEndListener = workEndListener;
        this.isShow = true;
    }


    /**
     * Result 0 means success and shows nothing; any other value shows a short toast with the type
     * and result appended, e.g. type 1 and result 500 end the text with "1-500". The listener is
     * called in both cases, and type tags the caller: 1 for the profile path, 0 for the weight and
     * scale paths.
     */
    private void netWorkBack(int result, int type) {
        if (result != 0)
            Toast.makeText(mContext, "提交失败，请重新提交" + type + "-" + result, Toast.LENGTH_SHORT).show();
        if (workEndListener != null)
            workEndListener.onNetWorkEnd(result);
    }

    /**
     * The profile travels under the "body" key; only on retCode 0 is it mirrored into a local
     * TB_personal row and into UserConfig, and the UI is told to refresh through
     * EventWeightAndHeightAndAge.
     */
    public void postUserInfo(final long uid, final EdtProfile profile) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("body", profile);
        Call<RetcodeMessage> call = APIFactory.getInstance().setEditProfile(requestParams);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                // Error codes are chosen in this order: the server's nonzero retCode, then the
                // HTTP status when no body was parsed, then 80008 when the response itself is
                // null; onFailure reports 2.
                if (response != null && response.body() != null) {

                    if (response.body().getRetCode() == 0) {

                        TB_personal _tb_person = new TB_personal();
                        _tb_person.setUid(uid);
                        // The portrait comes from V3_userConfig's stored icon, not from the
                        // submitted profile.
                        _tb_person.setPortrait(V3_userConfig.getInstance(mContext).getIcon());
                        _tb_person.setBirthday(profile.getBirthday());
                        _tb_person.setWeight(profile.getWeight());
                        _tb_person.setHeight(profile.getHeight());
                        _tb_person.setNickname(profile.getNickname());
                        // Gender 1 stores the boy label and every other value stores the girl
                        // label, so the stored text is localized, not numeric.
                        if (profile.getGender() == 1)
                            _tb_person.setGender(mContext.getString(R.string.activity_personcenter_boy));
                        else
                            _tb_person.setGender(mContext.getString(R.string.activity_personcenter_girl));
                        // The existence check and the update both key on UserConfig's current UID,
                        // while a newly saved row carries the uid argument; save() runs only when
                        // no row exists.
                        if (EditProfileBiz.getInstance().queryPersonalExists(UserConfig.getInstance().getNewUID()))
                            EditProfileBiz.getInstance().uploadPersonal(UserConfig.getInstance().getNewUID(), _tb_person);
                        else
                            _tb_person.save();//存入本地数据库
                        LogUtil.i(_tb_person.toString());
                        //通知更新UI
                        EventBus.getDefault().post(new EventWeightAndHeightAndAge());

                        // The cached height, weight and avatar timestamp in UserConfig are written
                        // only after the server accepts the profile, and save(mContext) persists
                        // them.
                        UserConfig.getInstance(mContext).setHeight(profile.getHeight());
                        UserConfig.getInstance(mContext).setWeight(profile.getWeight());
                        UserConfig.getInstance(mContext).setAvatarLastModifiTime("" + System.currentTimeMillis());
                        UserConfig.getInstance(mContext).save(mContext);
                        ScaleOnceData onceData = new ScaleOnceData();
                        onceData.setWeight(profile.getWeight());
                        netWorkBack(0, 1);
                    } else {
                        netWorkBack(response.body().getRetCode(), 1);

                    }

                } else {
                    netWorkBack(response == null ? 80008 : response.code(), 1);

                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                netWorkBack(2, 1);

            }
        });
    }

    public interface onWorkEndListener {
        void onNetWorkEnd(int error_code);
    }


    /**
     * Builds a single UploadWeight stamped with the current local time, and reports through
     * netWorkBack with type 0; height is cast to int, so 175.9 is sent as 175.
     */
    public void postWeight(long uid, float bodyweight, float height, int gendar, int age) {
        UploadWeight t_weight = new UploadWeight();
        t_weight.setUid(uid);
        t_weight.setWeight(bodyweight);
        // The data_from label marks this record as entered by hand, unlike scale records, which
        // carry a device address.
        t_weight.setData_from("手动录入");
        Date d = new Date(System.currentTimeMillis());
        // The pattern uses the device's default time zone, so the server receives local wall-clock
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        t_weight.setRecord_date(sdf.format(d));
        t_weight.setHeight((int) height);
        t_weight.setAge(age);
        t_weight.setGender(gendar);
        List<UploadWeight> weights = new ArrayList<UploadWeight>();
        weights.add(t_weight);
        // The uid goes both into the call and inside each record of the one-element list.
        Call<RetcodeMessage> call = APIFactory.getInstance().postWeightData(uid, weights);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getRetCode() == 0) {
                        netWorkBack(0, 0);

                    } else {
                        netWorkBack(response.body().getRetCode(), 0);

                    }

                } else {
                    // Uses the same fallback order as postUserInfo: the HTTP status when there is
                    // no body, or 80008 when there is no response.
                    netWorkBack(response == null ? 80008 : response.code(), 0);

                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                netWorkBack(2, 0);
            }
        });
    }


    /**
     * A standalone entry point that builds an HTPeopleGeneral from fixed arguments and prints its
     * Gson serialization; no other method here calls it.
     */
    public static void main(String[] args) {
        HTPeopleGeneral _htPeopleGeneral = new HTPeopleGeneral(76, 175, 1, 28, 3949855);

        System.out.print("errorType" + new Gson().toJson(_htPeopleGeneral) + "===");
    }

    //同步秤的持称秤数据
    public void getWifiScaleData(long weightDate, String scaleid) {
        // Asks for the current UserConfig UID's readings from the given scale, with weightDate
        // passed through as given.
        Call<WifiScaleResp> api = APIFactory.getInstance().getWifiScaleData(UserConfig.getInstance().getNewUID(), weightDate, scaleid);
        api.enqueue(new Callback<WifiScaleResp>() {
            @Override
            public void onResponse(Call<WifiScaleResp> call, Response<WifiScaleResp> response) {
                WifiScaleResp resp = response.body();
                // A null body or null data list ends the callback with no event and no listener
                // call.
                if (resp != null && resp.getData() != null) {
                    if (resp.getRetCode() == 0) {

                        List<WeightData> data = resp.getData();

                        // EventbusFinish code 9 carries the number of readings before any of them
                        // is processed, so subscribers learn the count first.
                        EventbusFinish event = new EventbusFinish(9);
                        event.setData(data.size());
                        EventBus.getDefault().post(event);

                        for (int i = 0; i < data.size(); i++) {
                            TB_rawWeightData rawData = new TB_rawWeightData();
                            rawData.setMacaddr(data.get(i).getMacaddr());
                            rawData.setImpedance(data.get(i).getImpedance());
                            rawData.setUnit(data.get(i).getUnit());
                            rawData.setWeightid(data.get(i).getWeightid());
                            rawData.setWeightime(data.get(i).getWeightime());
                            rawData.setWeight(data.get(i).getWeight());
                            // The raw row is saved before calcWeight runs because archiveData
                            // later reloads it by weightid to get the unit, impedance, address and
                            // time.
                            rawData.save();
                            //转成KG
                            float fWeight = 0;
                            // Unit 3 values are halved and unit 1 values are multiplied by
                            // 0.4535924, e.g. 150 lb gives about 68.04 kg and a unit 3 value of
                            // 140 gives 70; any other unit leaves 0.
                            if (data.get(i).getUnit() == 3)
                                fWeight = data.get(i).getWeight() / 2f;
                            else if (data.get(i).getUnit() == 1) //1（磅）lb 转为公斤
                                fWeight = data.get(i).getWeight() * 0.4535924f;

                            // Each reading is matched on its own and may start its own archive
                            // call, so several archive requests can be in flight at once.
                            calcWeight(fWeight, data.get(i).getWeightid());
                        }
                        // Success is reported once, after the loop, whether or not any reading
                        // found a matching user.
                        if (resp.getRetCode() == 0)
                            netWorkBack(0, 0);
                    } else if (resp.getRetCode() == ErrorResponseInfo.Server_No_Data) {
                        // When the server reports that it has no data, every local raw reading is
                        // cleared, not just those from this scale.
                        DataSupport.deleteAll(TB_rawWeightData.class);
                    }
                }
            }

            // Transport failures are silent here, with no toast, listener call or event.
            @Override
            public void onFailure(Call<WifiScaleResp> call, Throwable t) {

            }
        });
    }

    //计算体重
    public void calcWeight(float weight, int weightId) {
        // Every locally known TB_WeightUser is a candidate. For each one the newest TB_Weight by
        // timeStamp is compared with the reading, and matches are inclusive within 3 either way:
        // with a latest weight of 70.0, a reading of 72.5 matches and 73.1 does not.
        List<Long> uids = new ArrayList<Long>();
        List<Long> belongToUids = new ArrayList<Long>();

        final List<TB_WeightUser> list = DataSupport.findAll(TB_WeightUser.class);
        for (int i = 0; i < list.size(); i++) {

            long uid = list.get(i).getUid();

            uids.add(uid);
        }

        for (int i = 0; i < uids.size(); i++) {

            TB_Weight tWeight = DataSupport.where("uid=?", String.valueOf(uids.get(i))).order("timeStamp desc").findFirst(TB_Weight.class);
            // A user with no weight history can never match, so a new user's first scale reading
            // is always left unassigned.
            if (tWeight != null) {
                float fWeight = tWeight.getWeight();
                if (weight >= fWeight - 3 && weight <= fWeight + 3)
                    belongToUids.add(uids.get(i));
            }

        }
        //手机计算出的结果不具有唯一性，而拥有正确的UID是上传数据的必要条件。因此，只有在正确
        //UID数量为1的条件下才能上传，否则要丢弃
        if (belongToUids.size() == 1) {
            WifiScaleReq reqBody = new WifiScaleReq();
            reqBody.setUid(belongToUids.get(0));
            reqBody.setWeightid(weightId);

            // The archive call is asynchronous; with zero or several matches the reading is not
            // archived and its raw row stays in TB_rawWeightData.
            archiveData(reqBody);
        }
    }

    //归档数据，把持称秤数据归档
    public void archiveData(final WifiScaleReq body) {
        // The server call binds the reading to the chosen uid. On retCode 0 the reading becomes a
        // fully computed TB_Weight that is saved locally and uploaded, and the raw rows for that
        // weightid are deleted. On 70002 only the raw rows are deleted and EventbusFinish code 4
        // is posted.
        Call<RetCode> call = APIFactory.getInstance().archiveData(body);
        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                try {
                    // The outer try catches any exception thrown while handling the response,
                    // prints it and ends the callback without a listener call.
                    if (response.body() != null)
                        if (response.body().getRetCode() == 0) {
                            // When no local profile exists for the uid, the computation is
                            // skipped, but the raw rows are still deleted and success is still
                            // reported.
                            TB_WeightUser personal = DataSupport.where("uid=?", String.valueOf(body.getUid())).findFirst(TB_WeightUser.class);
                            if (personal != null) {
                                float height = personal.getHeight();
                                // The birthday string must parse with the "yyyy-MM-dd" pattern.
                                Date date = DateUtil.String2Date("yyyy-MM-dd", personal.getBirthday());
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);

                                calendar.setTime(date);
                                int mYear = calendar.get(Calendar.YEAR);

                                // Age counts calendar years plus one: a birth year 30 years before
                                // the current year gives 31, whatever the month.
                                int age = year - mYear + 1;
                                int sex = personal.getGender();
                                KLog.i("hzy", age + "age" + height + "height");

                                TB_rawWeightData data = null;
                                float fWeight = 0;
                                try {
                                    // findLast takes the most recently stored raw row with this
                                    // weightid, and its unit is converted the same way as in
                                    // getWifiScaleData.
                                    data = DataSupport.where("weightid=?", String.valueOf(body.getWeightid())).findLast(TB_rawWeightData.class);
                                    //转成KG
                                    if (data.getUnit() == 3)
                                        fWeight = data.getWeight() / 2f;
                                    else if (data.getUnit() == 1) //1（磅）lb 转为公斤
                                        fWeight = data.getWeight() * 0.4535924f;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                TB_Weight weight = new TB_Weight();
                                weight.setUid(body.getUid());
                                weight.setAddress(data.getMacaddr());
                                // The stored weight is rounded half-up to one decimal, e.g.
                                // 68.0388 becomes 68.0, and the same value is kept as text in
                                // sWeight.
                                BigDecimal _tmpFWeight = new BigDecimal(fWeight);
                                float tmpweight = _tmpFWeight.setScale(1, _tmpFWeight.ROUND_HALF_UP).floatValue();
                                weight.setWeight(tmpweight);
                                weight.setsWeight(String.valueOf(tmpweight));
                                weight.setBodyImpedance(data.getImpedance());
                                weight.setWeightUnit(data.getUnit());

                                // The scale's time string must match "yyyy-MM-dd HH:mm:ss"; its
                                // millisecond value becomes the row's timeStamp and part of its
                                // key.
                                weight.setDate(data.getWeightime());
                                Date date1 = DateUtil.String2Date("yyyy-MM-dd HH:mm:ss", data.getWeightime());
                                weight.setTimeStamp(date1.getTime());
                                //设置身体计算所需参数
                                HTPeopleGeneral bodyfat = new HTPeopleGeneral(fWeight, height, sex, age, data.getImpedance());
                                // The ht* fields read below are taken after this call, which fills
                                // them from the constructor inputs.
                                bodyfat.getBodyfatParameters();

                                //输出身体参数
                                String str = "阻抗:" + bodyfat.htZTwoLegs
                                        + "\u03A9  BMI:" + String.format("%.1f", bodyfat.htBMI)
                                        + "  BMR:" + bodyfat.htBMR
                                        + "  内脏脂肪:" + bodyfat.htVFAL
                                        + "  骨量:" + String.format("%.1fkg", bodyfat.htBoneKg)
                                        + "  脂肪率:" + String.format("%.1f%%", bodyfat.htBodyfatPercentage)
                                        + "  水分:" + String.format("%.1f%%", bodyfat.htWaterPercentage)
                                        + "  肌肉:" + String.format("%.1fkg", bodyfat.htMuscleKg)
                                        + "  体年龄:" + bodyfat.htBodyAge
                                        + "  蛋白质:" + String.format("%.1f%%", bodyfat.htProteinPercentage)
                                        + "\r\n";
                                // The formatted summary is only logged; the stored values below
                                // are the raw fields.
                                KLog.i(str);

                                //设置身体参数存储
                                weight.setHtBMI(bodyfat.htBMI);
                                weight.setHtBodyfatPercentage(bodyfat.htBodyfatPercentage);
                                weight.setHtBoneKg(bodyfat.htBoneKg);
                                weight.setHtWaterPercentage(bodyfat.htWaterPercentage);
                                weight.setHtMuscleKg(bodyfat.htMuscleKg);
                                weight.setHtVFAL(bodyfat.htVFAL);
                                weight.setHtBMR(bodyfat.htBMR);

                                // Keying on uid and timestamp makes a re-archived reading
                                // overwrite its earlier row instead of duplicating it.
                                weight.saveOrUpdate("uid=? and timestamp=?", String.valueOf(body.getUid()), String.valueOf(date1.getTime()));
                                // The upload follows the local save, and its outcome does not
                                // affect the rest of this callback.
                                uploadScaleData(weight);
                            }
                            //删除本地的已经归档的数据
                            DataSupport.deleteAll(TB_rawWeightData.class, "weightid=?", String.valueOf(body.getWeightid()));

                            // Success is reported through the listener with type 0, so a nonzero
                            // code never reaches this line.
                            netWorkBack(0, 0);
                        } else if (response.body().getRetCode() == 70002) {
                            //删除本地的已经归档的数据
                            DataSupport.deleteAll(TB_rawWeightData.class, "weightid=?", String.valueOf(body.getWeightid()));

                            // Unlike the success branch, this one posts event code 4 and does not
                            // call the listener.
                            EventBus.getDefault().post(new EventbusFinish(4));

                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {

            }
        });
    }

    //上传计算后的体重数据
    public void uploadScaleData(TB_Weight weight) {
        // Copies the stored TB_Weight into a one-element T_Weight list; BMR is sent as calorie,
        // the device address as data_from, and record_date in seconds, e.g. 1700000000123 ms
        // becomes 1700000000. The response is not acted on.
        List<T_Weight> body = new ArrayList<T_Weight>();

        T_Weight t_weight = new T_Weight();
        t_weight.setUid(weight.getUid());
        t_weight.setWeight(weight.getWeight());
        t_weight.setBmi(weight.getHtBMI());
        t_weight.setWater(weight.getHtWaterPercentage());
        t_weight.setBodyfat(weight.getHtBodyfatPercentage());
        t_weight.setBone_weight(weight.getHtBoneKg());
        t_weight.setMuscule(weight.getHtMuscleKg());
        t_weight.setCalorie(weight.getHtBMR());
        t_weight.setVisceral_fat(weight.getHtVFAL());
        t_weight.setRecord_date(weight.getTimeStamp() / 1000);
        t_weight.setData_from(weight.getAddress());//设备地址
        body.add(t_weight);


        Call<RetCode> call = APIFactory.getInstance().upScaleData(weight.getUid(), body);
        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {

            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {

            }
        });
    }

    //删除过期的持称秤原始记录
    public void obsoleteData(final ScaleObsoleteReq req, final int type) {

        // On retCode 0 each listed weightid's raw rows are deleted; type 2 then posts event 5,
        // type 1 posts event 3, and other types post nothing. A nonzero retCode always posts event
        // 5, and a null response or failure posts nothing.
        Call<RetCode> call = APIFactory.getInstance().obsoleteData(req);
        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getRetCode() == 0) {
                        for (int i = 0; i < req.getWeightid().length; i++) {
                            DataSupport.deleteAll(TB_rawWeightData.class, "weightid=?", String.valueOf(req.getWeightid()[i]));
                        }
                        if (type == 2)
                            EventBus.getDefault().post(new EventbusFinish(5));//删除成功
                        else if (type == 1)
                            EventBus.getDefault().post(new EventbusFinish(3));//删除成功
                    } else {

                        EventBus.getDefault().post(new EventbusFinish(5));
                    }
                }
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {

            }
        });
    }

    //清除WIFI连接信息
    public void cleanWifi(long uid, String scaleName) {

        // Sends an empty ScaleCleanWifi body for the user and scale name; success posts event 6, a
        // transport failure posts event 7, and a nonzero retCode posts nothing.
        ScaleCleanWifi wifi = new ScaleCleanWifi();
        Call<RetCode> call = APIFactory.getInstance().scaleCleanWifi(uid, scaleName, wifi);
        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getRetCode() == 0) {
                        EventBus.getDefault().post(new EventbusFinish(6));
                    }

                }
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {
                EventBus.getDefault().post(new EventbusFinish(7));
            }
        });
    }

    //设置秤体重单位
    public void setScaleUnit(int type, String scaleName) {

        // The type argument is passed to the unit call as given; neither success nor failure
        // changes local state or posts an event.
        ScaleCleanWifi wifi = new ScaleCleanWifi();
        Call<RetCode> call = APIFactory.getInstance().scaleSetUnit(type, scaleName, wifi);
        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {

                if (response != null && response.body() != null) {
                    if (response.body().getRetCode() == 0) {

                    }

                }
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {

            }
        });
    }

    //解绑体脂秤
    public void unBindScale(final ScaleCleanWifi wifi) {

        // On retCode 0 the current UserConfig UID's TB_S2WifiConfig rows are removed, then
        // BleConnectStatue is posted, followed by EventbusFinish code 1.
        Call<RetCode> call = APIFactory.getInstance().unbindScale(wifi);
        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getRetCode() == 0) {
                        DataSupport.deleteAll(TB_S2WifiConfig.class, "uid=?", String.valueOf(UserConfig.getInstance().getNewUID()));
                        EventBus.getDefault().post(new BleConnectStatue());//Wifi解绑通知
                        EventBus.getDefault().post(new EventbusFinish(1));
                    }
                }
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {

            }
        });
    }

    //获取归档的数据
    public void downloadScaleData(final long _uid, String devicesID, final int type) {
        // Requests archived records for the uid and device with a fixed 20 as the second argument,
        // then stores each record locally as a TB_Weight.
        Call<ScaleDataResp> call = APIFactory.getInstance().downLoadScaleData(_uid, 20, devicesID);
        call.enqueue(new Callback<ScaleDataResp>() {
            @Override
            public void onResponse(Call<ScaleDataResp> call, Response<ScaleDataResp> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getRetCode() == 0) {
                        List<ScaleBodyFat> content = response.body().getContent();
                        for (int i = 0; i < content.size(); i++) {
                            TB_Weight weight = new TB_Weight();
                            weight.setUid(content.get(i).getUid());
                            weight.setAddress(content.get(i).getData_from());
                            float dWeight = content.get(i).getWeight();
                            BigDecimal _tmpFWeight = new BigDecimal(dWeight);
                            // The weight is rounded half-up to one decimal, as in archiveData, so
                            // downloaded and locally computed rows hold the same precision.
                            float tmpweight = _tmpFWeight.setScale(1, _tmpFWeight.ROUND_HALF_UP).floatValue();
                            weight.setWeight(tmpweight);
                            weight.setsWeight(String.valueOf(tmpweight));
                            // record_date arrives in seconds and is scaled to milliseconds;
                            // multiplying by 1000L keeps the product in long arithmetic.
                            weight.setTimeStamp(content.get(i).getRecord_date() * 1000L);
                            weight.setHtBMI(content.get(i).getBmi());
                            weight.setHtBodyfatPercentage(content.get(i).getBodyfat());
                            weight.setHtBoneKg(content.get(i).getBone_weight());
                            weight.setHtWaterPercentage(content.get(i).getWater());
                            weight.setHtMuscleKg(content.get(i).getMuscule());
                            weight.setHtVFAL(content.get(i).getVisceral_fat());
                            // Calorie is truncated to an int for the BMR field, so 1523.9 is
                            // stored as 1523.
                            weight.setHtBMR((int) content.get(i).getCalorie());
                            // The update key uses the _uid argument, while the row's own uid comes
                            // from the record; when the two match, downloading a record twice
                            // overwrites its row.
                            weight.saveOrUpdate("uid=? and timestamp=?", String.valueOf(_uid), String.valueOf(weight.getTimeStamp()));
                            // With type 2, event code 8 carrying the uid is posted once per stored
                            // record, not once per download.
                            if (type == 2) {
                                EventbusFinish event = new EventbusFinish(8);
                                event.setData(_uid);
                                EventBus.getDefault().post(event);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ScaleDataResp> call, Throwable t) {
            }
        });
    }

}
