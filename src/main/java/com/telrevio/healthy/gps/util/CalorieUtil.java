/*
 * Estimates the calories burned on a GPS-tracked walk, run or bike ride from speed, duration and
 * body weight. getCalorie maps a sport type and a speed band to a factor, and getCal multiplies
 * that factor by the weight and by the duration converted from milliseconds to hours.
 */
package com.telrevio.healthy.gps.util;

public class CalorieUtil {
    //走路
    private final static int GPSSportTypeWalk=1;
   //跑步
    private  final static int GPSSportTypeRun=2;
    //骑车
    private  final static int GPSSportTypeByBike=3;

    /**
     * Returns 0 when speed is 0 or below and for any sport type other than 1, 2 or 3. Walking and
     * running bands include their lower bound and exclude their upper bound; cycling bands are the
     * other way round, so a speed of exactly 16 gives 4 but 16.01 gives 5.9.
     */
    public static double getCalorie(int GpsSportType,double speed) {
        double calorie = 0;
        switch (GpsSportType) {
            case GPSSportTypeWalk:    //走
                if (speed > 0 && speed < 3) {
                    calorie = 0.9;
                } else if (speed >= 3 && speed < 4) {
                    calorie = 2.4;
                } else if (speed >= 4 && speed < 5) {
                    calorie = 3.1;
                } else if (speed >= 5 && speed < 6) {
                    calorie = 3.6;
                } else if (speed >= 6 && speed < 7) {
                    calorie = 4;
                } else if (speed >= 7) {
                    calorie = 4.5;
                }
                break;
            case GPSSportTypeRun:   //跑
                // Example: running at 10 falls in the band from 9.6 up to 10.8 and gives 10.
                if (speed > 0 && speed < 8) {
                    calorie = 6.9;
                }else if (speed >= 8&&speed<9.6) {
                    calorie = 7.8;
                } else if (speed >= 9.6&&speed<10.8) {
                    calorie = 10;
                }else if (speed >= 10.8&&speed<11.3) {
                    calorie = 10.9;
                }else if (speed >= 11.3&&speed<12) {
                    calorie = 11.1;
                }else if (speed >= 12&&speed<12.8) {
                    calorie = 12.4;
                }else if (speed >= 12.8&&speed<13.8) {
                    calorie = 13.3;
                }else if (speed >= 13.8&&speed<14.5) {
                    calorie = 14;
                }else if (speed >= 14.5&&speed<16.1) {
                    calorie = 15;
                }else if (speed >= 16.1&&speed<17.5) {
                    calorie = 15.9;
                }else if (speed >= 17.5) {
                    calorie = 17.8;
                }
                break;
            case GPSSportTypeByBike:   //骑车
                if(speed > 0 && speed <=16) {
                    calorie = 4;
                }
                else if(speed > 16 && speed <= 19) {
                    calorie = 5.9;
                }
                else if(speed > 19 && speed <= 22.4) {
                    calorie = 7.8;
                }
                else if(speed > 22.4 && speed <= 25.5) {
                    calorie = 10;
                }
                else if(speed > 25.5 && speed <= 30.5) {
                    calorie = 11.9;
                }
                else if(speed > 30.5) {
                    calorie = 15.9;
                }
                break;
        }
        return calorie;

    }
    //计算卡路里
    public  static  double getCal(int gpsSportType,double speed,long duration,double w ){
        double calorie=0;

        // A zero duration returns 0 without looking up any factor.
        if (duration!=0){
            double m=w;

            // A weight of 0 is replaced by a default of 60.
            if (m==0){
                int m1=60;
                m=m1;
            }
            // Milliseconds per hour, which turns the duration into hours. Example: walking at 4.5
            // for 1800000 ms at weight 70 gives 3.1 × 70 × 0.5 = 108.5.
            int transportTimeToHour=3600000;
            // All three branches use the same formula, and any other sport type leaves the result
            // at 0.
            if (gpsSportType==GPSSportTypeWalk){//走路
                calorie=getCalorie(gpsSportType,speed)*m*duration/transportTimeToHour;

            }else if (gpsSportType==GPSSportTypeRun){//跑步
                calorie=getCalorie(gpsSportType,speed)*m*duration/transportTimeToHour;

            }else if (gpsSportType==GPSSportTypeByBike){//骑车
                calorie=getCalorie(gpsSportType,speed)*m*duration/transportTimeToHour;

            }
        }
        return calorie;
    }

}
