/*
 * Turns a user's health goal and stored personal data into a daily diet plan. calPlanTarget checks
 * the profile, estimates a basal rate from weight, height, age and gender, and derives daily
 * intake, extra consumption and a step target, then hands these to
 * loadDietPlanDataInsertPlanTarget. That method maps intake to a 200-kcal tier with getRealKcal,
 * cuts that tier's meal texts out of an asset file read by getFromAssets, and saves them with the
 * numbers into the user's TB_Plan_Target row.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.socks.library.KLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DataCosumeUtils {


    /*
    计算饮食的计划的 记录并且直接记录存入数据库
     */

    public static boolean loadDietPlanDataInsertPlanTarget(HealthyTarget target, final Context context, float kcal, float cosume, int step) {
        String dietKcal = getRealKcal(kcal);
        if (TextUtils.isEmpty(dietKcal)) {
            KLog.e("dietKcal is null");
            return false;
        }
        KLog.e("真是kcal 对应的 饮食 级别 " + dietKcal);
        String dietPlanData = getFromAssets(context, "dietPlanData.txt");
        // Locates the tier label in the flattened asset text and keeps what follows it, skipping
        // one more separator character after the label.
        int startIndex = dietPlanData.indexOf(dietKcal);
        dietPlanData = dietPlanData.substring(startIndex + dietKcal.length() + 1);
        // The tier's section ends at the next '-', if there is one; otherwise the rest of the text
        // is kept.
        int needIndex = dietPlanData.indexOf("-");
        if (needIndex != -1) {
            dietPlanData = dietPlanData.substring(0, needIndex);
        }
        //直接获取具体每一餐的数据
        int markLength = "早餐：".length();
        int i1 = dietPlanData.indexOf("早餐：");
        int i2 = dietPlanData.indexOf("午餐：");
        String breakfastJson = dietPlanData.substring(i1 + markLength, i2);
        int i3 = dietPlanData.indexOf("午餐：");
        int i4 = dietPlanData.indexOf("晚餐：");
        String lunchJson = dietPlanData.substring(i3 + markLength, i4);
        int i5 = dietPlanData.indexOf("晚餐：");
        int i6 = dietPlanData.indexOf("加餐：");
        String dinnerJson = dietPlanData.substring(i5 + markLength, i6);
        int i7 = dietPlanData.indexOf("加餐：");
        String extraJson = dietPlanData.substring(i7 + markLength);
        //写入到本地数据
        TB_Plan_Target tb_plan_target = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        if (tb_plan_target == null) {
            tb_plan_target = new TB_Plan_Target();
            tb_plan_target.setUid(UserConfig.getInstance().getNewUID());
        }
        tb_plan_target.setType(target.getGoal_type());
        tb_plan_target.setDayAbsorb(Math.round(kcal));
        tb_plan_target.setDayConsume(Math.round(cosume));
        tb_plan_target.setBreakfastJson(breakfastJson);
        tb_plan_target.setLunchJson(lunchJson);
        tb_plan_target.setDinnerJson(dinnerJson);
        tb_plan_target.setExtraJson(extraJson);
        // A step target already on the row is kept; the computed one only fills a zero value.
        if (tb_plan_target.getStep_target() == 0) {
            tb_plan_target.setStep_target(step);
        }
        // Target weight and speed are stored only for goal type 2.
        if(target.getGoal_type()==2){
            tb_plan_target.setTargetWeight(target.getTarget_weight());
            tb_plan_target.setWeightSpeed(target.getLose_weight_speed());
        }
        KLog.e("tb_plan_target " + tb_plan_target.toString());
        tb_plan_target.save();
        return true;
    }


    /**
     * Returns the largest tier not above the value, clamped to 1200..3000: 1750 gives "1600", 1100
     * gives "1200", 3500 gives "3000".
     */
    public static String getRealKcal(float realKcal) {
        int[] selects = {1200, 1400, 1600, 1800, 2000, 2200, 2400, 2600, 2800, 3000};
        for (int idx = 1; idx < selects.length; idx++) {
            if (selects[idx] > realKcal) {
                return ((selects[idx - 1]) + "");
            }
        }
        return selects[selects.length - 1] + "";

    }


    //从assets 目录下读取某文件内容
    public static String getFromAssets(Context mContext, String fileName) {
        // Both readers are closed by try-with-resources; lines are joined with no separator, so
        // line breaks disappear from the result.
        try (InputStreamReader inputReader = new InputStreamReader(mContext.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so any read failure yields null.
        return null;
    }

    public static boolean calPlanTarget(HealthyTarget mTarget, Context context) {
        if (mTarget == null) {
            return false;
        }
        TB_personal tbPersonal = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        if (tbPersonal == null) {
            return false;
        }
        try {
            // For goal type 2 the target weight must not exceed the current weight; a target that
            // does not parse shows a toast and fails.
            if (mTarget.getGoal_type() == 2) {
                float weight1 = Float.parseFloat(mTarget.getTarget_weight());
                float weight2 = tbPersonal.getWeight();
                if (weight1 > weight2) {
                    ToastUtil.showToast("个人信息有误,请重新设置");
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("修改失败");
            return false;
        }
        KLog.e(mTarget);
        float absord, cosume;
        float dx = 0;
        String boy = context.getString(R.string.activity_personcenter_boy);
        String gender = tbPersonal.getGender();
        int age = BaseUtils.Birthday2Age(tbPersonal.getBirthday());
        // Zero weight, height or age stops here, before the rate formulas.
        if (tbPersonal.getWeight() == 0 || tbPersonal.getHeight() == 0 || age == 0) {
            ToastUtil.showToast("个人信息有误,请重新设置");
            return false;
        }
        float weight = tbPersonal.getWeight();
        float height = tbPersonal.getHeight();

        // Gender is compared with the localized "boy" string resource; any other value, null
        // included, takes the second formula. Example, male 70 kg, 175 cm, age 30: 66 + 959 + 875
        // - 204 = 1696.
        if (boy.equals(gender)) {
            dx = (float) (66 + 13.7 * weight + 5 * height - 6.8 * age);
        } else {
            dx = (float) (655 + 9.6 * weight + 1.7 * height - 4.7 * age);
        }

        KLog.e("dx " + dx);
        int stepNum = 6000;
        // Goal type 1 takes 1.3 times the rate as intake and 15% of that as consumption, with 6000
        // steps. Any other type moves 7700 × speed / 2 / 30 from intake to consumption and sets
        // 10000 steps; with dx 1696 and speed "1", intake is 2204.8 - 128.33 = 2076.47 and
        // consumption is 330.72 + 128.33 = 459.05.
        if (mTarget.getGoal_type() == 1) {
            absord = (float) (dx * 1.3);
            cosume = (float) (dx * 1.3 * 0.15);
        } else {
            absord = (float) (dx * 1.3 - 7700 * Float.parseFloat((mTarget.getLose_weight_speed())) / 2 / 30);
            cosume = (float) (dx * 1.3 * 0.15 + 7700 * Float.parseFloat((mTarget.getLose_weight_speed())) / 2 / 30);
            stepNum = 10000;
        }
        KLog.e("absord " + absord + " cosume " + cosume);
        return loadDietPlanDataInsertPlanTarget(mTarget, context, absord, cosume, stepNum);
    }
}
