/*
 * Maps a value onto an arc split into equal thirds, one per (min, max) pair. Each range the value
 * passes adds a full third, and the range containing it adds a third scaled by how far into that
 * range the value lies.
 */
package com.pelmenex.sport_module.ui.utils;

import java.util.ArrayList;
import java.util.List;

public class WeightDataCalUtils {
    /**
     * 每个区间宽度在圆弧上的占比 所有区间都是均等的 约1/3
     */
    private static float percent_1_3 = 0.33333334f;

    /**
     * @return 返回值为百分比
     */
    public static float get3PercentByLimitValues(float value, float[] limits) {
        List<WeightPercent> list = new ArrayList<>();
        // Limits are read as consecutive (min, max) pairs; an odd length throws on the last index.
        for (int i = 0; i < limits.length; i = i + 2) {
            list.add(new WeightPercent(limits[i], limits[i + 1]));
        }
        float finalPercent = 0.0f;//最后的百分比
        float valueResidue = value;//剩余的待处理的absolute值
        for (int i = 0; i < list.size(); i++) {
            float maxMinuMin = list.get(i).maxValue - list.get(i).minValue;
            // The full value, not the remainder, is compared with the range's max; only widths are
            // subtracted, so the remainder starts from the value itself.
            if (value <= list.get(i).maxValue) {
                float rate = valueResidue / maxMinuMin;//当前区间代占比
                // A zero-width range with zero remainder gives 0/0, which is NaN and is set to 0
                // with negatives.
                if (rate <= 0 || Float.isNaN(rate)) {
                    rate = 0;//过滤负数
                }
                finalPercent = finalPercent + rate * percent_1_3;
                break;
            } else {
                finalPercent = finalPercent + percent_1_3;
                valueResidue = valueResidue - maxMinuMin;
            }
        }
        // Example with limits {0, 18.5, 18.5, 25, 25, 40} and value 20: the first range adds about
        // 0.333 and leaves 1.5; 1.5 / 6.5 of a third adds about 0.077, giving about 0.41.
        return finalPercent;
    }

    /**
     * 区间信息
     */
    static class WeightPercent {
        public float minValue;
        public float maxValue;

        public WeightPercent(float minValue, float maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }
    }


}
