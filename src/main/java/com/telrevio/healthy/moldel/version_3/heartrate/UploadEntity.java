/*
 * Holds the list that Gson writes under data; as the content of UploadHeartRateEntity it becomes
 * content.data, and an empty list is written as [].
 */
package com.telrevio.healthy.moldel.version_3.heartrate;

import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;

import java.util.List;

/**
 * The heart-rate records of one upload.
 */
public class UploadEntity {
    private List<TB_heartrate_data> data;

    public List<TB_heartrate_data> getData() {
        return data;
    }

    public void setData(List<TB_heartrate_data> data) {
        this.data = data;
    }
}
