/*
 * Converts a sport type and a speed in km/h into a MET value by table lookup, then scales it by
 * body weight and duration to give calories. getCal calls getCalorie and divides by 3,600,000 ms
 * per hour, so the result is MET × kg × hours. Type codes 1, 2 and 3 are walk, run and bike; any
 * other code gives 0.
 */
package com.telrevio.healthy.gps_4.utils;

public class CalorieUtil {

    private static final int GPSSportTypeWalk = 1;
    private static final int GPSSportTypeRun = 2;
    private static final int GPSSportTypeByBike = 3;


    /**
     * 返回MET值
     * @param speed   单位 km/h
     */
    public  static double getCalorie(int GpsSportType, double speed ){

        // Stays 0 for an unknown type or for a speed of 0 or below, since the lowest band of every
        // type requires a speed above 0.
        double MET  = 0;
        switch (GpsSportType) {
            case GPSSportTypeWalk:           //散步
                if(speed>0 && speed<3 ){
                    MET = 1.9;
                }else if(speed>=3 && speed<4 ){
                    MET = 2.4;
                }else if(speed>=4 && speed<5 ){
                    MET = 3.1;
                }else if(speed>=5 && speed<6 ){
                    MET = 4.0;
                }else if(speed>=6 && speed<7 ){
                    MET = 5.0;
                }else if(speed>=7 ){
                    MET = 7.0;
                }
                break;
            case GPSSportTypeRun:           //跑步
                if(speed>0 && speed<8 ){
                    MET = 6.9;
                }else if(speed>=8 && speed<9.6 ){
                    MET = 9.0;
                }else if(speed>=9.6 && speed<10.8 ){
                    MET = 10.0;
                }else if(speed>=10.8 && speed<11.3 ){
                    MET = 10.5;
                }else if(speed>=11.3 && speed<12 ){
                    MET = 11.0;
                }else if(speed>=12 && speed<12.8){
                    MET = 11.5;
                }else if(speed>=12.8 && speed<13.8 ){
                    MET = 11.8;
                }else if(speed>=13.8 && speed<14.5){
                    MET = 12.3;
                }else if(speed>=14.5 && speed<16.1){
                    MET = 12.8;
                }else if(speed>=16){
                    MET = 14.5;
                }
                break;
            case GPSSportTypeByBike:           //自行车
                // Bike bands include their upper bound, while walk and run bands include their
                // lower bound; exactly 16 km/h therefore gives 4.0.
                if(speed>0 && speed<=16){
                    MET = 4.0;
                }else if(speed>16 && speed<=19){
                    MET = 5.9;
                }else if(speed>19 && speed<=22.4){
                    MET = 7.8;
                }else if(speed>22.4 && speed<=25.5 ){
                    MET = 10.0;
                }else if(speed>25.5 && speed<=30.5 ){
                    MET = 11.9;
                }else if(speed>30.5 ){
                    MET = 15.9;
                }
                break;
        }
        return MET;
    }

    /**
     * 计算一个时间段的卡路里的消耗
     * @param timePeriod 持续时间，单位毫秒
     * @param w 体重(kg)，为0时按60计算
     */
    public static double getCal(int gpsSportType, double speed, long timePeriod, double w){
        double cal = 0;
        // A zero duration returns 0 without looking up a MET.
        if(timePeriod != 0) {
            if (w == 0) {
                w = 60;
            }
            // All three branches use the same formula; running at 10 km/h (MET 10.0) for 30
            // minutes at 70 kg gives 10.0 × 70 × 1,800,000 / 3,600,000 = 350.
            if (gpsSportType == 1) {
                cal = getCalorie(gpsSportType,speed) * w * timePeriod / (60 * 60 * 1000);    // 一小时的毫秒数
            } else if (gpsSportType == 2) {
                cal = getCalorie(gpsSportType,speed) * w * timePeriod / (60 * 60 * 1000);  //通过查表用Met值*体重(kg)。
            } else if (gpsSportType == 3) {
                cal = getCalorie(gpsSportType,speed) * w * timePeriod / (60 * 60 * 1000);    // 一小时的毫秒数
            }
        }
        return cal;
    }

}
