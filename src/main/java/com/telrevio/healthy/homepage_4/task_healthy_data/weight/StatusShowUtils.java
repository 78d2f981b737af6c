/*
 * Maps body-composition readings from a scale to a status string and writes that string into the
 * TextView passed in. Each public method picks a band from profile data read from UserConfig (age,
 * gender, height) or from an extra argument such as weight, then compares the reading with that
 * band's thresholds. Gender is matched only against the activity_personcenter_boy string, so any
 * other value, including null, takes the second branch. The methods keep no state. When no band
 * applies, a method returns without touching the view and the previous text stays.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.weight;

import android.content.Context;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;
import com.socks.library.KLog;

public class StatusShowUtils {
    /**
     * Bands are tested from low to high, so each test only states an upper edge. Below 18.5 is
     * lower, up to 23.9 is target, the narrow band above 23.9 up to 24 is higher, up to 27.9 is
     * higher2, and anything larger is higher3. For example, 23.95 shows higher and 25 shows
     * higher2. A NaN reading fails every test and lands in the last branch.
     */
    public static void setBmiStatus(Context context, TextView tv_bmi_status, float bmi) {
        if (bmi < 18.5) {
            tv_bmi_status.setText(context.getResources().getString(R.string.weight_status_lower));
        } else if (bmi <= 23.9) {
            tv_bmi_status.setText(context.getResources().getString(R.string.weight_status_target));
        } else if (bmi <= 24) {
            tv_bmi_status.setText(context.getResources().getString(R.string.weight_status_higher));
        } else if (bmi <= 27.9) {
            tv_bmi_status.setText(context.getResources().getString(R.string.weight_status_higher2));
        } else {
            tv_bmi_status.setText(context.getResources().getString(R.string.weight_status_higher3));
        }
    }

    /**
     * Picks thresholds by gender and age band, then splits the reading into three bands. A value
     * at or below the first number is lower, a value below the second number is target, and
     * anything else is higher2. Only ages 18–39 and 40–49 are tested, so every other age,
     * including under 18, uses the last band. For example, a man aged 45 with 16.5 has 11 < 16.5 <
     * 17 and shows target.
     */
    public static void setFatStatus(Context context, TextView tv_tzp_status, float tz) {
        // Age and gender are read from UserConfig again on every call, so a profile change applies
        // to the next call.
        int user_age = UserConfig.getInstance(context).getAge();
        String gender = UserConfig.getInstance(context).getGender();
        if (context.getResources().getString(R.string.activity_personcenter_boy).equals(gender)) {
            if (user_age >= 18 && user_age <= 39) {
                if (tz <= 10) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_lower));
                } else if (tz < 16) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_target));
                } else {
                    // At 16 or more the text is higher2. This method never shows higher or
                    // higher3.
                    tv_tzp_status.setText(context.getString(R.string.weight_status_higher2));
                }
            } else if (user_age >= 40 && user_age <= 49) {
                if (tz <= 11) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_lower));
                } else if (tz < 17) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_target));
                } else {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_higher2));
                }
            } else {
                // Reached for ages under 18 as well as 50 and over.
                if (tz <= 13) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_lower));
                } else if (tz < 19) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_target));
                } else {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_higher2));
                }
            }
        } else {
            // In the non-matching gender branch the 18–39 and 40–49 bands share the upper edge 27
            // and differ only in the lower edge (20 against 21).
            if (user_age >= 18 && user_age <= 39) {
                if (tz <= 20) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_lower));
                } else if (tz < 27) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_target));
                } else {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_higher2));
                }
            } else if (user_age >= 40 && user_age <= 49) {
                if (tz <= 21) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_lower));
                } else if (tz < 27) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_target));
                } else {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_higher2));
                }
            } else {

                // As in the other gender branch, ages under 18 land here too.
                if (tz <= 22) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_lower));
                } else if (tz < 29) {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_target));
                } else {
                    tv_tzp_status.setText(context.getString(R.string.weight_status_higher2));
                }
            }
        }
    }


    /**
     * 根据肌肉含量来 设置规划状态
     * @param context
     * @param tv_muscle_percent_status
     * @param muscle
     */
    public static void setMusleStatus(Context context, TextView tv_muscle_percent_status, float muscle) {
        String gender = UserConfig.getInstance(context).getGender();
        float height = UserConfig.getInstance(context).getHeight();
        // A height of 0 is replaced by 170, which falls in the middle band (height <= 170), so a
        // reading still gets a status.
        if (height == 0) {
            height = 170f;
        }
        // Each band takes a closed range from base minus one amount to base plus another as
        // target. Anything smaller shows lower1 and anything larger shows higher1. For example, a
        // man 165 cm tall with muscle 50 is within 44 to 52.4 and shows target. A NaN reading
        // fails every test and shows higher1.
        if (context.getResources().getString(R.string.activity_personcenter_boy).equals(gender)) {
            if (height < 160) {

                // Under 160 cm, target runs from 38.5 to 46.5.
                if (muscle <= 39.1 + 7.4 && muscle >= 39.1 - 0.6) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_target));
                } else if (muscle < 39.1 - 0.6) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_lower1));
                } else {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_higher1));
                }
            } else if (height <= 170) {
                // From 160 to 170 cm inclusive, target runs from 44 to 52.4, with no amount below
                // the base.
                if (muscle <= 44 + 8.4 && muscle >= 44) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_target));
                } else if (muscle < 44) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_lower1));
                } else {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_higher1));
                }
            } else {

                // Over 170 cm, target runs from 49.4 to 59.4.
                if (muscle <= 49.4 + 10 && muscle >= 49.4) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_target));
                } else if (muscle < 49.4) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_lower1));
                } else {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_higher1));
                }
            }
        } else {
            if (height < 160) {

                // Under 160 cm, target runs from 29.1 to 34.7.
                if (muscle <= 31.6 + 3.1 && muscle >= 31.6 - 2.5) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_target));
                } else if (muscle < 31.6 - 2.5) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_lower1));
                } else {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_higher1));
                }
            } else if (height <= 170) {
                // Target runs from 32.9 to 37.5. A value missing the range is either below 32.9,
                // which also passes the 33.9 test on the next branch and shows lower1, or above
                // 37.5, which shows higher1.
                if (muscle <= 35.4 + 2.1 && muscle >= 35.4 - 2.5) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_target));
                } else if (muscle < 35.4 - 1.5) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_lower1));
                } else {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_higher1));
                }
            } else {

                // Over 170 cm, target runs from 36.5 to 42.5.
                if (muscle <= 39.5 + 3 && muscle >= 39.5 - 3) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_target));
                } else if (muscle < 39.5 - 3) {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_lower1));
                } else {
                    tv_muscle_percent_status.setText(context.getString(R.string.weight_status_higher1));
                }
            }
        }
    }

    /**
     * 根据水分比设置 设置规划状态
     * @param context
     * @param tv_water_status
     * @param water
     */
    public static void setWaterStatus(Context context, TextView tv_water_status, float water) {
        // Ages fall into four bands from 10 to 80. An age outside 10–80 matches none, and the view
        // is left unchanged. Each band hands a gender-specific inclusive range to updateshow.
        int user_age = UserConfig.getInstance(context).getAge();
        String gender = UserConfig.getInstance(context).getGender();
        if (user_age >= 10 && user_age <= 15) {
            if (context.getResources().getString(R.string.activity_personcenter_boy).equals(gender)) {

                updateshow(context, tv_water_status, water, 57, 67);
            } else {

                updateshow(context, tv_water_status, water, 58, 72);
            }

        } else if (user_age >= 16 && user_age <= 30) {
            if (context.getResources().getString(R.string.activity_personcenter_boy).equals(gender)) {

                updateshow(context, tv_water_status, water, 47, 57);
            } else {

                updateshow(context, tv_water_status, water, 53, 67);
            }

        } else if (user_age >= 31 && user_age <= 60) {
            if (context.getResources().getString(R.string.activity_personcenter_boy).equals(gender)) {

                updateshow(context, tv_water_status, water, 42, 52);
            } else {

                updateshow(context, tv_water_status, water, 47, 61);
            }

        } else if (user_age >= 61 && user_age <= 80) {
            if (context.getResources().getString(R.string.activity_personcenter_boy).equals(gender)) {

                updateshow(context, tv_water_status, water, 37, 47);
            } else {
                updateshow(context, tv_water_status, water, 42, 56);
            }
        }
    }

    /**
     * Both ends are inclusive. With start 47 and end 57, a reading of 47 or 57 shows target, 46.9
     * shows lower1 and 57.1 shows higher1. A NaN reading fails both tests and shows target.
     */
    private static void updateshow(Context context, TextView tv_water_status, float water, int start, int end) {
        if (water < start) {
            tv_water_status.setText(context.getString(R.string.weight_status_lower1));
        } else if (water > end) {
            tv_water_status.setText(context.getString(R.string.weight_status_higher1));
        } else {
            tv_water_status.setText(context.getString(R.string.weight_status_target));
        }
    }

    /**
     * 根据骨矿含量 设置规划状态
     * @param context
     * @param tv_bones_weight_status
     * @param bone
     */
    public static void setBoneStatus(Context context, TextView tv_bones_weight_status, float bone, float weight) {
        // Weight picks one reference value per gender, and the reading is compared with it
        // exactly. Only a bone value equal to the reference shows target; anything less shows
        // lower1 and anything more shows higher1. Men under 60 use 2.5, men over 75 use 3.2, and
        // men from 60 to 75 inclusive use 2.9. Women under 45 use 1.8, women over 60 use 2.5, and
        // women from 45 to 60 use 2.2.
        String gender = UserConfig.getInstance(context).getGender();
        if (context.getResources().getString(R.string.activity_personcenter_boy).equals(gender)) {

            if (weight < 60) {
                if (bone < 2.5) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_lower1));
                } else if (bone > 2.5) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_higher1));
                } else {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_target));
                }
            } else if (weight > 75) {
                // Both sides are floats here, so a reading of exactly 3.2f matches. The 2.5 tests
                // elsewhere are exact in either width.
                if (bone < 3.2f) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_lower1));
                } else if (bone > 3.2f) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_higher1));
                } else {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_target));
                }
            } else {
                if (bone < 2.9f) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_lower1));
                } else if (bone > 2.9f) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_higher1));
                } else {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_target));
                }
            }

        } else {
            if (weight < 45) {
                if (bone < 1.8f) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_lower1));
                } else if (bone > 1.8f) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_higher1));
                } else {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_target));
                }
            } else if (weight > 60) {
                if (bone < 2.5) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_lower1));
                } else if (bone > 2.5) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_higher1));
                } else {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_target));
                }
            } else {
                if (bone < 2.2f) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_lower1));
                } else if (bone > 2.2f) {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_higher1));
                } else {
                    tv_bones_weight_status.setText(context.getString(R.string.weight_status_target));
                }
            }
        }
    }

    /**
     * 基础功能 设置规划状态
     * @param context
     * @param tv_base_func_status
     * @param weight
     */
    public static void setCaloStatus(Context context, TextView tv_base_func_status, float calo, float weight) {

        // With weight 0 the method returns without setting any text, which also keeps the division
        // below from producing infinity or NaN.
        if (weight != 0) {
            // Energy per unit of weight. For example, calo 1500 and weight 62.5 give 24.0, which
            // equals the reference for a man aged 29 or less and shows target; 1400 gives 22.4 and
            // shows lower1.
            float value = calo / weight;
            int user_age = UserConfig.getInstance(context).getAge();
            String gender = UserConfig.getInstance(context).getGender();
            KLog.e("user_age " + user_age);
            if (context.getResources().getString(R.string.activity_personcenter_boy).equals(gender)) {

                // Age bands are tested upward: 29 or less, 30–49, then 50 and over, each with one
                // reference value. As in setBoneStatus, only an exact match shows target.
                if (user_age <= 29) {
                    if (value < 24.0) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_lower1));
                    } else if (value > 24.0) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_higher1));
                    } else {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_target));
                    }
                } else if (user_age <= 49) {
                    if (value < 22.3f) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_lower1));
                    } else if (value > 22.3f) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_higher1));
                    } else {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_target));
                    }
                } else {
                    if (value < 21.5) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_lower1));
                    } else if (value > 21.5) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_higher1));
                    } else {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_target));
                    }
                }
            } else {

                // The other gender uses 23.6 and 21.7 for the first two age bands and shares 21.5
                // for 50 and over.
                if (user_age <= 29) {
                    if (value < 23.6f) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_lower1));
                    } else if (value > 23.6f) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_higher1));
                    } else {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_target));
                    }
                } else if (user_age <= 49) {
                    if (value < 21.7f) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_lower1));
                    } else if (value > 21.7f) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_higher1));
                    } else {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_target));
                    }
                } else {
                    if (value < 21.5) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_lower1));
                    } else if (value > 21.5) {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_higher1));
                    } else {
                        tv_base_func_status.setText(context.getString(R.string.weight_status_target));
                    }
                }
            }
        }
    }

    /**
     * 身体年龄 设置规划状态
     * @param context
     * @param tv_body_age_status
     * @param age
     */
    public static void setBaodyAgeStatus(Context context, TextView tv_body_age_status, float age) {
        // The measured body age, a float, is compared with the whole-number profile age, and only
        // equality shows target. For example, 35.5 against a profile age of 35 shows higher1.
        int user_age = UserConfig.getInstance(context).getAge();
        if (age < user_age) {
            tv_body_age_status.setText(context.getString(R.string.weight_status_lower1));
        } else if (age > user_age) {
            tv_body_age_status.setText(context.getString(R.string.weight_status_higher1));
        } else {
            tv_body_age_status.setText(context.getString(R.string.weight_status_target));
        }
    }
}
