/*
 * Runs two asynchronous lookups for the home page: a single high-accuracy AMap location fix, and a
 * weather request built from coordinates and a city. A location result goes to the caller's
 * MapCallBack and is also stored on the application instance; a 0,0 fix counts as no fix and is
 * stored and reported as null. The weather path signs the request with a key derived from the
 * current time and sends it through DOkHttp. On a response it saves the city in preferences and
 * reports a parsed WaertherBean, or null on failure, through WeahterCallBack.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DStringParams;
import com.telrevio.healthy.homepage_4.entity.WaertherBean;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.MD5Utils;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.socks.library.KLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

public class HomeBaseUtils {
    /**
     * The pending location callback sits in one static slot, so a second getCurrentLocation call
     * made before the first fix arrives replaces the earlier caller's callback. It is set to null
     * after one delivery, so a later location event cannot call it again.
     */
    private static MapCallBack mapCallBackObj;

    public static void getCurrentLocation(Context mContext, MapCallBack mapCallBack) {
        mapCallBackObj = mapCallBack;
        // A new client is created on every call and this class keeps no reference to it.
        AMapLocationClient mlocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                KLog.e(" 定位成功 getLongitude " + aMapLocation.getLongitude() + " getErrorCode  " + aMapLocation.getErrorCode() + "  getErrorInfo " + aMapLocation.getErrorInfo() + "  getLocationDetail " + aMapLocation.getLocationDetail());
                // A fix with both coordinates exactly zero counts as a failure. The shared
                // application location is cleared and the caller gets null instead of the 0,0
                // point.
                if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0) {
                    MelsaviaApplication.getInstance().aMapLocation = null;
                    if (mapCallBackObj != null) {
                        mapCallBackObj.onResult(null);
                        mapCallBackObj = null;
                    }
                } else {
                    MelsaviaApplication.getInstance().aMapLocation = aMapLocation;
                    KLog.e(aMapLocation.getLatitude() + "  " + aMapLocation.getLongitude());
                    if (mapCallBackObj != null) {
                        mapCallBackObj.onResult(aMapLocation);
                        mapCallBackObj = null;
                    }
                }

            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Once-location mode asks the client for a single fix, which fits the callback being
        // consumed after one result.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    public interface MapCallBack {
        void onResult(AMapLocation aMapLocation);
    }

    /**
     * The key, the client version name and the city must all be non-empty. Otherwise the method
     * only logs and the callback is never invoked, so a caller must not wait on it in that case.
     */
    public static void getWeather(String lat, String lon, final String city, final Context mContext, final WeahterCallBack weahterCallBack) {
        KLog.e(city);
        // The same millisecond value feeds both the key and the timestamp parameter, so the two
        // always match in one request.
        final long time = System.currentTimeMillis();
        KLog.e(time);
        final String clientVersionName = Util.getClientVersionName(mContext);

        String appversion = "android_pelmenex" + clientVersionName;
        String key = MD5Utils.getWeatherKey(time);
        Request request;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(clientVersionName) && !TextUtils.isEmpty(city)) {
            try {
                // If building the request throws, nothing is sent and the callback receives null
                // at once.
                request = new DStringParams().setUrl(Constants.GET_Weather_4_GPS)
                        .addKeyValue("uid", "" + UserConfig.getInstance().getNewUID())
                        .addKeyValue("lat", lat)
                        .addKeyValue("lon", lon)
                        .addKeyValue("city", city)
                        .addKeyValue("key", key)
                        .addKeyValue("timestamp", time + "")
                        .addKeyValue("appversion", appversion)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
                if (weahterCallBack != null) {
                    weahterCallBack.onResult(null);
                }
                return;
            }

            DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {
                    try {
                        if (weahterCallBack != null) {
                            // The city is saved only when a callback was supplied, and before
                            // parsing. A parse failure still leaves the city stored.
                            PrefUtil.save(mContext, "net_weather_gps_city", city);
                            weahterCallBack.onResult(BaseUtils.getWeatherBeanByNetJson(json, city));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast("天气获取失败");
                        if (weahterCallBack != null) {
                            weahterCallBack.onResult(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtil.showToast("天气获取失败");
                    if (weahterCallBack != null) {
                        weahterCallBack.onResult(null);
                    }
                }
            });
        } else {
            KLog.e(key + "  > " + clientVersionName);

        }


    }

    public interface WeahterCallBack {
        void onResult(WaertherBean waertherBean);
    }
}
