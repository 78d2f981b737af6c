/*
 * Holds an ArrayList that Gson writes as a JSON array under data, which becomes the content.data
 * of UploadWeightData.
 */
package com.telrevio.healthy.moldel.version_3;

import com.telrevio.healthy.moldel.TB_weight;

import java.util.ArrayList;

public class UploadWeightDataEntity {
    private ArrayList<TB_weight> data;

    public ArrayList<TB_weight> getData() {
        return data;
    }

    public void setData(ArrayList<TB_weight> data) {
        this.data = data;
    }
}
