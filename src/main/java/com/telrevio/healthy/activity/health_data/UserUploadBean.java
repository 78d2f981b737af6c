/*
 * Holds one user's body figures for upload, filled in one pass by transformBy from a TB_personal
 * record and printed by toString. Until transformBy runs every number is zero and birthday is
 * null.
 */
package com.telrevio.healthy.activity.health_data;

import android.content.Context;
import android.text.TextUtils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;

public class UserUploadBean {

    private long uid;

    private float height,weight;

    private String birthday;

    private int gender;
    // 体质指数(BMI)=体重（公斤数）÷身高2（米2）
    private float bmi;
    // 腰围
    private float waistline;
    // 臀围
    private float hipline;
    // 心率
    private int heartrate;
    // 血压
    private int bloodpressure;

    public void transformBy(Context context, TB_personal personal) {
        height = personal.getHeight();
        weight = personal.getWeight();
        uid = personal.getUid();
        birthday = personal.getBirthday();
        // Gender is 1 only when the stored text equals the localized boy string; any other text,
        // including another language's word, gives 2.
        gender = personal.getGender().equals(context.getString(R.string.activity_personcenter_boy)) ? 1 : 2;
        // Height is divided by 100, so it is read as centimetres: 170 cm and 65 kg give 65 / 1.7²
        // ≈ 22.49, which DoubleUtils.getDouble1 turns into a string that is parsed back to float.
        bmi = Float.parseFloat(DoubleUtils.getDouble1((float) (personal.getWeight() / Math.pow(personal.getHeight() / (float)100,2))));
        // An empty value leaves the field as it was; text that is not a number makes parseFloat
        // throw NumberFormatException.
        if(!TextUtils.isEmpty(personal.getWaist())) {
            waistline = Float.parseFloat(personal.getWaist());
        }
        if(!TextUtils.isEmpty(personal.getHipline())){
            hipline = Float.parseFloat(personal.getHipline());
        }
        heartrate = personal.getHeart_rate();
    }

    @Override
    public String toString() {
        return "UserUploadBean{" +
                "uid=" + uid +
                ", height=" + height +
                ", weight=" + weight +
                ", birthday='" + birthday + '\'' +
                ", gender=" + gender +
                ", bmi=" + bmi +
                ", waistline=" + waistline +
                ", hipline=" + hipline +
                ", heartrate=" + heartrate +
                ", bloodpressure=" + bloodpressure +
                '}';
    }
}
