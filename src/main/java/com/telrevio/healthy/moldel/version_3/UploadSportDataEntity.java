package com.telrevio.healthy.moldel.version_3;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;

import java.util.List;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class UploadSportDataEntity {
    private List<TB_v3_sport_total_data> data;

    public List<TB_v3_sport_total_data> getData() {
        return data;
    }

    public void setData(List<TB_v3_sport_total_data> data) {
        this.data = data;
    }
}
