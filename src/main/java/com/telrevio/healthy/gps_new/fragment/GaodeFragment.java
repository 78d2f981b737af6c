/*
 * Shows a live sport track on an AMap map fragment. Fixes arrive by two routes: the EventBus
 * AmapGpsEvent delivered on the main thread, and the AmapLocationManger callback registered in
 * onViewCreated. Both routes handle successful fixes the same way. While recording runs,
 * saveLocation extends a grey polyline and follows the position; otherwise the current polyline is
 * replaced and the camera just recenters. Each successful fix also forwards the satellite count
 * and any GpsMsgData to MapActivity.instance, which must exist while updates arrive.
 */
package com.telrevio.healthy.gps_new.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.activity.MapActivity;
import com.telrevio.healthy.gps_new.data.AmapGpsEvent;
import com.telrevio.healthy.gps_new.data.Gps;
import com.telrevio.healthy.gps_new.data.GpsMsgData;
import com.telrevio.healthy.gps_new.service.AmapLocationManger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GaodeFragment extends SupportMapFragment implements AmapLocationManger.AmapGpsBack {
    /**
     * Points of the current track segment; it is replaced whenever the pause state changes or a
     * fix arrives while recording is not running.
     */
    PolylineOptions polyine;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Position of the first recorded fix, where the start marker is placed.
     */
    private LatLng firstLat;
    private LatLng lastLat;
    /**
     * Coordinates of the last fix drawn. It stays null until the first fix while running, which is
     * how saveLocation tells the first fix from later ones.
     */
    private Gps lastGps;
    private List<LatLng> latLngList;
    /**
     * Stays null until the start marker is added, which limits that marker to a single addition.
     */
    MarkerOptions markerOption;
    /**
     * True only between onStop and the next onStart.
     */
    private boolean isStop;
    /**
     * Pause state of the current segment; a fix carrying a different value starts a new segment.
     */
    private int pauseType =0;
    private int sportType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // fragment has a view.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onStart() {
        super.onStart();
        isStop = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.radiusFillColor(538146004);
        myLocationStyle.strokeColor(538146004);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.bule_dot));
        aMap = getMap();
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//不显示缩放按钮
        mUiSettings.setMyLocationButtonEnabled(false);//地图定位按钮不显示
        // aMap is assigned above, so the callback registered here finds the map ready.
        AmapLocationManger.getInstance().setAmapGpsBack(this);
        // getNowGps must return a non-null Gps; the camera starts at that position with zoom 17.
        Gps nowGps = AmapLocationManger.getInstance().getNowGps();
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowGps.getWgLat(), nowGps.getWgLon() ),
                17));
    }

    /**
     * 添加覆盖物
     */
    private void addMarker() {
        markerOption = new MarkerOptions();
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getActivity()
                        .getResources(), R.mipmap.map_marker)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);//设置marker平贴地图效果
        // Anchoring at the icon's centre puts the marker's middle, not its bottom edge, on the
        // start point.
        markerOption.anchor(0.5f, 0.5f);
        // firstLat must be set; saveLocation calls this only after the first fix has recorded it.
        markerOption.position(firstLat);
        aMap.addMarker(markerOption);
    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void saveLocation(AMapLocation location,int pauseType){
        // First fix: records the start point, zooms to it at level 17 and starts the segment with
        // this point, without drawing any polyline yet.
        if(lastGps==null){
            firstLat = new LatLng(location.getLatitude(),location.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(firstLat, 17));

            lastGps = new Gps(location.getLatitude(), location.getLongitude());
            polyine = new PolylineOptions().width(15).color(Color.argb(255, 76, 76, 76));
            polyine.add(new LatLng(location.getLatitude(),location.getLongitude()));
        }else{
            // A fix with exactly the same coordinates as lastGps is ignored, so a repeated
            // position is neither redrawn nor recentred.
            if(lastGps.getWgLon()!=location.getLongitude()||lastGps.getWgLat()!=location.getLatitude()){
                // The start marker is added on the first fix that moves away from the start point.
                if(markerOption==null&&firstLat!=null){
                    addMarker();
                }

                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                // A change of pause state, such as stored 0 and incoming 1, begins a fresh
                // polyline whose first point is this fix. It also stores 1, so later fixes
                // carrying 1 extend that segment.
                if(this.pauseType!=pauseType){
                    polyine = new PolylineOptions().width(15).color(Color.argb(255, 76, 76, 76));
                    this.pauseType = pauseType;
                }
                // Appends this fix; the whole segment so far is then added to the map as one
                // polyline.
                polyine.add(new LatLng(location.getLatitude(),location.getLongitude()));
                //添加不同状态的线段
                aMap.addPolyline(polyine);
            // lastGps is updated only after drawing, so the comparison above always uses the
            // previously drawn point.
            lastGps.setWgLon(location.getLongitude());
            lastGps.setWgLat(location.getLatitude());
            }
        }
    }
    //重置地图中心
    public void resetLocation() {
        // Does nothing until a fix received while running has set lastGps.
        if(lastGps!=null){
            LatLng sydney = new LatLng(lastGps.getWgLat(), lastGps.getWgLon());
            aMap.animateCamera(CameraUpdateFactory.newLatLng(sydney));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AmapGpsEvent amapGpsEvent) {
     if(amapGpsEvent.aMapLocation!=null) {
         Log.d("testMain","地图页面收到广播-->");
         // Error code 0 marks a successful fix; failed fixes change nothing here.
         if (amapGpsEvent.aMapLocation.getErrorCode() == 0) {
             if(amapGpsEvent.isRun){
                 saveLocation(amapGpsEvent.aMapLocation,amapGpsEvent.pauseType);
             }else{
                 // Not running: the segment is replaced with an empty one while lastGps is kept,
                 // so the next drawn segment does not join the earlier points.
                 polyine = new PolylineOptions().width(15).color(Color.argb(255, 76, 76, 76));
                 aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(amapGpsEvent.aMapLocation.getLatitude(), amapGpsEvent.aMapLocation.getLongitude())));


             }
                 if(amapGpsEvent.data!=null){
                     MapActivity.instance.setMainMsg(amapGpsEvent.data);
                 }
                 // MapActivity.instance must be non-null whenever a successful fix arrives.
                 MapActivity.instance.setGpsStatues(amapGpsEvent.aMapLocation.getSatellites());

         } else {
             //定位失败
         }
     }
    }

    /**
     * Handles fixes from AmapLocationManger like onMessageEvent, except that the satellite count
     * is sent before the message data.
     */
    @Override
    public void onAmapCallBack(AMapLocation location,GpsMsgData data,boolean isRun,int pauseType) {
     if(location!=null) {
         Log.d("testMain","地图页面收到广播-->");
         if (location.getErrorCode() == 0) {//定位成功
             if(isRun){
                 saveLocation(location,pauseType);
             }else{
                 polyine = new PolylineOptions().width(15).color(Color.argb(255, 76, 76, 76));
                 aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));


             }
                   MapActivity.instance.setGpsStatues(location.getSatellites());
             if(data!=null){
                 MapActivity.instance.setMainMsg(data);
             }

         } else {
             //定位失败
         }
     }
    }


    /**
     * Forwards the satellite count and records only the first location in lastLat; later calls
     * leave lastLat unchanged.
     */
    private void changeActivityMain(AMapLocation location) {
        MapActivity.instance.setGpsStatues(location.getSatellites());
        if (lastLat == null) {//第一次赋值
            lastLat = new LatLng(location.getLatitude(), location.getLongitude());
        }

    }

}
