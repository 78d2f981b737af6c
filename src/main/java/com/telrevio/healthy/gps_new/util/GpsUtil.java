package com.telrevio.healthy.gps_new.util;

import com.telrevio.healthy.gps_new.data.TB_location_history;
import com.telrevio.healthy.moldel.UserConfig;

import java.math.BigDecimal;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Calorie, rounding and distance helpers for GPS sport records.
 */
public class GpsUtil {
    /**
     * 计算卡路里
     * @param sportMode 运动类型
     * @param pace 速度
     * @param weight 体重
     * @return 卡路里
     */
    public static float gpsCalorie(int sportMode, float pace, float weight) {
        double fWeight = weight;
        double fPace = pace;
        double result;
        // Mode 0 and mode 1 have their own curves, and every other mode uses the last. Low paces
        // can make a curve negative (mode 0 at pace 0 gives -6.9182*weight*0.003); that returns 0.
        // Mode 1, pace 10, weight 60: (1.35+0.473+1.9651)*60*0.003 = 0.6819.
        if (sportMode == 0) {
            result = (0.0046 * fPace * fPace*fPace - 0.1751 * fPace * fPace + 2.9762 * fPace - 6.9182) * fWeight * 0.003;
        } else if (sportMode == 1) {
            result = (0.0135 * fPace * fPace + 0.0473*fPace + 1.9651) * fWeight * 0.003;
        } else {
            result = (0.1708 * fPace * fPace * fPace - 2.2883*fPace *fPace + 10.529 * fPace - 13.232) * fWeight * 0.003;
        }

        return (float)Math.max(0d, result);
    }

    /**
     * 保留几位小数点
     */
    public static float doubleToFloat(int what, double input) {
        // BigDecimal(double) keeps the exact binary value, so 2.675 is stored slightly below and
        // rounds to 2.67 at two places. 1.25 at one place gives 1.3.
        BigDecimal bigDecimal = new BigDecimal(input);
        BigDecimal result = bigDecimal.setScale(what, BigDecimal.ROUND_HALF_UP);
        return result.floatValue();
    }

    public static float floatPoint(int what, double input){
        BigDecimal bigDecimal = new BigDecimal(input);
        BigDecimal result = bigDecimal.setScale(what, BigDecimal.ROUND_HALF_UP);
        return result.floatValue();
    }

    public static float getTotalDistance(){
        float num = 0f;
        List<TB_location_history> tb_location_historys = DataSupport.where("uid=? and sport_type=?",UserConfig.getInstance().getNewUID()+"","0")
                .find(TB_location_history.class);
        // With no matching rows, this returns 0.0.
        if (tb_location_historys.size() > 0){
            for (int i = 0; i < tb_location_historys.size(); i++) {
                num += tb_location_historys.get(i).getDistance();
            }
        }
        // Sum divided by 1000, at one decimal: 12345 becomes 12.3.
        return floatPoint(1,num / 1000);
    }
}
