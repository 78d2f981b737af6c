/*
 * Seeds a body-fat reference table through LitePal and maps body measurements (BMI, body fat,
 * muscle, water, bone mass, visceral fat level and BMR) to a two-slot int array. Slot 0 holds a
 * level constant from WeightDetailBean (low, normal or high), and slot 1 holds a position on a
 * scale: the low band fills 0–33, the normal band starts at 34, the high band starts at 67, and
 * anything past the high band is pinned at 96. Only bodyfat reads the database, and it uses the
 * ranges that initBodyFatData seeds. The other methods use thresholds written in code. All methods
 * are static and share no state.
 */
package com.telrevio.healthy.s2wifi.data;

import com.telrevio.healthy.SQLiteTable.weight.TB_bodyfat;
import com.telrevio.healthy.s2wifi.bean.BmrDataBean;
import com.telrevio.healthy.s2wifi.bean.WeightDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 数据计算
 */

public class WeightDataUtils {

    /**
     * 脂肪率   数据库初始化
     */
    public static void initBodyFatData() {
        // Seeds only when the table holds no rows at all, so once any row exists, nothing here is
        // inserted or refreshed. Edits to these values reach the database only while the table is
        // empty.
        int i = DataSupport.count(TB_bodyfat.class);
        if (i <= 0) {
            // Each row pairs a sex code with an inclusive age span from sAge to bAge and three
            // "min-max" strings for the low, normal and high body-fat bands. bodyfat splits these
            // strings on '-' and parses both sides as floats, so each must keep exactly that shape
            // and contain no negative numbers.
            TB_bodyfat tb_bodyfat = new TB_bodyfat();
            tb_bodyfat.setsAge(10);
            tb_bodyfat.setbAge(11);
            tb_bodyfat.setSex(1);

            tb_bodyfat.setLow("0-6.9");
            tb_bodyfat.setNormal("7.0-25.9");
            tb_bodyfat.setHigh("26-31");
            // LitePal's saveOrUpdate updates the rows matching this start age and sex and inserts
            // a new row when none match, so the pair sage and sex acts as the key for each band.
            tb_bodyfat.saveOrUpdate("sage=? and sex=?", String.valueOf(10), String.valueOf(1));

            TB_bodyfat tb_bodyfat1 = new TB_bodyfat();
            tb_bodyfat1.setsAge(12);
            tb_bodyfat1.setbAge(14);
            tb_bodyfat1.setSex(1);
            tb_bodyfat1.setLow("0-6.9");
            tb_bodyfat1.setNormal("7.0-24.9");
            tb_bodyfat1.setHigh("25-30");
            tb_bodyfat1.saveOrUpdate("sage=? and sex=?", String.valueOf(12), String.valueOf(1));

            TB_bodyfat tb_bodyfat2 = new TB_bodyfat();
            tb_bodyfat2.setsAge(15);
            tb_bodyfat2.setbAge(16);
            tb_bodyfat2.setSex(1);
            tb_bodyfat2.setLow("0-7.9");
            tb_bodyfat2.setNormal("8.0-23.9");
            tb_bodyfat2.setHigh("24-29");
            tb_bodyfat2.saveOrUpdate("sage=? and sex=?", String.valueOf(15), String.valueOf(1));

            TB_bodyfat tb_bodyfat3 = new TB_bodyfat();
            tb_bodyfat3.setsAge(17);
            tb_bodyfat3.setbAge(17);
            tb_bodyfat3.setSex(1);
            tb_bodyfat3.setLow("0-8.9");
            tb_bodyfat3.setNormal("9.0-22.9");
            tb_bodyfat3.setHigh("23-28");
            tb_bodyfat3.saveOrUpdate("sage=? and sex=?", String.valueOf(17), String.valueOf(1));

            // The whole 18–39 span is one row. bodyfat still matches any age inside it, because
            // its query tests sage <= age <= bage rather than the start age alone.
            TB_bodyfat tb_bodyfat4 = new TB_bodyfat();
            tb_bodyfat4.setsAge(18);
            tb_bodyfat4.setbAge(39);
            tb_bodyfat4.setSex(1);
            tb_bodyfat4.setLow("0-10.9");
            tb_bodyfat4.setNormal("11.0-21.9");
            tb_bodyfat4.setHigh("22-27");
            tb_bodyfat4.saveOrUpdate("sage=? and sex=?", String.valueOf(18), String.valueOf(1));

            TB_bodyfat tb_bodyfat5 = new TB_bodyfat();
            tb_bodyfat5.setsAge(40);
            tb_bodyfat5.setbAge(59);
            tb_bodyfat5.setSex(1);
            tb_bodyfat5.setLow("0-11.9");
            tb_bodyfat5.setNormal("12.0-22.9");
            tb_bodyfat5.setHigh("23-28");
            tb_bodyfat5.saveOrUpdate("sage=? and sex=?", String.valueOf(40), String.valueOf(1));

            TB_bodyfat tb_bodyfat6 = new TB_bodyfat();
            tb_bodyfat6.setsAge(60);
            tb_bodyfat6.setbAge(100);
            tb_bodyfat6.setSex(1);
            tb_bodyfat6.setLow("0-13.9");
            tb_bodyfat6.setNormal("14.0-24.9");
            tb_bodyfat6.setHigh("25-30");
            tb_bodyfat6.saveOrUpdate("sage=? and sex=?", String.valueOf(60), String.valueOf(1));

            //女士
            TB_bodyfat tb_bodyfat7 = new TB_bodyfat();
            // Rows with sex 0 use one-year spans from 10 to 17, then the same wide spans as sex 1
            // from 18 upward. For either sex the spans cover 10 to 100 without overlap, so each
            // age in that range matches exactly one row.
            tb_bodyfat7.setsAge(10);
            tb_bodyfat7.setbAge(10);
            tb_bodyfat7.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat7.setLow("0-10.9");
            tb_bodyfat7.setNormal("11-28.9");
            tb_bodyfat7.setHigh("29-35");
            tb_bodyfat7.saveOrUpdate("sage=? and sex=?", String.valueOf(10), String.valueOf(0));

            TB_bodyfat tb_bodyfat8 = new TB_bodyfat();
            tb_bodyfat8.setsAge(11);
            tb_bodyfat8.setbAge(11);
            tb_bodyfat8.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat8.setLow("0-12.9");
            tb_bodyfat8.setNormal("13-30.9");
            tb_bodyfat8.setHigh("31-37");
            tb_bodyfat8.saveOrUpdate("sage=? and sex=?", String.valueOf(11), String.valueOf(0));

            TB_bodyfat tb_bodyfat9 = new TB_bodyfat();
            tb_bodyfat9.setsAge(12);
            tb_bodyfat9.setbAge(12);
            tb_bodyfat9.setSex(0);
            tb_bodyfat9.setLow("0-13.9");
            tb_bodyfat9.setNormal("14-31.9");
            tb_bodyfat9.setHigh("32-38");
            tb_bodyfat9.saveOrUpdate("sage=? and sex=?", String.valueOf(12), String.valueOf(0));

            TB_bodyfat tb_bodyfat10 = new TB_bodyfat();
            tb_bodyfat10.setsAge(13);
            tb_bodyfat10.setbAge(13);
            tb_bodyfat10.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat10.setLow("0-14.9");
            tb_bodyfat10.setNormal("15-33.9");
            tb_bodyfat10.setHigh("34-40");
            tb_bodyfat10.saveOrUpdate("sage=? and sex=?", String.valueOf(13), String.valueOf(0));

            TB_bodyfat tb_bodyfat11 = new TB_bodyfat();
            tb_bodyfat11.setsAge(14);
            tb_bodyfat11.setbAge(14);
            tb_bodyfat11.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat11.setLow("0-16.9");
            tb_bodyfat11.setNormal("17-34.9");
            tb_bodyfat11.setHigh("35-41");
            tb_bodyfat11.saveOrUpdate("sage=? and sex=?", String.valueOf(14), String.valueOf(0));

            TB_bodyfat tb_bodyfat12 = new TB_bodyfat();
            tb_bodyfat12.setsAge(15);
            tb_bodyfat12.setbAge(15);
            tb_bodyfat12.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat12.setLow("0-17.9");
            tb_bodyfat12.setNormal("18-35.9");
            tb_bodyfat12.setHigh("36-42");
            tb_bodyfat12.saveOrUpdate("sage=? and sex=?", String.valueOf(15), String.valueOf(0));

            TB_bodyfat tb_bodyfat13 = new TB_bodyfat();
            tb_bodyfat13.setsAge(16);
            tb_bodyfat13.setbAge(16);
            tb_bodyfat13.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat13.setLow("0-18.9");
            tb_bodyfat13.setNormal("19-36.9");
            tb_bodyfat13.setHigh("37-43");
            tb_bodyfat13.saveOrUpdate("sage=? and sex=?", String.valueOf(16), String.valueOf(0));

            TB_bodyfat tb_bodyfat14 = new TB_bodyfat();
            tb_bodyfat14.setsAge(17);
            tb_bodyfat14.setbAge(17);
            tb_bodyfat14.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat14.setLow("0-19.9");
            tb_bodyfat14.setNormal("20-36.9");
            tb_bodyfat14.setHigh("37-43");
            tb_bodyfat14.saveOrUpdate("sage=? and sex=?", String.valueOf(17), String.valueOf(0));

            TB_bodyfat tb_bodyfat15 = new TB_bodyfat();
            tb_bodyfat15.setsAge(18);
            tb_bodyfat15.setbAge(39);
            tb_bodyfat15.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat15.setLow("0-20.9");
            tb_bodyfat15.setNormal("21-34.9");
            tb_bodyfat15.setHigh("35-41");
            tb_bodyfat15.saveOrUpdate("sage=? and sex=?", String.valueOf(18), String.valueOf(0));

            TB_bodyfat tb_bodyfat16 = new TB_bodyfat();
            tb_bodyfat16.setsAge(40);
            tb_bodyfat16.setbAge(59);
            tb_bodyfat16.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat16.setLow("0-21.9");
            tb_bodyfat16.setNormal("22-35.9");
            tb_bodyfat16.setHigh("36-42");
            tb_bodyfat16.saveOrUpdate("sage=? and sex=?", String.valueOf(40), String.valueOf(0));

            TB_bodyfat tb_bodyfat17 = new TB_bodyfat();
            tb_bodyfat17.setsAge(60);
            tb_bodyfat17.setbAge(100);
            tb_bodyfat17.setSex(0);
            tb_bodyfat.setToDefault("sex");
            tb_bodyfat17.setLow("0-22.9");
            tb_bodyfat17.setNormal("23-36.9");
            tb_bodyfat17.setHigh("37-43");
            tb_bodyfat17.saveOrUpdate("sage=? and sex=?", String.valueOf(60), String.valueOf(0));
        }
    }

    /**
     * bmi   位置处理
     */
    public static int[] bmi(double bmi) {
        // Both slots start at 0. Under 18.5 maps into the low band, 18.5 to 23.9 is normal, above
        // 23.9 up to 28 is high, and anything above 28 is pinned at 96.
        int[] bmi_int = new int[2];
        if (bmi < 18.5) {
            //0~18.5
            bmi_int[0] = WeightDetailBean.Standard_Low;
            // The cast binds to bmi alone, so the product and the division run in int arithmetic.
            // For BMI 17.9, the value becomes 17, and 17 * 33 / 18 = 31.
            bmi_int[1] = (int) bmi * 33 / 18;
        } else if (bmi >= 18.5 && bmi <= 23.9) {
            //18.5~23.9
            bmi_int[0] = WeightDetailBean.Standard_Normal;
            // Scales the 5.5-wide normal band onto 33 steps. For BMI 22 this gives 34 + 3.5 * 33 /
            // 5.5 = 55.
            bmi_int[1] = (int) (34f + (bmi - 18.5) * 33 / 5.5);
        } else if (bmi > 23.9 && bmi <= 28) {
            //24~28
            bmi_int[0] = WeightDetailBean.Standard_High;
            // Measures from 24 across a 4-wide band. For BMI 26 this gives 67 + 2 * 33 / 4 = 83.5,
            // truncated to 83.
            bmi_int[1] = (int) (67f + (bmi - 24) * 33 / 4.0);
        } else {
            bmi_int[0] = WeightDetailBean.Standard_High;
            bmi_int[1] = 96;
        }
        return bmi_int;
    }


    /**
     * 脂肪率   位置处理
     */
    public static int[] bodyfat(int age, int sex, double bodyFat) {
        // The ranges come from the table that initBodyFatData seeds. When no row matches the age
        // and sex, as for ages under 10 or over 100 or an unseeded table, the loop never runs and
        // {0, 0} is returned.
        int[] bodyfat_int = new int[2];
        int i = 0;
        // A row matches when its span from sage to bage contains age, with both ends inclusive,
        // for the given sex code.
        List<TB_bodyfat> tb_bodyfats = DataSupport.where("bage>=? and sage<=? and sex=?", String.valueOf(age), String.valueOf(age), String.valueOf(sex)).find(TB_bodyfat.class);
        // Each matching row overwrites both slots, so if several rows matched, the last one
        // returned would decide. The seeded spans never overlap, so at most one row matches.
        for (i = 0; i < tb_bodyfats.size(); i++) {
            String low = tb_bodyfats.get(i).getLow();
            String normal = tb_bodyfats.get(i).getNormal();
            String high = tb_bodyfats.get(i).getHigh();

            // Splitting "0-10.9" on '-' yields ["0", "10.9"]. From the low range only the upper
            // end is read, and it serves as the ceiling of the low band.
            String[] low_s = low.split("-");
            String[] normal_s = normal.split("-");
            String[] high_s = high.split("-");

            float low_smin = Float.parseFloat(low_s[1]);
            float normal_smin = Float.parseFloat(normal_s[0]);
            float normal_smax = Float.parseFloat(normal_s[1]);
            float high_smin = Float.parseFloat(high_s[0]);
            float high_smax = Float.parseFloat(high_s[1]);


            // For sex 1 aged 30, the row is low 0-10.9, normal 11.0-21.9 and high 22-27. bodyFat
            // 15 lands in the normal branch as 34 + 4 * 33 / 10.9 = 46.1, truncated to 46. bodyFat
            // 24 lands in the high branch as 67 + 2 * 33 / 5 = 80.2, truncated to 80.
            if (bodyFat <= low_smin) {
                //低于最小值
                bodyfat_int[0] = WeightDetailBean.Standard_Low;
                // On the same row, bodyFat 5 gives 33 * 5 / 10.9 = 15.1, truncated to 15.
                bodyfat_int[1] = (int) (33 * bodyFat / low_smin);
            } else if (bodyFat <= normal_smax) {
                //正常值
                bodyfat_int[0] = WeightDetailBean.Standard_Normal;
                // Math.max lifts a value that sits between the low ceiling and the normal floor,
                // such as 10.95 on that row, to normal_smin. It therefore maps to 34 instead of
                // landing below the band.
                bodyfat_int[1] = (int) (34f + (Math.max(bodyFat, normal_smin) - normal_smin) * 33 / (normal_smax - normal_smin));
            } else if (bodyFat <= high_smax) {
                //偏高
                bodyfat_int[0] = WeightDetailBean.Standard_High;
                // The same clamp lifts values between the normal ceiling and the high floor, such
                // as 21.95 on that row, to position 67. Above high_smax the position is fixed at
                // 96.
                bodyfat_int[1] = (int) (67f + (Math.max(bodyFat, high_smin) - high_smin) * 33 / (high_smax - high_smin));
            } else {
                bodyfat_int[0] = WeightDetailBean.Standard_High;
                bodyfat_int[1] = 96;
            }

        }
        return bodyfat_int;
    }


    /**
     * 肌肉位置处理  muscle
     */
    public static int[] muscle(int sex, float height, double muscle) {
        //脂肪 肌肉  低于最小值 ～ 33 现在  （最小值～33，正常值最大值～65，高于固定为高~
        int[] muscle_int = new int[2];
        // Each sex code has three height bands. Sex 1 uses under 160, 160 to under 170, and 170
        // up. Sex 0 uses under 150, 150 to 160 inclusive, and over 160. Any other sex code leaves
        // the array at {0, 0}.
        if (sex == 1) {
            if (height < 160) {
                // Every band follows one pattern: values below the normal floor scale into 0–33,
                // the normal range starts at 34, a further band starts at 67, and anything past
                // that is 96. A value equal to the shared edge, such as 46.5, passes the normal
                // test first and gets 34 + 8 * 33 / 8 = 67.
                if (muscle < 38.5) {
                    //低于最小值
                    muscle_int[0] = WeightDetailBean.Standard_Low;
                    muscle_int[1] = (int) (muscle * 33 / 38.5);
                } else if (muscle >= 38.5 && muscle <= 46.5) {
                    //正常值
                    muscle_int[0] = WeightDetailBean.Standard_Normal;
                    muscle_int[1] = (int) ((34f + (muscle - 38.5) * 33 / 8.0));
                } else if (muscle >= 46.5 && muscle <= 49.5) {
                    //偏高
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = (int) ((67f + (muscle - 46.5) * 33 / 3.0));
                } else {
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = 96;
                }
            } else if (height >= 160 && height < 170) {
                if (muscle < 44) {
                    //低于最小值
                    muscle_int[0] = WeightDetailBean.Standard_Low;
                    muscle_int[1] = (int) (muscle * 33 / 44.0);
                } else if (muscle >= 44 && muscle <= 52.4) {
                    //正常值
                    muscle_int[0] = WeightDetailBean.Standard_Normal;
                    // Sex 1 at height 165 with muscle 48 gives 34 + 4 * 33 / 8.4 = 49.7, truncated
                    // to 49.
                    muscle_int[1] = (int) (34f + (muscle - 44) * 33 / (52.4 - 44));
                } else if (muscle >= 52.4 && muscle <= 55.4) {
                    //偏高
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = (int) (67f + (muscle - 52.4) * 33 / 3.0);
                } else {
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = 96;
                }
            } else if (height >= 170) {
                if (muscle < 49.4) {
                    //低于最小值
                    muscle_int[0] = WeightDetailBean.Standard_Low;
                    muscle_int[1] = (int) (muscle * 33 / 49.4);
                } else if (muscle >= 49.4 && muscle <= 59.4) {
                    //正常值
                    muscle_int[0] = WeightDetailBean.Standard_Normal;
                    muscle_int[1] = (int) (34f + (muscle - 49.4) * 33 / 10.0);
                } else if (muscle >= 59.4 && muscle <= 62.4) {
                    //偏高
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = (int) ((67f + (muscle - 59.4) * 33 / 3.0));
                } else {
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = 96;
                }
            }
        } else if (sex == 0) {
            if (height < 150) {
                if (muscle < 29.1) {
                    //低于最小值
                    muscle_int[0] = WeightDetailBean.Standard_Low;
                    muscle_int[1] = (int) (muscle * 33 / 29.1);
                } else if (muscle >= 29.1 && muscle <= 34.7) {
                    //正常值
                    muscle_int[0] = WeightDetailBean.Standard_Normal;
                    // Muscle 32.0 in this band gives 34 + 2.9 * 33 / 5.6 = 51.1, truncated to 51.
                    muscle_int[1] = (int) (34f + (muscle - 29.1) * 33 / (34.7 - 29.1));
                } else if (muscle >= 34.7 && muscle <= 36.7) {
                    //偏高
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = (int) ((67f + (muscle - 34.7) * 33 / 2.0));
                } else {
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = 96;
                }

            } else if (height >= 150 && height <= 160) {
                if (muscle < 32.9) {
                    //低于最小值
                    muscle_int[0] = WeightDetailBean.Standard_Low;
                    muscle_int[1] = (int) (muscle * 33 / 32.9);
                } else if (muscle >= 32.9 && muscle <= 37.5) {
                    //正常值
                    muscle_int[0] = WeightDetailBean.Standard_Normal;
                    muscle_int[1] = (int) (34f + (muscle - 32.9) * 33 / (37.5 - 32.9));
                } else if (muscle >= 37.5 && muscle <= 39.5) {
                    //偏高
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    // Muscle 38.5 gives 67 + 1.0 * 33 / 2 = 83.5, truncated to 83.
                    muscle_int[1] = (int) (67f + (muscle - 37.5) * 33 / 2.0);
                } else {
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = 96;
                }

            } else if (height > 160) {
                if (muscle < 36.5) {
                    //低于最小值
                    muscle_int[0] = WeightDetailBean.Standard_Low;
                    muscle_int[1] = (int) (muscle * 33 / 36.5);
                } else if (muscle >= 36.5 && muscle <= 42.5) {
                    //正常值
                    muscle_int[0] = WeightDetailBean.Standard_Normal;
                    // Divides by 6.0 over the 36.5–42.5 band. For muscle 39.5: 34 + 3 * 33 / 6 =
                    // 50.5, giving 50.
                    muscle_int[1] = (int) (34f + (muscle - 36.5) * 33 / 6.0);
                } else if (muscle >= 42.5 && muscle <= 44.5) {
                    //偏高
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = (int) (67f + (muscle - 42.5) * 33 / 2.0);
                } else {
                    muscle_int[0] = WeightDetailBean.Standard_High;
                    muscle_int[1] = 96;
                }
            }
        }
        return muscle_int;
    }

    /**
     * 水位置处理  water
     */
    public static int[] water(int sex, double water) {
        //低于最小值 ～ 33 现在  （最小值～33，正常值最大值～65，高于固定为高~
        int[] water_int = new int[2];
        // Sex 1 treats 55 to 65 as normal and above 65 up to 80 as high. Sex 0 uses 45 to 60 and
        // up to 75. Any other sex code returns {0, 0}.
        if (sex == 1) {
            if (water < 55) {
                //低于最小值
                water_int[0] = WeightDetailBean.Standard_Low;
                // Water 44 for sex 1 gives 33 * 44 / 55 = 26.4, truncated to 26.
                water_int[1] = (int) (33 * water / 55.0);
            } else if (water >= 55 && water <= 65) {
                //正常值
                water_int[0] = WeightDetailBean.Standard_Normal;
                water_int[1] = (int) ((34f + (water - 55) * 33 / 10.0));
            } else if (water > 65 && water <= 80) {
                //偏高
                water_int[0] = WeightDetailBean.Standard_High;
                water_int[1] = (int) ((67f + (water - 65) * 33 / 15.0));
            } else {
                water_int[0] = WeightDetailBean.Standard_High;
                water_int[1] = 96;
            }
        } else if (sex == 0) {
            if (water < 45) {
                //低于最小值
                water_int[0] = WeightDetailBean.Standard_Low;
                water_int[1] = (int) (33 * water / 45.0);
            } else if (water >= 45 && water <= 60) {
                //正常值
                water_int[0] = WeightDetailBean.Standard_Normal;
                // The int 34 is promoted because the rest of the expression is double arithmetic.
                // Water 50 gives 34 + 5 * 33 / 15 = 45.
                water_int[1] = (int) (34 + (water - 45) * 33 / 15.0);
            } else if (water > 60 && water <= 75) {
                //偏高
                water_int[0] = WeightDetailBean.Standard_High;
                water_int[1] = (int) (67f + (water - 60) * 33 / 15.0);
            } else {
                water_int[0] = WeightDetailBean.Standard_High;
                water_int[1] = 96;
            }
        }
        return water_int;
    }

    /**
     * 骨位置处理  bone kg
     */
    public static int[] boneKg(int sex, double weight, double boneKg) {
        //低于最小值 ～ 33 现在  （最小值～33，正常值最大值～65，高于固定为高~
        int[] bone_int = new int[2];
        // The bone-mass bands depend on body weight. Sex 1 uses under 60, 60 to under 75, and 75
        // up; sex 0 uses under 45, 45 to under 60, and 60 up. Unlike the other methods here, each
        // upper edge is exclusive, so a value equal to an edge moves into the next band.
        if (sex == 1) {
            if (weight < 60) {
                if (boneKg < 2.0) {
                    //低于最小值
                    bone_int[0] = WeightDetailBean.Standard_Low;
                    bone_int[1] = (int) (33 * boneKg / 2.0);
                } else if (boneKg >= 2.0 && boneKg < 3.0) {
                    //正常值
                    bone_int[0] = WeightDetailBean.Standard_Normal;
                    bone_int[1] = (int) (34f + ((boneKg - 2.0) * 33 / 1.0));
                } else if (boneKg >= 3.0 && boneKg < 3.45) {
                    //偏高
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = (int) (67f + ((boneKg - 3.0) * 33 / 0.45));
                } else {
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = 96;
                }
            } else if (weight >= 60 && weight < 75) {
                if (boneKg < 2.32) {
                    //低于最小值
                    bone_int[0] = WeightDetailBean.Standard_Low;
                    bone_int[1] = (int) (33 * boneKg / 2.32);
                } else if (boneKg >= 2.32 && boneKg < 3.48) {
                    //正常值
                    bone_int[0] = WeightDetailBean.Standard_Normal;
                    // Weight 70 with bone 3.0 gives 34 + 0.68 * 33 / 1.16 = 53.3, truncated to 53.
                    bone_int[1] = (int) (34f + ((boneKg - 2.32) * 33 / (3.48 - 2.32)));
                } else if (boneKg >= 3.48 && boneKg < 4.0) {
                    //偏高
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = (int) (67f + ((boneKg - 3.48) * 33 / 0.52));
                } else {
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = 96;
                }
            } else if (weight >= 75) {
                if (boneKg < 2.56) {
                    //低于最小值
                    bone_int[0] = WeightDetailBean.Standard_Low;
                    bone_int[1] = (int) (33 * boneKg / 2.56);
                } else if (boneKg >= 2.56 && boneKg < 3.84) {
                    //正常值
                    bone_int[0] = WeightDetailBean.Standard_Normal;
                    bone_int[1] = (int) (34f + ((boneKg - 2.56) * 33 / (3.84 - 2.56)));
                } else if (boneKg >= 3.84 && boneKg < 4.41) {
                    //偏高
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = (int) (67f + ((boneKg - 3.84) * 33 / (4.41 - 3.84)));
                } else {
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = 96;
                }
            }
        } else if (sex == 0) {
            if (weight < 45) {
                if (boneKg < 1.44) {
                    //低于最小值
                    bone_int[0] = WeightDetailBean.Standard_Low;
                    bone_int[1] = (int) (33 * boneKg / 1.44);
                } else if (boneKg >= 1.44 && boneKg < 2.16) {
                    //正常值
                    bone_int[0] = WeightDetailBean.Standard_Normal;
                    bone_int[1] = (int) (34f + ((boneKg - 1.44) * 33 / (2.16 - 1.44)));
                } else if (boneKg >= 2.16 && boneKg < 2.48) {
                    //偏高
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = (int) (67f + ((boneKg - 2.16) * 33 / (2.48 - 2.16)));
                } else {
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = 96;
                }
            } else if (weight >= 45 && weight < 60) {
                if (boneKg < 1.76) {
                    //低于最小值
                    bone_int[0] = WeightDetailBean.Standard_Low;
                    bone_int[1] = (int) (33 * boneKg / 1.76);
                } else if (boneKg >= 1.76 && boneKg < 2.64) {
                    //正常值
                    bone_int[0] = WeightDetailBean.Standard_Normal;
                    bone_int[1] = (int) (34f + ((boneKg - 1.76) * 33 / (2.64 - 1.76)));
                } else if (boneKg >= 2.64 && boneKg < 3.03) {
                    //偏高
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = (int) (67f + ((boneKg - 2.64) * 33 / (3.03 - 2.64)));
                } else {
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = 96;
                }
            } else if (weight >= 60) {
                // Sex 0 at weight 60 or more uses the same thresholds as sex 1 under 60.
                if (boneKg < 2.0) {
                    //低于最小值
                    bone_int[0] = WeightDetailBean.Standard_Low;
                    bone_int[1] = (int) (33 * boneKg / 2.0);
                } else if (boneKg >= 2 && boneKg < 3.0) {
                    //正常值
                    bone_int[0] = WeightDetailBean.Standard_Normal;
                    bone_int[1] = (int) (34f + ((boneKg - 2.0) * 33 / 1.0));
                } else if (boneKg >= 3 && boneKg < 3.45) {
                    //偏高
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = (int) (67f + ((boneKg - 3.0) * 33 / 0.45));
                } else {
                    bone_int[0] = WeightDetailBean.Standard_High;
                    bone_int[1] = 96;
                }
            }
        }
        return bone_int;
    }

    /**
     * 内脏位置处理  vfal
     */
    public static int[] vfal(int vfal) {
        //低于最小值 ～ 33 现在  （最小值～33，正常值最大值～65，高于固定为高~
        int[] vfal_int = new int[2];
        // All arithmetic here is integer, so each division truncates. A level of 0 gets the low
        // constant at position 0, 1 to 9 is normal, 10 to 17 is high, and larger values are pinned
        // at 96.
        if (vfal == 0) {
            //低于最小值
            vfal_int[0] = WeightDetailBean.Standard_Low;
            vfal_int[1] = 0;
        } else if (vfal > 0 && vfal <= 9) {
            //正常值
            vfal_int[0] = WeightDetailBean.Standard_Normal;
            // vfal 5 gives 5 * 33 / 9 = 18, plus 34, for 52. vfal 9 gives 33 + 34 = 67.
            vfal_int[1] = (vfal - 0) * 33 / 9 + 34;
        } else if (vfal > 9 && vfal <= 17) {
            //偏高
            vfal_int[0] = WeightDetailBean.Standard_High;
            // vfal 12 gives 3 * 33 / 8 = 12, plus 67, for 79.
            vfal_int[1] = (vfal - 9) * 33 / 8 + 67;
        } else {
            vfal_int[0] = WeightDetailBean.Standard_High;
            vfal_int[1] = 96;
        }
        return vfal_int;
    }

    /**
     * 基础代谢位置处理  bmr
     */
    public static int[] bmr(int sex, int age, int bmr) {
        int[] bmr_int = new int[2];
        // The reference list is rebuilt on every call. Each entry holds a sex code, an inclusive
        // age span and a reference value. For each sex the spans run from 11 to 100 without
        // overlap, so at most one entry matches. Ages outside 11–100, or other sex codes, return
        // {0, 0}.
        List<BmrDataBean> list = new ArrayList<BmrDataBean>();

        BmrDataBean bmrDataBean1 = new BmrDataBean();
        bmrDataBean1.setsAge(11);
        bmrDataBean1.setbAge(11);
        bmrDataBean1.setSex(1);
        bmrDataBean1.setBmr(1290);
        list.add(bmrDataBean1);

        BmrDataBean bmrDataBean2 = new BmrDataBean();
        bmrDataBean2.setsAge(11);
        bmrDataBean2.setbAge(11);
        bmrDataBean2.setSex(0);
        bmrDataBean2.setBmr(1180);
        list.add(bmrDataBean2);

        BmrDataBean bmrDataBean3 = new BmrDataBean();
        bmrDataBean3.setsAge(12);
        bmrDataBean3.setbAge(14);
        bmrDataBean3.setSex(1);
        bmrDataBean3.setBmr(1480);
        list.add(bmrDataBean3);

        BmrDataBean bmrDataBean4 = new BmrDataBean();
        bmrDataBean4.setsAge(12);
        bmrDataBean4.setbAge(14);
        bmrDataBean4.setSex(0);
        bmrDataBean4.setBmr(1340);
        list.add(bmrDataBean4);

        BmrDataBean bmrDataBean5 = new BmrDataBean();
        bmrDataBean5.setsAge(15);
        bmrDataBean5.setbAge(17);
        bmrDataBean5.setSex(1);
        bmrDataBean5.setBmr(1610);
        list.add(bmrDataBean5);

        BmrDataBean bmrDataBean6 = new BmrDataBean();
        bmrDataBean6.setsAge(15);
        bmrDataBean6.setbAge(17);
        bmrDataBean6.setSex(0);
        bmrDataBean6.setBmr(1300);
        list.add(bmrDataBean6);

        BmrDataBean bmrDataBean7 = new BmrDataBean();
        bmrDataBean7.setsAge(18);
        bmrDataBean7.setbAge(29);
        bmrDataBean7.setSex(1);
        bmrDataBean7.setBmr(1550);
        list.add(bmrDataBean7);

        BmrDataBean bmrDataBean8 = new BmrDataBean();
        bmrDataBean8.setsAge(18);
        bmrDataBean8.setbAge(29);
        bmrDataBean8.setSex(0);
        bmrDataBean8.setBmr(1210);
        list.add(bmrDataBean8);

        BmrDataBean bmrDataBean9 = new BmrDataBean();
        bmrDataBean9.setsAge(30);
        bmrDataBean9.setbAge(49);
        bmrDataBean9.setSex(1);
        bmrDataBean9.setBmr(1500);
        list.add(bmrDataBean9);

        BmrDataBean bmrDataBean10 = new BmrDataBean();
        bmrDataBean10.setsAge(30);
        bmrDataBean10.setbAge(49);
        bmrDataBean10.setSex(0);
        bmrDataBean10.setBmr(1170);
        list.add(bmrDataBean10);

        BmrDataBean bmrDataBean11 = new BmrDataBean();
        bmrDataBean11.setsAge(50);
        bmrDataBean11.setbAge(69);
        bmrDataBean11.setSex(1);
        bmrDataBean11.setBmr(1350);
        list.add(bmrDataBean11);

        BmrDataBean bmrDataBean12 = new BmrDataBean();
        bmrDataBean12.setsAge(50);
        bmrDataBean12.setbAge(69);
        bmrDataBean12.setSex(0);
        bmrDataBean12.setBmr(1110);
        list.add(bmrDataBean12);

        BmrDataBean bmrDataBean13 = new BmrDataBean();
        bmrDataBean13.setsAge(70);
        bmrDataBean13.setbAge(100);
        bmrDataBean13.setSex(1);
        bmrDataBean13.setBmr(1220);
        list.add(bmrDataBean13);

        BmrDataBean bmrDataBean14 = new BmrDataBean();
        bmrDataBean14.setsAge(70);
        bmrDataBean14.setbAge(100);
        bmrDataBean14.setSex(0);
        bmrDataBean14.setBmr(1010);
        list.add(bmrDataBean14);

        for (int i = 0; i < list.size(); i++) {
            BmrDataBean bmrDataBean = list.get(i);
            if (sex == bmrDataBean.getSex() && (age >= bmrDataBean.getsAge() && age <= bmrDataBean.getbAge())) {
                // The thresholds derive from the reference value: 85% is the low ceiling, 115% the
                // normal ceiling, and 115% times 110% the high ceiling, each truncated to int. For
                // sex 1 aged 25, the reference 1550 gives 1317, 1782 and 1960.
                int lbmr = (int) (bmrDataBean.getBmr() * 0.85);
                int nbmr = (int) (bmrDataBean.getBmr() * 1.15);
                int hbmr = (int) (bmrDataBean.getBmr() * 1.15 * 1.1);

                if (bmr <= lbmr) {
                    //最小值
                    bmr_int[0] = WeightDetailBean.Standard_Low;
                    // lbmr is at least 858 for the listed reference values, so this division never
                    // has a zero divisor.
                    bmr_int[1] = bmr * 33 / lbmr;
                } else if (bmr > lbmr && bmr <= nbmr) {
                    //正常值
                    bmr_int[0] = WeightDetailBean.Standard_Normal;
                    // The arithmetic is integer throughout. With the thresholds above, bmr 1550
                    // gives 233 * 33 / 465 = 16, plus 33, for 49.
                    bmr_int[1] = (bmr - lbmr) * 33 / (nbmr - lbmr) + 33;
                } else if (bmr > nbmr && bmr < hbmr) {
                    //偏高
                    bmr_int[0] = WeightDetailBean.Standard_High;
                    // The test against hbmr is strict, so a value equal to hbmr falls to the final
                    // branch. For the example row, bmr 1960 gives 96.
                    bmr_int[1] = (bmr - nbmr) * 33 / (hbmr - nbmr) + 67;
                } else {
                    //高于正常值
                    bmr_int[0] = WeightDetailBean.Standard_High;
                    bmr_int[1] = 96;
                }
            }
        }
        return bmr_int;
    }
}
