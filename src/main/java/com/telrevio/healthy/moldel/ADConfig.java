/*
 * Keeps the app's advertisement settings in one shared instance. The constructor loads the
 * redirect, update time, expiry date, last start-up date and image URL from the "ad_config"
 * preferences, and later reads use only these in-memory fields. downloadAD fetches new values in
 * the background when isNeedUpdate finds the cache stale, then writes them back through save.
 * Setters change memory only, and nothing is stored until save runs.
 */
package com.telrevio.healthy.moldel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.ADBean;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.ADClickMessage;

import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ADConfig {
    private static final String SP_NAME = "ad_config";
    private static final String KEY_REDIRECT = "key_redirect";
    private static final String KEY_UPDATE_TIME = "key_update_time";
    private static final String KEY_EXPIRE_DATE = "key_expire_date";
    private static final String KEY_APP_START = "key_app_start";
    private static final String KEY_AD_IMG = "key_ad_img";

    private static ADConfig sInstance;
    private String redirect;
    private long updateTime;
    private String expire_date;
    private String appStart;//今天有没有显示过，主要是针对启动的时候
    private String adImgUrl;//图片文件的URL地址

    private ADConfig() {
        // Missing keys fall back to empty strings and 0. On a fresh install, needShowAd is
        // therefore false and isNeedUpdate is true.
        SharedPreferences sp = MelsaviaApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        redirect = sp.getString(KEY_REDIRECT, "");
        updateTime = sp.getLong(KEY_UPDATE_TIME, 0);
        expire_date = sp.getString(KEY_EXPIRE_DATE, "");
        appStart = sp.getString(KEY_APP_START, "");
        adImgUrl = sp.getString(KEY_AD_IMG, "");
    }

    public static ADConfig getInstance() {
        if (sInstance == null) {
            sInstance = new ADConfig();
        }
        return sInstance;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getAppStart() {
        return appStart;
    }

    public void setAppStart(String appStart) {
        this.appStart = appStart;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    //获取Ad信息并保存
    public void downloadAD() {
        if (isNeedUpdate()) {
            Call<ADClickMessage> call = APIFactory.getInstance().getADMessage();
            call.enqueue(new Callback<ADClickMessage>() {
                @Override
                public void onResponse(Call<ADClickMessage> call, Response<ADClickMessage> response) {
                    // Only a non-null body with return code 0 is applied. Any other response, or a
                    // failure, leaves the cached values as they were, so the next call tries
                    // again.
                    if ((response != null) && (response.body() != null) && (response.body().getRetCode() == 0)) {
                        ADBean data = response.body().getData();
                        setExpire_date(data.getExpire_date());
                        // Stamping the fetch time here is what holds off the next fetch for an
                        // hour.
                        setUpdateTime(System.currentTimeMillis());
                        setRedirect(data.getRedirect());
                        setAdImgUrl(data.getUrl());
                        save();
                    }
                }

                @Override
                public void onFailure(Call<ADClickMessage> call, Throwable t) {
                }
            });
        }
    }

    //判断活动是否可以显示
    public boolean needShowAd() {
        // Needs a non-empty redirect and an expiry date that has not passed. An empty or
        // unparsable date counts as expired, so this returns false.
        return !TextUtils.isEmpty(getRedirect()) && !isExpire();
    }

    //今天有没有显示过
    public boolean todayShowAd() {
        // True when the stored start-up date differs from today's DateUtil date, compared ignoring
        // case. An empty appStart gives true. It changes only through setAppStart and lasts across
        // restarts only after save.
        return !appStart.equalsIgnoreCase(new DateUtil().getYyyyMMddDate());
    }

    private boolean isNeedUpdate() {
        // The cache is stale when there is no redirect, when more than 3,600,000 ms (60 * 60 *
        // 1000) have passed since updateTime, or when the ad has expired. For example, an
        // updateTime of 0 makes the elapsed time the whole current epoch time.
        return (TextUtils.isEmpty(getRedirect()) || (System.currentTimeMillis() - getUpdateTime()) > 60 * 60 * 1000 || isExpire());
    }

    public boolean isExpire() {
        // Starts true so that an empty date and a parse failure both report expired.
        boolean expire = true;
        if (!TextUtils.isEmpty(getExpire_date())) {
            try {
                DateUtil dateUtil = DateUtil.parse(getExpire_date(), DateUtil.DateFormater.yyyyMMdd);
                expire = (dateUtil.getTimestamp() < System.currentTimeMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return expire;
    }

    public void save() {
        save(MelsaviaApplication.getContext());
    }

    public void save(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Writes all five fields in one edit. apply changes the in-memory preferences at once and
        // writes to disk in the background, without returning a result.
        sp.edit()
                .putString(KEY_REDIRECT, getRedirect())
                .putLong(KEY_UPDATE_TIME, getUpdateTime())
                .putString(KEY_EXPIRE_DATE, getExpire_date())
                .putString(KEY_APP_START, getAppStart())
                .putString(KEY_AD_IMG, getAdImgUrl())
                .apply();
    }
}
