/*
 * Fetches a user's health scheme from the server and reports the outcome to one registered
 * SumeDownOk listener. Two static helpers also read and write the goal target. isDownScheme is the
 * entry point: it checks the locally stored target and either downloads the scheme at once, or
 * first loads the goal from the server and checks questionnaire answers. Every step reports
 * success or failure through setCall, which forwards only when the caller passed isCallBack as
 * true and setSumLinster has been called. getScheme's result arrives on an OkHttp background
 * thread, not on the caller's thread.
 */
package com.telrevio.healthy.healthyscheme;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_SetupTarget;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DJsonParams;
import com.telrevio.healthy.homepage_4.dokhttp.params.DStringParams;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.moldel.GetGoalTar;
import com.telrevio.healthy.voice.moldel.HealthAnswerWhere;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 保健程序下载
 */
public class HealthyDownUitl {
    private String TGA = "HealthyDownUtil";
    /**
     * Posts the uid, with modify set to "6", as a form to Constants.DOWN_PROGRAM. When the code is
     * "0", the listener gets the raw solution JSON plus its name, weekly consumption and weekly
     * intake; every other outcome gives it null and a message in slot 0.
     */
    public void getScheme(final long uid, final String type,
                           final Context mContext, final boolean isCallBack) {
        String url = Constants.DOWN_PROGRAM;
        RequestBody requestBody = new FormBody.Builder()
                .add("uid", String.valueOf(uid))
                .add("modify", "6")
                .build();
        final Request request = new Request.Builder()
                .post(requestBody)
                .url(url)
                .build();
        // A new client is built on each call, with a 16 s connect timeout and a 15 s read timeout.
        OkHttpClient httpClient = new OkHttpClient();
        OkHttpClient myClient = httpClient.newBuilder()
                .connectTimeout(16000, TimeUnit.MILLISECONDS)
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .build();
        Call call = myClient.newCall(request);
        // 執行請求和Callback回呼函式的設定
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String[] strs = new String[1];
                strs[0] = mContext.getString(R.string.record_scheme_fail);
                setCall(isCallBack ,null, strs);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if( null!= response&&response.body()!=null){
                    String code =null;
                    // The array is sized for the success case. An error code fills only index 0,
                    // so the listener gets three slots with nulls in slots 1 and 2, while the
                    // other failure paths send a one-slot array.
                    String[] strs = new String[3];
                    try {
                        // body().string() consumes the response stream and may be read only once,
                        // so the text is kept in a local.
                        String body=response.body().string();
                        if(!"".equals(body)) {
                            LogUtil.d(TGA, body);
                            JSONObject jb = new JSONObject(body);
                            // getString throws when "code" is missing, which lands in the catch
                            // and reports the generic failure.
                            code = jb.getString("code");
                            if ("0".equals(code)) {
                                String solution = jb.getString("solution");
                                // solution arrives as a string inside the outer JSON. It is parsed
                                // again here, and the same unparsed string is what the listener
                                // receives.
                                JSONObject jbb = new JSONObject(solution);
                                 strs[0] = jbb.getString("name");
                                // String.valueOf on a double always adds a fraction, so a
                                // consumption of 3500 reaches the listener as "3500.0", while
                                // intakePerWeek is passed as the server's own text.
                                strs[1] = String.valueOf(jbb.getDouble("consumptionPerWeek"));
                                strs[2] = jbb.getString("intakePerWeek");
                                LogUtil.d(TGA, strs[0] + "--" + strs[1] + "--" + strs[2]);
                                setCall(isCallBack,solution, strs);
                            } else {
                                // Codes 20001 and 20002 map to their own messages. 20003 and any
                                // other non-zero code get the generic failure text.
                                if ("20001".equals(code)) {
                                    strs[0] = mContext.getResources().getString(R.string.record_no_answer);
                                } else if ("20002".equals(code)) {
                                    strs[0] = mContext.getString(R.string.record_no_person);
                                } else if ("20003".equals(code)) {
                                    strs[0] = mContext.getString(R.string.record_scheme_fail);
                                } else {
                                    strs[0] = mContext.getString(R.string.record_scheme_fail);
                                }
                                setCall(isCallBack,null, strs);
                            }
                        }else {
                            // A blank body is treated like a network failure.
                            String[] strs1 = new String[1];
                            strs1[0] = mContext.getString(R.string.record_scheme_fail);
                            setCall(isCallBack,null, strs1);
                        }
                    }catch (Exception e){
                        // Any exception raised inside the try ends here, including malformed JSON
                        // or an exception thrown by the listener during the success call. In that
                        // last case the listener then receives a second call, reporting failure.
                        String[] strs1 = new String[1];
                        strs1[0] = mContext.getString(R.string.record_scheme_fail);
                        setCall(isCallBack,null, strs1);
                    }
                }else {
                    String[] strs1 = new String[1];
                    strs1[0] = mContext.getString(R.string.record_scheme_fail);
                    setCall(isCallBack,null, strs1);

                }
            }
        });
    }

    /**
     *
     * @param uid
     * @param type
     * @param mContext
     * @param isCallBack 是否回调
     */
    public void isDownScheme(final long uid, final String type,
                    final Context mContext, final boolean isCallBack) {
        // The stored target value for uid picks the path. 0 goes through getTarget and the
        // questionnaire check before any download; any other value downloads the scheme directly.
        final TB_SetupTarget mTarget= TargetFileBiz.getInstance().queryTarget(uid);
        int healthType =mTarget.getTarget();
            if(healthType == 0){
                getTarget(uid, type, mContext, isCallBack);
            }else {
                getScheme(uid, type, mContext, isCallBack);
            }
    }

    /**
     * Loads the goal from the server and saves the returned goal type locally through
     * updataTarget. A goal type of 0 ends the chain with no listener call; only a non-zero type
     * continues to getQuAnswerList. A non-zero retCode, a missing body or a network error reports
     * the generic failure.
     */
    private void getTarget(final long uid,final String type, final Context mContext, final boolean isCallBack) {
        HashMap<String,Object> requestParams=new HashMap<String,Object>();
        requestParams.put("uid",uid);
        retrofit2.Call<GetGoalTar> call= APIFactory.getInstance().getTarget(requestParams);
        call.enqueue(new retrofit2.Callback<GetGoalTar>() {
            @Override
            public void onResponse(retrofit2.Call<GetGoalTar> call, retrofit2.Response<GetGoalTar> response) {
                if (response!=null&&
                        null!=response.body()){
                    if (response.body().getRetCode()==0){
                        GetGoalTar getGoalTar = response.body();
                        HealthyTarget target=getGoalTar.getData();
                        TargetFileBiz.getInstance().updataTarget(uid,target.getGoal_type(),1,1);
                        if(target.getGoal_type() != 0){
                            getQuAnswerList(uid, type, mContext, isCallBack);
                        }
                    } else {
                        setFail(mContext, isCallBack);
                    }
                } else {
                    setFail(mContext, isCallBack);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GetGoalTar> call, Throwable t) {
                setFail(mContext, isCallBack);
            }
        });
    }

    /**
     * Downloads the scheme only if at least one answered question id is at least the local
     * maxQuestionId. For example, answered [2, 5] with a max of 5 proceeds, while a max of 6
     * reports record_noall_answer instead. An empty answered list always gives that message.
     */
    public void getQuAnswerList(final long uid,final String type, final Context mContext, final boolean isCallBack) {
        HashMap<String,Object> requestParams=new HashMap<String, Object>();
        requestParams.put("uid",uid);
        LogUtil.d(TGA,"问卷---"+uid);
        retrofit2.Call<HealthAnswerWhere> call=APIFactory.getInstance().getQuAnswerList(requestParams);
        call.enqueue(new retrofit2.Callback<HealthAnswerWhere>() {
            @Override
            public void onResponse(retrofit2.Call<HealthAnswerWhere> call, retrofit2.Response<HealthAnswerWhere> response) {
                if(response !=null && response.body() != null) {
                    HealthAnswerWhere answerWhere = response.body();
                    if (answerWhere.getRetCode() == 0) {
                        final int d = answerWhere.getAnswered().size();
                        final int max = TargetFileBiz.getInstance().maxQuestionId();
                        boolean isHasAawes = false;
                        for (int i = 0; i < d; i++) {
                            if (answerWhere.getAnswered().get(i) >= max) {
                                isHasAawes = true;
                            }
                        }
                        if (isHasAawes) {
                            getScheme(uid, type, mContext, isCallBack);//有最新的问卷
                        }else {
                            String[] strs1 = new String[1];
                            strs1[0] = mContext.getString(R.string.record_noall_answer);
                            setCall(isCallBack,null, strs1);
                        }
                    } else {
                        setFail(mContext, isCallBack);
                    }
                } else {
                    setFail(mContext, isCallBack);
                }
            }
            @Override
            public void onFailure(retrofit2.Call<HealthAnswerWhere> call, Throwable t) {
                setFail(mContext, isCallBack);
            }
        });
    }

    // 定義我們的回呼介面
    public interface SumeDownOk{
        /**
         * str is the solution JSON on success and null otherwise; s holds either the three
         * solution fields or a message in index 0.
         */
        void sumeBackDown(String str,String[] s );
    }
    /**
     * One listener is shared by every request made through this instance. A later setSumLinster
     * call replaces it, also for requests already in flight.
     */
    SumeDownOk sumeDownOk ;

    /**
     * 回调
     * @param isCallBack
     * @param s
     */
    private void setCall(boolean isCallBack, String str,String[] s){
        // Results are dropped without notice when isCallBack is false or no listener has been set.
        if(isCallBack && null != sumeDownOk){
            sumeDownOk.sumeBackDown(str,s);
        }
    }

    /**
     *初始化回调监听
     * @param sumeDownOk
     */
    public  void setSumLinster(SumeDownOk sumeDownOk){
        this.sumeDownOk = sumeDownOk;
    }

    /**
     * Reports the generic failure: a null solution and a one-element array holding
     * record_scheme_fail.
     */
    private void setFail(Context mContext, boolean isCallBack) {
        setCall(isCallBack, null, new String[]{mContext.getString(R.string.record_scheme_fail)});
    }



    /**
     * Static variant that does not use the listener. It requests Constants.TARGET_GET with uid as
     * a string parameter and passes the parsed data to onLoaded, which receives null if the
     * response carries no data.
     */
    public static void getTarget(final long uid, final HomePageDataSource.DataCallBack1<HealthyTarget> callBack) {
        Request request=new DStringParams()
                .
                        addKeyValue("uid", uid + "").
                        setUrl(Constants.TARGET_GET).build();
        DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                try {
                    // The catch covers every Exception, so an exception thrown inside onLoaded
                    // also triggers onDataNotAvailable after onLoaded has run.
                    GetGoalTar getGoalTar = DOkHttp.getInstance().getGson().fromJson(json, GetGoalTar.class);
                    callBack.onLoaded(getGoalTar.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onDataNotAvailable(null);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onDataNotAvailable(null);
            }
        });
    }

    /**
     * Before sending, overwrites mTarget's step target with the locally stored plan's step_target
     * for the current user, changing the caller's object in place. When there is no local plan,
     * the caller's value is sent unchanged.
     */
    public static void updateTarget(HealthyTarget mTarget, final HomePageDataSource.DataCallBack1<RetcodeMessage> callBack) {

        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        if (planTarget != null) {
            mTarget.setTarget_step(planTarget.getStep_target());
        }
        String json = DOkHttp.getInstance().getGson().toJson(mTarget);
        Request tag_get_energe_daysRequest = new DJsonParams(json).setUrl(
                Constants.TARGET_UPDATE).build();

        DOkHttp.getInstance().postData2Server(tag_get_energe_daysRequest, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                try {
                    // onLoaded receives the parsed message whatever its return code. Only a
                    // JsonSyntaxException is routed to onDataNotAvailable; other exceptions
                    // propagate.
                    RetcodeMessage RetcodeMessage1 = DOkHttp.getInstance().getGson().fromJson(json, RetcodeMessage.class);
                    callBack.onLoaded(RetcodeMessage1);
                    // The plan is read again after the callback. When open_health_status is 1 and
                    // ZGBaseUtils.isZG() is true, its day consume value is sent over Bluetooth as
                    // the kcal target.
                    TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
                    if (planTarget != null && planTarget.getOpen_health_status() == 1 && ZGBaseUtils.isZG()) {
                        SuperBleSDK.getSDKSendBluetoothCmdImpl(MelsaviaApplication.getContext()).setKcalTarget(MelsaviaApplication.getContext(), planTarget.getDayConsume());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callBack.onDataNotAvailable(null);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onDataNotAvailable(null);
            }
        });
    }
}
