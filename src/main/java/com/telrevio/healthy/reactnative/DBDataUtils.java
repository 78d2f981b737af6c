package com.telrevio.healthy.reactnative;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_food_data;
import com.telrevio.healthy.homepage_4.entity.FoodUnit2Bean;
import com.telrevio.healthy.moldel.DateUtil;
import com.socks.library.KLog;

import java.util.List;

import org.litepal.crud.DataSupport;

public class DBDataUtils {


    /**
     * Sums the kcal of the uid's food rows for one date, rounded to the nearest int. A failed
     * query returns 0. Rows worth 0 kcal are logged and skipped.
     */
    public static int getFoodKcalByDate(DateUtil dateUtil, long uid) {
        float kcal = 0;
        List<Rn_food_data> records = null;
        try {
            records = DataSupport.where("uid=? and year=? and month=? and day=?",
                    "" + uid,
                    "" + dateUtil.getYear(),
                    "" + dateUtil.getMonth(),
                    "" + dateUtil.getDay())
                    .find(Rn_food_data.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Math.round(kcal);
        }

        for (Rn_food_data record : records) {
            float item_k = calKcalByWeight(record);
            KLog.e("kcal " + item_k);
            if (item_k == 0) {
                KLog.e("data kcal is null " + record.getName());
                continue;
            }
            kcal += item_k;
        }

        return Math.round(kcal);
    }

    /**
     * kcal = calorie × weight / 100. Weight is first scaled by amount when the unit matches the
     * first unit2 entry, e.g. calorie 200, weight 2, amount 150 gives 200 × 300 / 100 = 600. An
     * empty or absent unit2 leaves the weight as it is. Any exception, such as a bad number or bad
     * JSON, yields 0.
     */
    public static float calKcalByWeight(Rn_food_data record) {
        KLog.e(" calKcalByWeight " + record);
        float k1 = 0;
        try {
            float weight = Float.parseFloat(record.getWeight());
            String uname = record.getUnit();
            String weight2_name = record.getUnit1();
            String weight2_data = record.getUnit2();
            Gson gson = new Gson();
            List<FoodUnit2Bean> list = gson.fromJson(weight2_data, new TypeToken<List<FoodUnit2Bean>>() {
            }.getType());
            // Only the first unit2 entry is considered; a food with none keeps its weight.
            FoodUnit2Bean first = list == null || list.isEmpty() ? new FoodUnit2Bean() : list.get(0);
            String unit2 = first.unit;
            int amount2 = first.amount;
            if (uname.equals(unit2)) {
                weight = weight * amount2;
            }
            k1 = record.getCalorie() * weight / 100.0F;
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("食物卡路里 计算 异常 " + e.getMessage());
        }
        return k1;
    }
}
