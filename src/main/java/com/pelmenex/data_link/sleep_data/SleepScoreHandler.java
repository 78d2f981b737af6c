/*
 * Scores a sleep session: up to 20 bedtime points, 60 for a duration near 480 and 20 for a deep
 * share near 25 percent, minus a waking penalty, rounded and floored at zero.
 */
package com.pelmenex.data_link.sleep_data;

import com.pelmenex.awlog.AwLog;
import com.pelmenex.lib_common.date.DateUtil;

public class SleepScoreHandler {
    public static int calSleepScore(int allS, int deep, int waking, long startTimeStamp) {
        float score;
        DateUtil du = new DateUtil(startTimeStamp , true);
        if (du.getHour() >= 18 && du.getHour() <= 23) {
            score = 20 +   //入睡得分
                    60 * (1 - Math.abs(allS - 8 * 60) / (8f * 60)) +  //睡眠时长得分60
                    20 * (1 - (Math.abs(deep * 1f / allS * 100 - 25) / 25)); //深睡占比得分
        } else {
            DateUtil d = new DateUtil(du.getUnixTimestamp(), true);
            d.setHour(0);
            d.setMinute(0);
            d.setSecond(0);
            // Minutes after midnight; a 02:00 start gives m=120, so bedtime earns
            // 20*(1-120/480)=15.
            int m = (int) ((du.getUnixTimestamp() - d.getUnixTimestamp()) / 60);
            score = 20 * (1 - (m / (8f * 60))) + //入睡得分
                    60 * (1 - Math.abs(allS - 8 * 60) / (8f * 60)) + //睡眠时长得分60
                    20 * (1 - (Math.abs(deep * 1f / allS * 100 - 25) / 25));
        }
        // Waking share of the total, in percent: 48 of 480 subtracts 10.
        score = score - (100 * (waking * 1f / allS));
        AwLog.i("YanXi", "元计算睡眠结果: " + score+ " 总时长: "+allS+" 清醒: "+waking+" 圣水："+deep);
        score = Math.round(score);
        return score > 0 ? (int) score : 0;
    }

}
