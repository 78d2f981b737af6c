/*
 * Holds the list that Gson writes under the key data; inside UploadSportData it becomes
 * content.data, and a null list is left out.
 */
package com.telrevio.healthy.moldel.version_3;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;

import java.util.List;

public class UploadSportDataEntity {
    private List<TB_v3_sport_total_data> data;

    public List<TB_v3_sport_total_data> getData() {
        return data;
    }

    public void setData(List<TB_v3_sport_total_data> data) {
        this.data = data;
    }
}
