// Stands in for the missing com.pelmenex.data_link.fatigue.FatigueSend, written from its callers (StressPresenter):
// the stress days not yet uploaded, as one upload.
package com.pelmenex.data_link.fatigue;

import java.util.List;

public class FatigueSend {
    private long uid;
    private List<FatigueNet> dailyData;

    public FatigueSend(long uid, List<FatigueNet> dailyData) {
        this.uid = uid;
        this.dailyData = dailyData;
    }

    public long getUid() {
        return uid;
    }

    public List<FatigueNet> getDailyData() {
        return dailyData;
    }
}
