/*
 * Supplies home-page data and pushes step counts outward. updateBy0x29 takes each 0x29 event and
 * fills the shared qqmap with a token, an open id and figures derived from the step count. When an
 * open id is set, it posts that map on a background thread. It also hands the step count to the
 * caller's callback in two cases: when the app is in the foreground with a live event, and once
 * per listed minute of the hour. getRelativeList fetches relatives asynchronously and reports a
 * filtered list through its callback, while a single instance is shared through getInstance.
 */
package com.telrevio.healthy.homepage_4.data.remote;

import com.pelmenex.lib_common.utils.ServerSetting;
import android.content.Context;
import android.text.TextUtils;

import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.entity.HomePageShowData;
import com.telrevio.healthy.homepage_4.entity.TabUsers;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.relation.RelationListPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.relation.RelationListReturnMessage;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

import cz.msebera.android.httpclient.client.ClientProtocolException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageRemoteDataSource implements HomePageDataSource {
    /**
     * Set after the minute-based callback fires and cleared by any call outside the listed
     * minutes, which keeps repeated calls within one matching minute from firing again.
     */
    private boolean tenminUpload;

    public interface CallBack_Update_by29 {
        void onResult(int steps);
    }

    public interface CallBack_Result_Boolean {
        void onResult(boolean result);

    }

    /**
     * Created lazily by getInstance; the context of the first call is kept and contexts passed
     * later are ignored.
     */
    private static HomePageRemoteDataSource Instance;
    private Context mContext;
    /**
     * Rebuilt on every updateBy0x29 call; the thread that accessQQ starts posts the map of its own call.
     */
    private HashMap<String, Object> qqmap;

    @Override
    public void loadingData(long uid, HomePageShowData homePageShowData, final DataCallBack dataCallBack) {
        // Keeps the given data and returns it at once through the callback, with no request made.
        this.homePageShowData = homePageShowData;
        dataCallBack.onLoaded(homePageShowData);
    }

    @Override
    public void getAllData(HomePageShowData homePageShowData, DataCallBack dataCallBack) {

    }

    @Override
    public Context getContext() {
        return this.mContext;
    }

    private HomePageRemoteDataSource(Context context) {
        this.mContext = context;
    }



    private HomePageShowData homePageShowData;


    public static HomePageRemoteDataSource getInstance(Context context) {
        if (Instance == null) {
            Instance = new HomePageRemoteDataSource(context);
        }
        return Instance;
    }


    private void accessQQ() {
        // Copied to a local before the thread starts, so a later updateBy0x29 that replaces qqmap
        // does not change what this thread posts.
        final HashMap<String, Object> map = qqmap;
        new Thread() {
            @Override
            public void run() {
                super.run();
                String qqUrl = ServerSetting.url("https://openmobile.qq.com/v3/health/report_steps");
                // Network errors are only printed; nothing reports success or failure back to
                // updateBy0x29.
                try {
                    String qqRetSrt = Caller.doPost_KeyValue(qqUrl, map);
                    LogUtil.i("APP", "QQ返回的信息" + qqRetSrt);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public boolean updateBy0x29(Context mContext, final CurrData_0x29 event, final CallBack_Update_by29 callBack_update_by29) {

        qqmap = new HashMap<String, Object>();
        qqmap.put("access_token", UserConfig.getInstance(mContext).getQqToken());
        qqmap.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
        qqmap.put("openid", UserConfig.getInstance(mContext).getQqOpenId());
        qqmap.put("pf", "qzone");
        // Seconds since the epoch, from integer division of the millisecond clock.
        qqmap.put("time", System.currentTimeMillis()/1000);
        // A non-numeric steps string throws NumberFormatException here, after qqmap is partly
        // filled but before any request or callback.
        int step_count = Integer.parseInt(event.getSportSteps());
        // Distance is 0.884 per step; for example, 5000 steps gives 4420.0.
        qqmap.put("distance", 0.884 * step_count);
        qqmap.put("steps", step_count);
        qqmap.put("calories", event.getTotalCalories());
        // Integer division truncates to whole thousands first: 5000 steps gives 300, while 999
        // steps gives 0.
        qqmap.put("duration", step_count / 1000 * 60);
        // The map is built even when no open id is set; only the post is skipped.
        if (UserConfig.getInstance(mContext).getQqOpenId() != null) {
            accessQQ();
        }

        LogUtil.i("APP", UserConfig.getInstance(mContext).getDailydistance() + "");


        // This path needs three things: a non-null open id in V3_userConfig, the app in the
        // foreground and a live event. It fires on every such call, independent of the minute
        // check below.
        if (V3_userConfig.getInstance(mContext).getWechatOpenId() != null) {
            if (!Util.isApplicationBroughtToBackground(mContext)) {
                if (event.isLive()) {
                    LogUtil.i("给服务器传数据到微信");
                    callBack_update_by29.onResult(step_count);
                }
            }
        }
        // Upload once during each of the fixed minutes of the hour
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Example: calls at 12:13:05 and 12:13:40 fire the callback once and both return true, and
        // a call at 12:14 then clears the flag. The flag is cleared only by a call outside these
        // minutes, so if no call lands between two matching minutes, the second one does not fire.
        if (calendar.get(Calendar.MINUTE) == 2 ||
                calendar.get(Calendar.MINUTE) == 13 ||
                calendar.get(Calendar.MINUTE) == 29 ||
                calendar.get(Calendar.MINUTE) == 46 ||
                calendar.get(Calendar.MINUTE) == 58) {
            if (!tenminUpload) {
                callBack_update_by29.onResult(step_count);
                tenminUpload = true;
            }
        } else {
            tenminUpload = false;
        }
        // Returns true for every call during a matching minute once the callback has fired, not
        // only for the call that fired it.
        return tenminUpload;
    }

    /**
     * The request goes through Retrofit's enqueue, so this method returns at once and the callback
     * arrives later.
     */
    public void getRelativeList(final DataCallBack1<List<TabUsers>> dataCallBack1) {
        final List<TabUsers> list_tabuser = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("path", "host");
        map.put("uid", UserConfig.getInstance().getNewUID());
        Call<RelationListReturnMessage> call = APIFactory.getInstance().getGuestList(map);
        call.enqueue(new Callback<RelationListReturnMessage>() {
            @Override
            public void onResponse(Call<RelationListReturnMessage> call, Response<RelationListReturnMessage> response) {
                // A null response or body, or a non-zero retCode, falls through to
                // onDataNotAvailable with the still-empty list.
                if (response != null && response.body() != null) {
                    if (response.body().getRetCode() == 0) {
                        RelationListReturnMessage msg = response.body();
                        List<RelationListPojo> list = msg.getRelatives();
                        for (RelationListPojo relationListPojo : list) {
                            // Only relatives with status 2 are listed; all others are skipped.
                            if (relationListPojo.getStatus() == 2) {
                                String name = relationListPojo.getRemark();
                                // Prefers the remark and falls back to the nickname when the
                                // remark is null or empty.
                                if (TextUtils.isEmpty(name)) {
                                    name = relationListPojo.getNickname();
                                }
                                list_tabuser.add(new TabUsers(relationListPojo.getRelative_uid(), name));
                            }
                        }
                        dataCallBack1.onLoaded(list_tabuser);
                        return;
                    }

                }
                dataCallBack1.onDataNotAvailable(list_tabuser);
            }

            @Override
            public void onFailure(Call<RelationListReturnMessage> call, Throwable t) {
                // Transport failures also deliver the empty list, so callers get the same signal
                // as for a rejected response.
                dataCallBack1.onDataNotAvailable(list_tabuser);
            }
        });
    }
}
