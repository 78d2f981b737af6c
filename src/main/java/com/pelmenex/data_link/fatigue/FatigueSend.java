/*
 * Bundles one user's fatigue days not yet on the server, as
 * ModuleRouteFatigueService.getUnUploadStressDatas builds it.
 */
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
