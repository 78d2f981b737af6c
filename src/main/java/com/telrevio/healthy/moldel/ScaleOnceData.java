/*
 * Decodes a body-scale reading of at least 17 bytes into one measurement record, which can then
 * move between Android components as a Parcel or through Java serialization. parse reads a fixed
 * byte layout, scales raw integers to floats rounded to one decimal, derives BMI, and stamps the
 * record with the stored user name and the current date and time. The Parcel constructor and
 * writeToParcel must handle the same thirteen fields in the same order. Static helpers turn a hex
 * string into bytes and test single bits.
 */
package com.telrevio.healthy.moldel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.telrevio.healthy.util.TimeUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ScaleOnceData implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized records readable across builds as long as the
     * field set stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private int scaleType;
    private int level;
    private int userNumber;
    private int gender;
    private int age;
    private int height;
    private float weight;
    private float fat;
    private float skeleton;
    private float bmi;
    private float muscle;
    private int visceral_fat;
    private float water;
    private int calories;
    private int bodyAge;
    /**
     * Starts at 0 for every new record; parse never changes it, so callers mark the state through
     * set_uploaded.
     */
    private int _uploaded = 0;
    private String email;
    private String date;
    private String time;
    private String month;
    private String day;

    /**
     * Android calls createFromParcel to rebuild a record from the data written by writeToParcel,
     * and newArray to size arrays of records.
     */
    public static final Parcelable.Creator<ScaleOnceData> CREATOR = new Creator<ScaleOnceData>() {
        @Override
        public ScaleOnceData createFromParcel(Parcel source) {
            return new ScaleOnceData(source);
        }

        @Override
        public ScaleOnceData[] newArray(int size) {
            return new ScaleOnceData[size];
        }


    };


    public ScaleOnceData() {
        super();
    }

    /**
     * Reads in exactly the order writeToParcel writes. Fields not read here keep their defaults,
     * so after a Parcel round trip bmi, bodyAge and _uploaded are 0, and email and the date and
     * time strings are null.
     */
    private ScaleOnceData(Parcel in) {
        scaleType = in.readInt();
        level = in.readInt();
        userNumber = in.readInt();
        gender = in.readInt();
        age = in.readInt();
        height = in.readInt();
        weight = in.readFloat();
        fat = in.readFloat();
        skeleton = in.readFloat();
        muscle = in.readFloat();
        visceral_fat = in.readInt();
        water = in.readFloat();
        calories = in.readInt();
    }

    /**
     * Returns null when fewer than 17 bytes are given; any bytes past index 16 are ignored.
     * Two-byte values are big-endian and unsigned through byteToInt. Each scaled float is
     * formatted to one decimal and parsed back.
     */
    public static ScaleOnceData parse(byte[] bytes, Context context) {
        // Locale.US fixes the decimal separator to a dot, so Float.parseFloat can read the
        // formatted text; under a locale that uses a comma, the parse would throw
        // NumberFormatException. "#.#" keeps at most one decimal and drops a trailing zero, so
        // 30.0 formats as "30".
        DecimalFormat decimalFormat = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));

        ScaleOnceData info = new ScaleOnceData();
        if (bytes.length < 17)
            info = null;
        else {
            int scaleType = bytes[0] & 0x0FF;
            // 1. 秤类型
            info.setScaleType(scaleType);

            // 2. level||number
            info.setLevel((bytes[1] >> 4) & 0xf);
            // The high nibble is the level and the low nibble the user number, so 0x35 gives level
            // 3 and user 5. Masking after the shift discards sign bits copied from a negative
            // byte.
            info.setUserNumber(bytes[1] & 0xf);

            // 3. 性别 年龄
            info.setGender((bytes[2] >> 7) & 0x01);
            // The top bit is the gender and the low seven bits the age, so 0x9E gives gender 1 and
            // age 30.
            info.setAge(bytes[2] & 0x7f);

            //  身高
            int height = bytes[3] & 0x0ff;
            // Read as unsigned, 0 to 255; BMI below squares it and divides by 10000.
            info.setHeight(height);

            int iweight = byteToInt(bytes[4], bytes[5]);

            // weight resolution depends on the scale type
            float weight = (float) 0.1;
            // Types 207 and 206 keep 0.1, 203 uses 0.01, 202 uses 0.001, and any other type falls
            // back to 0.1. A raw 666 gives 66.6 for type 207, and 6.66 for type 203, which the
            // formatter rounds to 6.7.
            if (scaleType == 207) {
                weight = (float) 0.1;
            } else if (scaleType == 206) {
                weight = (float) 0.1;
            } else if (scaleType == 203) {
                weight = (float) 0.01;
            } else if (scaleType == 202) {
                weight = (float) 0.001;
            }
            float weigetRec =  iweight * weight;
            if(weigetRec < 0){
                weigetRec = weigetRec * -1;
            }
            info.setWeight(Float.parseFloat(decimalFormat.format(weigetRec)));

            int zhifang = byteToInt(bytes[6], bytes[7]);
            // Fat is always in tenths: bytes 0x01 0x2C give 300 and so 30.0.
            float bodyfat = (float) (zhifang * 0.1);
            info.setFat(Float.parseFloat(decimalFormat.format(bodyfat)));

            int skeletoni = bytes[8] & 0x0FF;
            float skeleton

                    = skeletoni * (float) 0.1;

            // Halves the skeleton value when the unrounded weight is at most 51.2 and the value is
            // at least 3.5. A weight of 45.0 with byte 40 gives 4.0, which is stored as 2.0.
            if(weigetRec <= 51.2 && skeleton >= 3.5){
                skeleton  = skeleton / 2;
            }
            info.setSkeleton(Float.parseFloat(decimalFormat.format(skeleton)));

            // Muscle, like water below, is tenths of a two-byte raw value.
            int muscle_high = byteToInt(bytes[9], bytes[10]);
            float muscle =
                    muscle_high * (float) 0.1;

            info.setMuscle(Float.parseFloat(decimalFormat.format(muscle)));


            // Stored unscaled as the raw unsigned byte.
            int visceral_fat = bytes[11] & 0x0ff;
            info.setVisceral_fat(visceral_fat);

            int water_high = byteToInt(bytes[12], bytes[13]);
            float water
                    = water_high * (float) 0.1;
            if(water < 0){
                water = 0;
            }

            info.setWater(Float.parseFloat(decimalFormat.format(water)));

            // Calories and body age are kept as raw unsigned values without scaling.
            int calories = byteToInt(bytes[14], bytes[15]);
            info.setCalories(calories);

            int bodyAge = bytes[16] & 0x0ff;

            info.setBodyAge(bodyAge);

            // Divides the rounded weight by height squared over 10000, and the result itself is
            // not rounded. Weight 66.6 with height 170 gives 66.6 / 2.89 ≈ 23.04. A height of 0
            // makes the divisor 0, giving Infinity, or NaN if the weight is also 0.
            info.setBmi(Float.parseFloat(decimalFormat.format(weigetRec)) / (height * height * 1f / 10000));
            // Email comes from the stored user name, and date and time come from the clock at
            // parse time, not from the bytes. Date is month/day and time is hour:minute, as
            // TimeUtil returns them.
            info.setEmail(UserConfig.getInstance(context).getUserName());
            info.setDate(TimeUtil.getDateMonth() + "/" + TimeUtil.getDateDay());

            info.setTime(TimeUtil.getDateHourOfDay() + ":" + TimeUtil.getDateMin());
            info.setMonth(TimeUtil.getDateMonth());
            info.setDay(TimeUtil.getDateDay());
            Log.i("人的身体状态", info.toString());
        }
        return info;
    }

    /**
     * Combines b1 as the high byte and b2 as the low byte into an unsigned value from 0 to 65535;
     * the masks stop sign extension of negative bytes. Bytes 0xFF 0x10 give 65296.
     */
    private static int byteToInt(byte b1, byte b2) {
        int addr = b2 & 0xFF;
        addr |= ((b1 << 8) & 0xFF00);
        return addr;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }


    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the bit's own value, not 0 or 1: data 10 with pos 3 gives 8, and with pos 2 gives 0.
     * Any pos of 32 or more returns 6 instead of testing a bit. A negative pos shifts by its low
     * five bits, because Java masks int shift counts.
     */
    public static int is_set(int data, int pos) {
        if (pos >= 32)
            return 6;
        return data & (1 << pos);
    }


    public int getScaleType() {
        return scaleType;
    }


    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }


    public int getLevel() {
        return level;
    }


    public void setLevel(int level) {
        this.level = level;
    }


    public int getUserNumber() {
        return userNumber;
    }


    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }


    public int getGender() {
        return gender;
    }


    public void setGender(int gender) {
        this.gender = gender;
    }


    public int getAge() {
        return age;
    }


    public void setAge(int age) {
        this.age = age;
    }


    public int getHeight() {
        return height;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public float getWeight() {
        return weight;
    }


    public void setWeight(float weight) {
        this.weight = weight;
    }


    public float getFat() {
        return fat;
    }


    public void setFat(float fat) {
        this.fat = fat;
    }


    public float getSkeleton() {
        return skeleton;
    }


    public void setSkeleton(float skeleton) {
        this.skeleton = skeleton;
    }

    public float getMuscle() {
        return muscle;
    }


    public void setMuscle(float muscle) {
        this.muscle = muscle;
    }


    public int getVisceral_fat() {
        return visceral_fat;
    }


    public void setVisceral_fat(int visceral_fat) {
        this.visceral_fat = visceral_fat;
    }


    public float getWater() {
        return water;
    }


    public void setWater(float water) {
        this.water = water;
    }


    public int getCalories() {
        return calories;
    }


    public void setCalories(int calories) {
        this.calories = calories;
    }


    public static Creator<ScaleOnceData> getCreator() {
        return CREATOR;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor; a new parceled field has to be
        // added to both at the same position.
        dest.writeInt(scaleType);
        dest.writeInt(level);
        dest.writeInt(userNumber);
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeInt(height);
        dest.writeFloat(weight);
        dest.writeFloat(fat);
        dest.writeFloat(skeleton);
        dest.writeFloat(muscle);
        dest.writeInt(visceral_fat);
        dest.writeFloat(water);
        dest.writeInt(calories);
    }


    @Override
    public String toString() {
        // Lists every field, including those not parceled; parse logs this string.
        return "ScaleOnceData{" +
                "scaleType=" + scaleType +
                ", level=" + level +
                ", userNumber=" + userNumber +
                ", gender=" + gender +
                ", age=" + age +
                ", height=" + height +
                ", weight=" + weight +
                ", fat=" + fat +
                ", skeleton=" + skeleton +
                ", bmi=" + bmi +
                ", muscle=" + muscle +
                ", visceral_fat=" + visceral_fat +
                ", water=" + water +
                ", calories=" + calories +
                ", bodyAge=" + bodyAge +
                ", _uploaded=" + _uploaded +
                ", email='" + email + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", month='" + month + '\'' +
                ", day='" + day + '\'' +
                '}';
    }


    /**
     * Returns null for null or empty input; otherwise it uppercases the string and makes one byte
     * from each pair of characters, so "0a1B" gives {0x0A, 0x1B}. An odd-length string loses its
     * last character. A non-hex character becomes -1 in charToByte: as a high digit it sets the
     * byte's top four bits, and as a low digit it sets all eight.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4);
            d[i] |= charToByte(hexChars[pos + 1]);
        }
        return d;
    }

    /**
     * Gives the character's index in the uppercase digit string, 0 to 15, or -1 when it is absent;
     * lowercase letters also give -1, so hexStringToBytes uppercases first.
     */
    public static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
