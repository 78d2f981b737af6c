/*
 * Carries one location update to subscribers: the raw AMap fix, its GpsMsgData, whether recording
 * is running, and the pause state that splits track segments.
 */
package com.telrevio.healthy.gps_new.data;

import com.amap.api.location.AMapLocation;

public class AmapGpsEvent {
   public GpsMsgData data;
   public AMapLocation aMapLocation;
   public boolean isRun;
   public  int pauseType;
    public AmapGpsEvent(AMapLocation aMapLocation, GpsMsgData data, boolean isRun,int pauseType){
        this.aMapLocation = aMapLocation;
        this.data = data;
        this.isRun =isRun;
        this.pauseType =pauseType;
    }
}
