package com.telrevio.healthy.s2wifi.data;

import com.telrevio.healthy.s2wifi.bean.DataSet;

import java.util.List;
import java.util.Map;

/**
 * Assigns a Wi-Fi scale reading to a weigh-user: the one whose recent weights lie nearest to the
 * reading as worked out for them (their mean weight, and mean body fat where both have one).
 */
public class AutoWeight {

    /** Largest distance (share of the mean weight) at which a reading is still assigned. */
    private static final float MAX_DISTANCE = 0.1f;

    /**
     * hisData: each user's recent readings; lastData: the new reading worked out for each user.
     * The uid nearest to its history, or null when no user has one within MAX_DISTANCE.
     */
    public Long getMinDis(Map<Long, List<DataSet>> hisData, Map<Long, DataSet> lastData) {
        Long result = null;
        float min = MAX_DISTANCE;
        for (Map.Entry<Long, DataSet> entry : lastData.entrySet()) {
            List<DataSet> history = hisData.get(entry.getKey());
            if (history == null || history.isEmpty()) {
                continue;
            }
            float weight = 0;
            float fat = 0;
            int fatCount = 0;
            for (DataSet d : history) {
                weight += d.getWeight();
                if (d.getBodyFat() > 0) {
                    fat += d.getBodyFat();
                    fatCount++;
                }
            }
            weight /= history.size();
            float distance = Math.abs(entry.getValue().getWeight() - weight) / weight;
            if (fatCount > 0 && entry.getValue().getBodyFat() > 0) {
                distance += Math.abs(entry.getValue().getBodyFat() - fat / fatCount) / 100;
            }
            if (distance <= min) {
                min = distance;
                result = entry.getKey();
            }
        }
        return result;
    }
}
